package com.qualeren.keyboard.inputmethod.keyboard;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

/** A keyboard laid out from a layout in res/xml by the platform's parser, with its id. */
public class Keyboard extends android.inputmethodservice.Keyboard {
    public final KeyboardId id;

    public Keyboard(final Context context, final int xmlLayoutResId, final KeyboardId id) {
        super(context, xmlLayoutResId);
        this.id = id;
    }

    @Override
    protected android.inputmethodservice.Keyboard.Key createKeyFromXml(final Resources res, final Row parent,
            final int x, final int y, final XmlResourceParser parser) {
        return new Key(res, parent, x, y, parser);
    }

    /** The key whose primary code is the uid, or null. */
    public Key getKey(final int uid) {
        for (final android.inputmethodservice.Keyboard.Key key : getKeys()) {
            if (key.codes != null && key.codes.length > 0 && key.codes[0] == uid) {
                return (Key) key;
            }
        }
        return null;
    }

    public int getKeyboardHeight() {
        return getHeight();
    }
}
