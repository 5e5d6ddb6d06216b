/*
 * Holds one news card's views: the constructor looks up the card, placeholder image, title,
 * description and the read and share buttons by id and tags the root with this binding. With no
 * bound variables the binding methods do nothing, so whoever holds the binding writes to these
 * views directly.
 */
package homebinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalbedor.keyboard.R;
import com.qualeren.keyboard.utils.PlaceholderImageView;

/**
 * Binds main_app_home_news_item when it is inflated through the home mapper: one news card's views
 * (the adapter fills them; the layout has no variables).
 */
public final class NewsItemBinding extends ViewDataBinding {
  @NonNull public final CardView card;
  @NonNull public final PlaceholderImageView placeholderImage;
  @NonNull public final TextView title;
  @NonNull public final TextView description;
  @NonNull public final Button readButton;
  @NonNull public final Button shareButton;

  public NewsItemBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    // Zero observed fields, which is why onFieldChange can answer false for every call.
    super(0, root, bindingComponent);
    this.card = root.findViewById(R.id.card);
    this.placeholderImage = root.findViewById(R.id.placeholderImage);
    this.title = root.findViewById(R.id.title);
    this.description = root.findViewById(R.id.description);
    this.readButton = root.findViewById(R.id.readButton);
    this.shareButton = root.findViewById(R.id.shareButton);
    root.setTag(R.id.dataBinding, this);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // Nothing ever becomes dirty, so this stays false even right after construction.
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
