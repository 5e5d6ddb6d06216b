/*
 * Abstract data binding for one theme list item, holding its image, progress bar and state view.
 * It also holds the ThemeItem that a subclass binds through setItem. The static inflate builds it
 * from mocha_themes_button_item.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di.providers.ThemeItem;
import com.qualeren.keyboard.themesButton.internal.list.ThemeStateView;
import com.qualeren.keyboard.utils.PlaceholderImageView;

public abstract class ThemeItemBinding extends ViewDataBinding {
  /**
   * Last item passed to setItem; executeBindings reads it to set the progress bar and state view,
   * and it may be null.
   */
  public ThemeItem item;

  public final PlaceholderImageView placeholderImage;

  public final ProgressBar progressBar;

  public final ThemeStateView themeState;

  public ThemeItemBinding(Object _bindingComponent, View _root,
      PlaceholderImageView placeholderImage, ProgressBar progressBar, ThemeStateView themeState) {
    super(1, _root, _bindingComponent);
    this.placeholderImage = placeholderImage;
    this.progressBar = progressBar;
    this.themeState = themeState;
  }

  /**
   * Implementations store the item, watch it for changes and schedule a rebind.
   */
  public abstract void setItem(ThemeItem item);

  public static final int layoutId = 0;

  public static ThemeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Unlike the list binding, this one passes the caller's parent and attachToParent straight
    // through, so the item can be attached directly to a RecyclerView row parent.
    return DataBindingUtil.inflate(inflater, com.jalbedor.keyboard.R.layout.mocha_themes_button_item, parent, attachToParent);
  }
}
