package player

import android.content.Context
import android.view.LayoutInflater

/** The layout inflater of a context (the assistant screens inflate their views with it). */
object Inflaters {
    fun from(context: Context): LayoutInflater = LayoutInflater.from(context)
}

val Context.layoutInflater: LayoutInflater get() = Inflaters.from(this)
