/*
 * Holds a reusable Room statement that deletes every recent_emojis row tied for the smallest
 * last_used_time; on an empty table it deletes nothing.
 */
package app.listing;

public final class DeleteOldestAdapter extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM recent_emojis WHERE last_used_time = (SELECT MIN(last_used_time) FROM recent_emojis)";
    }

    public DeleteOldestAdapter(final androidx.room.RoomDatabase database) {
        super(database);
    }
}
