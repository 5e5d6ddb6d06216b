package themes;

import android.content.Context;

import app.util.RelativeDateFormatter;

/**
 * Creates, for [classId] 1, a [RelativeDateFormatter] from the context; the clock provider is passed
 * on unresolved. Each call builds a new formatter.
 */
public final class ThemePickerProvider implements dagger.internal.Factory<Object> {
    public final javax.inject.Provider contextProvider;
    public final javax.inject.Provider dateTimeProvider;
    public final int classId;

    public ThemePickerProvider(javax.inject.Provider contextProvider, javax.inject.Provider dateTimeProvider, int classId) {
        this.contextProvider = contextProvider;
        this.dateTimeProvider = dateTimeProvider;
        this.classId = classId;
    }

    @Override
    public final Object get() {
        switch (classId) {
            case 1:
                return new RelativeDateFormatter((Context) contextProvider.get(), dateTimeProvider);
            default:
                throw new AssertionError(classId);
        }
    }
}
