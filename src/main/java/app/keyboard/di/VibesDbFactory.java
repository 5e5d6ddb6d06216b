/*
 * Opens a Room database for VibesDB on each get(), naming it from "vibes" with an app-id prefix.
 * CoreModule wraps it in DoubleCheck, so the build runs once per module.
 */
package app.keyboard.di;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.qualeren.keyboard.framework.vibes.internal.db.VibesDB;

import androidx.room.Room;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.livescore.fixture.FixtureTextBinder;

import androidx.room.RoomDatabase;

public final class VibesDbFactory implements Factory {
    public final Provider<Context> contextProvider;

    public VibesDbFactory(CoreModule.ContextProvider provider) {
        this.contextProvider = provider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        Intrinsics.checkNotNullParameter(context, "context");
        RoomDatabase.Builder databaseBuilder = Room.databaseBuilder(context, VibesDB.class, FixtureTextBinder.prefixWithAppId("vibes"));
        // If no migration path matches the stored schema version, Room drops and recreates the
        // tables and the stored data is lost.
        databaseBuilder.fallbackToDestructiveMigration();
        return (VibesDB) databaseBuilder.build();
    }
}
