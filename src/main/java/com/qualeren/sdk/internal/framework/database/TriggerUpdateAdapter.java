/*
 * Binds a TriggerEntity to an UPDATE of the triggers row with the same rowid, used by
 * TriggerDaoImpl.replace through handleMultiple. Values are converted as in TriggerInsertAdapter,
 * so both write the same text and JSON forms.
 */
package com.qualeren.sdk.internal.framework.database;

import com.qualeren.sdk.internal.framework.triggers.Condition;

public final class TriggerUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
  public TriggerUpdateAdapter(androidx.room.RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // OR REPLACE means that if the new values clash with a unique key on another row, that other
    // row is deleted so the update can go ahead.
    return "UPDATE OR REPLACE `triggers` SET `rowid` = ?,`uid` = ?,`advert_id` = ?,`start_time` = ?,`end_time` = ?,`rate_limit_minutes` = ?,`last_displayed` = ?,`conditions` = ? WHERE `rowid` = ?";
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
    // Slot 9 is the WHERE key and repeats the id bound at 1, so the rowid itself never changes,
    // and an id with no matching row updates nothing.
    statement.bindLong(9, __entityCasted.id);
  }
}
