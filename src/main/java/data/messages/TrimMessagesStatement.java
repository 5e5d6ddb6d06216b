package data.messages;

import r1.d0;
import r1.j0_2;

/**
 * Keeps only the first three rows by timestamp ASC, `index` ASC, and deletes the rest. When rows
 * tie on both keys, LIMIT decides which of them survive.
 */
public final class TrimMessagesStatement extends j0_2 {
    public TrimMessagesStatement(d0 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "\n        DELETE FROM messages\n        WHERE id NOT IN\n            (\n                SELECT id FROM messages\n                ORDER BY timestamp ASC, `index` ASC\n                LIMIT 3\n            )\n        ";
    }
}
