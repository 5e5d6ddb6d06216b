package styling;

/**
 * What a dot shape reads from its options: the outline width in pixels (StrokeOutlineShape's stroke
 * paint). IndicatorOptions adds the rest of the indicator's look.
 */
public class ShapeConfig {
    public int strokeWidth = 1;
}
