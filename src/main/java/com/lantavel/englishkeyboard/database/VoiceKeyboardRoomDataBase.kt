// The com.Lantavel version's Room database and its implementation (written by hand as Room's
// processor would). The file has a name of its own: com.lantavel's AppRoomDataBase, another class
// of another package, lives in this folder too.
package com.Lantavel.englishkeyboard.database

import android.content.Context
import androidx.room.Database
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/** Translation history and favourites. Every screen queries it on the main thread. */
@Database(entities = [HistoryModel::class, FavouriteModel::class], version = 1, exportSchema = false)
abstract class AppRoomDataBase : RoomDatabase() {
    abstract fun getHistoryDao(): HistoryDao

    abstract fun getFavoritesDao(): FavoritesDao

    companion object {
        @Volatile
        private var instance: AppRoomDataBase? = null

        @JvmStatic
        fun getDatabase(context: Context): AppRoomDataBase =
            instance ?: synchronized(this) {
                // Checked again inside the lock so that two threads which both saw null build only
                // one database. applicationContext keeps the singleton from holding on to an
                // Activity. allowMainThreadQueries lifts Room's main-thread check for queries.
                // fallbackToDestructiveMigration means that a version change with no migration
                // drops both tables and their data instead of failing.
                instance ?: Room.databaseBuilder(context.applicationContext, AppRoomDataBase::class.java, "voice_keyboard_database")
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { instance = it }
            }
    }
}

/**
 * Room.databaseBuilder loads the class named AppRoomDataBase_Impl beside AppRoomDataBase by
 * reflection, so this class's name and package must stay as they are.
 */
class AppRoomDataBase_Impl : AppRoomDataBase() {
    @Volatile
    private var historyDao: HistoryDao? = null

    @Volatile
    private var favoritesDao: FavoritesDao? = null

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // RoomOpenHelper calls these hooks while opening. It calls createAllTables for a new file,
        // dropAllTables and then createAllTables for a destructive migration, and onValidateSchema
        // to check an existing schema.
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // Both tables get the same column list from COLUMNS. IF NOT EXISTS leaves an
                // existing table untouched.
                db.execSQL("CREATE TABLE IF NOT EXISTS `history` ($COLUMNS)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `favorites` ($COLUMNS)")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Stores the identity hash so that later opens can compare it with IDENTITY_HASH.
                // REPLACE keeps a single master row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `history`")
                db.execSQL("DROP TABLE IF EXISTS `favorites`")
                // Registered callbacks hear of the destructive step only after both tables have
                // been dropped.
                mCallbacks?.forEach { it.onDestructiveMigration(db) }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                mCallbacks?.forEach { it.onCreate(db) }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // Stores the open database first, then starts invalidation tracking on it, then
                // runs the callbacks. A callback therefore sees a database that is fully set up.
                mDatabase = db
                internalInitInvalidationTracker(db)
                mCallbacks?.forEach { it.onOpen(db) }
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {
            }

            override fun onPostMigrate(db: SupportSQLiteDatabase) {
                // Removes leftover full-text-search sync triggers after a migration. Neither table
                // here is created as an FTS table.
                dropFtsSyncTriggers(db)
            }

            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                // Both tables are checked against the same column map. The first mismatch stops
                // the loop, and its message names the table and the entity class. For example, a
                // `favorites` table without `outputLangCode` reads back eight columns against nine
                // expected, so the result is invalid.
                for ((table, model) in listOf("history" to HistoryModel::class.java, "favorites" to FavouriteModel::class.java)) {
                    // No foreign keys and no indices are expected. columns() builds a fresh map
                    // for each table.
                    val expected = TableInfo(table, columns(), HashSet(0), HashSet(0))
                    val existing = TableInfo.read(db, table)
                    if (expected != existing) {
                        return RoomOpenHelper.ValidationResult(false, "$table(${model.name}).\n Expected:\n$expected\n Found:\n$existing")
                    }
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, IDENTITY_HASH, LEGACY_HASH)
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        )
    }

    /**
     * Watches both tables so that observers hear when either one changes. There are no shadow
     * tables or views to map.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(0), HashMap(0), "history", "favorites")

    /**
     * Both DELETEs share one transaction, so either both tables are emptied or, if one fails,
     * neither is. DELETE does not reset the AUTOINCREMENT counters, so new ids continue from where
     * they were.
     */
    override fun clearAllTables() {
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            db.execSQL("DELETE FROM `history`")
            db.execSQL("DELETE FROM `favorites`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
        }
    }

    /**
     * Neither DAO needs type converters.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> =
        hashMapOf(HistoryDao::class.java to emptyList(), FavoritesDao::class.java to emptyList())

    /**
     * Built once per database object on the first call. The second null check inside the lock
     * keeps two threads from creating two DAOs. getFavoritesDao below works the same way.
     */
    override fun getHistoryDao(): HistoryDao =
        historyDao ?: synchronized(this) { historyDao ?: HistoryDao_Impl(this).also { historyDao = it } }

    override fun getFavoritesDao(): FavoritesDao =
        favoritesDao ?: synchronized(this) { favoritesDao ?: FavoritesDao_Impl(this).also { favoritesDao = it } }

    /**
     * COLUMNS creates the tables and columns() describes those same columns for validation. A
     * change to one must be made to the other, or validating an existing file fails.
     */
    private companion object {
        /** Both tables have the columns of HistoryModel / FavouriteModel. */
        const val COLUMNS = "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `translation_to` TEXT, " +
            "`translation_from` TEXT, `language_to` TEXT, `language_from` TEXT, `input_drawable` INTEGER NOT NULL, " +
            "`output_drawable` INTEGER NOT NULL, `inputLangCode` TEXT, `outputLangCode` TEXT"
        /**
         * Passed to RoomOpenHelper together with LEGACY_HASH. An existing file whose stored hash
         * matches neither of them is refused when it is opened.
         */
        const val IDENTITY_HASH = "6f1c2a0b9d8e47f3a5b4c3d2e1f0a9b8"
        const val LEGACY_HASH = "0a9b8c7d6e5f4a3b2c1d0e9f8a7b6c5d"

        /**
         * id is the only primary-key column (position 1). id, input_drawable and output_drawable
         * are the only NOT NULL columns, as in COLUMNS.
         */
        fun columns(): HashMap<String, TableInfo.Column> = hashMapOf(
            "id" to TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
            "translation_to" to TableInfo.Column("translation_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "translation_from" to TableInfo.Column("translation_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "language_to" to TableInfo.Column("language_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "language_from" to TableInfo.Column("language_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "input_drawable" to TableInfo.Column("input_drawable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "output_drawable" to TableInfo.Column("output_drawable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "inputLangCode" to TableInfo.Column("inputLangCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "outputLangCode" to TableInfo.Column("outputLangCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
        )
    }
}
