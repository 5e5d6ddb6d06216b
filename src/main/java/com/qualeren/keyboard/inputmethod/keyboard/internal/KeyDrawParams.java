package com.qualeren.keyboard.inputmethod.keyboard.internal;

/** How a keyboard view draws its keys' labels: text size in pixels and colour. */
public class KeyDrawParams {
    public float labelSize;
    public int labelColor;

    public KeyDrawParams(final float labelSize, final int labelColor) {
        this.labelSize = labelSize;
        this.labelColor = labelColor;
    }
}
