/*
 * Deletes a message row by id for Room: createQuery gives the one-parameter DELETE, and bind fills
 * that parameter from the entity, which must be a ChatTopic or the cast throws.
 */
package data.messages;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public DeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `messages` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        statement.bindLong(1, ((ChatTopic) entity).id);
    }
}
