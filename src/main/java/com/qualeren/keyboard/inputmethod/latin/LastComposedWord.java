package com.qualeren.keyboard.inputmethod.latin;

/** The last word committed: what was typed, what was committed (an autocorrection may differ) and the separator after it. */
public final class LastComposedWord {
    public static final LastComposedWord NOT_A_COMPOSED_WORD = new LastComposedWord("", "", "");

    public final String mTypedWord;
    public final String mCommittedWord;
    public final String mSeparatorString;

    public LastComposedWord(final String typedWord, final String committedWord, final String separatorString) {
        mTypedWord = typedWord;
        mCommittedWord = committedWord;
        mSeparatorString = separatorString;
    }

    /** An autocorrection that a delete right after it may undo. */
    public boolean canRevertCommit() {
        return !mTypedWord.isEmpty() && !mTypedWord.equals(mCommittedWord);
    }
}
