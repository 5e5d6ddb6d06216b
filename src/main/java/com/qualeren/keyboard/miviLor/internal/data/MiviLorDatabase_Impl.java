package com.qualeren.keyboard.miviLor.internal.data;

import androidx.activity.l_2;

import ad.pipeline.w_2;

import com.google.android.gms.internal.ads.r9_2;

import hubdata.SocialHubDao;
import hubdata.SocialHubDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import r1.e0_2;
import r1.f;
import r1.m_2;

/**
 * Database with a single items table. The DAO is created lazily and then shared.
 */
public final class MiviLorDatabase_Impl extends MiviLorDatabase {
  public volatile SocialHubDaoImpl _miviLorDao;

  @Override
  public final w1.c_2 g(f config) {
    final e0_2 _openCallback = new e0_2(config, new e0_2.a_2(1) {
      @Override
      public final void a(w1.b_2 db) {
        // The columns and NOT NULL flags here must match the expected map in g(). type, created
        // and url are required, and rowid is the autoincrement key. Changing one side only makes
        // validation fail when the database is opened.
        db.execSQL("CREATE TABLE IF NOT EXISTS `items` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `created` TEXT NOT NULL, `text` TEXT, `image_url` TEXT, `url` TEXT NOT NULL, `youtube_id` TEXT, `youtube_title` TEXT, `youtube_thumbnails` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first hash passed to the open callback below. A stored value
        // that differs marks the on-disk schema as out of date.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '44785032957b3c313b1af383d391af1c')");
      }

      @Override
      public final void b(w1.b_2 db) {
        // Dropping items discards every cached entry. It is the only table.
        db.execSQL("DROP TABLE IF EXISTS `items`");
        if (MiviLorDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = MiviLorDatabase_Impl.this.g.size(); _i < _size; _i++) {
            MiviLorDatabase_Impl.this.g.get(_i).getClass();
          }
        }
      }

      @Override
      public final void c(w1.b_2 db) {
        if (MiviLorDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = MiviLorDatabase_Impl.this.g.size(); _i < _size; _i++) {
            MiviLorDatabase_Impl.this.g.get(_i).a(db);
          }
        }
      }

      @Override
      public final void d(w1.b_2 db) {
        // The database reference is stored, and n(db) runs, before any registered callback sees
        // the open database.
        MiviLorDatabase_Impl.this.a = db;
        MiviLorDatabase_Impl.this.n(db);
        if (MiviLorDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = MiviLorDatabase_Impl.this.g.size(); _i < _size; _i++) {
            MiviLorDatabase_Impl.this.g.get(_i).b(db);
          }
        }
      }

      @Override
      public final void e() {
      }

      @Override
      public final void f(w1.b_2 db) {
        ab.a_2.g(db);
      }

      @Override
      public final e0_2.b_2 g(w1.b_2 db) {
        // Each entry mirrors the CREATE statement. The first argument marks the primary-key
        // column, and only rowid has 1; the boolean is NOT NULL. youtube_thumbnails is added by
        // the call below.
        final HashMap<String, t1.a_2.a_3> _columnsItems = new HashMap<String, t1.a_2.a_3>(9);
        _columnsItems.put("rowid", new t1.a_2.a_3(1, "rowid", "INTEGER", null, true, 1));
        _columnsItems.put("type", new t1.a_2.a_3(0, "type", "TEXT", null, true, 1));
        _columnsItems.put("created", new t1.a_2.a_3(0, "created", "TEXT", null, true, 1));
        _columnsItems.put("text", new t1.a_2.a_3(0, "text", "TEXT", null, false, 1));
        _columnsItems.put("image_url", new t1.a_2.a_3(0, "image_url", "TEXT", null, false, 1));
        _columnsItems.put("url", new t1.a_2.a_3(0, "url", "TEXT", null, true, 1));
        _columnsItems.put("youtube_id", new t1.a_2.a_3(0, "youtube_id", "TEXT", null, false, 1));
        _columnsItems.put("youtube_title", new t1.a_2.a_3(0, "youtube_title", "TEXT", null, false, 1));
        final HashSet _foreignKeysItems = l_2.h(_columnsItems, "youtube_thumbnails",
            new t1.a_2.a_3(0, "youtube_thumbnails", "TEXT", null, false, 1), 0);
        // No indices are expected, so adding one to the table requires listing it here too.
        final HashSet _indicesItems = new HashSet<>(0);
        final t1.a_2 _infoItems = new t1.a_2("items", _columnsItems, _foreignKeysItems, _indicesItems);
        final t1.a_2 _existingItems = t1.a_2.a(db, "items");
        // Mismatch is reported as an invalid result carrying the expected and found descriptions,
        // rather than thrown here.
        if (!_infoItems.equals(_existingItems)) {
          return new e0_2.b_2(false, r9_2.c("items(com.qualeren.keyboard.miviLor.internal.data.MiviLorEntity).\n Expected:\n",
              _infoItems, "\n Found:\n", _existingItems));
        }
        return new e0_2.b_2(true, null);
      }
    }, "44785032957b3c313b1af383d391af1c", "8771c10783a322dd9a9f9692a8f56b38");
    final w1.c_2.b_2.a_2 _sqliteConfigBuilder = w1.c_2.b_2.a(config.a);
    _sqliteConfigBuilder.b = config.b;
    _sqliteConfigBuilder.c = _openCallback;
    final w1.c_2.b_2 _sqliteConfig = _sqliteConfigBuilder.a();
    final w1.c_2 _helper = config.c.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final m_2 f() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new m_2(this, _shadowTablesMap, _viewTables, "items");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> k() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO uses no type converters.
    _typeConvertersMap.put(SocialHubDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends w_2>> j() {
    final HashSet<Class<? extends w_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends w_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List h(LinkedHashMap autoMigrationSpecs) {
    // No automatic migrations exist.
    return Arrays.asList(new s1.a_2[0]);
  }

  @Override
  public final SocialHubDao miviLorDao() {
    // Double-checked lazy creation. The volatile field lets the unlocked read see a fully built
    // DAO, and the second check stops two threads creating two instances.
    if (_miviLorDao != null) {
      return _miviLorDao;
    } else {
      synchronized(this) {
        if(_miviLorDao == null) {
          _miviLorDao = new SocialHubDaoImpl(this);
        }
        return _miviLorDao;
      }
    }
  }
}
