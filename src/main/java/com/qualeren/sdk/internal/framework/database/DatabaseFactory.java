package com.qualeren.sdk.internal.framework.database;

import android.content.Context;

import com.qualeren.sdk.internal.framework.data.SdkPreferences;
import com.qualeren.sdk.internal.framework.database.sql.SqlMigrations;
import com.qualeren.sdk.internal.framework.database.sql.SqlQueryRunner;
import com.qualeren.sdk.internal.framework.database.stemming.StemmerProvider;

/**
 * Builds a new DatabaseProvider on every get() call from the current values of its seven
 * providers; it holds no instance itself.
 */
public final class DatabaseFactory implements ok.c_2 {
  public final ml.a_2<Context> contextProvider;

  public final ml.a_2<SdkPreferences> dataSourceProvider;

  public final ml.a_2<SqlQueryRunner> sqlExecutorProvider;

  public final ml.a_2<SqlMigrations> migrationsProvider;

  public final ml.a_2<StemmerProvider> stemmerProvider;

  public final ml.a_2<String> databaseNameProvider;

  public final ml.a_2<zl.l_2<? super r1.d0.a_2<Database>, nl.r>> callbackProvider;

  public DatabaseFactory(ml.a_2 contextProvider,
      ml.a_2 dataSourceProvider,
      ml.a_2 sqlExecutorProvider, ml.a_2 migrationsProvider,
      ml.a_2 stemmerProvider, ok.d_2 databaseNameProvider,
      ok.d_2 callbackProvider) {
    this.contextProvider = contextProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.sqlExecutorProvider = sqlExecutorProvider;
    this.migrationsProvider = migrationsProvider;
    this.stemmerProvider = stemmerProvider;
    this.databaseNameProvider = databaseNameProvider;
    this.callbackProvider = callbackProvider;
  }

  /**
   * The providers are resolved in constructor order, so any side effects of their get() calls
   * happen in that order.
   */
  @Override
  public Object get() {
    return new DatabaseProvider(contextProvider.get(), dataSourceProvider.get(), sqlExecutorProvider.get(),
        migrationsProvider.get(), stemmerProvider.get(), databaseNameProvider.get(),
        callbackProvider.get());
  }
}
