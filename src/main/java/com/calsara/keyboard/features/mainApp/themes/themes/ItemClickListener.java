/*
 * Click listener for one theme list item that reports the item's theme and position to the
 * adapter's onThemeClick callback. The position is fixed at construction, while the theme is read
 * from the binding at click time. A click on an item with no theme bound does nothing.
 */
package com.calsara.keyboard.features.mainApp.themes.themes;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.ThemeItemBinding;

public final class ItemClickListener implements View.OnClickListener {
    public final int position;
    public final ThemeItemBinding binding;
    public final ThemesAdapter adapter;

    public ItemClickListener(ThemeItemBinding themeItemBinding, ThemesAdapter themesAdapter, int position) {
        this.binding = themeItemBinding;
        this.adapter = themesAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ThemeItemBinding themeItemBinding = this.binding;
        Intrinsics.checkNotNullParameter(themeItemBinding, "$this_run");
        ThemesAdapter themesAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(themesAdapter, "this$0");
        ThemeView themeView = themeItemBinding.theme;
        if (themeView != null) {
            themesAdapter.getOnThemeClick().invoke(themeView, Integer.valueOf(this.position));
        }
    }
}
