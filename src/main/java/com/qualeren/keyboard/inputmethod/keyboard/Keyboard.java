package com.qualeren.keyboard.inputmethod.keyboard;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Rect;

import com.jalbedor.keyboard.R;
import com.qualeren.keyboard.inputmethod.keyboard.internal.KeyboardParams;

/** A keyboard laid out from a layout in res/xml by the platform's parser, with its id. */
public class Keyboard extends android.inputmethodservice.Keyboard {
    public final KeyboardId id;
    /** The keyboard size setting scales the rows' height by this. */
    private final float mHeightFactor;

    /** Width and height of a keyboard built in code; -1 for one laid out from xml. */
    private final int mParamsWidth;
    private final int mParamsHeight;

    /** A keyboard built in code (the more-suggestions panel): the params' keys on an empty layout. */
    public Keyboard(final KeyboardParams params) {
        super(params.context, R.xml.mocha_kbd_empty);
        this.id = null;
        mHeightFactor = 1f;
        mParamsWidth = params.width;
        mParamsHeight = params.height + params.topPadding + params.bottomPadding;
        getKeys().addAll(params.keys);
    }

    public Keyboard(final Context context, final int xmlLayoutResId, final KeyboardId id) {
        this(context, xmlLayoutResId, id, 1f);
    }

    public Keyboard(final Context context, final int xmlLayoutResId, final KeyboardId id, final float heightFactor) {
        super(context, xmlLayoutResId);
        this.id = id;
        mHeightFactor = heightFactor;
        mParamsWidth = -1;
        mParamsHeight = -1;
        for (final android.inputmethodservice.Keyboard.Key key : getKeys()) {
            key.y = Math.round(key.y * heightFactor);
            key.height = Math.round(key.height * heightFactor);
            final Rect hitBox = ((com.qualeren.keyboard.inputmethod.keyboard.Key) key).hitBox;
            hitBox.set(hitBox.left, key.y, hitBox.right, key.y + key.height);
        }
    }

    /** The height of the key size setting's keyboard ("xs" to "xl"; "m" is the layout's own). */
    public static float heightFactorOf(final String keyboardSize) {
        if (keyboardSize == null) {
            return 1f;
        }
        switch (keyboardSize) {
            case "xs":
                return 0.75f;
            case "s":
                return 0.875f;
            case "l":
                return 1.125f;
            case "xl":
                return 1.25f;
            default:
                return 1f;
        }
    }

    @Override
    public int getHeight() {
        if (mParamsHeight >= 0) {
            return mParamsHeight;
        }
        return Math.round(super.getHeight() * mHeightFactor);
    }

    public int getWidth() {
        return mParamsWidth >= 0 ? mParamsWidth : getMinWidth();
    }

    @Override
    protected android.inputmethodservice.Keyboard.Key createKeyFromXml(final Resources res, final Row parent,
            final int x, final int y, final XmlResourceParser parser) {
        // Qualified: the platform's nested Keyboard.Key would shadow this package's Key here.
        return new com.qualeren.keyboard.inputmethod.keyboard.Key(res, parent, x, y, parser);
    }

    /** The key whose primary code is the uid, or null. */
    public com.qualeren.keyboard.inputmethod.keyboard.Key getKey(final int uid) {
        for (final android.inputmethodservice.Keyboard.Key key : getKeys()) {
            if (key.codes != null && key.codes.length > 0 && key.codes[0] == uid) {
                return (com.qualeren.keyboard.inputmethod.keyboard.Key) key;
            }
        }
        return null;
    }

    public int getKeyboardHeight() {
        return getHeight();
    }
}
