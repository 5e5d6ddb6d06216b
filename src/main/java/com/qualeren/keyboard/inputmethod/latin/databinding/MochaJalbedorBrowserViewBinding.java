/*
 * Binds the in-keyboard browser panel. bind checks that the error message, header, toolbar, curved
 * drag bar group, curved top, drag bar, no-connection symbol and web view all exist under the
 * root. It keeps the header, the toolbar binding, the drag bar group, the drag bar and the web
 * view. The toolbar's own children are bound by passing the found toolbar view to its binding's
 * bind. The root doubles as the expandable layout, so rootLayout and expandableLayout refer to one
 * object.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.qualeren.sdk.internal.repository.keyboardthemes.KeyboardThemeUtils;
import com.jalbedor.browser.presentation.screen.BrowserWebView;
import com.jalbedor.browser.presentation.screen.ExpandableNestedLayout;
import com.jalbedor.keyboard.R;

public final class MochaJalbedorBrowserViewBinding {
  /**
   * Same object as expandableLayout; getRoot returns it.
   */
  public final ExpandableNestedLayout rootLayout;

  public final ConstraintLayout headerLayout;

  public final MochaJalbedorBrowserToolbarViewBinding toolbarBinding;

  public final Group dragBarGroup;

  public final View dragBar;

  public final ExpandableNestedLayout expandableLayout;

  public final BrowserWebView webView;

  public MochaJalbedorBrowserViewBinding(ExpandableNestedLayout rootLayout,
      ConstraintLayout headerLayout, MochaJalbedorBrowserToolbarViewBinding toolbarBinding,
      Group dragBarGroup, View dragBar,
      ExpandableNestedLayout expandableLayout, BrowserWebView webView) {
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.toolbarBinding = toolbarBinding;
    this.dragBarGroup = dragBarGroup;
    this.dragBar = dragBar;
    this.expandableLayout = expandableLayout;
    this.webView = webView;
  }

  public static MochaJalbedorBrowserViewBinding bind(View rootView) {
    int id;
    missingId: {
      // The error message, curved top and no-connection symbol are only checked for presence. A
      // missing one ends the lookup with its id, but none of them is stored.
      id = R.id.browser_error_message;
      TextView browserErrorMessage = (TextView) KeyboardThemeUtils.findView(rootView, R.id.browser_error_message);
      if (browserErrorMessage == null) {
        break missingId;
      }

      id = R.id.browser_header;
      ConstraintLayout browserHeader = (ConstraintLayout) KeyboardThemeUtils.findView(rootView, R.id.browser_header);
      if (browserHeader == null) {
        break missingId;
      }

      id = R.id.browser_toolbar;
      View browserToolbar = KeyboardThemeUtils.findView(rootView, R.id.browser_toolbar);
      if (browserToolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any failure inside the toolbar binding surfaces
      // before a missing drag bar group or web view is reported.
      MochaJalbedorBrowserToolbarViewBinding toolbarBinding = MochaJalbedorBrowserToolbarViewBinding.bind(browserToolbar);

      id = R.id.curved_drag_bar_group;
      Group dragBarGroup = (Group) KeyboardThemeUtils.findView(rootView, R.id.curved_drag_bar_group);
      if (dragBarGroup == null) {
        break missingId;
      }

      id = R.id.curved_top;
      ImageView curvedTop = (ImageView) KeyboardThemeUtils.findView(rootView, R.id.curved_top);
      if (curvedTop == null) {
        break missingId;
      }

      id = R.id.drag_bar;
      View dragBar = KeyboardThemeUtils.findView(rootView, R.id.drag_bar);
      if (dragBar == null) {
        break missingId;
      }

      id = R.id.no_connection_symbol;
      ImageView noConnectionSymbol = (ImageView) KeyboardThemeUtils.findView(rootView, R.id.no_connection_symbol);
      if (noConnectionSymbol == null) {
        break missingId;
      }

      // The root cast sits before the web view lookup. A root that is not an
      // ExpandableNestedLayout therefore throws ClassCastException even when the web view is also
      // missing.
      ExpandableNestedLayout expandableLayout = (ExpandableNestedLayout) rootView;

      id = R.id.webview;
      BrowserWebView webView = (BrowserWebView) KeyboardThemeUtils.findView(rootView, R.id.webview);
      if (webView == null) {
        break missingId;
      }

      return new MochaJalbedorBrowserViewBinding(expandableLayout, browserHeader,
          toolbarBinding, dragBarGroup, dragBar, expandableLayout, webView);
    }
    // Reached only through a break, with id holding the first child id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ExpandableNestedLayout getRoot() {
    return rootLayout;
  }
}
