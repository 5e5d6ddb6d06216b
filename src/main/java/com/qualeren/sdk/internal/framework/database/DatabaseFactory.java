/*
 * Dagger factory that builds a DatabaseProvider from seven injected dependencies. The providers
 * are stored at construction. Each get call asks all seven for a value and creates a new
 * DatabaseProvider, so any sharing of instances depends on how those providers are scoped.
 */
package com.qualeren.sdk.internal.framework.database;

import android.content.Context;

import com.qualeren.sdk.internal.framework.data.SdkPreferences;
import com.qualeren.sdk.internal.framework.database.sql.SqlMigrations;
import com.qualeren.sdk.internal.framework.database.sql.SqlQueryRunner;
import com.qualeren.sdk.internal.framework.database.stemming.StemmerProvider;

public final class DatabaseFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<Context> contextProvider;

  public final javax.inject.Provider<SdkPreferences> dataSourceProvider;

  public final javax.inject.Provider<SqlQueryRunner> sqlExecutorProvider;

  public final javax.inject.Provider<SqlMigrations> migrationsProvider;

  public final javax.inject.Provider<StemmerProvider> stemmerProvider;

  public final javax.inject.Provider<String> databaseNameProvider;

  /**
   * Function applied to the Room builder for Database; it returns Unit.
   */
  public final javax.inject.Provider<kotlin.jvm.functions.Function1<? super androidx.room.RoomDatabase.Builder<Database>, kotlin.Unit>> callbackProvider;

  public DatabaseFactory(javax.inject.Provider contextProvider,
      javax.inject.Provider dataSourceProvider,
      javax.inject.Provider sqlExecutorProvider, javax.inject.Provider migrationsProvider,
      javax.inject.Provider stemmerProvider, dagger.internal.Factory databaseNameProvider,
      dagger.internal.Factory callbackProvider) {
    this.contextProvider = contextProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.sqlExecutorProvider = sqlExecutorProvider;
    this.migrationsProvider = migrationsProvider;
    this.stemmerProvider = stemmerProvider;
    this.databaseNameProvider = databaseNameProvider;
    this.callbackProvider = callbackProvider;
  }

  @Override
  public Object get() {
    return new DatabaseProvider(contextProvider.get(), dataSourceProvider.get(), sqlExecutorProvider.get(),
        migrationsProvider.get(), stemmerProvider.get(), databaseNameProvider.get(),
        callbackProvider.get());
  }
}
