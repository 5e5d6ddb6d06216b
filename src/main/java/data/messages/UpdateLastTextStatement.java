/*
 * Supplies the shared UPDATE that sets text on every message whose index equals 2147483647;
 * MessageDaoImpl binds the new text as parameter 1.
 */
package data.messages;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateLastTextStatement extends SharedSQLiteStatement {
    public UpdateLastTextStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "\n        UPDATE messages SET\n        text = ?\n        WHERE `index` == 2147483647\n        ";
    }
}
