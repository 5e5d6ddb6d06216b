/*
 * Writes category links into brands_categories for BrandDaoImpl.updateAll, binding id, category
 * and the brand's rowid by position in that order.
 */
package com.qualeren.sdk.internal.framework.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class BrandCategoryInsertAdapter extends EntityInsertionAdapter {
    public BrandCategoryInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // INSERT OR REPLACE overwrites a row that conflicts on a key, and nullif turns a bound id
        // of 0 into NULL before it is stored.
        return "INSERT OR REPLACE INTO `brands_categories` (`id`,`category`,`rowid`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    public final void bind(
            SupportSQLiteStatement supportSQLiteStatement,
            Object entity) {
        BrandCategoryEntity brandCategoryEntity = (BrandCategoryEntity) entity;
        supportSQLiteStatement.bindLong(1, brandCategoryEntity.id);
        String category = brandCategoryEntity.category;
        if (category == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, category);
        }
        // The rowid ties this category to a brands row; queryFilteredBrands joins the two tables
        // on it.
        supportSQLiteStatement.bindLong(3, brandCategoryEntity.rowid);
    }
}
