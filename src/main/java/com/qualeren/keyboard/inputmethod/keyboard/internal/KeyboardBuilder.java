package com.qualeren.keyboard.inputmethod.keyboard.internal;

import android.content.Context;

/** Builds a keyboard in code: subclasses add keys to [mParams] and make the keyboard from it. */
public class KeyboardBuilder<KP extends KeyboardParams> {
    protected final Context mContext;
    protected final KP mParams;

    public KeyboardBuilder(final Context context, final KP params) {
        mContext = context;
        mParams = params;
        params.context = context;
    }
}
