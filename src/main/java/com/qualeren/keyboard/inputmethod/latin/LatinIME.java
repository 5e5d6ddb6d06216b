package com.qualeren.keyboard.inputmethod.latin;

import android.content.Context;
import android.content.res.Configuration;
import android.inputmethodservice.InputMethodService;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalbedor.keyboard.R;
import com.qualeren.keyboard.inputmethod.event.Event;
import com.qualeren.keyboard.inputmethod.keyboard.KeyboardActionListener;
import com.qualeren.keyboard.inputmethod.keyboard.KeyboardSwitcher;
import com.qualeren.keyboard.inputmethod.keyboard.MainKeyboardView;
import com.qualeren.keyboard.inputmethod.latin.common.Constants;
import com.qualeren.keyboard.inputmethod.latin.inputlogic.InputLogic;
import com.qualeren.keyboard.inputmethod.latin.settings.Settings;
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValues;
import com.qualeren.keyboard.inputmethod.latin.suggestions.MoreSuggestionsView;
import com.qualeren.keyboard.inputmethod.latin.suggestions.SuggestionStripView;

import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * The input method: shows the keys (res/xml layouts) and the suggestion strip, and turns each key
 * into an edit of the focused field through its InputConnection (see InputLogic).
 */
public class LatinIME extends InputMethodService implements KeyboardActionListener, SuggestionStripView.Listener {
    /** Runs suggestion results on the main thread; message 6 shows the words it carries. */
    public static final class UIHandler extends Handler {
        public static final int MSG_SHOW_GESTURE_RESULT = 6;
        /** The settings screen's messages: reload the keyboard, switch to the language in obj. */
        public static final int MSG_RELOAD_KEYBOARD = 1;
        public static final int MSG_SWITCH_SUBTYPE = 11;
        private final WeakReference<LatinIME> mIme;

        UIHandler(final LatinIME ime) {
            super(Looper.getMainLooper());
            mIme = new WeakReference<>(ime);
        }

        public void showSuggestions(final SuggestedWords suggestedWords, final boolean isTailBatchInput) {
            obtainMessage(MSG_SHOW_GESTURE_RESULT, suggestedWords).sendToTarget();
        }

        /** Reloads the keyboard from the settings (message [what], 1: reload), e.g. after a setting changed. */
        public void postReload(final int what, final boolean reloadKeyboard) {
            obtainMessage(what, reloadKeyboard ? 1 : 0, 0).sendToTarget();
        }

        @Override
        public void handleMessage(final Message msg) {
            final LatinIME ime = mIme.get();
            if (ime == null) {
                return;
            }
            if (msg.what == MSG_SHOW_GESTURE_RESULT) {
                ime.showSuggestedWords((SuggestedWords) msg.obj);
            } else if (msg.what == MSG_RELOAD_KEYBOARD && msg.arg1 == 1) {
                ime.startInput(ime.getCurrentInputEditorInfo());
            } else if (msg.what == MSG_SWITCH_SUBTYPE && msg.obj instanceof InputMethodSubtype) {
                ime.onCurrentInputMethodSubtypeChanged((InputMethodSubtype) msg.obj);
            }
        }
    }

    public final UIHandler mHandler = new UIHandler(this);
    public final Settings mSettings = Settings.getInstance();
    public final Suggest mSuggest = new Suggest();
    public final InputLogic mInputLogic = new InputLogic(this, mSuggest);
    protected final KeyboardSwitcher mKeyboardSwitcher = KeyboardSwitcher.getInstance();
    private SuggestionStripView mSuggestionStripView;
    /** The view set by setInputView: it spans the window with it (spanWindowOverScreen). */
    private View mInputView;

    @Override
    public void onCreate() {
        super.onCreate();
        Settings.init(this);
        RichInputMethodManager.init(this);
        mKeyboardSwitcher.init(this);
        loadSettings();
    }

    /** Reads the settings anew (after the settings screen changed them) and loads the language's words. */
    public void loadSettings() {
        final RichInputMethodSubtype subtype = getCurrentSubtype();
        final Locale locale = subtype == null ? Locale.getDefault() : subtype.locale;
        mSettings.loadSettings(this, locale, getCurrentInputEditorInfo());
        mSuggest.setLocale(this, locale);
    }

    public RichInputMethodSubtype getCurrentSubtype() {
        return RichInputMethodManager.getInstance().getCurrentSubtype();
    }

    @Override
    public View onCreateInputView() {
        return getLayoutInflater().inflate(R.layout.mocha_input_view, null);
    }

    @Override
    public void setInputView(final View view) {
        super.setInputView(view);
        spanWindowOverScreen(view);
        final MainKeyboardView keyboardView = view.findViewById(R.id.keyboard_view);
        keyboardView.setKeyboardActionListener(this);
        mKeyboardSwitcher.setMainKeyboardView(keyboardView);
        mSuggestionStripView = findSuggestionStrip(view);
        if (mSuggestionStripView != null) {
            mSuggestionStripView.setListener(this);
        }
    }

    @Override
    public void updateFullscreenMode() {
        super.updateFullscreenMode();
        spanWindowOverScreen(mInputView);
    }

    /**
     * The keyboard's window spans the screen, with the input view at its bottom: views above the
     * keys (the search widget, the browser page) reach up over the app, and MochaIME's
     * onComputeInsets marks the part of the window that is the keyboard (contentTopInsets, the
     * touchable region). The platform sizes the window and the input view to their content;
     * in fullscreen mode (extracted text above) they stay so.
     */
    private void spanWindowOverScreen(final View inputView) {
        final Window window = getWindow().getWindow();
        if (window == null) {
            return;
        }
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mInputView = inputView;
        if (inputView == null) {
            return;
        }
        final int height = isFullscreenMode() ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        final View inputArea = window.findViewById(android.R.id.inputArea);
        if (inputArea != null && inputArea.getLayoutParams() != null) {
            inputArea.getLayoutParams().height = height;
            if (inputArea.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) inputArea.getLayoutParams()).gravity = Gravity.BOTTOM;
            }
            inputArea.requestLayout();
        }
        if (inputView.getLayoutParams() != null) {
            inputView.getLayoutParams().height = height;
            inputView.requestLayout();
        }
    }

    private static SuggestionStripView findSuggestionStrip(final View view) {
        if (view instanceof SuggestionStripView) {
            return (SuggestionStripView) view;
        }
        if (view instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                final SuggestionStripView found = findSuggestionStrip(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void onStartInputView(final EditorInfo editorInfo, final boolean restarting) {
        super.onStartInputView(editorInfo, restarting);
        startInput(editorInfo);
    }

    private void startInput(final EditorInfo editorInfo) {
        loadSettings();
        mInputLogic.startInput();
        final SettingsValues settingsValues = mSettings.current;
        mKeyboardSwitcher.loadKeyboard(editorInfo, settingsValues);
        mInputLogic.updateShiftState(settingsValues, getCurrentInputConnection());
        mInputLogic.performUpdateSuggestionStrip(settingsValues);
    }

    @Override
    public void onFinishInputView(final boolean finishingInput) {
        super.onFinishInputView(finishingInput);
        mInputLogic.finishInput();
    }

    @Override
    public void onUpdateSelection(final int oldSelStart, final int oldSelEnd, final int newSelStart, final int newSelEnd,
            final int composingSpanStart, final int composingSpanEnd) {
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, composingSpanStart, composingSpanEnd);
        // The cursor left the word being typed (a tap elsewhere): that word stays as it is.
        if (mInputLogic.wordComposer.isComposingWord()
                && (newSelStart != newSelEnd || newSelEnd != composingSpanEnd)) {
            mInputLogic.finishInput();
            mInputLogic.startInput();
            mInputLogic.updateShiftState(mSettings.current, getCurrentInputConnection());
            mInputLogic.performUpdateSuggestionStrip(mSettings.current);
        }
    }

    /** Another view's connection now takes the typing (or the field's is back): start over there. */
    public void onReplaceInputConnection() {
        startInput(getCurrentInputEditorInfo());
    }

    /** The field's own connection is back; the word being typed stays as it is and the next one starts. */
    public void onRestoreInputConnection() {
        mInputLogic.finishInput();
        mInputLogic.startInput();
    }

    /** The keyboard theme changed: the keys are drawn again. */
    public void onKeyboardThemeChanged() {
        final MainKeyboardView view = mKeyboardSwitcher.getMainKeyboardView();
        if (view != null) {
            view.onThemeUpdated();
        }
    }

    /** A gesture began on the keys (this keyboard types by taps, so it only tells subclasses). */
    public void onStartBatchInput() {
    }

    public boolean isImeSuppressedByHardwareKeyboard() {
        final Configuration configuration = getResources().getConfiguration();
        return configuration.keyboard != Configuration.KEYBOARD_NOKEYS
                && configuration.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO;
    }

    /** Each key comes here as an event; subclasses may consume it before the input logic. */
    public void onEvent(final Event event) {
        mInputLogic.onCodeInput(mSettings.current, event);
        notifyTextChanged();
    }

    /** The keys changed the field: the keyboard's features (toolbar state, typing trackers) are told. */
    private void notifyTextChanged() {
        if (this instanceof app.keyboard.ui2.KeyboardComponent) {
            ((app.keyboard.ui2.KeyboardComponent) this).getEditor().notifyTextChanged();
        }
    }

    @Override
    public void onCodeInput(final int primaryCode, final int x, final int y, final boolean isKeyRepeat) {
        onEvent(Event.createSoftwareKeypressEvent(primaryCode, x, y, isKeyRepeat));
    }

    @Override
    public void onTextInput(final String text) {
        mInputLogic.onTextInput(mSettings.current, text);
        notifyTextChanged();
    }

    /** Key feedback: a vibration and a click when the settings ask for them. */
    @Override
    public void onPressKey(final int primaryCode, final int repeatCount, final boolean isSinglePointer) {
        final SettingsValues settingsValues = mSettings.current;
        if (settingsValues == null || repeatCount > 0) {
            return;
        }
        final MainKeyboardView view = mKeyboardSwitcher.getMainKeyboardView();
        if (settingsValues.mVibrateOn && view != null) {
            view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
        if (settingsValues.mSoundOn) {
            final AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            final int effect = primaryCode == Constants.CODE_DELETE ? AudioManager.FX_KEYPRESS_DELETE
                    : primaryCode == Constants.CODE_SPACE ? AudioManager.FX_KEYPRESS_SPACEBAR
                    : primaryCode == Constants.CODE_ENTER ? AudioManager.FX_KEYPRESS_RETURN
                    : AudioManager.FX_KEYPRESS_STANDARD;
            audioManager.playSoundEffect(effect, -1f);
        }
    }

    @Override
    public void onReleaseKey(final int primaryCode, final boolean withSliding) {
    }

    /** Runs the suggestion lookup for the word being typed. */
    public void getSuggestedWords(final int inputStyle, final Suggest.OnGetSuggestedWordsCallback callback) {
        mInputLogic.getSuggestedWords(mSettings.current, inputStyle, callback);
    }

    /** New suggestions: subclasses may add to them, then the strip shows them. */
    public void showSuggestedWords(final SuggestedWords suggestedWords) {
        final SuggestedWords words = interceptSuggestedWords(suggestedWords);
        mInputLogic.suggestedWords = words;
        showSuggestionStrip(words);
    }

    public void showSuggestionStrip(final SuggestedWords suggestions) {
        if (mSuggestionStripView != null) {
            mSuggestionStripView.setSuggestions(suggestions);
        }
    }

    public SuggestedWords interceptSuggestedWords(final SuggestedWords suggestedWords) {
        return suggestedWords;
    }

    public SuggestedWordInfo interceptPickedSuggestedWordInfo(final SuggestedWordInfo suggestionInfo) {
        return suggestionInfo;
    }

    @Override
    public void pickSuggestionManually(final SuggestedWordInfo suggestionInfo) {
        mInputLogic.onPickSuggestionManually(mSettings.current, interceptPickedSuggestedWordInfo(suggestionInfo));
        notifyTextChanged();
    }

    /** The view that the more suggestions cover above the toolbar (the quick-links strip): made again when they close. */
    private View mViewUnderMoreSuggestions;

    /** Puts the band above the toolbar back (MochaIME: its plugin makes its view again; the one taken out released itself). */
    protected void restoreViewAboveToolbar() {
    }

    /** The strip's more suggestions show above the toolbar, resting on it (the keyboard's window reaches up there). */
    @Override
    public void showMoreSuggestions(final View panel) {
        if (!(this instanceof app.keyboard.ui2.KeyboardComponent)) {
            return;
        }
        final app.keyboard.ui2.KeyboardViews views = ((app.keyboard.ui2.KeyboardComponent) this).getViewsHandler();
        if (panel != null) {
            if (!(views.getViewAboveToolbar() instanceof MoreSuggestionsView)) {
                mViewUnderMoreSuggestions = views.getViewAboveToolbar();
            }
            final ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.verticalBias = 1f;
            panel.setLayoutParams(params);
            views.attachViewAboveToolbar(panel, true);
        } else if (views.getViewAboveToolbar() instanceof MoreSuggestionsView) {
            views.detachViewAboveToolbar();
            if (mViewUnderMoreSuggestions != null) {
                restoreViewAboveToolbar();
                mViewUnderMoreSuggestions = null;
            }
        }
    }

    /** The language changed (language key or picker): the word being typed stays, its words and keyboard are loaded. */
    @Override
    public void onCurrentInputMethodSubtypeChanged(final InputMethodSubtype subtype) {
        super.onCurrentInputMethodSubtypeChanged(subtype);
        mInputLogic.finishInput();
        RichInputMethodManager.getInstance().setCurrentSubtype(subtype);
        startInput(getCurrentInputEditorInfo());
    }

    public void switchToNextSubtype() {
        onCurrentInputMethodSubtypeChanged(RichInputMethodManager.getInstance().getNextSubtype());
    }

    @Override
    public void onDestroy() {
        mSuggest.close();
        super.onDestroy();
    }
}
