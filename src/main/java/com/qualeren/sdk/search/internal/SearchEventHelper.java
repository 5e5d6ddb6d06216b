/*
 * Acts as a consumer that resets and then locks a Session, and holds static helpers that turn
 * integer codes into names, ordinals and offsets. The name helpers accept codes 1 to 7; the
 * lower-case forms throw NullPointerException for any other code, while the constant-name forms
 * return the text null instead.
 */
package com.qualeren.sdk.search.internal;

import consumers.Consumers;

import java.util.List;

import options.Options;

import sessions.Session;

public final class SearchEventHelper implements Consumers.Consumer {

    // The arguments are not used by this listener.
    public SearchEventHelper(int type, Options.Entry first, Options.Entry second, Session.Snapshot snapshot) {}

    /** Ordinal of an enum constant held as its 1-based code (code 1 is ordinal 0): the quick link list's view type. */
    public static int comparisonOrder(int type) {
        // No range check: code 4 gives ordinal 3, and codes of 0 or below give negative results.
        return type - 1;
    }

    /** Lower-case name of an action type code. */
    public static String actionName(int type) {
        if (type == 1) {
            return "custom";
        }
        if (type == 2) {
            return "click";
        }
        if (type == 3) {
            return "tap";
        }
        if (type == 4) {
            return "scroll";
        }
        if (type == 5) {
            return "swipe";
        }
        if (type == 6) {
            return "application_start";
        }
        // throw null raises NullPointerException, so codes outside 1 to 7 fail here.
        if (type != 7) {
            throw null;
        }
        return "back";
    }

    /** Lower-case name of a device type code. */
    public static String deviceTypeName(int type) {
        if (type == 1) {
            return "mobile";
        }
        if (type == 2) {
            return "desktop";
        }
        if (type == 3) {
            return "tablet";
        }
        if (type == 4) {
            return "tv";
        }
        if (type == 5) {
            return "gaming_console";
        }
        if (type == 6) {
            return "bot";
        }
        // As in actionName, any code outside 1 to 7 throws NullPointerException.
        if (type != 7) {
            throw null;
        }
        return "other";
    }

    /**
     * Maps code 1 to -1 and code 2 to 0; any other code throws NullPointerException.
     */
    public static int offsetValue(int type) {
        if (type == 1) {
            return -1;
        }
        if (type != 2) {
            throw null;
        }
        return 0;
    }

    /**
     * Adds value to the list's hash and scales the sum, wrapping on int overflow. An empty list
     * hashes to 1, so value 5 and multiplier 31 give (1 + 5) * 31 = 186; a null list throws
     * NullPointerException.
     */
    public static int hashWithList(List list, int value, int multiplier) {
        return (list.hashCode() + value) * multiplier;
    }

    /** Constant name of an action type code. */
    public static String actionConstantName(int type) {
        if (type == 1) {
            return "CUSTOM";
        }
        if (type == 2) {
            return "CLICK";
        }
        if (type == 3) {
            return "TAP";
        }
        if (type == 4) {
            return "SCROLL";
        }
        if (type == 5) {
            return "SWIPE";
        }
        if (type == 6) {
            return "APPLICATION_START";
        }
        if (type == 7) {
            return "BACK";
        }
        // Unknown codes give the literal text null rather than an exception, unlike actionName.
        return "null";
    }

    /** Constant name of a device type code. */
    public static String deviceTypeConstantName(int type) {
        if (type == 1) {
            return "MOBILE";
        }
        if (type == 2) {
            return "DESKTOP";
        }
        if (type == 3) {
            return "TABLET";
        }
        if (type == 4) {
            return "TV";
        }
        if (type == 5) {
            return "GAMING_CONSOLE";
        }
        if (type == 6) {
            return "BOT";
        }
        if (type == 7) {
            return "OTHER";
        }
        return "null";
    }

    @Override
    public void invoke(Object arg) {
        // The argument must be a Session or the cast throws ClassCastException; reset runs before
        // lock.
        Session session = (Session) arg;
        session.reset();
        session.lock();
    }
}
