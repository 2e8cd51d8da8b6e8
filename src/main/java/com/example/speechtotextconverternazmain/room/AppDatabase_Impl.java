/*
 * Builds the Room database for two tables with the same nine columns. createOpenHelper wraps a
 * RoomOpenHelper delegate that creates, drops and validates those tables and runs the registered
 * callbacks; Room opens the file through the resulting helper. createInvalidationTracker watches
 * both tables, so observers of their queries rerun after writes, and clearAllTables empties them.
 * chatDao and historyDao each create their DAO once, and both DAOs share this database object.
 */
package com.example.speechtotextconverternazmain.room;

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

/**
 * Room database for "ok_database", version 42. Written by hand in the style of the committed
 * ChatDao_Impl: its tables are the ones the DAO SQL names, con_table (ChatDao_Impl) and
 * HistoryModel (HistoryDao_Impl).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // Both DAOs are made on first use; volatile because the first check runs without the lock.
    private volatile ChatDao _chatDao;

    private volatile HistoryDao _historyDao;

    // The returned helper is the one behind getOpenHelper, which clearAllTables uses to reach the
    // writable database.
    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // 42 is the schema version; a file with another version goes through Room's migration
        // handling, which may call dropAllTables and then createAllTables. The hash is passed
        // twice, as the current and the legacy identity, so a file storing that one value is
        // accepted.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(42) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // The two tables have the same columns; id is the key the database assigns.
                db.execSQL("CREATE TABLE IF NOT EXISTS `con_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inputString` TEXT NOT NULL, `outputString` TEXT NOT NULL, `inputCode` TEXT NOT NULL, `outputCode` TEXT NOT NULL, `inputName` TEXT NOT NULL, `outputName` TEXT NOT NULL, `outputPosition` INTEGER NOT NULL, `favorite_item` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inputString` TEXT NOT NULL, `outputString` TEXT NOT NULL, `inputCode` TEXT NOT NULL, `outputCode` TEXT NOT NULL, `inputName` TEXT NOT NULL, `outputName` TEXT NOT NULL, `outputPosition` INTEGER NOT NULL, `favorite_item` INTEGER NOT NULL)");
                // IF NOT EXISTS lets this run against a file that already has Room's bookkeeping
                // table; the row with id 42 is the one Room reads the stored hash from.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash (md5 of the two CREATE statements) must equal the one passed to
                // RoomOpenHelper below; Room refuses to open a file with another.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '08d725c8cbda3427f6d87ad2043b3b35')");
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Drops only the two data tables, leaving room_master_table, and then tells each
                // callback that a destructive migration happened.
                db.execSQL("DROP TABLE IF EXISTS `con_table`");
                db.execSQL("DROP TABLE IF EXISTS `HistoryModel`");
                // Read once into a local, so the null check and the loop see the same list.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                // Runs for a newly created file after createAllTables, so callbacks see the tables
                // already in place and empty.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // The tracker starts before any callback runs, so observers see every write.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                // Drops any Room FTS sync triggers before migrations run; neither table here is an
                // FTS table, and onPostMigrate accordingly recreates nothing.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    @NonNull final SupportSQLiteDatabase db) {
                // Builds the expected shape of con_table, with no foreign keys or indices, and
                // compares it with what TableInfo.read finds in the file; a mismatch ends the
                // check and Room fails the open with a message showing both shapes.
                final TableInfo _infoConTable = new TableInfo("con_table", columns(), new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingConTable = TableInfo.read(db, "con_table");
                if (!_infoConTable.equals(_existingConTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "con_table(com.example.speechtotextconverternazmain.room.ChatModel).\n"
                            + " Expected:\n" + _infoConTable + "\n"
                            + " Found:\n" + _existingConTable);
                }
                // Uses the same column map as con_table, since both CREATE statements declare
                // identical columns; HistoryModel is checked only after con_table passes.
                final TableInfo _infoHistoryModel = new TableInfo("HistoryModel", columns(), new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingHistoryModel = TableInfo.read(db, "HistoryModel");
                if (!_infoHistoryModel.equals(_existingHistoryModel)) {
                    return new RoomOpenHelper.ValidationResult(false, "HistoryModel(com.example.speechtotextconverternazmain.room.HistoryModel).\n"
                            + " Expected:\n" + _infoHistoryModel + "\n"
                            + " Found:\n" + _existingHistoryModel);
                }
                // Reached only when both tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            // Column arguments are name, type, notNull, primary key position, default and origin.
            private HashMap<String, TableInfo.Column> columns() {
                // A new map is made on each call, so the two TableInfo objects do not share one.
                final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(9);
                // id is the only key column, so its key position is 1 and every other column has
                // 0; notNull is true throughout to match the NOT NULL in both CREATE statements,
                // and defaults are null since neither statement declares one.
                _columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("inputString", new TableInfo.Column("inputString", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("outputString", new TableInfo.Column("outputString", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("inputCode", new TableInfo.Column("inputCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("outputCode", new TableInfo.Column("outputCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("inputName", new TableInfo.Column("inputName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("outputName", new TableInfo.Column("outputName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("outputPosition", new TableInfo.Column("outputPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("favorite_item", new TableInfo.Column("favorite_item", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                return _columns;
            }
        }, "08d725c8cbda3427f6d87ad2043b3b35", "08d725c8cbda3427f6d87ad2043b3b35");
        // Opens the file named in the configuration, with the callback above handling create,
        // upgrade and open.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    // Every table the DAO SQL reads is tracked, so a write to it refreshes the LiveData lists.
    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because no table has an FTS shadow table and the schema declares no
        // views.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, java.util.Set<String>> _viewTables = new HashMap<String, java.util.Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "con_table", "HistoryModel");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the database was built to allow that.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables are emptied or neither is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `con_table`");
            _db.execSQL("DELETE FROM `HistoryModel`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after endTransaction whether the deletes committed or not; the full checkpoint
            // moves write-ahead log pages into the main file before VACUUM rebuilds it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when a caller's outer
            // transaction is still open after the nested end above.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its implementation lists;
        // HistoryDao_Impl lists none.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ChatDao.class, ChatDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(HistoryDao.class, HistoryDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public ChatDao chatDao() {
        // Fast path: once the DAO exists, it is returned without taking the lock.
        if (_chatDao != null) {
            return _chatDao;
        } else {
            synchronized (this) {
                // Checked again under the lock, so two threads that both saw null create only one
                // ChatDao_Impl.
                if (_chatDao == null) {
                    _chatDao = new ChatDao_Impl(this);
                }
                return _chatDao;
            }
        }
    }

    @Override
    public HistoryDao historyDao() {
        // Uses the same double-checked creation as chatDao, guarded by the same lock on this
        // database.
        if (_historyDao != null) {
            return _historyDao;
        } else {
            synchronized (this) {
                if (_historyDao == null) {
                    _historyDao = new HistoryDao_Impl(this);
                }
                return _historyDao;
            }
        }
    }
}
