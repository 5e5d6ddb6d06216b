/*
 * Base shape plus its own anti-aliased Paint set to stroke style, with stroke width and color left
 * at the Paint defaults, unlike StrokeOutlineShape.
 */
package app.ui.shapes;

import android.graphics.Paint;

import drawing.BaseShape;
import styling.ShapeConfig;

public final class DashedStrokeShape extends BaseShape {
    public final Paint strokePaint = new Paint();

    public DashedStrokeShape(Paint paint, ShapeConfig shapeConfig) {
        super(paint, shapeConfig);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setAntiAlias(true);
    }
}
