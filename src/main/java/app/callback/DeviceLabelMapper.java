/*
 * Maps integer codes to text labels: device types as lowercase values or uppercase names, error
 * types as uppercase names, and ad error codes as a prefixed string. As a listener event it fires
 * onSeekBackIncrementChanged.
 */
package app.callback;

import com.google.android.exoplayer2.util.ListenerSet;

public final class DeviceLabelMapper implements ListenerSet.Event {
    public DeviceLabelMapper(Target.Factory target, long longval) {
    }

    /** The name an ad error is logged under when it has no message (the ad controller's log). */
    public static String errorCodeName(int code) {
        // Any int is accepted; for example 3 gives "ad_error_3" and -1 gives "ad_error_-1".
        return "ad_error_" + code;
    }

    /**
     * Codes 1 to 7 map to lowercase device values; any other code reaches throw null, which throws
     * NullPointerException.
     */
    public static String deviceTypeValue(int type) {
        switch (type) {
            case 1:
                return "mobile";
            case 2:
                return "desktop";
            case 3:
                return "tablet";
            case 4:
                return "tv";
            case 5:
                return "gaming_console";
            case 6:
                return "bot";
            case 7:
                return "other";
            default:
                throw null;
        }
    }

    /**
     * Codes 1 to 6 give error type names; any other code throws NullPointerException, as in
     * deviceTypeValue.
     */
    public static String errorTypeName(int type) {
        String errorType;
        switch (type) {
            case 1:
                errorType = "NOT_INITIALIZED";
                return errorType;
            case 2:
                errorType = "NO_BID";
                return errorType;
            case 3:
                errorType = "NETWORK_ERROR";
                return errorType;
            case 4:
                errorType = "RENDERER_ERROR";
                return errorType;
            case 5:
                errorType = "CONTROLLER_ERROR";
                return errorType;
            case 6:
                errorType = "WEBVIEW_ERROR";
                return errorType;
            default:
                throw null;
        }
    }

    /**
     * Uses the same 1 to 7 codes as deviceTypeValue but in uppercase, and an unknown code returns
     * the four-letter string "null" rather than throwing, so callers cannot tell it apart from a
     * label by checking for a null reference.
     */
    public static String deviceTypeName(int formFactor) {
        String type;
        switch (formFactor) {
            case 1:
                type = "MOBILE";
                return type;
            case 2:
                type = "DESKTOP";
                return type;
            case 3:
                type = "TABLET";
                return type;
            case 4:
                type = "TV";
                return type;
            case 5:
                type = "GAMING_CONSOLE";
                return type;
            case 6:
                type = "BOT";
                return type;
            case 7:
                type = "OTHER";
                return type;
            default:
                return "null";
        }
    }

    @Override
    public void invoke(Object owner) {
        ((Target) owner).onSeekBackIncrementChanged();
    }
}
