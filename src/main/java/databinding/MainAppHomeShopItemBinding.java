/*
 * Binds one shop tile, whose only child view is the item image. inflate builds the tile, and bind
 * checks for the image before wrapping the root and the image together.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalbedor.keyboard.R;
import com.qualeren.keyboard.utils.PlaceholderImageView;

/** View binding of main_app_home_shop_item: one shop item's picture. */
public final class MainAppHomeShopItemBinding {
  @NonNull
  public final View root;

  @NonNull
  public final PlaceholderImageView itemImage;

  private MainAppHomeShopItemBinding(@NonNull View root, @NonNull PlaceholderImageView itemImage) {
    this.root = root;
    this.itemImage = itemImage;
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static MainAppHomeShopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The tile is inflated without attaching, so the parent only supplies layout params. addView
    // attaches it when asked, and a null parent with attach true throws there.
    View root = inflater.inflate(R.layout.main_app_home_shop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainAppHomeShopItemBinding bind(@NonNull View root) {
    PlaceholderImageView itemImage = root.findViewById(R.id.itemImage);
    // A layout without the itemImage id fails at once with an error naming that id, rather than
    // leaving a null view.
    if (itemImage == null) {
      throw new NullPointerException("Missing required view with ID: itemImage");
    }
    return new MainAppHomeShopItemBinding(root, itemImage);
  }
}
