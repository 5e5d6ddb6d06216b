/*
 * Wraps a browser toolbar view and its six children (back, forward, home and refresh buttons, a
 * progress spinner and a divider) without the data binding runtime. bind looks up each child in
 * turn, stops at the first missing one and throws an error naming its id. Otherwise it returns a
 * binding whose root is the toolbar itself. getRoot and getBrowserSpinner give read access to the
 * root and spinner fields.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.qualeren.sdk.internal.repository.keyboardthemes.KeyboardThemeUtils;
import com.jalbedor.browser.presentation.screen.BrowserToolbarView;
import com.jalbedor.keyboard.R;

public final class MochaJalbedorBrowserToolbarViewBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView forwardButton;

  @NonNull
  public final ImageView homeButton;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final BrowserToolbarView rootView;

  public MochaJalbedorBrowserToolbarViewBinding(@NonNull BrowserToolbarView rootView,
      @NonNull ImageView backButton, @NonNull ProgressBar spinner, @NonNull View divider,
      @NonNull ImageView forwardButton, @NonNull ImageView homeButton,
      @NonNull ImageView refreshButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.spinner = spinner;
    this.divider = divider;
    this.forwardButton = forwardButton;
    this.homeButton = homeButton;
    this.refreshButton = refreshButton;
  }

  @NonNull
  public static MochaJalbedorBrowserToolbarViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, so the code after it runs only on
    // failure, with id holding the id that was not found.
    missingId: {
      id = R.id.back_button;
      // id is set before each lookup so the message matches; for example, if home_button is
      // missing, id equals R.id.home_button when the block exits.
      ImageView backButton = (ImageView) KeyboardThemeUtils.findChildViewById(rootView, R.id.back_button);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.browser_spinner;
      ProgressBar spinner = (ProgressBar) KeyboardThemeUtils.findChildViewById(rootView, R.id.browser_spinner);
      if (spinner == null) {
        break missingId;
      }

      // The root is cast here, after two lookups, so a root that is not a BrowserToolbarView
      // throws ClassCastException only once back_button and browser_spinner have been found.
      BrowserToolbarView toolbar = (BrowserToolbarView) rootView;

      id = R.id.divider;
      View divider = KeyboardThemeUtils.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.forward_button;
      ImageView forwardButton = (ImageView) KeyboardThemeUtils.findChildViewById(rootView, R.id.forward_button);
      if (forwardButton == null) {
        break missingId;
      }

      id = R.id.home_button;
      ImageView homeButton = (ImageView) KeyboardThemeUtils.findChildViewById(rootView, R.id.home_button);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      ImageView refreshButton = (ImageView) KeyboardThemeUtils.findChildViewById(rootView, R.id.refresh_button);
      if (refreshButton == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new MochaJalbedorBrowserToolbarViewBinding(toolbar, backButton,
          spinner, divider, forwardButton, homeButton, refreshButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public BrowserToolbarView getRoot() {
    return rootView;
  }

  /** The spinner under its id's name (browser_spinner), as BrowserToolbarView reads it. */
  public ProgressBar getBrowserSpinner() {
    return spinner;
  }
}
