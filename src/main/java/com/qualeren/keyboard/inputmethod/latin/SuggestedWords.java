package com.qualeren.keyboard.inputmethod.latin;

import java.util.ArrayList;
import java.util.List;

/** The words the strip shows: the typed word first, then the candidates, best first. */
public class SuggestedWords {
    public static final int INPUT_STYLE_NONE = 0;
    public static final int INPUT_STYLE_TYPING = 1;
    public static final int INPUT_STYLE_UPDATE_BATCH = 2;
    public static final int INPUT_STYLE_TAIL_BATCH = 3;
    public static final int INPUT_STYLE_PREDICTION = 5;

    public static final SuggestedWords EMPTY =
            new SuggestedWords(new ArrayList<SuggestedWordInfo>(0), null, false, false, false, INPUT_STYLE_NONE);

    public final ArrayList<SuggestedWordInfo> mSuggestedWordInfoList;
    public final SuggestedWordInfo typedWordInfo;
    public final boolean mTypedWordValid;
    /** The first candidate after the typed word replaces it when a separator is typed. */
    public final boolean mWillAutoCorrect;
    public final boolean mIsObsoleteSuggestions;
    public final int inputStyle;
    /** Emoji offered for the word, shown after the words (set by the IME before showing). */
    public List<SuggestedWordInfo> emojiSuggestions;

    public SuggestedWords(final ArrayList<SuggestedWordInfo> suggestedWordInfoList, final SuggestedWordInfo typedWordInfo,
            final boolean typedWordValid, final boolean willAutoCorrect, final boolean isObsoleteSuggestions,
            final int inputStyle) {
        mSuggestedWordInfoList = suggestedWordInfoList;
        this.typedWordInfo = typedWordInfo;
        mTypedWordValid = typedWordValid;
        mWillAutoCorrect = willAutoCorrect;
        mIsObsoleteSuggestions = isObsoleteSuggestions;
        this.inputStyle = inputStyle;
    }

    /** The first word is an auto-correction that a separator will commit. */
    public boolean getHasAutoCorrection() {
        return mWillAutoCorrect;
    }

    public boolean isEmpty() {
        return mSuggestedWordInfoList.isEmpty();
    }

    public int size() {
        return mSuggestedWordInfoList.size();
    }

    public SuggestedWordInfo getInfo(final int index) {
        return mSuggestedWordInfoList.get(index);
    }

    public String getWord(final int index) {
        return mSuggestedWordInfoList.get(index).word;
    }

    public SuggestedWordInfo getTypedWordInfo() {
        return typedWordInfo;
    }

    public List<SuggestedWordInfo> getEmojiSuggestions() {
        return emojiSuggestions;
    }

    public void setEmojiSuggestions(final List<SuggestedWordInfo> emojiSuggestions) {
        this.emojiSuggestions = emojiSuggestions;
    }

    /** The word an autocorrection would commit, or null. */
    public SuggestedWordInfo getAutoCorrection() {
        return mWillAutoCorrect && size() > 1 ? getInfo(1) : null;
    }

    public boolean isPunctuationSuggestions() {
        return false;
    }
}
