/*
 * Base shape carrying one final RectF that starts with all sides at zero; callers change its
 * coordinates in place because the field cannot be replaced.
 */
package app.ui.shapes;

import android.graphics.Paint;
import android.graphics.RectF;

import drawing.BaseShape;
import styling.ShapeConfig;

public class BoundedShape extends BaseShape {
    public final RectF bounds = new RectF();

    public BoundedShape(Paint paint, ShapeConfig shapeConfig) {
        super(paint, shapeConfig);
    }
}
