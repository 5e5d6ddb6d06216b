/*
 * Supplies the shared SQL that deletes every message except the three earliest by timestamp, with
 * index breaking ties; MessageDaoImpl acquires it, runs it inside a transaction, then releases it.
 */
package data.messages;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TrimMessagesStatement extends SharedSQLiteStatement {
    public TrimMessagesStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "\n        DELETE FROM messages\n        WHERE id NOT IN\n            (\n                SELECT id FROM messages\n                ORDER BY timestamp ASC, `index` ASC\n                LIMIT 3\n            )\n        ";
    }
}
