package app.listing;

public final class InsertAdapter extends r1.h_2 {
    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `recent_emojis` (`id`,`label`,`last_used_time`) VALUES (?,?,?)";
    }

    @Override
    public final void d(final w1.f statement, final Object item) {
        // Bind indexes 1 to 3 follow the column order in the SQL: packId to id, label to label,
        // sortOrder to last_used_time.
        final PackSummary value = (PackSummary) item;
        final String packId = value.packId;
        if (packId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, packId);
        }
        final String label = value.label;
        if (label == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, label);
        }
        statement.bindLong(3, value.sortOrder);
    }

    public InsertAdapter(final r1.d0 database) {
        super(database, 1);
    }
}
