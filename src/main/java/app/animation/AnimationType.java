package app.animation;

/**
 * How the page indicator's dots change with the selection. IndicatorRenderer shrinks the dot under
 * SCALE (SCALE_DOWN right to left) and draws the unselected dots as outlines under FILL; NONE leaves
 * them plain.
 */
public enum AnimationType {
    NONE,
    SCALE,
    SCALE_DOWN,
    FILL
}
