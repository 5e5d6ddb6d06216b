/*
 * Implements the message data-access interface over Room for one `messages` table. Each public
 * method wraps its SQL work in a Callable and passes it, with the caller's Kotlin continuation, to
 * KeyboardThemeUtils, returning whatever that call returns. Writes use helpers built once in the
 * constructor and run inside an explicit transaction that commits only if no step threw. Reads
 * acquire a RoomSQLiteQuery, bind its arguments, then inside the callable map each cursor row to a
 * ChatTopic, converting sender text through MessageConverter, and close the cursor and release the
 * query in finally.
 */
package data.messages;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.repository.CountSinceContinuation;

import com.qualeren.sdk.internal.repository.keyboardthemes.KeyboardThemeUtils;

import converters.MessageConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Keeps one instance of each write helper per DAO so their compiled statements are reused across
 * calls; the database given to the constructor is shared by every method here and by
 * UserMessageCountCallable.
 */
public final class MessageDaoImpl implements HintDao {
    /**
     * Public because UserMessageCountCallable runs its count query through it; every transaction
     * and cursor in this class uses this same instance.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertAdapter;
    /**
     * Initialised at declaration, so it already exists when the insert adapter's bind runs; the
     * read methods use its class's static parseSender to turn stored sender text back into an int.
     */
    public final MessageConverter converter = new MessageConverter();
    public final DeleteAdapter deleteAdapter;
    public final TrimMessagesStatement trimStatement;
    public final UpdateLastTextStatement updateLastTextStatement;

    public MessageDaoImpl(RoomDatabase __db) {
        database = __db;

        // Anonymous adapter whose bind maps a ChatTopic onto the six placeholders in column order
        // id, topic_id, index, timestamp, sender, text; the column list in createQuery and the
        // bind indexes must change together.
        insertAdapter =
                new EntityInsertionAdapter(__db) {
                    @Override
                    public java.lang.String createQuery() {
                        // nullif(?, 0) stores NULL instead of an id of 0, so an entity with id 0
                        // is not written with key 0; on a uniqueness conflict, OR REPLACE removes
                        // the conflicting row and inserts this one instead of raising a constraint
                        // error.
                        return "INSERT OR REPLACE INTO `messages` (`id`,`topic_id`,`index`,`timestamp`,`sender`,`text`) VALUES (nullif(?, 0),?,?,?,?,?)";
                    }

                    @Override
                    public void bind(SupportSQLiteStatement statement, Object value) {
                        final ChatTopic entity = (ChatTopic) value;
                        statement.bindLong(1, entity.id);
                        // Nullable text columns are bound explicitly with bindNull, because the
                        // framework statement's bindString rejects a null value.
                        final String _tmpTopicId = entity.topicId;
                        if (_tmpTopicId == null) {
                            statement.bindNull(2);
                        } else {
                            statement.bindString(2, _tmpTopicId);
                        }
                        statement.bindLong(3, entity.index);
                        statement.bindLong(4, entity.timestamp);
                        converter.getClass();
                        // A sender of 0 is stored as NULL, and any other value is turned into text
                        // by MessageFormatter.format. Example: sender 0 binds NULL to parameter 5,
                        // and reading that row back passes null to MessageConverter.parseSender.
                        final String _tmp = entity.sender != 0 ? MessageFormatter.format(entity.sender): null;
                        if (_tmp == null) {
                            statement.bindNull(5);
                        } else {
                            statement.bindString(5, _tmp);
                        }
                        final String _tmpText = entity.text;
                        if (_tmpText == null) {
                            statement.bindNull(6);
                        } else {
                            statement.bindString(6, _tmpText);
                        }
                    }
                };
        // The delete adapter and both shared statements are built once here and reused by later
        // calls through handle, or through acquire and release.
        deleteAdapter = new DeleteAdapter(__db);
        trimStatement = new TrimMessagesStatement(__db);
        updateLastTextStatement = new UpdateLastTextStatement(__db);
    }

    /**
     * Inserts or replaces one message; the callable yields Unit once the transaction has
     * committed.
     */
    @Override
    public Object insertMessage(final ChatTopic message,
                                final kotlin.coroutines.Continuation<? super Unit> pContinuation) {
        final Callable _callable = new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Transaction pattern shared by every write here: begin, do the work, mark
                // successful, and end in finally. If the insert throws, setTransactionSuccessful
                // is skipped, and endTransaction rolls the change back before the exception
                // propagates.
                database.beginTransaction();
                try {
                    insertAdapter.insert(message);

                    database.setTransactionSuccessful();

                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        };
        // The Callable is not run here; it and the continuation are handed to
        // KeyboardThemeUtils.execute, and that call's return value becomes this method's result.
        return KeyboardThemeUtils.execute(database, _callable, pContinuation);
    }

    @Override
    public Object insertMessages(final List<ChatTopic> messages,
                                 final kotlin.coroutines.Continuation<? super Unit> pContinuation) {
        final Callable _callable = new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // The whole list is written in one transaction, so a failure on any element
                    // also rolls back the rows already inserted from the same list; an empty list
                    // commits with no change.
                    insertAdapter.insert(messages);

                    database.setTransactionSuccessful();

                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        };
        return KeyboardThemeUtils.execute(database, _callable, pContinuation);
    }

    @Override
    public Object deleteMessage(final ChatTopic message,
                                final kotlin.coroutines.Continuation<? super Unit> pContinuation) {
        final Callable _callable = new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // handle binds only the entity's id through DeleteAdapter, so the other fields
                    // of message are ignored. An id with no matching row deletes nothing and
                    // raises no error, and the affected-row count it returns is discarded.
                    deleteAdapter.handle(message);

                    database.setTransactionSuccessful();

                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        };
        return KeyboardThemeUtils.execute(database, _callable, pContinuation);
    }

    /**
     * Takes no arguments, so how many rows survive is fixed by the SQL in TrimMessagesStatement.
     */
    @Override
    public Object trimOldMessages(final kotlin.coroutines.Continuation<? super Unit> pContinuation) {
        final Callable _callable = new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is taken from the shared helper before the transaction and given
                // back in finally after endTransaction, so it is returned even when the delete
                // throws.
                final SupportSQLiteStatement _stmt = trimStatement.acquire();

                database.beginTransaction();
                try {
                    // Keeps only the three rows that come first in timestamp-then-index order.
                    // Example: rows at timestamps 10, 20, 20 and 30 keep 10 and both 20s and
                    // remove 30; with three rows or fewer, nothing is removed.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();

                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    trimStatement.release(_stmt);
                }
            }
        };
        return KeyboardThemeUtils.execute(database, _callable, pContinuation);
    }

    /**
     * Only updates existing rows and never inserts, so if no row carries the marker index value,
     * the call changes nothing.
     */
    @Override
    public Object updateLastMessageText(final String text,
                                        final kotlin.coroutines.Continuation<? super Unit> pContinuation) {
        final Callable _callable = new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The text is bound before the transaction starts, on the statement just acquired.
                // A null text writes SQL NULL into the text column of every row whose index equals
                // 2147483647.
                final SupportSQLiteStatement _stmt = updateLastTextStatement.acquire();

                if (text == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, text);
                }
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();

                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    updateLastTextStatement.release(_stmt);
                }
            }
        };
        return KeyboardThemeUtils.execute(database, _callable, pContinuation);
    }

    @Override
    public Object getMessages(final String topicId,
                              final kotlin.coroutines.Continuation<? super List<ChatTopic>> pContinuation) {
        // topic_id == ? never matches when the bound value is NULL, because comparing with NULL is
        // unknown in SQL, so a null topicId yields an empty list rather than the rows without a
        // topic. Equal timestamps are ordered by index.
        final String _sql = "\n        SELECT * FROM messages\n        WHERE topic_id == ?\n        ORDER BY timestamp ASC, `index` ASC\n        ";
        // Acquired with one argument slot and released only in the callable's finally, so the
        // bound value stays in place until the query has run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);

        if (topicId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, topicId);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        final Callable<List<ChatTopic>> _callable =
                new Callable<List<ChatTopic>>() {
                    @Override
                    public List<ChatTopic> call() throws Exception {
                        final Cursor _cursor =
                                androidx.room.util.DBUtil.query(database, _statement, false);

                        try {
                            // Column positions are looked up by name once, before the row loop.
                            // getColumnIndexOrThrow throws if any of the six columns is missing
                            // from the result, so a column rename must be matched here.
                            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                            final int _cursorIndexOfTopicId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "topic_id");
                            final int _cursorIndexOfIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "index");
                            final int _cursorIndexOfTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "timestamp");
                            final int _cursorIndexOfSender = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
                            final int _cursorIndexOfText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "text");

                            // Presized to the cursor's row count; no matching rows returns an
                            // empty list, never null.
                            final List<ChatTopic> _result = new ArrayList<>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final ChatTopic _item;
                                final int _tmpId;
                                _tmpId = _cursor.getInt(_cursorIndexOfId);

                                final String _tmpTopicId;
                                // Each nullable column is tested with isNull first, so SQL NULL
                                // becomes Java null explicitly instead of depending on how
                                // getString treats NULL.
                                if (_cursor.isNull(_cursorIndexOfTopicId)) {
                                    _tmpTopicId = null;
                                } else {
                                    _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
                                }

                                final int _tmpIndex;
                                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);

                                final long _tmpTimestamp;
                                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);

                                final String _tmp;
                                if (_cursor.isNull(_cursorIndexOfSender)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getString(_cursorIndexOfSender);
                                }

                                // The stored sender text, possibly null, is passed to
                                // MessageConverter.parseSender to rebuild the int given to the
                                // ChatTopic constructor.
                                converter.getClass();
                                final int _tmpSender = MessageConverter.parseSender(_tmp);

                                final String _tmpText;
                                if (_cursor.isNull(_cursorIndexOfText)) {
                                    _tmpText = null;
                                } else {
                                    _tmpText = _cursor.getString(_cursorIndexOfText);
                                }
                                // The constructor arguments follow the order id, topicId, index,
                                // timestamp, sender, text, matching the column reads above.
                                _item = new ChatTopic(_tmpId, _tmpTopicId, _tmpIndex, _tmpTimestamp, _tmpSender, _tmpText);
                                _result.add(_item);
                            }

                            final List<ChatTopic> _result_1 = _result;
                            return _result_1;
                        } finally {
                            // Runs whether mapping succeeds or throws, so the cursor is always
                            // closed and the acquired RoomSQLiteQuery always released.
                            _cursor.close();
                            _statement.release();
                        }
                    }
                };

        return KeyboardThemeUtils.executeCancellable(database, _cancellationSignal, _callable, pContinuation);
    }

    /**
     * Same row mapping as getMessages, but with no WHERE clause and no bound arguments, so every
     * stored message comes back in timestamp-then-index order.
     */
    @Override
    public Object getAllMessages(final kotlin.coroutines.Continuation<? super List<ChatTopic>> pContinuation) {
        final String _sql = "\n        SELECT * FROM messages\n        ORDER BY timestamp ASC, `index` ASC\n        ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

        final CancellationSignal _cancellationSignal = new CancellationSignal();
        final Callable<List<ChatTopic>> _callable =
                new Callable<List<ChatTopic>>() {
                    @Override
                    public List<ChatTopic> call() throws Exception {
                        final Cursor _cursor =
                                androidx.room.util.DBUtil.query(database, _statement, false);

                        try {
                            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                            final int _cursorIndexOfTopicId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "topic_id");
                            final int _cursorIndexOfIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "index");
                            final int _cursorIndexOfTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "timestamp");
                            final int _cursorIndexOfSender = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
                            final int _cursorIndexOfText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "text");

                            final List<ChatTopic> _result = new ArrayList<>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final ChatTopic _item;
                                final int _tmpId;
                                _tmpId = _cursor.getInt(_cursorIndexOfId);

                                final String _tmpTopicId;
                                if (_cursor.isNull(_cursorIndexOfTopicId)) {
                                    _tmpTopicId = null;
                                } else {
                                    _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
                                }

                                final int _tmpIndex;
                                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);

                                final long _tmpTimestamp;
                                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);

                                final String _tmp;
                                if (_cursor.isNull(_cursorIndexOfSender)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getString(_cursorIndexOfSender);
                                }

                                converter.getClass();
                                final int _tmpSender = MessageConverter.parseSender(_tmp);

                                final String _tmpText;
                                if (_cursor.isNull(_cursorIndexOfText)) {
                                    _tmpText = null;
                                } else {
                                    _tmpText = _cursor.getString(_cursorIndexOfText);
                                }
                                _item = new ChatTopic(_tmpId, _tmpTopicId, _tmpIndex, _tmpTimestamp, _tmpSender, _tmpText);
                                _result.add(_item);
                            }

                            final List<ChatTopic> _result_1 = _result;
                            return _result_1;
                        } finally {
                            _cursor.close();
                            _statement.release();
                        }
                    }
                };

        return KeyboardThemeUtils.executeCancellable(database, _cancellationSignal, _callable, pContinuation);
    }

    @Override
    public Object getOldestTopicId(final kotlin.coroutines.Continuation<? super String> pContinuation) {
        // Yields the topic_id of the message with the earliest timestamp. An empty table and a
        // NULL topic_id both produce null, so the result cannot tell those two cases apart.
        final String _sql = "\n        SELECT DISTINCT topic_id FROM messages\n        ORDER BY timestamp ASC\n        LIMIT 1\n        ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

        final CancellationSignal _cancellationSignal = new CancellationSignal();
        final Callable<String> _callable =
                new Callable<String>() {
                    @Override
                    public String call() throws Exception {
                        final Cursor _cursor =
                                androidx.room.util.DBUtil.query(database, _statement, false);

                        try {
                            final String _result;
                            // moveToFirst is false when there are no rows; column 0 is the only
                            // selected column.
                            if (_cursor.moveToFirst()) {
                                if (_cursor.isNull(0)) {
                                    _result = null;
                                } else {
                                    _result = _cursor.getString(0);
                                }
                            } else {
                                _result = null;
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                            _statement.release();
                        }
                    }
                };

        return KeyboardThemeUtils.executeCancellable(database, _cancellationSignal, _callable, pContinuation);
    }

    @Override
    public Object getLastMessage(final kotlin.coroutines.Continuation<? super ChatTopic> pContinuation) {
        // Selects rows whose index equals 2147483647, the same value updateLastMessageText writes
        // to. With no ORDER BY or LIMIT, if several rows carry that index, the one mapped is
        // whichever SQLite returns first.
        final String _sql = "\n        SELECT * FROM messages\n        WHERE `index` == 2147483647\n        ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

        final CancellationSignal _cancellationSignal = new CancellationSignal();
        final Callable<ChatTopic> _callable =
                new Callable<ChatTopic>() {
                    @Override
                    public ChatTopic call() throws Exception {
                        final Cursor _cursor =
                                androidx.room.util.DBUtil.query(database, _statement, false);

                        try {
                            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                            final int _cursorIndexOfTopicId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "topic_id");
                            final int _cursorIndexOfIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "index");
                            final int _cursorIndexOfTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "timestamp");
                            final int _cursorIndexOfSender = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
                            final int _cursorIndexOfText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "text");

                            final ChatTopic _result;
                            // Only the first row is mapped; when nothing matches, the result is
                            // null.
                            if (_cursor.moveToFirst()) {
                                final int _tmpId;
                                _tmpId = _cursor.getInt(_cursorIndexOfId);

                                final String _tmpTopicId;
                                if (_cursor.isNull(_cursorIndexOfTopicId)) {
                                    _tmpTopicId = null;
                                } else {
                                    _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
                                }

                                final int _tmpIndex;
                                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);

                                final long _tmpTimestamp;
                                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);

                                final String _tmp;
                                if (_cursor.isNull(_cursorIndexOfSender)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getString(_cursorIndexOfSender);
                                }

                                converter.getClass();
                                final int _tmpSender = MessageConverter.parseSender(_tmp);

                                final String _tmpText;
                                if (_cursor.isNull(_cursorIndexOfText)) {
                                    _tmpText = null;
                                } else {
                                    _tmpText = _cursor.getString(_cursorIndexOfText);
                                }
                                _result = new ChatTopic(_tmpId, _tmpTopicId, _tmpIndex, _tmpTimestamp, _tmpSender, _tmpText);
                            } else {
                                _result = null;
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                            _statement.release();
                        }
                    }
                };

        return KeyboardThemeUtils.executeCancellable(database, _cancellationSignal, _callable, pContinuation);
    }


    @Override
    public Object getLastUserMessage(final kotlin.coroutines.Continuation<? super ChatTopic> pContinuation) {
        // Matches the literal sender text 'user' and takes the newest row, with index breaking
        // equal timestamps. A row matches only if MessageFormatter.format wrote exactly that text
        // for its sender.
        final String _sql = "\n        SELECT * FROM messages\n        WHERE sender == 'user'\n        ORDER BY timestamp DESC, `index` DESC\n        LIMIT 1\n        ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

        final CancellationSignal _cancellationSignal = new CancellationSignal();
        final Callable<ChatTopic> _callable =
                new Callable<ChatTopic>() {
                    @Override
                    public ChatTopic call() throws Exception {
                        final Cursor _cursor =
                                androidx.room.util.DBUtil.query(database, _statement, false);

                        try {
                            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                            final int _cursorIndexOfTopicId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "topic_id");
                            final int _cursorIndexOfIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "index");
                            final int _cursorIndexOfTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "timestamp");
                            final int _cursorIndexOfSender = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
                            final int _cursorIndexOfText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "text");

                            final ChatTopic _result;
                            if (_cursor.moveToFirst()) {
                                final int _tmpId;
                                _tmpId = _cursor.getInt(_cursorIndexOfId);

                                final String _tmpTopicId;
                                if (_cursor.isNull(_cursorIndexOfTopicId)) {
                                    _tmpTopicId = null;
                                } else {
                                    _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
                                }

                                final int _tmpIndex;
                                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);

                                final long _tmpTimestamp;
                                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);

                                final String _tmp;
                                if (_cursor.isNull(_cursorIndexOfSender)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getString(_cursorIndexOfSender);
                                }

                                converter.getClass();
                                final int _tmpSender = MessageConverter.parseSender(_tmp);

                                final String _tmpText;
                                if (_cursor.isNull(_cursorIndexOfText)) {
                                    _tmpText = null;
                                } else {
                                    _tmpText = _cursor.getString(_cursorIndexOfText);
                                }
                                _result = new ChatTopic(_tmpId, _tmpTopicId, _tmpIndex, _tmpTimestamp, _tmpSender, _tmpText);
                            } else {
                                _result = null;
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                            _statement.release();
                        }
                    }
                };

        return KeyboardThemeUtils.executeCancellable(database, _cancellationSignal, _callable, pContinuation);
    }


    @Override
    public Object getLastRobotMessage(final kotlin.coroutines.Continuation<? super ChatTopic> pContinuation) {
        // Mirror of getLastUserMessage for the sender text 'robot'; yields null when no such row
        // exists.
        final String _sql = "\n        SELECT * FROM messages\n        WHERE sender == 'robot'\n        ORDER BY timestamp DESC, `index` DESC\n        LIMIT 1\n        ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

        final CancellationSignal _cancellationSignal = new CancellationSignal();
        final Callable<ChatTopic> _callable =
                new Callable<ChatTopic>() {
                    @Override
                    public ChatTopic call() throws Exception {
                        final Cursor _cursor =
                                androidx.room.util.DBUtil.query(database, _statement, false);

                        try {
                            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                            final int _cursorIndexOfTopicId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "topic_id");
                            final int _cursorIndexOfIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "index");
                            final int _cursorIndexOfTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "timestamp");
                            final int _cursorIndexOfSender = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
                            final int _cursorIndexOfText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "text");

                            final ChatTopic _result;
                            if (_cursor.moveToFirst()) {
                                final int _tmpId;
                                _tmpId = _cursor.getInt(_cursorIndexOfId);

                                final String _tmpTopicId;
                                if (_cursor.isNull(_cursorIndexOfTopicId)) {
                                    _tmpTopicId = null;
                                } else {
                                    _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
                                }

                                final int _tmpIndex;
                                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);

                                final long _tmpTimestamp;
                                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);

                                final String _tmp;
                                if (_cursor.isNull(_cursorIndexOfSender)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getString(_cursorIndexOfSender);
                                }

                                converter.getClass();
                                final int _tmpSender = MessageConverter.parseSender(_tmp);

                                final String _tmpText;
                                if (_cursor.isNull(_cursorIndexOfText)) {
                                    _tmpText = null;
                                } else {
                                    _tmpText = _cursor.getString(_cursorIndexOfText);
                                }
                                _result = new ChatTopic(_tmpId, _tmpTopicId, _tmpIndex, _tmpTimestamp, _tmpSender, _tmpText);
                            } else {
                                _result = null;
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                            _statement.release();
                        }
                    }
                };

        return KeyboardThemeUtils.executeCancellable(database, _cancellationSignal, _callable, pContinuation);
    }

    @Override
    public Object getMessageCount(final kotlin.coroutines.Continuation<? super Integer> pContinuation) {
        // COUNT() always returns exactly one non-null row, so an empty table yields 0, and the
        // null branches below are not reached by this query.
        final String _sql = "SELECT COUNT() FROM messages";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

        final CancellationSignal _cancellationSignal = new CancellationSignal();
        final Callable<Integer> _callable =
                new Callable<Integer>() {
                    @Override
                    public Integer call() throws Exception {
                        final Cursor _cursor =
                                androidx.room.util.DBUtil.query(database, _statement, false);

                        try {
                            final Integer _result;
                            if (_cursor.moveToFirst()) {
                                if (_cursor.isNull(0)) {
                                    _result = null;
                                } else {
                                    _result = _cursor.getInt(0);
                                }
                            } else {
                                _result = null;
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                            _statement.release();
                        }
                    }
                };

        return KeyboardThemeUtils.executeCancellable(database, _cancellationSignal, _callable, pContinuation);
    }


    /**
     * Takes a CountSinceContinuation rather than a generic continuation, and delegates cursor
     * reading to UserMessageCountCallable, which releases the query when it is done.
     */
    @Override
    public Object countUserMessagesSince(final long since, final CountSinceContinuation pContinuation) {
        // The >= makes since inclusive. With since = 100, a user message stamped exactly 100 is
        // counted, and one stamped 99 is not.
        final String _sql = "\n" +
                "        SELECT COUNT() FROM messages\n" +
                "        WHERE messages.sender == 'user' AND messages.timestamp >= ?\n" +
                "        ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);

        _statement.bindLong(1, since);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        final Callable<Integer> _callable = new UserMessageCountCallable(this, _statement);

        return KeyboardThemeUtils.executeCancellable(database, _cancellationSignal, _callable, pContinuation);

    }
}
