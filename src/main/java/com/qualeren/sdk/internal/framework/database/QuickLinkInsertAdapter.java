/*
 * Binds one ProductSummaryEntity into an insert-or-replace on quicklinks. Room compiles
 * createQuery's SQL once and calls bind for each entity in a batch, filling slots 1 to 7 in the
 * column order the SQL lists.
 */
package com.qualeren.sdk.internal.framework.database;

public final class QuickLinkInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public QuickLinkInsertAdapter(androidx.room.RoomDatabase supportDatabase) {
        super(supportDatabase);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes a new row replace any existing row it conflicts with on a unique
        // constraint, rather than failing the insert.
        return "INSERT OR REPLACE INTO `quicklinks` (`uid`,`title`,`link`,`thumbnail`,`value`,`packageName`,`fallbackUrl`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        // The cast throws ClassCastException if the batch holds any object other than a
        // ProductSummaryEntity.
        ProductSummaryEntity productSummaryEntity = (ProductSummaryEntity) entity;
        // Each nullable string goes through bindNull when absent, because bindString does not
        // accept a null value.
        if (productSummaryEntity.uid == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, productSummaryEntity.uid);
        }
        if (productSummaryEntity.title == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, productSummaryEntity.title);
        }
        if (productSummaryEntity.link == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, productSummaryEntity.link);
        }
        if (productSummaryEntity.thumbnail == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, productSummaryEntity.thumbnail);
        }
        // value is a boxed number: null binds as NULL, otherwise its double value is stored, the
        // type that getAll reads back with getDouble.
        if (productSummaryEntity.value == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindDouble(5, (double) productSummaryEntity.value.doubleValue());
        }
        if (productSummaryEntity.packageName == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, productSummaryEntity.packageName);
        }
        if (productSummaryEntity.fallbackUrl == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, productSummaryEntity.fallbackUrl);
        }
    }
}
