package app.extensions

import android.content.Context
import android.view.LayoutInflater

/** The inflater of this context (the keyboard's themes panel inflates its cells with it). */
fun Context.getLayoutInflater(): LayoutInflater = LayoutInflater.from(this)
