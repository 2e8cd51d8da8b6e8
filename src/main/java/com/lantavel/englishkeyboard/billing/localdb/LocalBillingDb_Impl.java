/*
 * Implements the billing database on Room with a single table, AugmentedSkuDetails, keyed by sku.
 * It creates the DAO lazily and passes Room's create, open and migration steps to its callbacks.
 * On a fresh file, Room runs createAllTables first. On every open it compares the schema on disk
 * with the expected column set in onValidateSchema, and a mismatch returns a failed result holding
 * both descriptions. clearAllTables empties the table inside a transaction, off the main thread.
 */
package com.lantavel.englishkeyboard.billing.localdb;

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

import dao.BillingDao;
import dao.BillingDao_Impl;

public final class LocalBillingDb_Impl extends LocalBillingDb {
    /**
     * volatile lets the unsynchronized fast path in billingDao see a fully constructed DAO.
     */
    private volatile BillingDao dao;

    @Override // com.lantavel.englishkeyboard.billing.localdb.LocalBillingDb
    public BillingDao billingDao() {
        BillingDao result;
        if (this.dao != null) {
            return this.dao;
        }
        // The check is repeated under the lock so that two threads racing past the first check
        // still create only one BillingDao_Impl.
        synchronized (this) {
            if (this.dao == null) {
                this.dao = new BillingDao_Impl(this);
            }
            result = this.dao;
        }
        return result;
    }

    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        // Only AugmentedSkuDetails is tracked for changes. The two empty maps mean there are no
        // shadow tables and no views to map onto it.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "AugmentedSkuDetails");
    }

    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) sets schema version 1. The first hash string equals the value
        // createAllTables writes into room_master_table, and RoomOpenHelper compares the two on
        // open to detect a schema that no longer matches.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) { // from class: com.lantavel.englishkeyboard.billing.localdb.LocalBillingDb_Impl.1
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase db) {
                // sku is the primary key, so there is at most one row per SKU. canPurchase is the
                // only other NOT NULL column and is stored as an INTEGER.
                db.execSQL("CREATE TABLE IF NOT EXISTS `AugmentedSkuDetails` (`canPurchase` INTEGER NOT NULL, `sku` TEXT NOT NULL, `type` TEXT, `price` TEXT, `title` TEXT, `description` TEXT, `originalJson` TEXT, `introductoryPrice` TEXT, `freeTrialPeriod` TEXT, `priceCurrencyCode` TEXT, PRIMARY KEY(`sku`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id 42 with INSERT OR REPLACE keeps exactly one identity row, even if
                // this runs again.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0905e2a9147d5e83d26c924d725511f9')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `AugmentedSkuDetails`");
                // The null check skips notification when no callbacks were registered. Each
                // registered callback is told only after the table has been dropped.
                if (LocalBillingDb_Impl.this.mCallbacks != null) {
                    int size = LocalBillingDb_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) LocalBillingDb_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase db) {
                if (LocalBillingDb_Impl.this.mCallbacks != null) {
                    int size = LocalBillingDb_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) LocalBillingDb_Impl.this.mCallbacks.get(i)).onCreate(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set before the invalidation tracker and the callbacks run, so both
                // can use the open database.
                LocalBillingDb_Impl.this.mDatabase = db;
                LocalBillingDb_Impl.this.internalInitInvalidationTracker(db);
                if (LocalBillingDb_Impl.this.mCallbacks != null) {
                    int size = LocalBillingDb_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) LocalBillingDb_Impl.this.mCallbacks.get(i)).onOpen(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase db) {
                // After any migration, Room's FTS sync triggers are removed.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap columns = new HashMap(10);
                // The arguments are name, type, notNull, primary-key position, default value and
                // creation source. sku has position 1 because it is the first and only key column,
                // and 0 marks a column outside the key.
                columns.put("canPurchase", new TableInfo.Column("canPurchase", "INTEGER", true, 0, null, 1));
                columns.put("sku", new TableInfo.Column("sku", "TEXT", true, 1, null, 1));
                columns.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                columns.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, 1));
                columns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                columns.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                columns.put("originalJson", new TableInfo.Column("originalJson", "TEXT", false, 0, null, 1));
                columns.put("introductoryPrice", new TableInfo.Column("introductoryPrice", "TEXT", false, 0, null, 1));
                columns.put("freeTrialPeriod", new TableInfo.Column("freeTrialPeriod", "TEXT", false, 0, null, 1));
                columns.put("priceCurrencyCode", new TableInfo.Column("priceCurrencyCode", "TEXT", false, 0, null, 1));
                // The empty sets expect no foreign keys and no indices, so an extra index found on
                // disk makes the comparison fail.
                TableInfo expected = new TableInfo("AugmentedSkuDetails", columns, new HashSet(0), new HashSet(0));
                TableInfo existing = TableInfo.read(db, "AugmentedSkuDetails");
                if (expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // The message names the table and entity, then prints the expected and found
                // schemas on separate lines for debugging.
                return new RoomOpenHelper.ValidationResult(false, "AugmentedSkuDetails(com.lantavel.englishkeyboard.billing.localdb.AugmentedSkuDetails).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }, "0905e2a9147d5e83d26c924d725511f9", "8966a53604d5168dab4cfc29e449536f")).build());
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // assertNotMainThread rejects calls from the main thread unless the builder allowed
        // main-thread queries, and the builder in LocalBillingDb does not.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `AugmentedSkuDetails`");
            super.setTransactionSuccessful();
        } finally {
            // If the DELETE throws, setTransactionSuccessful is never reached, so endTransaction
            // in finally rolls the transaction back and the table stays unchanged.
            super.endTransaction();
        }
    }

    @Override // androidx.room.RoomDatabase
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        // Room uses this map to check that every converter BillingDao_Impl reports as required has
        // been supplied.
        map.put(BillingDao.class, BillingDao_Impl.getRequiredConverters());
        return map;
    }
}
