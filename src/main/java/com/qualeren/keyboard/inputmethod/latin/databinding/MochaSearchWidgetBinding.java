/*
 * Finds the search widget's views under its root, including the nested recent-searches block,
 * which gets its own binding built from that block's root view. inflate creates the root and
 * optionally adds it to a parent. Both inflate and bind then go through the private constructor,
 * so every lookup happens in one place.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbedor.keyboard.R;
import com.qualeren.sdk.search.internal.CustomRecyclerView;

/** Binding of layout mocha_search_widget (MochaSearchWidget inflates it into itself). */
public final class MochaSearchWidgetBinding {
    public final LinearLayout root;
    public final ImageView mochaLogo;
    public final TextView mochaLogoLabel;
    public final TextView mochaSearchLabel;
    public final ImageView mochaSettingsCogwheel;
    public final CustomRecyclerView mochaRecyclerView;
    /**
     * The view with id mocha_recent_searches must exist and be a LinearLayout: a null root makes
     * MochaRecentSearchesBinding.bind throw NullPointerException.
     */
    public final MochaRecentSearchesBinding recentSearches;
    public final LinearLayout mochaBottomContainer;
    public final RecyclerView mochaQuickLinksHorizontalList;
    public final FrameLayout mochaAdsContainer;

    private MochaSearchWidgetBinding(View root) {
        this.root = (LinearLayout) root;
        this.mochaLogo = root.findViewById(R.id.mocha_logo);
        this.mochaLogoLabel = root.findViewById(R.id.mocha_logo_label);
        this.mochaSearchLabel = root.findViewById(R.id.mocha_search_label);
        this.mochaSettingsCogwheel = root.findViewById(R.id.mocha_settings_cogwheel);
        // findViewById casts to the field's type, so a view of another class here throws
        // ClassCastException.
        this.mochaRecyclerView = root.findViewById(R.id.mocha_recycler_view);
        this.recentSearches = MochaRecentSearchesBinding.bind(root.findViewById(R.id.mocha_recent_searches));
        this.mochaBottomContainer = root.findViewById(R.id.mocha_bottom_container);
        this.mochaQuickLinksHorizontalList = root.findViewById(R.id.mocha_quick_links_horizontal_list);
        this.mochaAdsContainer = root.findViewById(R.id.mocha_ads_container);
    }


    public static MochaSearchWidgetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only supplies layout parameters; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.mocha_search_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MochaSearchWidgetBinding bind(View root) {
        return new MochaSearchWidgetBinding(root);
    }
}
