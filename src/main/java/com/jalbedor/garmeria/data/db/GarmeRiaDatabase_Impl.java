package com.jalbedor.garmeria.data.db;

import androidx.annotation.NonNull;

import ad.pipeline.w_2;

import data.messages.HintDao;
import data.messages.MessageDaoImpl;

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

import w1.c_2;

public final class GarmeRiaDatabase_Impl extends GarmeRiaDatabase {
    public volatile MessageDaoImpl _messageDao;

    @Override
    public final m_2 f() {
        final HashMap _shadowTablesMap = new HashMap(0);
        final HashMap _viewTables = new HashMap(0);
        // Only the messages table is registered; both maps are empty because the schema has no
        // shadow or view tables.
        return new m_2(this, _shadowTablesMap, _viewTables, "messages");
    }

    @Override
    public final c_2 g(@NonNull final f configuration) {
        final e0_2 _openCallback = new e0_2(configuration, new e0_2.a_2(1) {
            @Override
            public void a(@NonNull final w1.b_2 db) {
                // Column names are backquoted because `index` is an SQL keyword and would not
                // parse unquoted.
                db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `topic_id` TEXT NOT NULL, `index` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `sender` TEXT NOT NULL, `text` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This identity hash is the same literal as the first hash passed to e0_2 below;
                // the two must stay equal.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0d6e830d5219aea2c1be55c7b9040841')");
            }

            @Override
            public void b(@NonNull final w1.b_2 db) {
                db.execSQL("DROP TABLE IF EXISTS `messages`");
            }

            @Override
            public void c(@NonNull final w1.b_2 db) {
                // A null callback list means nothing to notify. The size is read once before the
                // loop, so callbacks added during it are not run.
                final List _callbacks = GarmeRiaDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        GarmeRiaDatabase_Impl.this.g.get(_i).a(db);
                    }
                }
            }

            @Override
            public void d(@NonNull final w1.b_2 db) {
                // The database is stored and n(db) runs before any callback, so callbacks already
                // see the opened database.
                GarmeRiaDatabase_Impl.this.a = db;
                GarmeRiaDatabase_Impl.this.n(db);
                final List _callbacks = GarmeRiaDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        GarmeRiaDatabase_Impl.this.g.get(_i).b(db);
                    }
                }
            }

            @Override
            public void e() {
            }

            @Override
            public void f(@NonNull final w1.b_2 db) {
                ab.a_2.g(db);
            }

            @Override
            @NonNull
            public e0_2.b_2 g(@NonNull final w1.b_2 db) {
                // The expected schema: six NOT NULL columns with no foreign keys or indices. It is
                // compared with what is actually on disk.
                final HashMap<String, t1.a_2.a_3> _columnsMessages = new HashMap<String, t1.a_2.a_3>(6);
                _columnsMessages.put("id", new t1.a_2.a_3(1, "id", "INTEGER", null, true, 1));
                _columnsMessages.put("topic_id", new t1.a_2.a_3(0, "topic_id", "TEXT", null, true, 1));
                _columnsMessages.put("index", new t1.a_2.a_3(0, "index", "INTEGER", null, true, 1));
                _columnsMessages.put("timestamp", new t1.a_2.a_3(0, "timestamp", "INTEGER", null, true, 1));
                _columnsMessages.put("sender", new t1.a_2.a_3(0, "sender", "TEXT", null, true, 1));
                _columnsMessages.put("text", new t1.a_2.a_3(0, "text", "TEXT", null, true, 1));
                final HashSet _foreignKeysMessages = new HashSet(0);
                final HashSet _indicesMessages = new HashSet(0);
                final t1.a_2 _infoMessages = new t1.a_2("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
                final t1.a_2 _existingMessages = t1.a_2.a(db, "messages");
                // Any difference in type, nullability or column set fails validation, and the
                // message prints both the expected and the found description.
                if (!_infoMessages.equals(_existingMessages)) {
                    return new e0_2.b_2(false, "messages(com.jalbedor.garmeria.data.db.GarmeRiaMessageEntity).\n"
                            + " Expected:\n" + _infoMessages + "\n"
                            + " Found:\n" + _existingMessages);
                }
                return new e0_2.b_2(true, null);
            }
        }, "0d6e830d5219aea2c1be55c7b9040841", "4af45756f4b8154190b463b414fd5729");
        final c_2.b_2.a_2 _sqBuilder = c_2.b_2.a(configuration.a);
        _sqBuilder.b = configuration.b;
        _sqBuilder.c = _openCallback;
        return configuration.c.create(_sqBuilder.a());
    }

    @Override
    @NonNull
    public final List<? extends s1.a_2> h(
            @NonNull final LinkedHashMap autoMigrationSpecs) {
        // No automatic migrations are declared, so this list is always empty.
        return Arrays.asList();
    }

    @Override
    @NonNull
    public final Set<Class<? extends w_2>> j() {
        final HashSet<Class<? extends w_2>> _autoMigrationSpecs = new HashSet<Class<? extends w_2>>();
        return _autoMigrationSpecs;
    }

    @Override
    @NonNull
    public final Map<Class<?>, List<Class<?>>> k() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // HintDao needs no type converters, hence the empty list.
        _typeConvertersMap.put(HintDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final HintDao getDao() {
        // Double-checked locking. _messageDao must stay volatile so that another thread never sees
        // a partly built MessageDaoImpl; the second check inside the lock keeps a single instance.
        if (_messageDao != null) {
            return _messageDao;
        } else {
            synchronized(this) {
                if(_messageDao == null) {
                    _messageDao = new MessageDaoImpl(this);
                }
                return _messageDao;
            }
        }
    }
}
