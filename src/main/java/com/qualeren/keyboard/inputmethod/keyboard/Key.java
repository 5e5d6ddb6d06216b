package com.qualeren.keyboard.inputmethod.keyboard;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** A key read from a layout in res/xml; the platform key does the geometry, this adds the state. */
public class Key extends android.inputmethodservice.Keyboard.Key {
    /**
     * On unless a feature turns the key off (the emoji key while its panel is open, the search's enter key while the
     * query is short); drawn as pressed while off.
     */
    public boolean isActive = true;

    /** Where a touch counts for this key; starts as the key's bounds (a panel may widen it to its edges). */
    public final Rect hitBox = new Rect();

    public Key(final Resources res, final android.inputmethodservice.Keyboard.Row parent, final int x, final int y,
            final XmlResourceParser parser) {
        super(res, parent, x, y, parser);
        hitBox.set(x, y, x + width, y + height);
    }

    /** A key made in code (a more-suggestions word): label, output text or code, and its bounds. */
    public Key(final String label, final String iconName, final int code, final String outputText,
            final int labelFlags, final int backgroundType, final int x, final int y, final int width,
            final int height, final int horizontalGap, final int verticalGap) {
        super(new android.inputmethodservice.Keyboard.Row((android.inputmethodservice.Keyboard) null));
        this.label = label;
        this.codes = new int[] { code };
        this.text = outputText;
        this.x = x;
        this.y = y;
        this.width = width - horizontalGap;
        this.height = height - verticalGap;
        this.gap = horizontalGap;
        hitBox.set(x, y, x + width, y + height);
    }

    /** Gives [background] this key's drawable state (pressed, active). */
    public void applyBackgroundState(final Drawable background) {
        background.setState(getCurrentDrawableState());
    }

    public int getCode() {
        return codes == null || codes.length == 0 ? 0 : codes[0];
    }

    @Override
    public int[] getCurrentDrawableState() {
        if (!isActive) {
            return new int[] { android.R.attr.state_pressed };
        }
        return super.getCurrentDrawableState();
    }
}
