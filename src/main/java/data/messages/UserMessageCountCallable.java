/*
 * Runs a bound count query through the DAO's database and returns the first column of the first
 * row as an Integer, or null when there is no row or that value is NULL.
 */
package data.messages;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

public final class UserMessageCountCallable implements Callable<Integer> {
    public final RoomSQLiteQuery statement;
    public final MessageDaoImpl dao;

    public UserMessageCountCallable(MessageDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Integer call() throws Exception {
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.statement, false);

        try {
            Integer _result = null;
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(0))
                    _result = cursor.getInt(0);
            }

            return _result;
        } finally {
            cursor.close();
            // This releases the query that MessageDaoImpl acquired, so the DAO does not release it
            // itself, and an instance is meant to run once.
            statement.release();
        }
    }
}
