package sessions;

/** A session SearchEventHelper resets and then locks when invoked with it. */
public interface Session {
    void reset();

    void lock();

    /** A snapshot of a session (SearchEventHelper's constructor takes and ignores one). */
    interface Snapshot {
    }
}
