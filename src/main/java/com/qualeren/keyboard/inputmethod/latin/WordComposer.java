/*
 * Holds the word being composed as a UTF-16 buffer plus a running count of its uppercase code
 * points, which the capitalisation checks read instead of rescanning the text. addCodePoint and
 * deleteLast keep that count in step with the buffer. setTypedWord and reset clear all state,
 * including the touch points and gesture flag, before reuse.
 */
package com.qualeren.keyboard.inputmethod.latin;

import com.qualeren.keyboard.inputmethod.latin.common.ComposedData;
import com.qualeren.keyboard.inputmethod.latin.common.InputPointers;

/** The word being typed (shown as composing text) until a separator or a pick commits it. */
public final class WordComposer {
    public final InputPointers inputPointers = new InputPointers();
    public boolean isBatchMode;
    private final StringBuilder mTypedWord = new StringBuilder();
    /**
     * Number of uppercase code points now in the word; it matches the buffer because the buffer
     * changes only through these methods.
     */
    private int mCapitalizedCount;
    /** The word began with an automatic capital, so corrections are capitalised too. */
    public boolean mIsAutoCapitalized;

    public String getTypedWord() {
        return mTypedWord.toString();
    }

    public boolean isComposingWord() {
        return mTypedWord.length() > 0;
    }

    public int size() {
        return mTypedWord.codePointCount(0, mTypedWord.length());
    }

    public void addCodePoint(final int codePoint) {
        if (mTypedWord.length() == 0) {
            // A fresh word drops the auto-capital mark, so a caller that wants it must set the
            // field after the first code point is added.
            mIsAutoCapitalized = false;
        }
        mTypedWord.appendCodePoint(codePoint);
        if (Character.isUpperCase(codePoint)) {
            mCapitalizedCount++;
        }
    }

    public void deleteLast() {
        if (mTypedWord.length() == 0) {
            return;
        }
        final int last = mTypedWord.codePointBefore(mTypedWord.length());
        // Trims by charCount so a supplementary character, stored as two chars, is removed whole.
        mTypedWord.setLength(mTypedWord.length() - Character.charCount(last));
        if (Character.isUpperCase(last)) {
            mCapitalizedCount--;
        }
    }

    /** Starts over with the given word (a word the cursor moved back into). */
    public void setTypedWord(final CharSequence word) {
        reset();
        word.codePoints().forEach(this::addCodePoint);
    }

    public boolean isFirstCharCapitalized() {
        return mTypedWord.length() > 0 && Character.isUpperCase(mTypedWord.codePointAt(0));
    }

    public boolean isAllUpperCase() {
        // Needs at least two code points, so a lone "I" counts as first-letter capitalised, not
        // all caps.
        return size() > 1 && mCapitalizedCount == size();
    }

    public ComposedData getComposedDataSnapshot() {
        // The snapshot holds this composer's own InputPointers object, not a copy, so a later
        // reset() also empties the pointers it sees.
        return new ComposedData(inputPointers, isBatchMode, getTypedWord());
    }

    public void reset() {
        mTypedWord.setLength(0);
        mCapitalizedCount = 0;
        mIsAutoCapitalized = false;
        isBatchMode = false;
        inputPointers.reset();
    }
}
