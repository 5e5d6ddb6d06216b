package app.indicator;

import app.animation.AnimationType;

import styling.ShapeConfig;

/**
 * The page indicator's look as IndicatorRenderer draws it: dot radius (pixels), the scale a SCALE
 * dot takes, the selected and unselected colours, the selected position and the animation type.
 * The defaults are those of the activation slides' indicator (white dots, unselected at 20%).
 */
public class IndicatorOptions extends ShapeConfig {
    public float radius = 6f;
    public float scaleFactor = 0.7f;
    public int selectedColor = 0xFFFFFFFF;
    public int unselectedColor = 0x33FFFFFF;
    public int currentPosition;
    public AnimationType animationType = AnimationType.NONE;

    public AnimationType getAnimationType() {
        return animationType;
    }
}
