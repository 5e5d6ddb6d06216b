/*
 * Abstract data binding for the themes list screen, holding the views of the inflated layout as
 * final fields. The generated subclass's constructor finds each view and passes it in once. Two
 * getters expose the list and the failure message under other names. The static inflate builds an
 * instance from the mocha_themes_button_list layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListFragmentBinding extends ViewDataBinding {
  public final View divider;

  public final LinearLayout failedMessage;

  public final ImageView failedMessageCloseButton;

  public final TextView failedMessageText;

  public final RecyclerView list;

  public final LinearLayout message;

  public final TextView title;

  public ListFragmentBinding(Object _bindingComponent, View _root, View divider,
      LinearLayout failedMessage, ImageView failedMessageCloseButton, TextView failedMessageText,
      RecyclerView list, LinearLayout message, TextView title) {
    super(0, _root, _bindingComponent);
    this.divider = divider;
    this.failedMessage = failedMessage;
    this.failedMessageCloseButton = failedMessageCloseButton;
    this.failedMessageText = failedMessageText;
    this.list = list;
    this.message = message;
    this.title = title;
  }

  public static final int layoutId = 0;

  /** The themes panel's list (the name the keyboard's themes panel reads it by). */
  public RecyclerView getListOfProducers() {
    return list;
  }

  /** The failed-download message shown over the list. */
  public LinearLayout getFailedMessageScrim() {
    return failedMessage;
  }

  public static ListFragmentBinding inflate(LayoutInflater inflater) {
    // No parent is passed and attachToParent is false, so the returned binding's root has no
    // parent. The caller must add it to a view hierarchy itself.
    return DataBindingUtil.inflate(inflater, com.jalbedor.keyboard.R.layout.mocha_themes_button_list, null, false);
  }
}
