package app.theme.picker;

import android.content.Context;

import app.util.RelativeDateFormatter;

/**
 * Creates the home tab's [RelativeDateFormatter] from the context provider; the date-time provider
 * is passed on, so each format reads the time anew. The main screen asks for kind 1; the kind is
 * kept as given.
 */
public final class ThemePickerProvider implements dagger.internal.Factory<RelativeDateFormatter> {
    public final int kind;
    public final javax.inject.Provider contextProvider;
    public final javax.inject.Provider dateTimeProvider;

    public ThemePickerProvider(javax.inject.Provider contextProvider, javax.inject.Provider dateTimeProvider, int kind) {
        this.kind = kind;
        this.contextProvider = contextProvider;
        this.dateTimeProvider = dateTimeProvider;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final RelativeDateFormatter get() {
        return new RelativeDateFormatter((Context) contextProvider.get(), dateTimeProvider);
    }
}
