package app.listing;

public final class DeleteOldestAdapter extends r1.j0_2 {
    @Override
    public final String b() {
        // On an empty table MIN is NULL, so no row matches.
        return "DELETE FROM recent_emojis WHERE last_used_time = (SELECT MIN(last_used_time) FROM recent_emojis)";
    }

    public DeleteOldestAdapter(final r1.d0 database) {
        super(database);
    }
}
