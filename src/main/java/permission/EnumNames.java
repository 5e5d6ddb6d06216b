/*
 * Converts small integer codes, starting at 1, into the string names used for push-notification
 * actions, device types, session stop reasons, an encryption algorithm and network constraints;
 * the class also serves as a listener event that makes two calls on an o_2.
 * pushNotificationAction, deviceType, sessionStopReason, encryptionAlgorithm and
 * networkConstraintStrict throw a NullPointerException (via throw null) for an unknown code.
 * networkConstraintName, deviceTypeConstant and stopReasonConstant return the text "null" instead.
 */
package permission;

import com.google.android.exoplayer2.util.ListenerSet;

import app.callback.o_2;

public final class EnumNames implements ListenerSet.Event {
    /**
     * Both arguments are ignored and no state is kept, so every instance behaves the same when
     * invoked.
     */
    public EnumNames(o_2.a_2 source, com.google.android.exoplayer2.decoder.DecoderCounters options) {
    }

    /**
     * Code 3 comes from DismissClickListener and code 4 from OpenSettingsClickListener; for
     * example pushNotificationAction(4) yields "push_notif_go_to_settings", while 0 or 5 throws.
     */
    public static String pushNotificationAction(int i) {
        if (i == 1) {
            return "push_notif_allow";
        }
        if (i == 2) {
            return "push_notif_not_allow";
        }
        if (i == 3) {
            return "push_notif_cancel";
        }
        if (i == 4) {
            return "push_notif_go_to_settings";
        }
        throw null;
    }

    public static String deviceType(int i) {
        switch (i) {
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

    public static String sessionStopReason(int i) {
        switch (i) {
            case 1:
                return "app_start";

            case 2:
                return "inactivity_timeout";

            case 3:
                return "max_duration";

            case 4:
                return "stop_api";

            case 5:
                return "background_event";
            default:
                throw null;
        }
    }

    /**
     * Only code 1 is accepted; any other value, including 0, throws.
     */
    public static String encryptionAlgorithm(int i) {
        if (i == 1) {
            return "AES256_SIV";
        }
        throw null;
    }

    /**
     * Same table as networkConstraintName, but an unknown code such as 7 throws instead of
     * returning a placeholder.
     */
    public static String networkConstraintStrict(int i) {
        if (i == 1) {
            return "NOT_REQUIRED";
        }
        if (i == 2) {
            return "CONNECTED";
        }
        if (i == 3) {
            return "UNMETERED";
        }
        if (i == 4) {
            return "NOT_ROAMING";
        }
        if (i == 5) {
            return "METERED";
        }
        if (i == 6) {
            return "TEMPORARILY_UNMETERED";
        }
        throw null;
    }

    public static String networkConstraintName(int i) {
        if (i == 1) {
            return "NOT_REQUIRED";
        }
        if (i == 2) {
            return "CONNECTED";
        }
        if (i == 3) {
            return "UNMETERED";
        }
        if (i == 4) {
            return "NOT_ROAMING";
        }
        if (i == 5) {
            return "METERED";
        }
        // Any code other than 1 to 6 falls through to the literal string "null", not a Java null,
        // so a null check by the caller will not catch it.
        return i == 6 ? "TEMPORARILY_UNMETERED" : "null";
    }

    public static String deviceTypeConstant(int i) {
        if (i == 1) {
            return "MOBILE";
        }
        if (i == 2) {
            return "DESKTOP";
        }
        if (i == 3) {
            return "TABLET";
        }
        if (i == 4) {
            return "TV";
        }
        if (i == 5) {
            return "GAMING_CONSOLE";
        }
        if (i == 6) {
            return "BOT";
        }
        return i == 7 ? "OTHER" : "null";
    }

    public static String stopReasonConstant(int i) {
        if (i == 1) {
            return "APP_START";
        }
        if (i == 2) {
            return "INACTIVITY_TIMEOUT";
        }
        if (i == 3) {
            return "MAX_DURATION";
        }
        if (i == 4) {
            return "STOP_API";
        }
        return i == 5 ? "BACKGROUND_EVENT" : "null";
    }

    /**
     * Called once for each registered listener; the cast throws a ClassCastException if the
     * listener is not an o_2, and E() always runs before w().
     */
    @Override
    public void invoke(Object object) {
        o_2 callback = (o_2) object;
        callback.E();
        callback.w();
    }
}
