/*
 * Declares the binding for the wallpaper list layout. It holds the root frame and the RecyclerView
 * of wallpapers, and inflates the layout without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class WallpapersBinding extends ViewDataBinding {
  public static final int layoutIndex = 0;
  public final FrameLayout rootLayout;
  public final RecyclerView wallpapers;

  public WallpapersBinding(Object obj, View rootView, FrameLayout rootLayout, RecyclerView wallpapers) {
    super(0, rootView, obj);
    this.rootLayout = rootLayout;
    this.wallpapers = wallpapers;
  }

  public static WallpapersBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attach, the root's XML layout params are ignored and the caller
    // places getRoot() in a container.
    return DataBindingUtil.inflate(inflater, com.jalbedor.keyboard.R.layout.main_app_themes_wallpapers_fragment, null, false);
  }
}
