package drawing;

import android.graphics.Paint;

import styling.ShapeConfig;

/**
 * Base of the indicator's dot shapes (app.ui.shapes): the fill paint that IndicatorRenderer shares
 * between all of them and the options they were built from.
 */
public class BaseShape {
    public final Paint paint;
    public final ShapeConfig options;

    public BaseShape(Paint paint, ShapeConfig options) {
        this.paint = paint;
        this.options = options;
    }
}
