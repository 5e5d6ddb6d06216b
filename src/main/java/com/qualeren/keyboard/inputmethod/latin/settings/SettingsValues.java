/*
 * A snapshot of keyboard settings, built once per editor. The constructor reads each flag from
 * SharedPreferences, falling back either to a literal true or to a boolean resource. It then
 * derives showSuggestions, and from it auto-correction, from both the user setting and the
 * editor's input attributes. Every field is final, so a changed preference takes effect only in a
 * new instance. Word-separator and word-connector checks are passed on to a SpacingAndPunctuations
 * built from the same resources.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.inputmethod.EditorInfo;

import com.jalbedor.keyboard.R;

import java.util.Locale;

/** The settings in force while typing in one editor, read from the preferences at its start. */
public final class SettingsValues {
    public final Locale mLocale;
    public final SpacingAndPunctuations mSpacingAndPunctuations;
    public final InputAttributes inputAttributes;
    public final boolean mAutoCap;
    public final boolean mAutoCorrectEnabled;
    public final boolean mSuggestionsEnabledPerUserSettings;
    public final boolean mKeyPreviewPopupOn;
    public final boolean mUseDoubleSpacePeriod;
    public final boolean mSoundOn;
    public final boolean mVibrateOn;
    public final boolean mUsePersonalizedDicts;
    public final boolean mBlockPotentiallyOffensive;
    /** The keyboard size: "s", "m" or "l". */
    public final String mKeyboardSize;
    /** Suggestions are shown: on in the settings and allowed by the editor. */
    public final boolean showSuggestions;

    public SettingsValues(final SharedPreferences prefs, final Resources res, final Locale locale,
            final EditorInfo editorInfo) {
        mLocale = locale;
        mSpacingAndPunctuations = new SpacingAndPunctuations(res);
        inputAttributes = new InputAttributes(editorInfo);
        mAutoCap = prefs.getBoolean(Settings.PREF_AUTO_CAP, true);
        mAutoCorrectEnabled = prefs.getBoolean(Settings.PREF_AUTO_CORRECTION, true);
        mSuggestionsEnabledPerUserSettings = prefs.getBoolean(Settings.PREF_SHOW_SUGGESTIONS, true);
        // The popup, sound, vibration and offensive-word flags take their defaults from boolean
        // resources, so those defaults can differ by resource configuration. The other flags
        // default to a literal true.
        mKeyPreviewPopupOn = prefs.getBoolean(Settings.PREF_POPUP_ON,
                res.getBoolean(R.bool.mocha_config_default_key_preview_popup));
        mUseDoubleSpacePeriod = prefs.getBoolean(Settings.PREF_KEY_USE_DOUBLE_SPACE_PERIOD, true);
        mSoundOn = prefs.getBoolean(Settings.PREF_SOUND_ON, res.getBoolean(R.bool.mocha_config_default_sound_enabled));
        mVibrateOn = prefs.getBoolean(Settings.PREF_VIBRATE_ON,
                res.getBoolean(R.bool.mocha_config_default_vibration_enabled));
        mUsePersonalizedDicts = prefs.getBoolean(Settings.PREF_KEY_USE_PERSONALIZED_DICTS, true);
        mBlockPotentiallyOffensive = prefs.getBoolean(Settings.PREF_BLOCK_POTENTIALLY_OFFENSIVE,
                res.getBoolean(R.bool.mocha_config_block_potentially_offensive));
        // Only a missing key gives "m". Any stored string is kept as it is, without checking that
        // it is one of the three sizes.
        mKeyboardSize = prefs.getString(Settings.PREF_KEYBOARD_SIZE, "m");
        // Both conditions must hold. For example, with the user setting true but the editor's
        // attributes false, the result is false. isAutoCorrectEnabled then returns false whatever
        // the auto-correction preference says.
        showSuggestions = mSuggestionsEnabledPerUserSettings && inputAttributes.shouldShowSuggestions;
    }

    public boolean isWordSeparator(final int code) {
        return mSpacingAndPunctuations.isWordSeparator(code);
    }

    public boolean isWordConnector(final int code) {
        return mSpacingAndPunctuations.isWordConnector(code);
    }

    /** Auto-correction applies: on in the settings and suggestions shown in this editor. */
    public boolean isAutoCorrectEnabled() {
        return mAutoCorrectEnabled && showSuggestions;
    }
}
