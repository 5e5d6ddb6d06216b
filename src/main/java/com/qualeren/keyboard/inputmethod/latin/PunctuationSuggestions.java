package com.qualeren.keyboard.inputmethod.latin;

import java.util.ArrayList;

/** The punctuation marks the strip offers when no word is being typed. */
public final class PunctuationSuggestions extends SuggestedWords {
    public PunctuationSuggestions(final ArrayList<SuggestedWordInfo> punctuationsList) {
        super(punctuationsList, null, false, false, false, INPUT_STYLE_NONE);
    }

    @Override
    public boolean isPunctuationSuggestions() {
        return true;
    }
}
