package com.qualeren.keyboard.inputmethod.latin;

import com.qualeren.keyboard.inputmethod.latin.common.ComposedData;
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValuesForSuggestion;

import java.util.ArrayList;
import java.util.Locale;

/** A source of words: it scores the candidates for what was typed. */
public abstract class Dictionary {
    public static final String TYPE_USER_TYPED = "user_typed";
    public static final String TYPE_HARDCODED = "hardcoded";
    public static final String TYPE_MAIN = "main";
    public static final String TYPE_USER = "user";

    /** The source of the word the user typed. */
    public static final Dictionary USER_TYPED = new PhonyDictionary(TYPE_USER_TYPED);
    /** The source of fixed entries (punctuation, emoji). */
    public static final Dictionary DICTIONARY_HARDCODED = new PhonyDictionary(TYPE_HARDCODED);

    public final String mDictType;
    public final Locale mLocale;

    protected Dictionary(final String dictType, final Locale locale) {
        mDictType = dictType;
        mLocale = locale;
    }

    /** The candidates for the typed word, or null when this dictionary has none. */
    public abstract ArrayList<SuggestedWordInfo> getSuggestions(ComposedData composedData, NgramContext ngramContext,
            long proximityInfoHandle, SettingsValuesForSuggestion settingsValuesForSuggestion, int sessionId,
            float weightForLocale, float[] inOutWeightOfLangModelVsSpatialModel);

    public boolean isValidWord(final String word) {
        return false;
    }

    public void close() {
    }

    private static final class PhonyDictionary extends Dictionary {
        PhonyDictionary(final String type) {
            super(type, null);
        }

        @Override
        public ArrayList<SuggestedWordInfo> getSuggestions(ComposedData composedData, NgramContext ngramContext,
                long proximityInfoHandle, SettingsValuesForSuggestion settingsValuesForSuggestion, int sessionId,
                float weightForLocale, float[] inOutWeightOfLangModelVsSpatialModel) {
            return null;
        }
    }
}
