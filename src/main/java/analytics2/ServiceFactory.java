/*
 * Creates one of four objects on each get call, chosen by the kind fixed at construction, and
 * hands the value of the single wrapped provider to that object's constructor. Every call builds a
 * new instance; nothing is cached here.
 */
package analytics2;

import android.content.Context;

import analytics.AnalyticsBackend;

import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.StickerContentFilter;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.database.stemming.StemmerProvider;
import com.qualeren.sdk.sync.DatabaseProxyHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory implements Factory {
    public final int kind;
    public final Provider provider;

    public ServiceFactory(Provider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Kinds 0 to 2 are matched exactly, and every other value, negatives included, falls to
        // the database case. If the provider yields the wrong type for the kind, the cast throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                AnalyticsBackend analyticsBackend = (AnalyticsBackend) this.provider.get();
                return new AnalyticsHolder(analyticsBackend);
            case 1:
                Context context = (Context) this.provider.get();
                return new StickerContentFilter(context);
            case 2:
                Context context2 = (Context) this.provider.get();
                return new StemmerProvider(context2);
            default:
                DatabaseHolder databaseHolder = (DatabaseHolder) this.provider.get();
                return new DatabaseProxyHolder(databaseHolder);
        }
    }
}
