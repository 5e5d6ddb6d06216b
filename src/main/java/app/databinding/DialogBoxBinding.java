/*
 * Declares the typed holder for the views of the wallpaper-set dialog layout. Each field is final
 * and is set once by the constructor from views that the subclass has already located. The static
 * inflate builds the layout through DataBindingUtil, which creates the binding subclass registered
 * for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBoxBinding extends ViewDataBinding {
  public static final int layoutIndex = 0;
  public final TextView both;

  public final ConstraintLayout box;
  public final ImageView boxDone;
  public final ProgressBar boxProgress;
  public final TextView boxTitle;
  public final LinearLayout dialogContent;
  public final TextView homeScreen;
  public final TextView lockScreen;
  public final FrameLayout rootLayout;
  public final View topHorizontalLine;

  public DialogBoxBinding(Object obj, View rootView, TextView both, ConstraintLayout box, ImageView boxDone, ProgressBar boxProgress, TextView boxTitle, LinearLayout dialogContent, TextView homeScreen, TextView lockScreen, FrameLayout rootLayout, View topHorizontalLine) {
    // Every view field is assigned exactly once here and never reassigned, so a reference read
    // from a field stays valid for the life of the binding.
    super(0, rootView, obj);
    this.both = both;
    this.box = box;
    this.boxDone = boxDone;
    this.boxProgress = boxProgress;
    this.boxTitle = boxTitle;
    this.dialogContent = dialogContent;
    this.homeScreen = homeScreen;
    this.lockScreen = lockScreen;
    this.rootLayout = rootLayout;
    this.topHorizontalLine = topHorizontalLine;
  }

  public static DialogBoxBinding inflate(LayoutInflater inflater) {
    // With a null parent and false, the inflated root is not attached anywhere and its XML layout_
    // attributes are not applied, so the caller must add getRoot() to a container itself.
    return DataBindingUtil.inflate(inflater, com.jalbedor.keyboard.R.layout.main_app_themes_wallpaper_set_dialog, null, false);
  }
}
