package options;

/** Holder of the option entry type SearchEventHelper's constructor takes (and ignores). */
public final class Options {
    private Options() {
    }

    /** One option entry. */
    public interface Entry {
    }
}
