package androidx.activity;

import androidx.room.util.TableInfo;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Helper of the generated Room code: puts a table's last column and returns the table's (empty)
 * foreign key set of the given capacity.
 */
public final class RoomTables {
    private RoomTables() {
    }

    public static HashSet putLastColumn(HashMap<String, TableInfo.Column> columns, String name, TableInfo.Column column, int foreignKeys) {
        columns.put(name, column);
        return new HashSet(foreignKeys);
    }
}
