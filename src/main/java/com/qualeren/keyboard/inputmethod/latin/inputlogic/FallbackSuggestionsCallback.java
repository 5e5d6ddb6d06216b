/*
 * Receives the suggestions computed for the word being composed and passes them on through an
 * AsyncResultHolder. When the new result has at most one entry and the typed word has at least two
 * characters, it builds a replacement list: the typed word first, then InputLogic's earlier
 * suggestions with duplicates removed. In every other case, including null, the result is passed
 * on unchanged.
 */
package com.qualeren.keyboard.inputmethod.latin.inputlogic;

import kotlin.jvm.internal.Intrinsics;

import com.qualeren.keyboard.inputmethod.latin.Dictionary;
import com.qualeren.keyboard.inputmethod.latin.PunctuationSuggestions;
import com.qualeren.keyboard.inputmethod.latin.Suggest;
import com.qualeren.keyboard.inputmethod.latin.SuggestedWordInfo;
import com.qualeren.keyboard.inputmethod.latin.SuggestedWords;
import com.qualeren.keyboard.inputmethod.latin.utils.AsyncResultHolder;

import java.util.ArrayList;
import java.util.HashSet;

public final class FallbackSuggestionsCallback implements Suggest.OnGetSuggestedWordsCallback {
    public final InputLogic inputLogic;
    public final AsyncResultHolder resultHolder;

    public FallbackSuggestionsCallback(InputLogic inputLogic, AsyncResultHolder holder) {
        this.inputLogic = inputLogic;
        this.resultHolder = holder;
    }

    @Override
    public final void onGetSuggestedWords(SuggestedWords suggestedWords) {
        InputLogic inputLogic = this.inputLogic;
        String userTypedString = inputLogic.wordComposer.getTypedWord();
        SuggestedWordInfo userTypedWordInfo = new SuggestedWordInfo(userTypedString, Integer.MAX_VALUE, 0, Dictionary.USER_TYPED, -1, -1);
        AsyncResultHolder resultHolder = this.resultHolder;
        // For example, typing "helo" and getting a one-entry result takes this branch, while a
        // one-letter word never does.
        if ((suggestedWords == null || suggestedWords.size() <= 1) && userTypedString.length() > 1) {
            SuggestedWords previousSuggestions = inputLogic.suggestedWords;
            // Punctuation suggestions are not carried over and count as an empty list.
            if (previousSuggestions instanceof PunctuationSuggestions) {
                previousSuggestions = SuggestedWords.EMPTY;
            }
            Intrinsics.checkNotNullExpressionValue(previousSuggestions, "previousSuggestions");
            // The typed word comes first, followed by the earlier suggestions without duplicates.
            ArrayList<SuggestedWordInfo> suggestionsList = new ArrayList<>();
            HashSet<String> alreadySeen = new HashSet<>();
            suggestionsList.add(userTypedWordInfo);
            alreadySeen.add(userTypedWordInfo.word);
            int previousSize = previousSuggestions.size();
            // Starting at 1 drops the earlier list's first entry; for example, earlier words [he,
            // hello, help, hello] with the typed word "helo" give [helo, hello, help].
            for (int index = 1; index < previousSize; index++) {
                SuggestedWordInfo previousWordInfo = previousSuggestions.getInfo(index);
                String previousWord = previousWordInfo.word;
                if (!alreadySeen.contains(previousWord)) {
                    suggestionsList.add(previousWordInfo);
                    alreadySeen.add(previousWord);
                }
            }
            // The new list keeps the earlier list's input style.
            suggestedWords = new SuggestedWords(suggestionsList, userTypedWordInfo, false, false, true, previousSuggestions.inputStyle);
        }
        resultHolder.setResult(suggestedWords);
    }
}
