package app.wallpapers

import android.view.View

/** A tap on the wallpaper grid's cell at [position]: hands that wallpaper to the adapter's onItemClick. */
class ItemClickListener(private val adapter: WallpaperAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.onItemClick(adapter.wallpapers[position])
    }
}
