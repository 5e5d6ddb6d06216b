package data.messages;

import r1.d0;
import r1.h_2;

import w1.f;

/**
 * Deletes by id alone. id is the only value bound, so two entities with the same id delete the
 * same row.
 */
public final class DeleteAdapter extends h_2 {
    public DeleteAdapter(d0 database) {
        super(database, 0);
    }

    @Override
    public final String b() {
        return "DELETE FROM `messages` WHERE `id` = ?";
    }

    @Override
    public final void d(f statement, Object entity) {
        statement.bindLong(1, ((ChatTopic) entity).id);
    }
}
