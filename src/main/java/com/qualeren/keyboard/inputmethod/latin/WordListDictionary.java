/*
 * Keeps a word-to-frequency map, filled from a tab-separated asset or by addWord, plus a set of
 * words flagged offensive. getSuggestions scans every entry against the lowercased typed word.
 * Longer words that start with it become completions, and the others, if within a length-dependent
 * edit distance, become corrections or the typed word itself. Each is scored so an exact match
 * ranks first. The methods that read or change the map are synchronized on the dictionary, so
 * words can be learnt on one thread while another asks for suggestions.
 */
package com.qualeren.keyboard.inputmethod.latin;

import android.content.Context;

import com.qualeren.keyboard.inputmethod.latin.common.ComposedData;
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValuesForSuggestion;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;

/**
 * Words with their frequencies, from a list shipped with the app (assets/dicts/main_<lang>.txt:
 * "word<TAB>frequency[<TAB>offensive]" per line) or learnt while typing. Candidates are the
 * completions of the typed word and the words one or two edits away from it.
 */
public class WordListDictionary extends Dictionary {
    /**
     * Ceiling addWord applies when it raises a known word's frequency.
     */
    public static final int MAX_FREQUENCY = 255;

    protected final HashMap<String, Integer> mWords = new HashMap<>();
    protected final HashSet<String> mOffensiveWords = new HashSet<>();

    public WordListDictionary(final String dictType, final Locale locale) {
        super(dictType, locale);
    }

    /** The main dictionary of the locale's language; empty when none is shipped. */
    public static WordListDictionary loadMain(final Context context, final Locale locale) {
        final WordListDictionary dict = new WordListDictionary(TYPE_MAIN, locale);
        // Only the language part of the locale picks the file, so en_US and en_GB both read
        // main_en.txt.
        final String path = "dicts/main_" + locale.getLanguage() + ".txt";
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(path), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                final String[] parts = line.split("\t");
                // Lines without a tab-separated frequency or with an empty word are skipped; a
                // later line with the same word replaces the earlier frequency.
                if (parts.length < 2 || parts[0].isEmpty()) {
                    continue;
                }
                // A frequency that isn't an integer throws out of the loop, so loading stops there
                // and only the words read before it are kept.
                dict.mWords.put(parts[0], Integer.parseInt(parts[1].trim()));
                if (parts.length > 2 && "offensive".equals(parts[2].trim())) {
                    // Stored as spelled in the file; isOffensive matches this set against the
                    // lowercased query.
                    dict.mOffensiveWords.add(parts[0]);
                }
            }
        } catch (IOException | NumberFormatException e) {
            // No list for this language: the dictionary stays empty.
        }
        return dict;
    }

    public synchronized void addWord(final String word, final int frequency) {
        final Integer old = mWords.get(word);
        // A known word moves one above the larger of its old and new frequency, capped at
        // MAX_FREQUENCY: old 10 with new 5 gives 11, and old 255 stays 255.
        mWords.put(word, old == null ? frequency : Math.min(MAX_FREQUENCY, Math.max(old, frequency) + 1));
    }

    public synchronized boolean isEmpty() {
        return mWords.isEmpty();
    }

    @Override
    public synchronized boolean isValidWord(final String word) {
        // Accepts a key equal to the word as typed or to its lowercase form, so "Paris" matches
        // "Paris" or "paris".
        return mWords.containsKey(word) || mWords.containsKey(word.toLowerCase(localeOrRoot()));
    }

    public synchronized boolean isOffensive(final String word) {
        return mOffensiveWords.contains(word.toLowerCase(localeOrRoot()));
    }

    private Locale localeOrRoot() {
        return mLocale == null ? Locale.ROOT : mLocale;
    }

    @Override
    public synchronized ArrayList<SuggestedWordInfo> getSuggestions(final ComposedData composedData,
            final NgramContext ngramContext, final long proximityInfoHandle,
            final SettingsValuesForSuggestion settings, final int sessionId, final float weightForLocale,
            final float[] inOutWeightOfLangModelVsSpatialModel) {
        final String typed = composedData.getTypedWord();
        if (typed == null || typed.isEmpty()) {
            // Null, not an empty list, when there is nothing to look up.
            return null;
        }
        final String lower = typed.toLowerCase(localeOrRoot());
        final ArrayList<SuggestedWordInfo> result = new ArrayList<>();
        // Entries come in HashMap order, so the list is in no particular order and only the scores
        // rank it.
        for (final Map.Entry<String, Integer> entry : mWords.entrySet()) {
            final String word = entry.getKey();
            // The filter runs only when settings are given, and it checks the stored spelling.
            if (settings != null && settings.mBlockPotentiallyOffensive && mOffensiveWords.contains(word)) {
                continue;
            }
            final int frequency = entry.getValue();
            // Completions skip the edit-distance check, and each extra letter lowers the score:
            // frequency 200, "hel" to "hello", gives 200*100/3 = 6666.
            if (word.length() > lower.length() && word.startsWith(lower)) {
                result.add(new SuggestedWordInfo(word, frequency * 100 / (1 + word.length() - lower.length()),
                        SuggestedWordInfo.KIND_COMPLETION, this, -1, -1));
                continue;
            }
            // Up to two letters must match exactly, three to five allow one edit, six or more
            // allow two.
            final int maxDistance = lower.length() <= 2 ? 0 : lower.length() <= 5 ? 1 : 2;
            final int distance = editDistance(lower, word, maxDistance);
            if (distance <= maxDistance) {
                // An exact match outranks everything; each edit divides the score.
                final int score = distance == 0 ? 1000000 + frequency : frequency * 1000 / (1 + distance * 4);
                result.add(new SuggestedWordInfo(word, score, distance == 0
                        ? SuggestedWordInfo.KIND_TYPED : SuggestedWordInfo.KIND_CORRECTION, this, -1, distance));
            }
        }
        return result;
    }

    /** Optimal-string-alignment distance (a swap of neighbours counts once); maxDistance + 1 once it is exceeded. */
    public static int editDistance(final String a, final String b, final int maxDistance) {
        // A length gap needs at least that many inserts or deletes, so such pairs are rejected
        // before the table is built.
        if (Math.abs(a.length() - b.length()) > maxDistance) {
            return maxDistance + 1;
        }
        // d[i][j] is the distance between the first i chars of a and the first j chars of b; row
        // and column zero count pure deletes or inserts.
        final int[][] d = new int[a.length() + 1][b.length() + 1];
        for (int i = 0; i <= a.length(); i++) {
            d[i][0] = i;
        }
        for (int j = 0; j <= b.length(); j++) {
            d[0][j] = j;
        }
        for (int i = 1; i <= a.length(); i++) {
            int rowMin = Integer.MAX_VALUE;
            for (int j = 1; j <= b.length(); j++) {
                // Compares UTF-16 chars, so a supplementary character counts as two positions.
                final int cost = a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1;
                d[i][j] = Math.min(Math.min(d[i - 1][j] + 1, d[i][j - 1] + 1), d[i - 1][j - 1] + cost);
                // Adjacent swap: "teh" against "the" reaches d[1][1] + 1 = 1 here instead of two
                // substitutions.
                if (i > 1 && j > 1 && a.charAt(i - 1) == b.charAt(j - 2) && a.charAt(i - 2) == b.charAt(j - 1)) {
                    d[i][j] = Math.min(d[i][j], d[i - 2][j - 2] + 1);
                }
                rowMin = Math.min(rowMin, d[i][j]);
            }
            // Once every cell of the row beyond column zero exceeds the limit, the method returns
            // maxDistance + 1 without finishing the table.
            if (rowMin > maxDistance) {
                return maxDistance + 1;
            }
        }
        return d[a.length()][b.length()];
    }
}
