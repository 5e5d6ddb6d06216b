/*
 * Builds the database-layer object graph from a context, a preferences object and a name. The
 * three values are wrapped in fixed instance factories, and the query runner, migrations and
 * stemmer are wrapped in DoubleCheck providers; those feed a database provider, which in turn
 * feeds a session provider. Each DoubleCheck provider creates its object on the first get() and
 * returns that same object afterwards. The constructor assigns fields in dependency order, because
 * each factory captures the provider fields given to it at construction time.
 */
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

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import analytics2.ServiceFactory;

import session.SessionProvider;

public final class DatabaseComponent implements DatabaseDependencies {
    public dagger.internal.Factory configHolder;

    public dagger.internal.Factory contextHolder;

    public javax.inject.Provider<SqlQueryRunner> statementProvider;
    public javax.inject.Provider<SqlMigrations> migrationsProvider;

    public javax.inject.Provider<DatabaseHolder> sessionProvider;
    public javax.inject.Provider<DatabaseProvider> databaseProvider;
    public javax.inject.Provider<StemmerProvider> stemmerProvider;

    /**
     * InstanceFactory.create rejects null, so context, configFlags and name must be non-null or
     * construction fails with a NullPointerException.
     */
    public DatabaseComponent(Context context, SdkPreferences configFlags, String name) {
        this.contextHolder = InstanceFactory.create(context);
        this.configHolder = InstanceFactory.create(configFlags);
        // The shared stateless factory makes a new SqlQueryRunner per get(); wrapping it in
        // DoubleCheck keeps the first one for this component.
        this.statementProvider = DoubleCheck.provider(SqlStatementProvider.SqlStatementProviderHolder.INSTANCE);
        // SqlSearchProvider's factory yields SqlMigrations, which is why it backs
        // migrationsProvider.
        this.migrationsProvider = DoubleCheck.provider(SqlSearchProvider.SqlSearchProviderHolder.INSTANCE);
        this.stemmerProvider = DoubleCheck.provider(new ServiceFactory(this.contextHolder, 2));

        // The factory receives providers rather than built objects, so nothing is created until
        // databaseProvider.get(); the last dependency is a nullable instance factory that holds
        // null.
        this.databaseProvider = DoubleCheck.provider(new DatabaseFactory(contextHolder, configHolder, statementProvider, migrationsProvider, stemmerProvider, InstanceFactory.create(name), InstanceFactory.createNullable(null)));
        // Must follow databaseProvider, which it captures; built earlier it would receive null.
        this.sessionProvider = DoubleCheck.provider(new SessionProvider(databaseProvider, 1));
    }
}
