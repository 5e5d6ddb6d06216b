/*
 * Writes PackSummary objects into recent_emojis through Room, mapping id, label and sort order
 * onto the id, label and last_used_time columns.
 */
package app.listing;

public final class InsertAdapter extends androidx.room.EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `recent_emojis` (`id`,`label`,`last_used_time`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object item) {
        final PackSummary value = (PackSummary) item;
        final String packId = value.getId();
        if (packId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, packId);
        }
        final String label = value.getLabel();
        if (label == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, label);
        }
        statement.bindLong(3, value.getSortOrder());
    }

    public InsertAdapter(final androidx.room.RoomDatabase database) {
        super(database);
    }
}
