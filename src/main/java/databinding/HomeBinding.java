/*
 * Holds direct references to the home tab's views plus the config variable, for the fragment to
 * read after inflation. inflate inflates the layout detached and wraps it in the
 * HomeFragmentBinding subclass, which implements the config setter.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.jalbedor.keyboard.R;
import com.rd.PageIndicatorView;

import home.HomeScreenConfig;
import homebinding.HomeFragmentBinding;

/**
 * Binding of main_app_home_fragment (the home tab); homebinding.HomeFragmentBinding binds it. Its one
 * variable, homeScreenConfig, shows or hides the banners, shop and news sections.
 */
public abstract class HomeBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View bannersSection;

  @NonNull
  public final ViewPager2 bannersPager;

  @NonNull
  public final PageIndicatorView bannersIndicator;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final Button toolbarButton;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final Button infoButton;

  @NonNull
  public final View shopSection;

  @NonNull
  public final RecyclerView shop;

  /**
   * Each list has two message views beside it, one for an empty result and one for a failed load.
   */
  @NonNull
  public final TextView noShopMessage;

  @NonNull
  public final TextView shopLoadingFailedMessage;

  @NonNull
  public final View newsSection;

  @NonNull
  public final RecyclerView news;

  @NonNull
  public final TextView noNewsMessage;

  @NonNull
  public final TextView newsLoadingFailedMessage;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView userIdText;

  @NonNull
  public final ProgressBar loadingView;

  /**
   * Read back by getHomeScreenConfig, and null until a config is set.
   */
  @Nullable
  protected HomeScreenConfig mHomeScreenConfig;

  /**
   * Views arrive in a fixed order, so adding a view means a new parameter here and in the
   * subclass's call to this constructor.
   */
  protected HomeBinding(Object bindingComponent, View root, NestedScrollView scrollView, View bannersSection, ViewPager2 bannersPager, PageIndicatorView bannersIndicator, LinearLayout titleContainer, Button toolbarButton, Button searchButton, Button actionButton, Button infoButton, View shopSection, RecyclerView shop, TextView noShopMessage, TextView shopLoadingFailedMessage, View newsSection, RecyclerView news, TextView noNewsMessage, TextView newsLoadingFailedMessage, TextView versionText, TextView userIdText, ProgressBar loadingView) {
    super(0, root, bindingComponent);
    this.scrollView = scrollView;
    this.bannersSection = bannersSection;
    this.bannersPager = bannersPager;
    this.bannersIndicator = bannersIndicator;
    this.titleContainer = titleContainer;
    this.toolbarButton = toolbarButton;
    this.searchButton = searchButton;
    this.actionButton = actionButton;
    this.infoButton = infoButton;
    this.shopSection = shopSection;
    this.shop = shop;
    this.noShopMessage = noShopMessage;
    this.shopLoadingFailedMessage = shopLoadingFailedMessage;
    this.newsSection = newsSection;
    this.news = news;
    this.noNewsMessage = noNewsMessage;
    this.newsLoadingFailedMessage = newsLoadingFailedMessage;
    this.versionText = versionText;
    this.userIdText = userIdText;
    this.loadingView = loadingView;
  }

  @Nullable
  public HomeScreenConfig getHomeScreenConfig() {
    return mHomeScreenConfig;
  }

  /**
   * Implemented by the HomeFragmentBinding subclass that inflate returns, and a null config is
   * allowed.
   */
  public abstract void setHomeScreenConfig(@Nullable HomeScreenConfig homeScreenConfig);

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout params of the root are not resolved against any container, so
    // the caller attaches the returned root. The binding component passed is null.
    return new HomeFragmentBinding(null, inflater.inflate(R.layout.main_app_home_fragment, null, false));
  }
}
