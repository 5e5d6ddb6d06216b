package com.qualeren.keyboard.inputmethod.keyboard.internal;

import android.content.Context;

import com.qualeren.keyboard.inputmethod.keyboard.Key;

import java.util.ArrayList;

/**
 * The geometry of a keyboard built in code (the more-suggestions panel), in pixels, and the keys
 * laid out on it. The builder sets [context].
 */
public class KeyboardParams {
    public Context context;
    public int width;
    public int height;
    public int topPadding;
    public int bottomPadding;
    public int leftPadding;
    public int rightPadding;
    public int rowHeight;
    public int horizontalGap;
    public int verticalGap;
    public final ArrayList<Key> keys = new ArrayList<>();

    public void addKey(final Key key) {
        keys.add(key);
    }
}
