package themes.store;

import android.database.Cursor;

import com.qualeren.keyboard.framework.themes.internal.database.ThemesDatabase;

import java.util.ArrayList;

import r1.d0;
import r1.f0_2;

/**
 * Reads and writes ThemeEntity rows in the themes table through the given database.
 */
public final class ThemeDaoImpl implements ThemeDao {
    public final d0 database;
    public final ThemeInsertAdapter insertAdapter;

    public ThemeDaoImpl(ThemesDatabase themesDatabase) {
        database = themesDatabase;
        insertAdapter = new ThemeInsertAdapter(themesDatabase);
    }

    @Override
    public final ThemeEntity findById(String str) {
        // The query declares one argument. A null id binds NULL, and "id=NULL" is never true in
        // SQL, so a null id finds no row.
        f0_2 acquire = f0_2.d(1, "SELECT * FROM themes WHERE id=?");
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        d0 db = database;
        db.b();
        Cursor cursor = ab.a_2.i(db, acquire, false);
        try {
            // Column indexes are looked up by name once, before any row is read, so the column
            // order of SELECT * does not matter.
            int id = ap.a_2.p(cursor, "id");
            int version = ap.a_2.p(cursor, "version");
            int order = ap.a_2.p(cursor, "order");
            int createdAt = ap.a_2.p(cursor, "created_at");
            int name = ap.a_2.p(cursor, "name");
            int kb1 = ap.a_2.p(cursor, "kb1");
            int kb2 = ap.a_2.p(cursor, "kb2");
            int kb3 = ap.a_2.p(cursor, "kb3");
            int kb4 = ap.a_2.p(cursor, "kb4");
            int kb5 = ap.a_2.p(cursor, "kb5");
            int kb6 = ap.a_2.p(cursor, "kb6");
            int kb7 = ap.a_2.p(cursor, "kb7");
            int kb8 = ap.a_2.p(cursor, "kb8");
            int kb9 = ap.a_2.p(cursor, "kb9");
            int kb10 = ap.a_2.p(cursor, "kb10");
            int kb11 = ap.a_2.p(cursor, "kb11");
            int kb12 = ap.a_2.p(cursor, "kb12");
            int kb13 = ap.a_2.p(cursor, "kb13");
            int kb14 = ap.a_2.p(cursor, "kb14");
            int kb15 = ap.a_2.p(cursor, "kb15");
            int kb16 = ap.a_2.p(cursor, "kb16");
            int kb17 = ap.a_2.p(cursor, "kb17");
            int kb18 = ap.a_2.p(cursor, "kb18");
            int kb19 = ap.a_2.p(cursor, "kb19");
            int logo = ap.a_2.p(cursor, "toolbar_items_logo");
            int wallpaperPortrait = ap.a_2.p(cursor, "wallpaper_portrait");
            int wallpaperLandscape = ap.a_2.p(cursor, "wallpaper_landscape");
            ThemeEntity themeEntity = null;
            // On an empty result moveToFirst returns false and null is returned. If several rows
            // match, only the first is used.
            if (cursor.moveToFirst()) {
                // Only the string and blob columns are null-checked. order and the kb columns are
                // read with getInt, and created_at with getLong.
                themeEntity = new ThemeEntity(cursor.isNull(id) ? null : cursor.getString(id), cursor.isNull(version) ? null : cursor.getString(version), cursor.getInt(order), cursor.getLong(createdAt), cursor.isNull(name) ? null : cursor.getString(name), cursor.getInt(kb1), cursor.getInt(kb2), cursor.getInt(kb3), cursor.getInt(kb4), cursor.getInt(kb5), cursor.getInt(kb6), cursor.getInt(kb7), cursor.getInt(kb8), cursor.getInt(kb9), cursor.getInt(kb10), cursor.getInt(kb11), cursor.getInt(kb12), cursor.getInt(kb13), cursor.getInt(kb14), cursor.getInt(kb15), cursor.getInt(kb16), cursor.getInt(kb17), cursor.getInt(kb18), cursor.getInt(kb19), cursor.isNull(logo) ? null : cursor.getBlob(logo), cursor.isNull(wallpaperPortrait) ? null : cursor.getBlob(wallpaperPortrait), cursor.isNull(wallpaperLandscape) ? null : cursor.getBlob(wallpaperLandscape));
            }
            return themeEntity;
        } finally {
            cursor.close();
            acquire.e();
        }
    }

    @Override
    public final ArrayList getAll() {
        // This query has no arguments, so its argument count is 0.
        f0_2 acquire = f0_2.d(0, "SELECT * FROM themes");
        d0 db = database;
        db.b();
        Cursor cursor = ab.a_2.i(db, acquire, false);
        try {
            int id = ap.a_2.p(cursor, "id");
            int version = ap.a_2.p(cursor, "version");
            int order = ap.a_2.p(cursor, "order");
            int createdAt = ap.a_2.p(cursor, "created_at");
            int name = ap.a_2.p(cursor, "name");
            int kb1 = ap.a_2.p(cursor, "kb1");
            int kb2 = ap.a_2.p(cursor, "kb2");
            int kb3 = ap.a_2.p(cursor, "kb3");
            int kb4 = ap.a_2.p(cursor, "kb4");
            int kb5 = ap.a_2.p(cursor, "kb5");
            int kb6 = ap.a_2.p(cursor, "kb6");
            int kb7 = ap.a_2.p(cursor, "kb7");
            int kb8 = ap.a_2.p(cursor, "kb8");
            int kb9 = ap.a_2.p(cursor, "kb9");
            int kb10 = ap.a_2.p(cursor, "kb10");
            int kb11 = ap.a_2.p(cursor, "kb11");
            int kb12 = ap.a_2.p(cursor, "kb12");
            int kb13 = ap.a_2.p(cursor, "kb13");
            int kb14 = ap.a_2.p(cursor, "kb14");
            int kb15 = ap.a_2.p(cursor, "kb15");
            int kb16 = ap.a_2.p(cursor, "kb16");
            int kb17 = ap.a_2.p(cursor, "kb17");
            int kb18 = ap.a_2.p(cursor, "kb18");
            int kb19 = ap.a_2.p(cursor, "kb19");
            int logo = ap.a_2.p(cursor, "toolbar_items_logo");
            int wallpaperPortrait = ap.a_2.p(cursor, "wallpaper_portrait");
            int wallpaperLandscape = ap.a_2.p(cursor, "wallpaper_landscape");
            // The list is presized to the row count.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // A new cursor sits before the first row, so moveToNext visits every row. An empty
            // table gives an empty list, never null.
            while (cursor.moveToNext()) {
                arrayList.add(new ThemeEntity(cursor.isNull(id) ? null : cursor.getString(id), cursor.isNull(version) ? null : cursor.getString(version), cursor.getInt(order), cursor.getLong(createdAt), cursor.isNull(name) ? null : cursor.getString(name), cursor.getInt(kb1), cursor.getInt(kb2), cursor.getInt(kb3), cursor.getInt(kb4), cursor.getInt(kb5), cursor.getInt(kb6), cursor.getInt(kb7), cursor.getInt(kb8), cursor.getInt(kb9), cursor.getInt(kb10), cursor.getInt(kb11), cursor.getInt(kb12), cursor.getInt(kb13), cursor.getInt(kb14), cursor.getInt(kb15), cursor.getInt(kb16), cursor.getInt(kb17), cursor.getInt(kb18), cursor.getInt(kb19), cursor.isNull(logo) ? null : cursor.getBlob(logo), cursor.isNull(wallpaperPortrait) ? null : cursor.getBlob(wallpaperPortrait), cursor.isNull(wallpaperLandscape) ? null : cursor.getBlob(wallpaperLandscape)));
            }
            return arrayList;
        } finally {
            cursor.close();
            acquire.e();
        }
    }

    @Override
    public final void insert(ThemeEntity themeEntity) {
        d0 db = database;
        db.b();
        // Call order matters here: c() first, then h(), and s() is reached only if h() returns
        // normally.
        db.c();
        try {
            insertAdapter.h(themeEntity);
            db.s();
        } finally {
            // m() runs in finally, so it follows every call to c() even when h() throws and s() is
            // skipped.
            db.m();
        }
    }
}
