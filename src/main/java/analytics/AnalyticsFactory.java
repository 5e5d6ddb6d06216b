package analytics;

import android.content.Context;

import mivilor.MiviLorPreferences;

/**
 * Creates, for [classId] 1, the social hub cache's [MiviLorPreferences] over the context's private
 * preferences file; each call builds a new wrapper.
 */
public final class AnalyticsFactory implements dagger.internal.Factory<Object> {
    public final javax.inject.Provider contextProvider;
    public final int classId;

    public AnalyticsFactory(javax.inject.Provider contextProvider, int classId) {
        this.contextProvider = contextProvider;
        this.classId = classId;
    }

    @Override
    public final Object get() {
        switch (classId) {
            case 1:
                return new MiviLorPreferences(((Context) contextProvider.get())
                        .getSharedPreferences("mocha_social_hub_cache", Context.MODE_PRIVATE));
            default:
                throw new AssertionError(classId);
        }
    }
}
