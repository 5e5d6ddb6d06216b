/*
 * Base shape plus its own anti-aliased stroke-style Paint whose width comes from the config.
 */
package app.ui.shapes;

import android.graphics.Paint;

import drawing.BaseShape;
import styling.ShapeConfig;

public final class StrokeOutlineShape extends BaseShape {
    public final Paint strokePaint = new Paint();

    public StrokeOutlineShape(Paint paint, ShapeConfig shapeConfig) {
        super(paint, shapeConfig);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setAntiAlias(true);
        // The width is copied once at construction, so later changes to the config's strokeWidth
        // do not reach this paint.
        this.strokePaint.setStrokeWidth(shapeConfig.strokeWidth);
    }
}
