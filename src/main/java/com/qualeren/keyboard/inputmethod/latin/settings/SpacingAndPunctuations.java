/*
 * Loads a locale's spacing and punctuation rules from resources once and exposes them as final
 * fields. Symbol classes are held as code-point arrays, and isWordConnector and isWordSeparator
 * check membership with binary search. The language flags compare only the language part of the
 * configuration locale, and the suggested punctuation strings are wrapped into a
 * PunctuationSuggestions list. A second constructor reuses every field of an existing instance
 * except the word separators.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import android.content.res.Resources;

import com.qualeren.keyboard.inputmethod.annotations.UsedForTesting;
import com.qualeren.keyboard.inputmethod.keyboard.internal.MoreKeySpec;
import com.qualeren.keyboard.inputmethod.latin.Dictionary;
import com.qualeren.keyboard.inputmethod.latin.PunctuationSuggestions;
import com.qualeren.keyboard.inputmethod.latin.SuggestedWordInfo;
import com.qualeren.keyboard.inputmethod.latin.common.StringUtils;
import com.jalbedor.keyboard.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public final class SpacingAndPunctuations {
    public final int[] symbolsPrecededBySpace;
    public final int[] symbolsFollowedBySpace;
    public final int[] symbolsClusteringTogether;
    public final int[] wordConnectors;
    public final int[] wordSeparators;
    public final int[] sentenceTerminators;
    public final PunctuationSuggestions suggestedPunctuations;
    /**
     * Held as a code point rather than a char, since it feeds the code-point String constructor.
     */
    public final int sentenceSeparator;
    public final int abbreviationMarker;
    public final String sentenceSeparatorAndSpace;
    public final boolean currentLanguageHasSpaces;
    public final boolean isEnglish;
    public final boolean isGerman;

    public SpacingAndPunctuations(final Resources resources) {
        this.symbolsPrecededBySpace = StringUtils.toSortedCodePointArray(resources.getString(R.string.mocha_symbols_preceded_by_space));
        this.symbolsFollowedBySpace = StringUtils.toSortedCodePointArray(resources.getString(R.string.mocha_symbols_followed_by_space));
        this.symbolsClusteringTogether = StringUtils.toSortedCodePointArray(resources.getString(R.string.mocha_symbols_clustering_together));
        this.wordConnectors = StringUtils.toSortedCodePointArray(resources.getString(R.string.mocha_symbols_word_connectors));
        this.wordSeparators = StringUtils.toSortedCodePointArray(resources.getString(R.string.mocha_symbols_word_separators));
        this.sentenceTerminators = StringUtils.toSortedCodePointArray(resources.getString(R.string.mocha_symbols_sentence_terminators));
        // Read as a raw code point; with the space appended below, a separator of '.' would yield
        // ". ".
        this.sentenceSeparator = resources.getInteger(R.integer.mocha_sentence_separator);
        this.abbreviationMarker = resources.getInteger(R.integer.mocha_abbreviation_marker);
        // The sentence separator followed by a space.
        this.sentenceSeparatorAndSpace = new String(new int[] { this.sentenceSeparator, 32 }, 0, 2);
        this.currentLanguageHasSpaces = resources.getBoolean(R.bool.mocha_current_language_has_spaces);
        // Only the language codes are compared, so en_US and en_GB both set isEnglish, and a
        // locale that is neither English nor German leaves both flags false.
        final Locale configurationLocale = resources.getConfiguration().locale;
        this.isEnglish = Locale.ENGLISH.getLanguage().equals(configurationLocale.getLanguage());
        this.isGerman = Locale.GERMAN.getLanguage().equals(configurationLocale.getLanguage());
        // A null or empty split falls back to an empty suggestion list, so suggestedPunctuations
        // is never null.
        final String[] punctuationsArray = MoreKeySpec.splitKeySpecs(resources.getString(R.string.mocha_suggested_punctuations));
        if (punctuationsArray == null || punctuationsArray.length == 0) {
            this.suggestedPunctuations = new PunctuationSuggestions(new ArrayList<>(0));
            return;
        }
        // Presized to the spec count. Every entry gets the same fixed metadata and differs only in
        // its text, so the list keeps the order of the resource string.
        final ArrayList<SuggestedWordInfo> arrayList = new ArrayList<SuggestedWordInfo>(punctuationsArray.length);
        final int length = punctuationsArray.length;
        int i = 0;
        while (i < length) {
            arrayList.add(new SuggestedWordInfo(punctuationsArray[i], Integer.MAX_VALUE, 5, Dictionary.DICTIONARY_HARDCODED, -1, -1));
            ++i;
        }
        this.suggestedPunctuations = new PunctuationSuggestions(arrayList);
    }

    /**
     * Arrays.binarySearch gives defined answers only on ascending arrays; a match returns an index
     * of zero or more, and a miss returns a negative insertion point, so only an exact code-point
     * match yields true.
     */
    public final boolean isWordConnector(final int n) {
        return Arrays.binarySearch(this.wordConnectors, n) >= 0;
    }

    /**
     * Same lookup, but against whichever separator array this instance holds, which the test
     * constructor can replace.
     */
    public final boolean isWordSeparator(final int n) {
        return Arrays.binarySearch(this.wordSeparators, n) >= 0;
    }

    /**
     * Copies field references from an existing instance, so its arrays and suggestions are shared
     * rather than cloned. Only the word separators are substituted, and isWordSeparator works
     * correctly on them only if they are passed in ascending order.
     */
    @UsedForTesting
    public SpacingAndPunctuations(final SpacingAndPunctuations spacingAndPunctuations, final int[] wordSeparators) {
        this.symbolsPrecededBySpace = spacingAndPunctuations.symbolsPrecededBySpace;
        this.symbolsFollowedBySpace = spacingAndPunctuations.symbolsFollowedBySpace;
        this.symbolsClusteringTogether = spacingAndPunctuations.symbolsClusteringTogether;
        this.wordConnectors = spacingAndPunctuations.wordConnectors;
        this.wordSeparators = wordSeparators;
        this.sentenceTerminators = spacingAndPunctuations.sentenceTerminators;
        this.suggestedPunctuations = spacingAndPunctuations.suggestedPunctuations;
        this.sentenceSeparator = spacingAndPunctuations.sentenceSeparator;
        this.abbreviationMarker = spacingAndPunctuations.abbreviationMarker;
        this.sentenceSeparatorAndSpace = spacingAndPunctuations.sentenceSeparatorAndSpace;
        this.currentLanguageHasSpaces = spacingAndPunctuations.currentLanguageHasSpaces;
        this.isEnglish = spacingAndPunctuations.isEnglish;
        this.isGerman = spacingAndPunctuations.isGerman;
    }
}
