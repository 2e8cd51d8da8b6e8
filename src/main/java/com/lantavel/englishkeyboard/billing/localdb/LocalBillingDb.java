/*
 * Keeps one shared Room database of billing data per process, built on the first getDatabase call
 * and reused afterwards. The DAO comes from the abstract billingDao, which Room implements.
 */
package com.lantavel.englishkeyboard.billing.localdb;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import dao.BillingDao;

public abstract class LocalBillingDb extends RoomDatabase {
    /**
     * volatile makes a thread that reads a non-null value outside the lock see a fully built
     * database.
     */
    private static volatile LocalBillingDb instance;
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        private final LocalBillingDb buildDatabase(Context context) {
            // With fallbackToDestructiveMigration, a version change that has no migration path
            // drops and recreates the tables, so the stored rows are lost.
            RoomDatabase database = Room.databaseBuilder(context, LocalBillingDb.class, "purchase_db_speech_to_text").fallbackToDestructiveMigration().build();
            return (LocalBillingDb) database;
        }

        // Double-checked locking so the database is built only once
        public final LocalBillingDb getDatabase(Context context) {
            LocalBillingDb instance;
            instance = LocalBillingDb.getInstance();
            if (instance == null) {
                synchronized (this) {
                    // The value is read again inside the lock because another thread may have
                    // built and stored the database while this one waited.
                    instance = LocalBillingDb.getInstance();
                    if (instance == null) {
                        instance = LocalBillingDb.Companion.buildDatabase(context);
                        LocalBillingDb.setInstance(instance);
                    }
                }
            }
            return instance;
        }
    }

    public static final LocalBillingDb getInstance() {
        return instance;
    }

    public static final void setInstance(LocalBillingDb localBillingDb) {
        instance = localBillingDb;
    }

    public abstract BillingDao billingDao();
}
