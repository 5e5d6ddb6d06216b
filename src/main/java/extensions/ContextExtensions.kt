package extensions

import android.content.Context
import android.view.LayoutInflater
import com.jalbedor.keyboard.R

/** The layout inflater of this context (the vibes screen inflates its binding with it). */
val Context.layoutInflater: LayoutInflater get() = LayoutInflater.from(this)

/** Whether the vibes panels show their search box (a setting: bool/mocha_vibes_show_search). */
fun Context.showSearch(): Boolean = resources.getBoolean(R.bool.mocha_vibes_show_search)
