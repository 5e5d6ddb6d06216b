/*
 * Holds one suggestion in final fields, with the kind packed into the low byte of mKindAndFlags
 * and read back by getKind.
 */
package com.qualeren.keyboard.inputmethod.latin;

/** One suggestion: the word, its score, its kind and the dictionary it came from. */
public final class SuggestedWordInfo {
    /**
     * Kinds must stay below 256, since getKind keeps only the low eight bits; for example
     * kindAndFlags 0x104 reads as 4, KIND_CORRECTION.
     */
    public static final int KIND_TYPED = 0;
    public static final int KIND_COMPLETION = 1;
    public static final int KIND_CORRECTION = 4;
    public static final int KIND_HARDCODED = 5;
    public static final int KIND_PREDICTION = 6;
    public static final int KIND_SHORTCUT = 7;

    public final String word;
    public final String mPrevWordsContext;
    /**
     * Higher is better: Suggest sorts candidates by it, highest first, and gives the typed word
     * Integer.MAX_VALUE.
     */
    public final int mScore;
    public final int mKindAndFlags;
    public final Dictionary mSourceDict;
    public final int mIndexOfTouchPointOfSecondWord;
    public final int mAutoCommitFirstWordConfidence;

    public SuggestedWordInfo(final String word, final String prevWordsContext, final int score, final int kindAndFlags,
            final Dictionary sourceDict, final int indexOfTouchPointOfSecondWord, final int autoCommitFirstWordConfidence) {
        this.word = word;
        this.mPrevWordsContext = prevWordsContext;
        this.mScore = score;
        this.mKindAndFlags = kindAndFlags;
        this.mSourceDict = sourceDict;
        this.mIndexOfTouchPointOfSecondWord = indexOfTouchPointOfSecondWord;
        this.mAutoCommitFirstWordConfidence = autoCommitFirstWordConfidence;
    }

    public SuggestedWordInfo(final String word, final int score, final int kindAndFlags, final Dictionary sourceDict,
            final int indexOfTouchPointOfSecondWord, final int autoCommitFirstWordConfidence) {
        // Sets the previous-words context to the empty string, not null.
        this(word, "", score, kindAndFlags, sourceDict, indexOfTouchPointOfSecondWord, autoCommitFirstWordConfidence);
    }

    public String getWord() {
        return word;
    }

    public int getKind() {
        return mKindAndFlags & 0xFF;
    }

    @Override
    public String toString() {
        // Returns only the word, so a list of suggestions prints as its words.
        return word;
    }
}
