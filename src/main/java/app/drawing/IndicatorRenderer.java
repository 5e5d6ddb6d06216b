/*
 * Draws one pager-style indicator dot for the selected position. The constructor builds ten shape
 * drawers, each given the same anti-aliased fill Paint and the same options object. draw reads
 * only baseDrawer's options and paints a single circle at centerX, centerY. The caller must set
 * selectedPosition, centerX and centerY before each draw. The radius, color and paint come from
 * the animation type, the RTL flag and whether that position is the current one.
 */
package app.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.animation.AnimationType;
import app.indicator.IndicatorOptions;
import app.ui.shapes.BoundedShape;
import app.ui.shapes.DashedStrokeShape;
import app.ui.shapes.FillShape;
import app.ui.shapes.FramedShape;
import app.ui.shapes.GlowShape;
import app.ui.shapes.InsetShape;
import app.ui.shapes.OutlineShape;
import app.ui.shapes.RoundShape;
import app.ui.shapes.ShadowShape;
import app.ui.shapes.StrokeOutlineShape;

public final class IndicatorRenderer {
    public final StrokeOutlineShape baseDrawer;
    public final InsetShape scaleDrawer;
    public final BoundedShape strokeDrawer;
    /**
     * Pixel center of the circle, set by the caller before draw.
     */
    public int centerX;
    public int centerY;
    public final GlowShape transitionDrawer;
    public final FillShape borderDrawer;
    public final FramedShape swapDrawer;
    public final RoundShape shapeDrawer;
    public final ShadowShape colorDrawer;
    public final DashedStrokeShape fadeDrawer;
    public final OutlineShape slideDrawer;
    /**
     * Position being drawn; it is compared with the options' currentPosition to pick the selected
     * or unselected look.
     */
    public int selectedPosition;

    public IndicatorRenderer(IndicatorOptions options) {
        Paint paint = new Paint();
        // A single Paint object is passed to every drawer, so a color set through one of them is
        // visible to the others.
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        this.baseDrawer = new StrokeOutlineShape(paint, options);
        this.strokeDrawer = new BoundedShape(paint, options);
        this.scaleDrawer = new InsetShape(paint, options);
        this.transitionDrawer = new GlowShape(paint, options);
        this.borderDrawer = new FillShape(paint, options);
        this.swapDrawer = new FramedShape(paint, options);
        this.shapeDrawer = new RoundShape(paint, options);
        this.colorDrawer = new ShadowShape(paint, options);
        this.fadeDrawer = new DashedStrokeShape(paint, options);
        this.slideDrawer = new OutlineShape(paint, options);
    }

    public final void draw(Canvas canvas, boolean isRtl) {
        IndicatorOptions indicatorOptions;
        StrokeOutlineShape strokeOutlineShape;
        Paint paint;
        if (this.strokeDrawer != null) {
            int position = this.selectedPosition;
            int x = this.centerX;
            int y = this.centerY;
            strokeOutlineShape = this.baseDrawer;
            indicatorOptions = (IndicatorOptions) strokeOutlineShape.options;
            float radius = indicatorOptions.radius;
            int strokeWidth = indicatorOptions.strokeWidth;
            float scaleFactor = indicatorOptions.scaleFactor;
            int color = indicatorOptions.selectedColor;
            int unselectedColor = indicatorOptions.unselectedColor;
            int currentPosition = indicatorOptions.currentPosition;
            AnimationType animationType = indicatorOptions.getAnimationType();
            // The radius scales only for SCALE when left-to-right or SCALE_DOWN when
            // right-to-left. For example, a radius of 6 with scaleFactor 0.7 draws at 4.2, and a
            // radius of 6 under any other type stays 6.
            if ((animationType == AnimationType.SCALE && !isRtl) || (animationType == AnimationType.SCALE_DOWN && isRtl)) {
                radius *= scaleFactor;
            }
            // Any position other than currentPosition uses unselectedColor; the selected one keeps
            // selectedColor.
            if (position != currentPosition) {
                color = unselectedColor;
            }
            // Under FILL, unselected dots switch to the shape's strokePaint and take strokeWidth
            // as its width. Every other case uses the main paint.
            if (animationType == AnimationType.FILL && position != currentPosition) {
                paint = strokeOutlineShape.strokePaint;
                paint.setStrokeWidth((float) strokeWidth);
            } else {
                paint = (Paint) strokeOutlineShape.paint;
            }
            // The color is reset on each call because the chosen paint may be shared and still
            // hold the previous dot's color.
            paint.setColor(color);
            canvas.drawCircle((float) x, (float) y, radius, paint);
        }
    }
}
