package app.keyboard.di;

import android.content.Context;

import checks.NullChecks;

import com.qualeren.keyboard.framework.vibes.internal.db.VibesDB;

import ad.pipeline.FragmentUtils;

import factory.Factory;

import inject.Provider;

import app.livescore.fixture.FixtureTextBinder;

import roomdb.SupportDatabase;

/**
 * Each get() runs the database builder again, using the context current at that moment.
 */
public final class VibesDbFactory implements Factory {
    public final Provider<Context> contextProvider;

    public VibesDbFactory(CoreModule.ContextProvider provider) {
        this.contextProvider = provider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        NullChecks.checkNotNullParameter(context, "context");
        // The database name is "vibes" passed through prefixWithAppId, so the stored name depends
        // on that helper.
        SupportDatabase.Builder databaseBuilder = FragmentUtils.databaseBuilder(context, VibesDB.class, FixtureTextBinder.prefixWithAppId("vibes"));
        databaseBuilder.queriesOnMain = false;
        databaseBuilder.destructiveMigration = true;
        return (VibesDB) databaseBuilder.build();
    }
}
