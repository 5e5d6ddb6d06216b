/*
 * Reads the font stored at index 1 of a styled attribute array as a Typeface.
 */
package com.calsara.keyboard.features.mainApp.themes.themes;

import android.content.res.TypedArray;
import android.graphics.Typeface;

public final class FontLoader {
    public static Typeface loadFont(TypedArray typedArray) {
        return typedArray.getFont(1);
    }
}
