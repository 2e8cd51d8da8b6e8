/*
 * Provides the app's single Room database, which holds the ChatModel and HistoryModel tables and
 * hands out their DAOs. getDatabase builds the database lazily, once. It uses double-checked
 * locking on the volatile instance, so callers on different threads share one object.
 */
package com.example.speechtotextconverternazmain.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [ChatModel::class, HistoryModel::class], version = 42, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun chatDao(): ChatDao
    abstract fun historyDao(): HistoryDao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase {
            var mInstance = instance
            if (mInstance == null) {
                synchronized(this) {
                    mInstance = instance
                    if (mInstance == null) {
                        // The database is built from the application context, so the cached
                        // instance keeps no activity alive. Queries are allowed on the main
                        // thread, and a schema version change drops and recreates the tables
                        // rather than migrating them.
                        mInstance = Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "ok_database")
                                .allowMainThreadQueries()
                                .fallbackToDestructiveMigration()
                                .build()
                        instance = mInstance
                    }
                }
            }
            return mInstance!!
        }


    }

}
