package homebinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalbedor.keyboard.R;
import com.qualeren.keyboard.utils.PlaceholderImageView;

/**
 * Binds main_app_home_shop_item when it is inflated through the home mapper: the shop item's picture
 * (the adapter loads it; the layout has no variables).
 */
public final class ShopItemBinding extends ViewDataBinding {
  @NonNull public final PlaceholderImageView itemImage;

  public ShopItemBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    super(0, root, bindingComponent);
    this.itemImage = root.findViewById(R.id.itemImage);
    root.setTag(R.id.dataBinding, this);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
