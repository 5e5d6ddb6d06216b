package app.feed

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * Items match only by identity and contents only by equals, so an equal but new instance counts as
 * a different item.
 */
class DiffCallback : DiffUtil.ItemCallback<Any>() {

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem === newItem
    }
}
