/*
 * Turns each key into edits on the current InputConnection, keeping the word being typed in a
 * WordComposer that the editor shows as composing text. onCodeInput dispatches by key code inside
 * one batch edit. Then, except for shift, caps lock and the symbols toggle, it re-reads the shift
 * state and refreshes the suggestion strip. A separator or enter commits the composing word
 * through commitCurrentWord, which may swap in the auto-correction and records a LastComposedWord
 * so that a delete right after can revert it. Candidates reach the strip through
 * LatinIME.showSuggestedWords; next-word predictions come from InputLogicHandler and are dropped
 * if empty or if a newer strip update has begun.
 */
package com.qualeren.keyboard.inputmethod.latin.inputlogic;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.qualeren.keyboard.inputmethod.event.Event;
import com.qualeren.keyboard.inputmethod.keyboard.KeyboardSwitcher;
import com.qualeren.keyboard.inputmethod.latin.LastComposedWord;
import com.qualeren.keyboard.inputmethod.latin.LatinIME;
import com.qualeren.keyboard.inputmethod.latin.NgramContext;
import com.qualeren.keyboard.inputmethod.latin.Suggest;
import com.qualeren.keyboard.inputmethod.latin.SuggestedWordInfo;
import com.qualeren.keyboard.inputmethod.latin.SuggestedWords;
import com.qualeren.keyboard.inputmethod.latin.WordComposer;
import com.qualeren.keyboard.inputmethod.latin.common.Constants;
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValues;

/**
 * What each key does to the editor: letters build the composing word, separators commit it
 * (auto-corrected when the settings say so), delete, enter with the editor's action, shift and
 * the symbols key; after each key the shift state and the suggestions are brought up to date.
 */
public final class InputLogic {
    /** Two spaces within this time make a period (double-space period). */
    private static final long DOUBLE_SPACE_PERIOD_TIMEOUT = 1100L;

    /**
     * Source of the input connection, the editor info, the handler and showSuggestedWords for
     * every method here.
     */
    private final LatinIME mLatinIME;
    public final Suggest mSuggest;
    /**
     * The word being composed; each letter rewrites the editor's composing text from it, and every
     * commit path resets it.
     */
    public final WordComposer wordComposer = new WordComposer();
    /**
     * startInput resets it to EMPTY; commitCurrentWord reads its auto-correction and typed word to
     * decide what to commit.
     */
    public SuggestedWords suggestedWords = SuggestedWords.EMPTY;
    /**
     * What the last commit wrote, so a delete right after it can revert it; NOT_A_COMPOSED_WORD
     * when there is nothing to revert.
     */
    public LastComposedWord mLastComposedWord = LastComposedWord.NOT_A_COMPOSED_WORD;
    /**
     * Uptime of the last space committed by handleSeparator; 0 once enter, delete, a picked
     * suggestion, another separator or startInput comes in between.
     */
    private long mLastSpaceTime;
    /** Asks for the next-word predictions off the main thread. */
    private final InputLogicHandler mInputLogicHandler;
    /** Counts the strip's updates: predictions that come after a newer update are dropped. */
    private int mStripUpdates;

    public InputLogic(final LatinIME latinIME, final Suggest suggest) {
        mLatinIME = latinIME;
        mSuggest = suggest;
        mInputLogicHandler = new InputLogicHandler(latinIME, this);
    }

    public LastComposedWord getLastComposedWord() {
        return mLastComposedWord;
    }

    /** A new editor, or the cursor moved away: forget the word being typed. */
    public void startInput() {
        wordComposer.reset();
        mLastComposedWord = LastComposedWord.NOT_A_COMPOSED_WORD;
        suggestedWords = SuggestedWords.EMPTY;
        // A space right after new input starts is never taken as the second of a pair.
        mLastSpaceTime = 0;
    }

    /** Leaves the composing word in the editor as it is and starts a new one. */
    public void finishInput() {
        final InputConnection ic = mLatinIME.getCurrentInputConnection();
        // finishComposingText is sent only while a word is composed, but the composer is reset
        // even when there is no connection.
        if (ic != null && wordComposer.isComposingWord()) {
            ic.finishComposingText();
        }
        wordComposer.reset();
    }

    /**
     * With no input connection the key is dropped and no state changes. Otherwise the order is:
     * drop the revert record, apply the key in one batch edit, then update shift and the strip.
     */
    public void onCodeInput(final SettingsValues settingsValues, final Event event) {
        final InputConnection ic = mLatinIME.getCurrentInputConnection();
        if (ic == null) {
            return;
        }
        final KeyboardSwitcher switcher = KeyboardSwitcher.getInstance();
        final int code = event.mKeyCode;
        // Shift keeps the record, so shift then delete can still revert; caps lock and every other
        // key except delete drop it, and delete leaves it for handleBackspace to read and clear.
        if (code != Constants.CODE_DELETE) {
            // Only a delete right after a commit may undo its autocorrection.
            mLastComposedWord = code == Constants.CODE_SHIFT ? mLastComposedWord : LastComposedWord.NOT_A_COMPOSED_WORD;
        }
        // The batch lets the editor apply a multi-step edit, such as deleting a space and
        // committing a period, as one change; nothing between here and endBatchEdit returns, so
        // the pair always matches.
        ic.beginBatchEdit();
        switch (code) {
            case Constants.CODE_DELETE:
                handleBackspace(settingsValues, ic);
                break;
            case Constants.CODE_SHIFT:
            case Constants.CODE_CAPSLOCK:
                switcher.onShiftPressed();
                break;
            case Constants.CODE_SWITCH_ALPHA_SYMBOL:
                switcher.toggleAlphabetAndSymbols();
                break;
            case Constants.CODE_LANGUAGE_SWITCH:
                mLatinIME.switchToNextSubtype();
                break;
            case Constants.CODE_ENTER:
                handleEnter(settingsValues, ic);
                break;
            default:
                // Codes of zero or less that no case above handles change no text but still reach
                // the shift and strip update below.
                if (code > 0) {
                    handleCodePoint(settingsValues, code, ic);
                }
                break;
        }
        ic.endBatchEdit();
        // These three only change the keyboard; after any other key the text may have changed, so
        // shift follows the new cursor position and the strip is rebuilt.
        if (code != Constants.CODE_SHIFT && code != Constants.CODE_CAPSLOCK
                && code != Constants.CODE_SWITCH_ALPHA_SYMBOL) {
            updateShiftState(settingsValues, ic);
            performUpdateSuggestionStrip(settingsValues);
        }
    }

    /** Typed text (a key with text): commits the word being typed, then the text. */
    public void onTextInput(final SettingsValues settingsValues, final String text) {
        final InputConnection ic = mLatinIME.getCurrentInputConnection();
        if (ic == null) {
            return;
        }
        ic.beginBatchEdit();
        // The composing word is kept as typed, with no auto-correction, and recorded with an empty
        // separator before the text goes in after it.
        commitTyped(ic, "");
        ic.commitText(text, 1);
        ic.endBatchEdit();
        updateShiftState(settingsValues, ic);
        performUpdateSuggestionStrip(settingsValues);
    }

    private void handleCodePoint(final SettingsValues sv, int codePoint, final InputConnection ic) {
        final KeyboardSwitcher switcher = KeyboardSwitcher.getInstance();
        // A code point goes on as a letter only if it is a letter, digit or word connector and the
        // settings do not list it as a word separator; anything else, such as a space, is handled
        // as a separator.
        if (sv.isWordSeparator(codePoint) || !(Character.isLetterOrDigit(codePoint) || sv.isWordConnector(codePoint))) {
            handleSeparator(sv, codePoint, ic);
            return;
        }
        // The upper-casing happens before the letter is composed or committed.
        if (switcher.isShifted()) {
            codePoint = Character.toUpperCase(codePoint);
        }
        // One character after the cursor is read: a letter or digit there, with no word under way,
        // means the cursor is inside or at the start of a word, for example he|llo.
        final CharSequence after = ic.getTextAfterCursor(1, 0);
        final boolean insideWord = !wordComposer.isComposingWord() && after != null && after.length() > 0
                && Character.isLetterOrDigit(after.charAt(0));
        if (!sv.inputAttributes.mIsTextClass || sv.inputAttributes.isPasswordField || insideWord) {
            // No composing in passwords, non-text fields, or in the middle of a word.
            ic.commitText(new String(Character.toChars(codePoint)), 1);
        } else {
            // Recorded only on the word's first letter: true under a one-shot shift, false under
            // caps lock or with no shift.
            if (!wordComposer.isComposingWord()) {
                wordComposer.mIsAutoCapitalized = switcher.isShifted() && !switcher.isCapsLocked();
            }
            wordComposer.addCodePoint(codePoint);
            // The whole word is rewritten as composing text on each letter, for example ca then
            // cat, with the cursor after it.
            ic.setComposingText(wordComposer.getTypedWord(), 1);
        }
        switcher.onLetterTyped();
    }

    private void handleSeparator(final SettingsValues sv, final int codePoint, final InputConnection ic) {
        final String separator = new String(Character.toChars(codePoint));
        // Read before the commit below resets the composer; the double-space period applies only
        // when no word was pending.
        final boolean wasComposing = wordComposer.isComposingWord();
        commitCurrentWord(sv, ic, separator);
        final long now = SystemClock.uptimeMillis();
        // For example, typing end and a space at 1000 ms commits "end " and stores 1000. A space
        // at 1500 ms gives 500 < 1100, and the text before the cursor is "d ", so the first space
        // is deleted and the sentence separator and space are committed instead.
        if (codePoint == Constants.CODE_SPACE && !wasComposing && sv.mUseDoubleSpacePeriod
                && now - mLastSpaceTime < DOUBLE_SPACE_PERIOD_TIMEOUT && canInsertPeriod(ic)) {
            ic.deleteSurroundingText(1, 0);
            ic.commitText(sv.mSpacingAndPunctuations.sentenceSeparatorAndSpace, 1);
            // Cleared so a third quick space is not timed against the second.
            mLastSpaceTime = 0;
            return;
        }
        ic.commitText(separator, 1);
        // Only a space starts the timer; any other separator clears it.
        mLastSpaceTime = codePoint == Constants.CODE_SPACE ? now : 0;
    }

    /** The text before the cursor is a letter or digit followed by the one space just typed. */
    private static boolean canInsertPeriod(final InputConnection ic) {
        // Fewer than two characters before the cursor, as at the start of the text, gives false.
        final CharSequence before = ic.getTextBeforeCursor(2, 0);
        return before != null && before.length() == 2 && before.charAt(1) == ' '
                && Character.isLetterOrDigit(before.charAt(0));
    }

    private void handleEnter(final SettingsValues sv, final InputConnection ic) {
        // The word is recorded with a newline as its separator, which handleBackspace later
        // matches against the text before the cursor.
        commitCurrentWord(sv, ic, "\n");
        final EditorInfo editorInfo = mLatinIME.getCurrentInputEditorInfo();
        int action = EditorInfo.IME_ACTION_NONE;
        // With no editor info, or with IME_FLAG_NO_ENTER_ACTION set, the action stays
        // IME_ACTION_NONE.
        if (editorInfo != null && (editorInfo.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) == 0) {
            action = editorInfo.imeOptions & EditorInfo.IME_MASK_ACTION;
        }
        // IME_ACTION_UNSPECIFIED (0) and IME_ACTION_NONE (1) both fail this test and give a
        // newline; IME_ACTION_SEARCH (3), for example, runs the editor's action and types no
        // newline.
        if (action > EditorInfo.IME_ACTION_NONE) {
            ic.performEditorAction(action);
        } else {
            ic.commitText("\n", 1);
        }
        mLastSpaceTime = 0;
    }

    private void handleBackspace(final SettingsValues sv, final InputConnection ic) {
        mLastSpaceTime = 0;
        if (wordComposer.isComposingWord()) {
            wordComposer.deleteLast();
            ic.setComposingText(wordComposer.getTypedWord(), 1);
            // Deleting the word's only letter leaves empty composing text, and finishing it ends
            // the composing span.
            if (!wordComposer.isComposingWord()) {
                ic.finishComposingText();
            }
            return;
        }
        final LastComposedWord last = mLastComposedWord;
        // Cleared before use, so only the first delete after a commit can revert it.
        mLastComposedWord = LastComposedWord.NOT_A_COMPOSED_WORD;
        if (last.canRevertCommit()) {
            // For example, typed teh, committed the, separator a space: committed is "the " (4
            // chars). If the 4 chars before the cursor match, they are deleted and teh is
            // committed without the space.
            final String committed = last.mCommittedWord + last.mSeparatorString;
            final CharSequence before = ic.getTextBeforeCursor(committed.length(), 0);
            if (before != null && before.toString().equals(committed)) {
                // Undo the autocorrection: the typed word comes back (and is learnt).
                ic.deleteSurroundingText(committed.length(), 0);
                ic.commitText(last.mTypedWord, 1);
                if (sv.mUsePersonalizedDicts) {
                    mSuggest.addToUserHistory(last.mTypedWord);
                }
                return;
            }
        }
        // A selection is deleted by committing empty text over it.
        final CharSequence selected = ic.getSelectedText(0);
        if (!TextUtils.isEmpty(selected)) {
            ic.commitText("", 1);
            return;
        }
        // Two characters are read so that a surrogate pair, one emoji for example, is deleted
        // whole; otherwise one char goes.
        final CharSequence before = ic.getTextBeforeCursor(2, 0);
        // When the editor gives no text, the delete is sent as a key down and up pair for the
        // editor to handle.
        if (before == null) {
            ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            return;
        }
        final int length = before.length() == 2 && Character.isSurrogatePair(before.charAt(0), before.charAt(1)) ? 2 : 1;
        // Nothing before the cursor means nothing is deleted.
        if (before.length() > 0) {
            ic.deleteSurroundingText(length, 0);
        }
    }

    /** Commits the word being typed, or its autocorrection when one is due, and remembers both. */
    private void commitCurrentWord(final SettingsValues sv, final InputConnection ic, final String separator) {
        if (!wordComposer.isComposingWord()) {
            return;
        }
        final String typed = wordComposer.getTypedWord();
        String committed = typed;
        final SuggestedWordInfo autoCorrection = suggestedWords.getAutoCorrection();
        // The auto-correction applies only if the strip's candidates were made for exactly this
        // typed word; for example, candidates made for te are ignored once teh is typed.
        if (sv.isAutoCorrectEnabled() && autoCorrection != null && suggestedWords.typedWordInfo != null
                && typed.equals(suggestedWords.typedWordInfo.word)) {
            committed = autoCorrection.word;
        }
        // The composing text is replaced by the chosen word and then finished, so the editor keeps
        // it as plain text.
        ic.setComposingText(committed, 1);
        ic.finishComposingText();
        // Only a word kept as typed is learnt here; after an auto-correction, the typed word is
        // learnt only if handleBackspace reverts it.
        if (sv.mUsePersonalizedDicts && committed.equals(typed)) {
            mSuggest.addToUserHistory(typed);
        }
        // Recorded even when typed equals committed; the revert check is then canRevertCommit's.
        mLastComposedWord = new LastComposedWord(typed, committed, separator);
        wordComposer.reset();
    }

    /**
     * Keeps the composing text exactly as typed, with no auto-correction and no user history, and
     * records it with typed and committed equal.
     */
    private void commitTyped(final InputConnection ic, final String separator) {
        if (wordComposer.isComposingWord()) {
            final String typed = wordComposer.getTypedWord();
            ic.finishComposingText();
            mLastComposedWord = new LastComposedWord(typed, typed, separator);
            wordComposer.reset();
        }
    }

    /** A suggestion tapped in the strip: it replaces the word being typed and a space follows. */
    public void onPickSuggestionManually(final SettingsValues sv, final SuggestedWordInfo info) {
        final InputConnection ic = mLatinIME.getCurrentInputConnection();
        if (ic == null) {
            return;
        }
        ic.beginBatchEdit();
        // With a word composed, the picked word replaces it and a space follows.
        if (wordComposer.isComposingWord()) {
            ic.setComposingText(info.word, 1);
            ic.finishComposingText();
            wordComposer.reset();
            ic.commitText(" ", 1);
            // Hard-coded suggestions are never added to the user history.
            if (sv.mUsePersonalizedDicts && info.getKind() != SuggestedWordInfo.KIND_HARDCODED) {
                mSuggest.addToUserHistory(info.word);
            }
        } else if (suggestedWords.isPunctuationSuggestions()) {
            // Punctuation goes right after the word, before the space that followed it.
            final CharSequence before = ic.getTextBeforeCursor(1, 0);
            if (before != null && before.length() == 1 && before.charAt(0) == ' ') {
                ic.deleteSurroundingText(1, 0);
            }
            ic.commitText(info.word + " ", 1);
        } else {
            // For example, the prediction you commits "you "; other kinds are committed without a
            // space.
            ic.commitText(info.getKind() == SuggestedWordInfo.KIND_PREDICTION ? info.word + " " : info.word, 1);
        }
        ic.endBatchEdit();
        // A picked word cannot be reverted by delete, and the next space cannot make a period.
        mLastComposedWord = LastComposedWord.NOT_A_COMPOSED_WORD;
        mLastSpaceTime = 0;
        updateShiftState(sv, ic);
        performUpdateSuggestionStrip(sv);
    }

    /** Shift follows the editor's caps mode at the cursor while auto-capitalisation is on. */
    public void updateShiftState(final SettingsValues sv, final InputConnection ic) {
        // Skipped while a word is composed, so shift does not change mid-word.
        if (ic == null || wordComposer.isComposingWord()) {
            return;
        }
        final int capsModes = sv.inputAttributes.mCapsModes;
        // For example, with sentence caps and the cursor after ". ", getCursorCapsMode is nonzero
        // and auto-shift turns on; with auto-cap off, or in a non-text field where mCapsModes is
        // 0, it turns off.
        final boolean caps = sv.mAutoCap && capsModes != 0 && ic.getCursorCapsMode(capsModes) != 0;
        KeyboardSwitcher.getInstance().setAutoShift(caps);
    }

    /**
     * Shows the candidates for the word being typed, or the punctuation marks between words, until the
     * next-word predictions for the words before the cursor take their place.
     */
    public void performUpdateSuggestionStrip(final SettingsValues sv) {
        // Every call takes a new number, including the calls that return early, so a prediction
        // still pending from an earlier call is dropped.
        final int update = ++mStripUpdates;
        if (!sv.showSuggestions) {
            mLatinIME.showSuggestedWords(SuggestedWords.EMPTY);
            return;
        }
        if (!wordComposer.isComposingWord()) {
            // The punctuation shows at once and stays if the predictions come back empty or too
            // late.
            mLatinIME.showSuggestedWords(sv.mSpacingAndPunctuations.suggestedPunctuations);
            // The reply is posted through LatinIME's handler, where the emptiness and
            // update-number check and the display run together.
            mInputLogicHandler.sendSuggestionRequest(SuggestedWords.INPUT_STYLE_PREDICTION, update, words -> mLatinIME.mHandler.post(() -> {
                if (!words.isEmpty() && update == mStripUpdates) {
                    mLatinIME.showSuggestedWords(words);
                }
            }));
            return;
        }
        // Candidates for the typed word go straight to the strip, with no update-number check.
        getSuggestedWords(sv, SuggestedWords.INPUT_STYLE_TYPING, mLatinIME::showSuggestedWords);
    }

    public void getSuggestedWords(final SettingsValues sv, final int inputStyle,
            final Suggest.OnGetSuggestedWordsCallback callback) {
        final InputConnection ic = mLatinIME.getCurrentInputConnection();
        // Up to 64 characters of context plus the typed word are asked for; a typed wor asks for
        // 67.
        final CharSequence before = ic == null ? null
                : ic.getTextBeforeCursor(64 + wordComposer.getTypedWord().length(), 0);
        // The typed word is cut off the end, leaving the text before it: "hello wor" with wor
        // gives "hello ". With no connection or text, the context is empty.
        final String context = before == null ? ""
                : before.toString().substring(0, Math.max(0, before.length() - wordComposer.getTypedWord().length()));
        mSuggest.getSuggestedWords(wordComposer, NgramContext.fromTextBeforeCursor(context, 2), sv, inputStyle, callback);
    }
}
