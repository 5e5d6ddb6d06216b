package va;

/** A count supplier, as SharedUtils (the build's merged statics class) implements it. */
public interface AnalyticsInitializerHook {
    Object getCount();
}
