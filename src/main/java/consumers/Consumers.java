package consumers;

/** Holder of the one-argument callback type SearchEventHelper implements. */
public final class Consumers {
    private Consumers() {
    }

    /** A callback taking one value. */
    public interface Consumer {
        void invoke(Object arg);
    }
}
