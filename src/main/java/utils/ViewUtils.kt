package utils

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import androidx.core.graphics.ColorUtils

fun getLayoutInflater(context: Context): LayoutInflater = LayoutInflater.from(context)

/** [color] with its own alpha scaled to [percent] (255 at 50% gives 127). */
fun withAlphaPercent(color: Int, percent: Int): Int =
    ColorUtils.setAlphaComponent(color, (Color.alpha(color) * percent * 0.01f).toInt())
