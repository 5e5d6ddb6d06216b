/*
 * Click listener for one theme item: on a click it reads the item currently bound to binding. If
 * one is set, it passes that item and the position captured at construction to the adapter's
 * onItemClick callback.
 */
package app.factory;

import android.view.View;

import app.binding.ThemeItemBinding;

import app.di.providers.ThemeItem;

public final class ItemClickListener implements View.OnClickListener {
    public final ThemeItemBinding binding;
    public final ThemesButtonAdapter adapter;
    public final int position;

    public ItemClickListener(ThemeItemBinding binding, ThemesButtonAdapter adapter, int position) {
        this.binding = binding;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ThemeItem item = this.binding.item;
        if (item != null) {
            this.adapter.onItemClick.invoke(item, this.position);
        }
    }
}
