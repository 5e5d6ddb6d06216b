package color

import androidx.core.graphics.ColorUtils

/** Colour-space conversions of the L* helpers (FixtureTextBinder's companion). */
object ColorConversion {
    /** The sRGB colour of a CIE XYZ value (0..100 scale), fully opaque. */
    @JvmStatic
    fun xyzToArgb(x: Float, y: Float, z: Float): Int =
        ColorUtils.XYZToColor(x.toDouble(), y.toDouble(), z.toDouble())
}
