/*
 * Binds the home fragment's layout: the constructor looks up each view by id for HomeBinding, tags
 * the root and marks the binding dirty. Setting a HomeScreenConfig sets a dirty bit and asks for a
 * rebind; executeBindings clears the bits and, when a config is set, shows or hides the banners,
 * shop and news sections from its three flags. The dirty bits are read and written only under the
 * binding's own lock.
 */
package homebinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalbedor.keyboard.R;

import databinding.HomeBinding;
import home.HomeScreenConfig;

/** Binds main_app_home_fragment: applies homeScreenConfig's section flags on the next binding pass. */
public final class HomeFragmentBinding extends HomeBinding {
  /**
   * Starts at -1, every bit set, so a fresh binding counts as pending before its first pass.
   */
  private long dirtyFlags = -1L;

  public HomeFragmentBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, root.findViewById(R.id.scrollView), root.findViewById(R.id.bannersSection), root.findViewById(R.id.bannersPager), root.findViewById(R.id.bannersIndicator), root.findViewById(R.id.titleContainer), root.findViewById(R.id.toolbarButton), root.findViewById(R.id.searchButton), root.findViewById(R.id.actionButton), root.findViewById(R.id.infoButton), root.findViewById(R.id.shopSection), root.findViewById(R.id.shop), root.findViewById(R.id.noShopMessage), root.findViewById(R.id.shopLoadingFailedMessage), root.findViewById(R.id.newsSection), root.findViewById(R.id.news), root.findViewById(R.id.noNewsMessage), root.findViewById(R.id.newsLoadingFailedMessage), root.findViewById(R.id.versionText), root.findViewById(R.id.userIdText), root.findViewById(R.id.loadingView));
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void setHomeScreenConfig(@Nullable HomeScreenConfig homeScreenConfig) {
    this.mHomeScreenConfig = homeScreenConfig;
    synchronized (this) {
      // OR keeps any bit already pending.
      dirtyFlags |= 1;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  protected void executeBindings() {
    HomeScreenConfig config;
    synchronized (this) {
      // Clearing the bits and reading the config in one locked step means a config set during this
      // pass marks the binding dirty again instead of being lost.
      dirtyFlags = 0;
      config = mHomeScreenConfig;
    }
    if (config == null) {
      return;
    }
    bannersSection.setVisibility(config.getShowBanners() ? View.VISIBLE : View.GONE);
    shopSection.setVisibility(config.getShowShop() ? View.VISIBLE : View.GONE);
    newsSection.setVisibility(config.getShowNews() ? View.VISIBLE : View.GONE);
  }
}
