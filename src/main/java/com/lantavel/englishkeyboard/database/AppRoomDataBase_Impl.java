/*
 * Supplies the concrete database behind AppRoomDataBase. createOpenHelper wires a RoomOpenHelper
 * whose delegate creates, drops, validates and opens the two tables, and createInvalidationTracker
 * names the same tables for change observers. The two DAO getters build their implementations
 * lazily with double-checked locking and hand out one instance each. clearAllTables empties both
 * tables inside one transaction, then checkpoints the write-ahead log and vacuums the file.
 */
package com.lantavel.englishkeyboard.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import f9.FavoriteDao;
import f9.FavoriteDao_Impl;

/**
 * Room database "speak_translate_db", version 1, written by hand in the style of the generated
 * ones: the tables are those the DAO SQL names, `favorites` (FavoriteDao_Impl) and `history`
 * (HistoryEntityDao_Impl).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppRoomDataBase_Impl extends AppRoomDataBase {
    // Both DAOs are made on first use; volatile because the first check runs without the lock.
    private volatile HistoryEntityDao _historyEntityDao;

    private volatile FavoriteDao _favoriteDao;

    // Called by Room while the database is built; the returned helper opens the named file and
    // runs the callback below on create, upgrade and open.
    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // Delegate(1) is the schema version. When the file holds another version and no migration
        // exists, the destructive fallback set in AppRoomDataBase.getInstance runs dropAllTables
        // and then createAllTables.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // id is an auto-incrementing primary key; the text columns may hold NULL, while
                // translated must hold a value.
                db.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `input_text` TEXT, `translated_text` TEXT, `source_language` TEXT, `target_language` TEXT, `source_code` TEXT, `target_code` TEXT, `translated` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `source_text` TEXT, `translated_text` TEXT, `source_language` TEXT, `target_language` TEXT, `source_code` TEXT, `target_code` TEXT, `source_flag` INTEGER NOT NULL, `target_flag` INTEGER NOT NULL, `translated` INTEGER NOT NULL, `favourite` INTEGER NOT NULL)");
                // Room's bookkeeping table, which stores the identity hash checked on every open.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash (md5 of the two CREATE statements) must equal the one passed to
                // RoomOpenHelper below; Room refuses to open a file with another.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '000b55f8aa221f795050c0dcd93bbe25')");
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Drops only the two data tables; room_master_table stays, and createAllTables
                // rewrites its hash.
                db.execSQL("DROP TABLE IF EXISTS `favorites`");
                db.execSQL("DROP TABLE IF EXISTS `history`");
                // mCallbacks is read once into a local and may be null when no callback was added
                // to the builder.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            // Runs only when the file was just created, after createAllTables; each registered
            // callback hears of it.
            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // mDatabase must be set before the invalidation tracker starts, since the tracker
                // works on this open connection.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            // Room removes its full-text search sync triggers before a migration; this schema
            // declares no FTS tables.
            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            // Builds the expected shape of each table and compares it with what TableInfo.read
            // finds in the file. The first table that differs returns a failed result with both
            // shapes, and Room then refuses to open the database.
            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    @NonNull final SupportSQLiteDatabase db) {
                final HashMap<String, TableInfo.Column> _columnsFavorites = new HashMap<String, TableInfo.Column>(8);
                // Column arguments are name, type, NOT NULL, position in the primary key (1 for
                // id, 0 for the rest) and default value (none).
                _columnsFavorites.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavorites.put("input_text", new TableInfo.Column("input_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavorites.put("translated_text", new TableInfo.Column("translated_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavorites.put("source_language", new TableInfo.Column("source_language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavorites.put("target_language", new TableInfo.Column("target_language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavorites.put("source_code", new TableInfo.Column("source_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavorites.put("target_code", new TableInfo.Column("target_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavorites.put("translated", new TableInfo.Column("translated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // No foreign keys and no indices are expected, so a file whose table has an index
                // would fail the comparison.
                final TableInfo _infoFavorites = new TableInfo("favorites", _columnsFavorites, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingFavorites = TableInfo.read(db, "favorites");
                if (!_infoFavorites.equals(_existingFavorites)) {
                    return new RoomOpenHelper.ValidationResult(false, "favorites(f9.FavoriteItem).\n"
                            + " Expected:\n" + _infoFavorites + "\n"
                            + " Found:\n" + _existingFavorites);
                }
                // The history table is checked only after favorites passes, against its 11
                // columns; source_flag, target_flag, translated and favourite must be non-null
                // integers.
                final HashMap<String, TableInfo.Column> _columnsHistory = new HashMap<String, TableInfo.Column>(11);
                _columnsHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistory.put("source_text", new TableInfo.Column("source_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistory.put("translated_text", new TableInfo.Column("translated_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistory.put("source_language", new TableInfo.Column("source_language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistory.put("target_language", new TableInfo.Column("target_language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistory.put("source_code", new TableInfo.Column("source_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistory.put("target_code", new TableInfo.Column("target_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistory.put("source_flag", new TableInfo.Column("source_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistory.put("target_flag", new TableInfo.Column("target_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistory.put("translated", new TableInfo.Column("translated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistory.put("favourite", new TableInfo.Column("favourite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoHistory = new TableInfo("history", _columnsHistory, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingHistory = TableInfo.read(db, "history");
                if (!_infoHistory.equals(_existingHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, "history(com.lantavel.englishkeyboard.database.HistoryEntity).\n"
                            + " Expected:\n" + _infoHistory + "\n"
                            + " Found:\n" + _existingHistory);
                }
                // Both tables match, so the open goes on.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "000b55f8aa221f795050c0dcd93bbe25", "000b55f8aa221f795050c0dcd93bbe25");
        // The file name and the helper factory both come from the builder's configuration.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    // Observers of favorites or history are notified when a write touches them; there are no FTS
    // shadow tables and no views to map.
    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, java.util.Set<String>> _viewTables = new HashMap<String, java.util.Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "favorites", "history");
    }

    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread unless the builder allowed main-thread queries, which
        // AppRoomDataBase.getInstance does.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both DELETEs share one transaction: if either throws, endTransaction rolls both back
            // because setTransactionSuccessful was not reached.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `favorites`");
            _db.execSQL("DELETE FROM `history`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full checkpoint moves the write-ahead log into the
            // main file. VACUUM then shrinks the file, but only when no outer transaction is open,
            // because SQLite cannot vacuum inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    // Tells Room which type converters each DAO needs, taken from each implementation's own list.
    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(HistoryEntityDao.class, HistoryEntityDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(FavoriteDao.class, FavoriteDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public HistoryEntityDao historyDao() {
        // Fast path without the lock once the DAO exists; the second null check under the lock
        // stops two threads from each building one.
        if (_historyEntityDao != null) {
            return _historyEntityDao;
        } else {
            synchronized (this) {
                if (_historyEntityDao == null) {
                    _historyEntityDao = new HistoryEntityDao_Impl(this);
                }
                return _historyEntityDao;
            }
        }
    }

    @Override
    public FavoriteDao favouriteDao() {
        // Same double-checked pattern as historyDao, guarded by the same database monitor.
        if (_favoriteDao != null) {
            return _favoriteDao;
        } else {
            synchronized (this) {
                if (_favoriteDao == null) {
                    _favoriteDao = new FavoriteDao_Impl(this);
                }
                return _favoriteDao;
            }
        }
    }
}
