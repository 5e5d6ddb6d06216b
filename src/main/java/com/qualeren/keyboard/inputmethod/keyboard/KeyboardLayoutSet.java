package com.qualeren.keyboard.inputmethod.keyboard;

import android.content.Context;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import com.jalbedor.keyboard.R;

import java.util.HashMap;

/** The keyboards one editor can show (letters, symbols, more symbols, digits), built on demand. */
public final class KeyboardLayoutSet {
    /** Keyboards already built, by mode and element, so switching back does not parse again. */
    public static final HashMap<String, Keyboard> keyboardCache = new HashMap<>();
    /** Keys already looked up by uid; cleared together with the keyboards. */
    public static final HashMap<Integer, Key> keysCache = new HashMap<>();
    /** Keyboards of the utility layouts (symbols, digits). */
    public static final KeyboardCache UTILITY_KEYBOARD_CACHE = new KeyboardCache();
    /** Keyboards of the text layouts, whose key labels depend on the chosen font and size. */
    public static final KeyboardCache TEXT_AND_NUMBER_KEYBOARD_CACHE = new KeyboardCache();

    /** A cache of built keyboards; dropping it makes the next load rebuild them. */
    public static final class KeyboardCache extends HashMap<String, Keyboard> {
        /** Drops the keyboards, so they are rebuilt with the current font and size. */
        public void resetFont() {
            clear();
            keyboardCache.clear();
        }
    }

    private final Context mContext;
    public final EditorInfo mEditorInfo;
    public final int mMode;
    /** The keyboard size setting ("xs" to "xl"). */
    public final String mKeyboardSize;

    public KeyboardLayoutSet(final Context context, final EditorInfo editorInfo, final String keyboardSize) {
        mContext = context;
        mEditorInfo = editorInfo;
        mMode = getKeyboardMode(editorInfo);
        mKeyboardSize = keyboardSize;
    }

    static int getKeyboardMode(final EditorInfo editorInfo) {
        if (editorInfo == null) {
            return KeyboardId.MODE_TEXT;
        }
        final int inputType = editorInfo.inputType;
        final int variation = inputType & InputType.TYPE_MASK_VARIATION;
        switch (inputType & InputType.TYPE_MASK_CLASS) {
            case InputType.TYPE_CLASS_NUMBER:
            case InputType.TYPE_CLASS_DATETIME:
                return KeyboardId.MODE_NUMBER;
            case InputType.TYPE_CLASS_PHONE:
                return KeyboardId.MODE_PHONE;
            case InputType.TYPE_CLASS_TEXT:
                if (variation == InputType.TYPE_TEXT_VARIATION_URI) {
                    return KeyboardId.MODE_URL;
                }
                if (variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                        || variation == InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS) {
                    return KeyboardId.MODE_EMAIL;
                }
                return KeyboardId.MODE_TEXT;
            default:
                return KeyboardId.MODE_TEXT;
        }
    }

    /** The keyboard of an element; number and phone editors always get the digits. */
    public Keyboard getKeyboard(int elementId) {
        if (mMode == KeyboardId.MODE_NUMBER || mMode == KeyboardId.MODE_PHONE) {
            elementId = KeyboardId.ELEMENT_NUMBER;
        }
        final boolean utility = elementId != KeyboardId.ELEMENT_ALPHABET;
        final KeyboardCache cache = utility ? UTILITY_KEYBOARD_CACHE : TEXT_AND_NUMBER_KEYBOARD_CACHE;
        final String cacheKey = mMode + ":" + elementId + ":" + mKeyboardSize;
        Keyboard keyboard = cache.get(cacheKey);
        if (keyboard == null || !keyboardCache.containsKey(cacheKey)) {
            keyboard = new Keyboard(mContext, layoutOf(elementId), new KeyboardId(mMode, elementId, mEditorInfo),
                    Keyboard.heightFactorOf(mKeyboardSize));
            cache.put(cacheKey, keyboard);
            keyboardCache.put(cacheKey, keyboard);
        }
        return keyboard;
    }

    private int layoutOf(final int elementId) {
        switch (elementId) {
            case KeyboardId.ELEMENT_SYMBOLS:
                return R.xml.mocha_kbd_symbols;
            case KeyboardId.ELEMENT_SYMBOLS_SHIFTED:
                return R.xml.mocha_kbd_symbols_shift;
            case KeyboardId.ELEMENT_NUMBER:
                return R.xml.mocha_kbd_number;
            default:
                return mMode == KeyboardId.MODE_URL || mMode == KeyboardId.MODE_EMAIL
                        ? R.xml.mocha_kbd_qwerty_url : R.xml.mocha_kbd_qwerty;
        }
    }
}
