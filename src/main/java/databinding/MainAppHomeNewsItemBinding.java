/*
 * Binds one news card by looking up its six child views under the inflated root. inflate creates
 * the root and bind resolves the children, so a caller that already holds an inflated view can use
 * bind alone.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.jalbedor.keyboard.R;
import com.qualeren.keyboard.utils.PlaceholderImageView;

/** View binding of main_app_home_news_item: one news card (picture, title, text, read and share buttons). */
public final class MainAppHomeNewsItemBinding {
  /**
   * The fields are public and final, and bind sets each of them once.
   */
  @NonNull public final View root;
  @NonNull public final CardView card;
  @NonNull public final PlaceholderImageView placeholderImage;
  @NonNull public final TextView title;
  @NonNull public final TextView description;
  @NonNull public final Button readButton;
  @NonNull public final Button shareButton;

  private MainAppHomeNewsItemBinding(View root, CardView card, PlaceholderImageView placeholderImage, TextView title,
      TextView description, Button readButton, Button shareButton) {
    this.root = root;
    this.card = card;
    this.placeholderImage = placeholderImage;
    this.title = title;
    this.description = description;
    this.readButton = readButton;
    this.shareButton = shareButton;
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static MainAppHomeNewsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attach false lets the parent's layout params apply to the
    // card. Attaching, if asked for, happens next with addView.
    View root = inflater.inflate(R.layout.main_app_home_news_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainAppHomeNewsItemBinding bind(@NonNull View root) {
    // Each child is found by its id under root, and each field takes whatever findViewById
    // returns.
    return new MainAppHomeNewsItemBinding(root, root.findViewById(R.id.card), root.findViewById(R.id.placeholderImage),
        root.findViewById(R.id.title), root.findViewById(R.id.description), root.findViewById(R.id.readButton),
        root.findViewById(R.id.shareButton));
  }
}
