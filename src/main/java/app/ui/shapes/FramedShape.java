/*
 * BoundedShape with no additions of its own; it inherits the bounds rect and the base constructor.
 */
package app.ui.shapes;

import android.graphics.Paint;

import styling.ShapeConfig;

public final class FramedShape extends BoundedShape {
    public FramedShape(Paint paint, ShapeConfig shapeConfig) {
        super(paint, shapeConfig);
    }
}
