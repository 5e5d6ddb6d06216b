/*
 * Maps integer codes for log status, connectivity and event source to text, each in two forms:
 * lowercase values that throw on an unknown code, and uppercase names that return the string
 * "null" instead. concat joins four parts into one string, and the listener event fires
 * onIsPlayingChanged.
 */
package app.callback;

import com.google.android.exoplayer2.util.ListenerSet;

public final class LogLabelMapper implements ListenerSet.Event {
    public LogLabelMapper(Target.Factory target, boolean flag) {
    }

    /**
     * Codes run 1 to 7 with emergency last, after trace, so the numbers do not follow severity
     * order; anything else throws NullPointerException.
     */
    public static String statusValue(int level) {
        switch (level) {
            case 1:
                return "critical";
            case 2:
                return "error";
            case 3:
                return "warn";
            case 4:
                return "info";
            case 5:
                return "debug";
            case 6:
                return "trace";
            case 7:
                return "emergency";
            default:
                throw null;
        }
    }

    /**
     * Codes 1 to 3 only; other values throw NullPointerException.
     */
    public static String connectivityValue(int connection) {
        switch (connection) {
            case 1:
                return "connected";
            case 2:
                return "not_connected";
            case 3:
                return "maybe";
            default:
                throw null;
        }
    }

    public static String sourceValue(int source) {
        switch (source) {
            case 1:
                return "user";
            case 2:
                return "synthetics";
            case 3:
                return "ci_test";
            default:
                throw null;
        }
    }

    /**
     * Appends the parts with no separators, so concat("evt", 12, "user", 3) gives "evt12user3",
     * and different inputs can give the same text, such as ("a", 12, "3", 4) and ("a", 1, "23",
     * 4), which both give "a1234".
     */
    public static String concat(String label, int eventId, String source, int severity) {
        StringBuilder sb = new StringBuilder(label);
        sb.append(eventId);
        sb.append(source);
        sb.append(severity);
        return sb.toString();
    }

    /**
     * Uppercase counterpart of statusValue using the same codes; an unknown severity returns the
     * text "null", not a null reference.
     */
    public static String statusName(int severity) {
        switch (severity) {
            case 1:
                return "CRITICAL";
            case 2:
                return "ERROR";
            case 3:
                return "WARN";
            case 4:
                return "INFO";
            case 5:
                return "DEBUG";
            case 6:
                return "TRACE";
            case 7:
                return "EMERGENCY";
            default:
                return "null";
        }
    }

    public static String connectivityName(int status) {
        switch (status) {
            case 1:
                return "CONNECTED";
            case 2:
                return "NOT_CONNECTED";
            case 3:
                return "MAYBE";
            default:
                return "null";
        }
    }

    public static String sourceName(int originType) {
        String object;
        switch (originType) {
            case 1:
                object = "USER";
                return object;
            case 2:
                object = "SYNTHETICS";
                return object;
            case 3:
                object = "CI_TEST";
                return object;
            default:
                return "null";
        }
    }

    @Override
    public void invoke(Object owner) {
        ((Target) owner).onIsPlayingChanged();
    }
}
