/*
 * Inflates the vibes screen layout and holds its ConstraintLayout root with nine child views, each
 * found by id and cast to the type its field needs. inflate is the way in: it inflates without a
 * parent, looks up the nine ids in the order the constructor takes them, stops at the first one
 * absent and passes the rest to the constructor by position. The two extra getters return the
 * search and vibes fields themselves under other names.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalbedor.keyboard.R;
import com.qualeren.keyboard.framework.AbcBarView;
import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView;
import com.qualeren.sdk.internal.repository.keyboardthemes.KeyboardThemeUtils;

/**
 * Views of a keyboard panel (layout/mocha_vibes_screen.xml): drag bar, search field, the
 * expandable list and the bottom bar. Every view is required, and inflate fails if any is absent.
 */
public final class MochaVibesScreenBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View dragBar;

  @NonNull
  public final View focus;

  @NonNull
  public final LinearLayout searchFieldBox;

  @NonNull
  public final ImageView searchBackButton;

  @NonNull
  public final EditText search;

  @NonNull
  public final ImageView searchClear;

  @NonNull
  public final ExpandableRecyclerView vibes;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final AbcBarView bottomBar;

  public MochaVibesScreenBinding(@NonNull ConstraintLayout root, @NonNull View dragBar,
      @NonNull View focus, @NonNull LinearLayout searchFieldBox,
      @NonNull ImageView searchBackButton, @NonNull EditText search,
      @NonNull ImageView searchClear, @NonNull ExpandableRecyclerView vibes,
      @NonNull ImageView searchButton, @NonNull AbcBarView bottomBar) {
    this.root = root;
    this.dragBar = dragBar;
    this.focus = focus;
    this.searchFieldBox = searchFieldBox;
    this.searchBackButton = searchBackButton;
    this.search = search;
    this.searchClear = searchClear;
    this.vibes = vibes;
    this.searchButton = searchButton;
    this.bottomBar = bottomBar;
  }

  /** The search field, under the presenter's name for it. */
  @NonNull
  public EditText getSearchEdit() {
    return search;
  }

  /** The expandable list, under the emoji screen's name for it. */
  @NonNull
  public ExpandableRecyclerView getVibesList() {
    return vibes;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MochaVibesScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add getRoot() to a container itself, and
    // the root's layout attributes that need a parent are not applied here.
    View rootView = inflater.inflate(R.layout.mocha_vibes_screen, null, false);
    // This order must match views[0] to views[8] as passed to the constructor below; moving one id
    // shifts every cast after it, and a wrong cast throws ClassCastException.
    int[] ids = {R.id.drag_bar, R.id.focus, R.id.search_field_box, R.id.search_back_button,
        R.id.search, R.id.search_clear, R.id.vibes, R.id.search_button, R.id.bottom_bar};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = KeyboardThemeUtils.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // The message gives the id's full resource name rather than its number; the loop stops at
        // the first absent view, so later missing ones are not reported.
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The layout's root must be a ConstraintLayout for this cast; views[0] and views[1] stay plain
    // View and need no cast.
    return new MochaVibesScreenBinding((ConstraintLayout) rootView, views[0], views[1],
        (LinearLayout) views[2], (ImageView) views[3], (EditText) views[4], (ImageView) views[5],
        (ExpandableRecyclerView) views[6], (ImageView) views[7], (AbcBarView) views[8]);
  }
}
