package androidx.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.jalbedor.keyboard.R;

/**
 * The main app's pill buttons (theme picker, wallpaper screen): their enabled and disabled
 * backgrounds and the disabled text colour.
 */
public final class PillButtons {
    /** Enabled background: a solid rounded shape in the light accent (the text over it is mocha_ma5). */
    public static Drawable enabledBackground(Context context) {
        return rounded(context, context.getColor(R.color.mocha_ma4));
    }

    /** Disabled background: the same shape, the light accent at 20% alpha. */
    public static Drawable disabledBackground(Context context) {
        int color = context.getColor(R.color.mocha_ma4);
        return rounded(context, (color & 0x00FFFFFF) | ((int) (Color.alpha(color) * 0.2f) << 24));
    }

    /** Disabled text colour. */
    public static int disabledTextColor(Context context) {
        return context.getColor(R.color.mocha_ma2);
    }

    /** Tints a view's background in the colour (the assistant tooltip's action buttons). */
    public static void tintBackground(android.view.View view, int color) {
        ChatTints.tintBackground(view, color);
    }

    private static Drawable rounded(Context context, int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(24 * context.getResources().getDisplayMetrics().density);
        shape.setColor(color);
        return shape;
    }
}
