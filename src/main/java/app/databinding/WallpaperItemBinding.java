/*
 * Declares the binding for the wallpaper page layout. It exposes four of the layout's views as
 * final fields and inflates the layout without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualeren.keyboard.utils.PlaceholderImageView;

public abstract class WallpaperItemBinding extends ViewDataBinding {
  public static final int layoutIndex = 0;

  public final FrameLayout content;
  public final PlaceholderImageView placeholder;
  public final ConstraintLayout rootLayout;
  public final TextView setWallpaperButton;

  public WallpaperItemBinding(Object obj, View rootView, ConstraintLayout rootLayout, PlaceholderImageView placeholder, FrameLayout content, TextView setWallpaperButton) {
    // Parameters arrive as rootLayout, placeholder, content, setWallpaperButton; the subclass
    // fills them from slots 1, 2, 0 and 3 in that order.
    super(0, rootView, obj);
    this.rootLayout = rootLayout;
    this.placeholder = placeholder;
    this.content = content;
    this.setWallpaperButton = setWallpaperButton;
  }

  public static WallpaperItemBinding inflate(LayoutInflater inflater) {
    // With no parent and no attach, the root's XML layout params are ignored and the caller must
    // add getRoot() to a container itself.
    return DataBindingUtil.inflate(inflater, com.jalbedor.keyboard.R.layout.main_app_themes_wallpaper_fragment, null, false);
  }
}
