/*
 * Binds a TriggerEntity to an INSERT OR REPLACE into triggers, used by TriggerDaoImpl.save. Dates
 * become strings through DatabaseConverters.formatDateTime and conditions become JSON through the
 * shared Moshi instance, the same converters TriggerDaoImpl.load reads them back with.
 */
package com.qualeren.sdk.internal.framework.database;

import com.qualeren.sdk.internal.framework.triggers.Condition;

public final class TriggerInsertAdapter extends androidx.room.EntityInsertionAdapter {
  public TriggerInsertAdapter(androidx.room.RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // Eight columns in the order bind fills them; an id of 0 becomes NULL through nullif, so
    // SQLite picks a new rowid, and a clash on a unique key replaces the old row.
    return "INSERT OR REPLACE INTO `triggers` (`rowid`,`uid`,`advert_id`,`start_time`,`end_time`,`rate_limit_minutes`,`last_displayed`,`conditions`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object __obj) {
    final TriggerEntity __entityCasted = (TriggerEntity)__obj;
    statement.bindLong(1, __entityCasted.id);
    if(__entityCasted.uid == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, __entityCasted.uid);
    }
    if(__entityCasted.advertId == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, __entityCasted.advertId);
    }
    // A null converter result is bound as NULL, which load later passes back to parseDateTime.
    final String _tmp = DatabaseConverters.formatDateTime(__entityCasted.startTime);
    if(_tmp == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, _tmp);
    }
    final String _tmp_1 = DatabaseConverters.formatDateTime(__entityCasted.endTime);
    if(_tmp_1 == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, _tmp_1);
    }
    statement.bindLong(6, __entityCasted.rateLimitMinutes);
    final String _tmp_2 = DatabaseConverters.formatDateTime(__entityCasted.lastDisplayed);
    if(_tmp_2 == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, _tmp_2);
    }
    // conditions are serialized to JSON
    final Condition[] _conditions = __entityCasted.conditions;
    final com.squareup.moshi.Moshi _moshi = DatabaseConverters.moshi;
    statement.bindString(8, _moshi.adapter(DatabaseConverters.conditionsType).toJson(_conditions));
  }
}
