package com.qualeren.keyboard.inputmethod.keyboard;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;

/** A key read from a layout in res/xml; the platform key does the geometry, this adds the state. */
public class Key extends android.inputmethodservice.Keyboard.Key {
    /** Drawn as pressed while true (a toggle such as a panel button). */
    public boolean isActive;

    public Key(final Resources res, final android.inputmethodservice.Keyboard.Row parent, final int x, final int y,
            final XmlResourceParser parser) {
        super(res, parent, x, y, parser);
    }

    public int getCode() {
        return codes == null || codes.length == 0 ? 0 : codes[0];
    }

    @Override
    public int[] getCurrentDrawableState() {
        if (isActive) {
            return new int[] { android.R.attr.state_pressed };
        }
        return super.getCurrentDrawableState();
    }
}
