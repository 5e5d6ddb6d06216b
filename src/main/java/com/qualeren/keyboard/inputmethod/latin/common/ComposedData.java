package com.qualeren.keyboard.inputmethod.latin.common;

/** What a dictionary is asked about: the typed word and whether it came from a gesture. */
public final class ComposedData {
    public final InputPointers mInputPointers;
    public final boolean mIsBatchMode;
    public final String mTypedWord;

    public ComposedData(final InputPointers inputPointers, final boolean isBatchMode, final String typedWord) {
        mInputPointers = inputPointers;
        mIsBatchMode = isBatchMode;
        mTypedWord = typedWord;
    }

    public String getTypedWord() {
        return mTypedWord;
    }
}
