package com.qualeren.keyboard.inputmethod.latin;

/** The words before the one being typed, nearest first. */
public final class NgramContext {
    public static final NgramContext EMPTY_PREV_WORDS_INFO = new NgramContext(new String[0]);
    public static final NgramContext BEGINNING_OF_SENTENCE = new NgramContext(new String[0]);

    private final String[] mPrevWords;

    public NgramContext(final String... prevWords) {
        mPrevWords = prevWords;
    }

    /** The n-th previous word (1 is the one just before), or null. */
    public String getNthPrevWord(final int n) {
        return n >= 1 && n <= mPrevWords.length ? mPrevWords[n - 1] : null;
    }

    public boolean isValid() {
        return mPrevWords.length > 0;
    }

    /** Reads the previous words from the text before the cursor. */
    public static NgramContext fromTextBeforeCursor(final CharSequence text, final int maxWords) {
        if (text == null) {
            return EMPTY_PREV_WORDS_INFO;
        }
        final String trimmed = text.toString().trim();
        if (trimmed.isEmpty() || ".!?".indexOf(trimmed.charAt(trimmed.length() - 1)) >= 0) {
            return BEGINNING_OF_SENTENCE;
        }
        final String[] words = trimmed.split("[\\s]+");
        final int count = Math.min(maxWords, words.length);
        final String[] prev = new String[count];
        for (int i = 0; i < count; i++) {
            prev[i] = words[words.length - 1 - i].replaceAll("[^\\p{L}\\p{N}'-]", "");
        }
        return new NgramContext(prev);
    }
}
