package com.lantavel.englishkeyboard.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import f9.FavoriteDao;

/**
 * The com.lantavel version's database: the saved translations (favouriteDao) and the history rows
 * (historyDao). The screens query it on their own threads, the main one included.
 */
public abstract class AppRoomDataBase extends RoomDatabase {
    private static volatile AppRoomDataBase instance;

    public static AppRoomDataBase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppRoomDataBase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppRoomDataBase.class, "speak_translate_db")
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract HistoryEntityDao historyDao();

    public abstract FavoriteDao favouriteDao();
}
