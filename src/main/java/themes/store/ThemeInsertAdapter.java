/*
 * Supplies Room with the INSERT statement and the per-entity binding that ThemeDaoImpl.insert uses
 * to write a ThemeEntity into the themes table. createQuery lists 27 columns with 27 placeholders,
 * and bind fills positions 1 to 27 in that same order.
 */
package themes.store;

import com.qualeren.keyboard.framework.themes.internal.database.ThemesDatabase;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ThemeInsertAdapter extends EntityInsertionAdapter {
    public ThemeInsertAdapter(ThemesDatabase themesDatabase) {
        super(themesDatabase);
    }

    @Override
    public final String createQuery() {
        // With INSERT OR REPLACE, a row that conflicts with an existing key replaces it, so
        // inserting the same theme twice leaves one row. The backticks quote order, which is an
        // SQL keyword.
        return "INSERT OR REPLACE INTO `themes` (`id`,`version`,`order`,`created_at`,`name`,`kb1`,`kb2`,`kb3`,`kb4`,`kb5`,`kb6`,`kb7`,`kb8`,`kb9`,`kb10`,`kb11`,`kb12`,`kb13`,`kb14`,`kb15`,`kb16`,`kb17`,`kb18`,`kb19`,`toolbar_items_logo`,`wallpaper_portrait`,`wallpaper_landscape`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object object) {
        // Room passes the entity as an Object; anything other than a ThemeEntity fails here with a
        // ClassCastException.
        ThemeEntity theme = (ThemeEntity) object;
        String str = theme.id;
        // Text and blob fields go through bindNull when they are null, since the string and blob
        // binders expect a value; the same pattern repeats for version, name and the three images.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        String str2 = theme.version;
        if (str2 == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str2);
        }
        // Int fields are widened to long for bindLong; order takes position 3, and kb1 to kb19
        // take positions 6 to 24.
        statement.bindLong(3, theme.order);
        statement.bindLong(4, theme.createdAt);
        String str3 = theme.name;
        if (str3 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, str3);
        }
        statement.bindLong(6, theme.kb1);
        statement.bindLong(7, theme.kb2);
        statement.bindLong(8, theme.kb3);
        statement.bindLong(9, theme.kb4);
        statement.bindLong(10, theme.kb5);
        statement.bindLong(11, theme.kb6);
        statement.bindLong(12, theme.kb7);
        statement.bindLong(13, theme.kb8);
        statement.bindLong(14, theme.kb9);
        statement.bindLong(15, theme.kb10);
        statement.bindLong(16, theme.kb11);
        statement.bindLong(17, theme.kb12);
        statement.bindLong(18, theme.kb13);
        statement.bindLong(19, theme.kb14);
        statement.bindLong(20, theme.kb15);
        statement.bindLong(21, theme.kb16);
        statement.bindLong(22, theme.kb17);
        statement.bindLong(23, theme.kb18);
        statement.bindLong(24, theme.kb19);
        // The three images are bound to positions 25, 26 and 27, the last three placeholders.
        byte[] bArr = theme.toolbarItemsLogo;
        if (bArr == null) {
            statement.bindNull(25);
        } else {
            statement.bindBlob(25, bArr);
        }
        byte[] bArr2 = theme.wallpaperPortrait;
        if (bArr2 == null) {
            statement.bindNull(26);
        } else {
            statement.bindBlob(26, bArr2);
        }
        byte[] bArr3 = theme.wallpaperLandscape;
        if (bArr3 == null) {
            statement.bindNull(27);
        } else {
            statement.bindBlob(27, bArr3);
        }
    }
}
