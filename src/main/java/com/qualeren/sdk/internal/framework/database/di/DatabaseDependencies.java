package com.qualeren.sdk.internal.framework.database.di;

/**
 * The database component's type as other components see it (a marker: they only hand it on).
 */
public interface DatabaseDependencies {
}
