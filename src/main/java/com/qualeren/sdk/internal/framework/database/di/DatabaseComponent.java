package com.qualeren.sdk.internal.framework.database.di;

import android.content.Context;

import com.qualeren.sdk.internal.framework.data.SdkPreferences;
import com.qualeren.sdk.internal.framework.database.DatabaseFactory;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.database.DatabaseProvider;
import com.qualeren.sdk.internal.framework.database.sql.SqlMigrations;
import com.qualeren.sdk.internal.framework.database.sql.SqlQueryRunner;
import com.qualeren.sdk.internal.framework.database.sql.SqlSearchProvider;
import com.qualeren.sdk.internal.framework.database.sql.SqlStatementProvider;
import com.qualeren.sdk.internal.framework.database.stemming.StemmerProvider;

import ok.b_2;
import ok.d_2;

import services.ServiceFactory;

import session.SessionProvider;

/**
 * Builds the database object graph from a context, the SDK preferences and a database name.
 */
public final class DatabaseComponent implements DatabaseDependencies {
    public d_2 configHolder;

    public d_2 contextHolder;

    public ml.a_2<SqlQueryRunner> statementProvider;
    public ml.a_2<SqlMigrations> migrationsProvider;

    public ml.a_2<DatabaseHolder> sessionProvider;
    public ml.a_2<DatabaseProvider> databaseProvider;
    public ml.a_2<StemmerProvider> stemmerProvider;

    public DatabaseComponent(Context context, SdkPreferences configFlags, String name) {
        // Each holder and provider is read when passed as an argument, so anything built from
        // another must be assigned after it, or null is passed in.
        this.contextHolder = d_2.a(context);
        this.configHolder = d_2.a(configFlags);
        this.statementProvider = b_2.b(SqlStatementProvider.SqlStatementProviderHolder.INSTANCE);
        this.migrationsProvider = b_2.b(SqlSearchProvider.SqlSearchProviderHolder.INSTANCE);
        // stemmerProvider is built from contextHolder, so it follows it.
        this.stemmerProvider = b_2.b(new ServiceFactory(this.contextHolder, 2));

        // Needs all five providers above to be assigned already.
        this.databaseProvider = b_2.b(new DatabaseFactory(contextHolder, configHolder, statementProvider, migrationsProvider, stemmerProvider, d_2.a(name), d_2.b));
        // sessionProvider is built from databaseProvider, so it has to come last.
        this.sessionProvider = b_2.b(new SessionProvider(databaseProvider, 1));
    }
}
