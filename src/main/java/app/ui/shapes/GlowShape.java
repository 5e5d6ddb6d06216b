/*
 * Passes the paint and config straight to the base shape and adds nothing of its own.
 */
package app.ui.shapes;

import android.graphics.Paint;

import drawing.BaseShape;
import styling.ShapeConfig;

public final class GlowShape extends BaseShape {
    public GlowShape(Paint paint, ShapeConfig shapeConfig) {
        super(paint, shapeConfig);
    }
}
