/*
 * Declares the binding for one theme list item. It exposes a placeholder image and a theme
 * variable, which the implementation observes and uses to drive the item's state view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calsara.keyboard.features.mainApp.themes.themes.ThemeView;
import com.qualeren.keyboard.utils.PlaceholderImageView;

public abstract class ThemeItemBinding extends ViewDataBinding {
  public static final int layoutIndex = 0;

  /**
   * Holds the last value passed to setTheme; until then it is null, and executeBindings leaves the
   * state view untouched.
   */
  public ThemeView theme;

  public final PlaceholderImageView placeholderImage;

  public abstract void setTheme(ThemeView themeView);

  public ThemeItemBinding(Object obj, View rootView, PlaceholderImageView placeholderImage) {
    // Passes 1 where the other bindings pass 0, which matches the one observed slot that setTheme
    // registers the theme in.
    super(1, rootView, obj);
    this.placeholderImage = placeholderImage;
  }

  public static ThemeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return DataBindingUtil.inflate(inflater, com.jalbedor.keyboard.R.layout.main_app_themes_item_theme, parent, attachToParent);
  }
}
