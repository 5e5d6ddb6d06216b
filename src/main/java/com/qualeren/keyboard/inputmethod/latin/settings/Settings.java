/*
 * Keeps one shared Settings with its preferences file and the SettingsValues read from it. init
 * opens the preferences. loadSettings opens them if that has not happened yet, then builds a new
 * SettingsValues for a locale and an editor; getCurrent returns it until the next load. Before the
 * first load, current is null.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.inputmethod.EditorInfo;

import java.util.Locale;

/** The keyboard's settings: the preference keys and the values in force now. */
public final class Settings {
    /** The preferences file the settings screen writes. */
    public static final String PREFS_NAME = "com.qualeren.keyboard_preferences";
    public static final String PREF_AUTO_CAP = "auto_cap";
    public static final String PREF_KEY_USE_DOUBLE_SPACE_PERIOD = "pref_key_use_double_space_period";
    public static final String PREF_VIBRATE_ON = "vibrate_on";
    public static final String PREF_SOUND_ON = "sound_on";
    public static final String PREF_POPUP_ON = "popup_on";
    public static final String PREF_BLOCK_POTENTIALLY_OFFENSIVE = "pref_key_block_potentially_offensive";
    public static final String PREF_AUTO_CORRECTION = "pref_key_auto_correction";
    public static final String PREF_SHOW_SUGGESTIONS = "show_suggestions";
    public static final String PREF_KEY_USE_PERSONALIZED_DICTS = "pref_key_use_personalized_dicts";
    public static final String PREF_KEYBOARD_SIZE = "pref_keyboard_size";

    /**
     * The single instance; init and loadSettings both write to it.
     */
    public static final Settings instance = new Settings();

    private Context mContext;
    private SharedPreferences mPrefs;
    /**
     * Replaced as a whole on each load, so a caller holding the old object keeps the old values.
     */
    public SettingsValues current;

    public static Settings getInstance() {
        return instance;
    }

    public static void init(final Context context) {
        instance.mContext = context;
        // MODE_PRIVATE keeps the file readable by this app only.
        instance.mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreferences() {
        // Null until init or loadSettings has run.
        return mPrefs;
    }

    public SettingsValues getCurrent() {
        return current;
    }

    /** Reads the settings anew for the locale and the editor. */
    public void loadSettings(final Context context, final Locale locale, final EditorInfo editorInfo) {
        // Lets loadSettings run without an earlier init, using the context passed here.
        if (mPrefs == null) {
            init(context);
        }
        current = new SettingsValues(mPrefs, context.getResources(), locale, editorInfo);
    }
}
