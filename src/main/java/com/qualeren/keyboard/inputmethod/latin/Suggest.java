package com.qualeren.keyboard.inputmethod.latin;

import android.content.Context;

import com.qualeren.keyboard.inputmethod.latin.common.ComposedData;
import com.qualeren.keyboard.inputmethod.latin.common.StringUtils;
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValues;
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValuesForSuggestion;
import com.qualeren.sdk.MochaSdk;
import com.qualeren.sdk.ml.internal.nextWordPrediction.NextWord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * Gathers the candidates for the word being typed from the dictionaries of the current language:
 * the shipped word list, the user's personal dictionary and its shortcuts, and (when personalised
 * dictionaries are on) the words the user typed before. Between words, the SDK's next-word model
 * predicts the next word from the words before the cursor.
 */
public final class Suggest {
    public static final int MAX_SUGGESTIONS = 18;

    public interface OnGetSuggestedWordsCallback {
        void onGetSuggestedWords(SuggestedWords suggestedWords);
    }

    private Locale mLocale = Locale.ROOT;
    private WordListDictionary mMainDictionary = new WordListDictionary(Dictionary.TYPE_MAIN, Locale.ROOT);
    private final WordListDictionary mUserHistory = new WordListDictionary("history", Locale.ROOT);
    private PersonalDictionaryLookup mPersonalDictionary;
    private Dictionary mShortcutsDictionary;

    /** Loads the dictionaries of the locale (nothing happens when it is already loaded). */
    public synchronized void setLocale(final Context context, final Locale locale) {
        if (locale.equals(mLocale) && mPersonalDictionary != null) {
            return;
        }
        close();
        mLocale = locale;
        mMainDictionary = WordListDictionary.loadMain(context, locale);
        mPersonalDictionary = new PersonalDictionaryLookup(context);
        mPersonalDictionary.open();
        try {
            mShortcutsDictionary = UserShortcutsDictionary.getDictionary(context, locale, null, "shortcuts", null);
        } catch (RuntimeException | LinkageError e) {
            mShortcutsDictionary = null;
        }
    }

    public Locale getLocale() {
        return mLocale;
    }

    public synchronized void close() {
        if (mPersonalDictionary != null) {
            mPersonalDictionary.close();
            mPersonalDictionary = null;
        }
        if (mShortcutsDictionary != null) {
            mShortcutsDictionary.close();
            mShortcutsDictionary = null;
        }
    }

    /** Whether any dictionary knows the word (in its own case or in lower case). */
    public synchronized boolean isValidWord(final String word, final boolean usePersonalized) {
        if (word.isEmpty()) {
            return false;
        }
        return mMainDictionary.isValidWord(word)
                || (mPersonalDictionary != null && mPersonalDictionary.isValidWord(word, mLocale))
                || (usePersonalized && mUserHistory.isValidWord(word));
    }

    /** Remembers a committed word, so it is known the next time (personalised dictionaries). */
    public synchronized void addToUserHistory(final String word) {
        if (!word.isEmpty() && Character.isLetter(word.codePointAt(0))) {
            mUserHistory.addWord(word.toLowerCase(mLocale), 1);
        }
    }

    public void getSuggestedWords(final WordComposer wordComposer, final NgramContext ngramContext,
            final SettingsValues settingsValues, final int inputStyle, final OnGetSuggestedWordsCallback callback) {
        callback.onGetSuggestedWords(wordComposer.isComposingWord() ? getSuggestedWords(wordComposer.getComposedDataSnapshot(),
                ngramContext, settingsValues, inputStyle) : getPredictions(ngramContext, inputStyle));
    }

    /**
     * The next-word model's predictions for the previous words, best first (none without its model). It
     * blocks while the model runs, so it is asked off the main thread (InputLogicHandler).
     */
    private static SuggestedWords getPredictions(final NgramContext ngramContext, final int inputStyle) {
        String words = "";
        for (int n = 1; ngramContext.getNthPrevWord(n) != null; n++) {
            words = ngramContext.getNthPrevWord(n) + " " + words;
        }
        final String input = words;
        final ArrayList<SuggestedWordInfo> predictions = new ArrayList<>();
        try {
            for (final NextWord next : BuildersKt.<List<NextWord>>runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> MochaSdk.INSTANCE.getMachineLearning().predictNextWord(input, continuation))) {
                predictions.add(new SuggestedWordInfo(next.getWord(), (int) (next.getScore() * WordListDictionary.MAX_FREQUENCY),
                        SuggestedWordInfo.KIND_PREDICTION, null, -1, -1));
            }
        } catch (final Exception e) {
            // The SDK or its models are not started yet: no predictions.
        }
        return new SuggestedWords(predictions, null, false, false, false, inputStyle);
    }

    public synchronized SuggestedWords getSuggestedWords(final ComposedData composedData, final NgramContext ngramContext,
            final SettingsValues settingsValues, final int inputStyle) {
        final String typedWord = composedData.getTypedWord();
        final SuggestedWordInfo typedWordInfo = new SuggestedWordInfo(typedWord, Integer.MAX_VALUE,
                SuggestedWordInfo.KIND_TYPED, Dictionary.USER_TYPED, -1, -1);
        if (typedWord.isEmpty()) {
            return SuggestedWords.EMPTY;
        }
        final SettingsValuesForSuggestion forSuggestion = new SettingsValuesForSuggestion(
                settingsValues.mBlockPotentiallyOffensive);
        final ArrayList<SuggestedWordInfo> candidates = new ArrayList<>();
        addAll(candidates, mMainDictionary, composedData, ngramContext, forSuggestion);
        if (settingsValues.mUsePersonalizedDicts) {
            addAll(candidates, mUserHistory, composedData, ngramContext, forSuggestion);
        }
        if (mPersonalDictionary != null) {
            final WordListDictionary personal = new WordListDictionary(Dictionary.TYPE_USER, mLocale);
            for (final String word : mPersonalDictionary.getWords(mLocale)) {
                personal.addWord(word, WordListDictionary.MAX_FREQUENCY);
            }
            addAll(candidates, personal, composedData, ngramContext, forSuggestion);
        }
        final ArrayList<SuggestedWordInfo> shortcuts = new ArrayList<>();
        if (mShortcutsDictionary != null) {
            addAll(shortcuts, mShortcutsDictionary, composedData, ngramContext, forSuggestion);
        }
        Collections.sort(candidates, (a, b) -> Integer.compare(b.mScore, a.mScore));

        final boolean typedWordValid = isValidWord(typedWord, settingsValues.mUsePersonalizedDicts);
        final ArrayList<SuggestedWordInfo> result = new ArrayList<>();
        final HashSet<String> seen = new HashSet<>();
        result.add(typedWordInfo);
        seen.add(typedWord);
        for (final SuggestedWordInfo shortcut : shortcuts) {
            if (seen.add(shortcut.word)) {
                result.add(shortcut);
            }
        }
        for (final SuggestedWordInfo info : candidates) {
            final String word = applyCase(info.word, typedWord);
            if (result.size() >= MAX_SUGGESTIONS || !seen.add(word)) {
                continue;
            }
            result.add(word.equals(info.word) ? info : new SuggestedWordInfo(word, info.mPrevWordsContext,
                    info.mScore, info.mKindAndFlags, info.mSourceDict, info.mIndexOfTouchPointOfSecondWord,
                    info.mAutoCommitFirstWordConfidence));
        }
        // A word the dictionaries don't know is replaced by the best candidate when that is a
        // close correction (or a shortcut), and only with auto-correction on.
        boolean willAutoCorrect = false;
        if (settingsValues.mAutoCorrectEnabled && !typedWordValid && result.size() > 1 && typedWord.length() > 1) {
            final SuggestedWordInfo best = result.get(1);
            willAutoCorrect = best.getKind() == SuggestedWordInfo.KIND_CORRECTION
                    || best.getKind() == SuggestedWordInfo.KIND_SHORTCUT;
        }
        return new SuggestedWords(result, typedWordInfo, typedWordValid, willAutoCorrect, false, inputStyle);
    }

    private static void addAll(final ArrayList<SuggestedWordInfo> out, final Dictionary dictionary,
            final ComposedData composedData, final NgramContext ngramContext, final SettingsValuesForSuggestion settings) {
        final ArrayList<SuggestedWordInfo> found = dictionary.getSuggestions(composedData, ngramContext, 0, settings, 0,
                1f, new float[] { 0f });
        if (found != null) {
            out.addAll(found);
        }
    }

    /** Candidates follow the case of the typed word: a capital first letter, or all capitals. */
    private String applyCase(final String word, final String typedWord) {
        final int typedLength = StringUtils.codePointCount(typedWord);
        if (typedLength > 1 && typedWord.equals(typedWord.toUpperCase(mLocale))
                && !typedWord.equals(typedWord.toLowerCase(mLocale))) {
            return word.toUpperCase(mLocale);
        }
        if (Character.isUpperCase(typedWord.codePointAt(0))) {
            return StringUtils.capitalizeFirstCodePoint(word, mLocale);
        }
        return word;
    }
}
