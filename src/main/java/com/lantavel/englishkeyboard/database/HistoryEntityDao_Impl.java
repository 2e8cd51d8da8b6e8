/*
 * Maps HistoryEntity to the `history` table by hand through Room's adapter classes. The
 * constructor builds one insertion adapter and one update adapter over the given database. Both
 * bind their columns through bindAll, so the two statements share one parameter order, and the
 * update binds the id again as parameter 12 for its WHERE clause. insert and update each wrap
 * their single statement in a transaction. getAll reads the whole table through a cursor that
 * finds each column's position by name.
 */
package com.lantavel.englishkeyboard.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the `history` table, written by hand in the style of the generated ones. The
 * Drawable flags of a HistoryEntity are not stored; its flag resource ids are.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryEntityDao_Impl implements HistoryEntityDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<HistoryEntity> __insertionAdapterOfHistoryEntity;

    private final EntityDeletionOrUpdateAdapter<HistoryEntity> __updateAdapterOfHistoryEntity;

    public HistoryEntityDao_Impl(RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfHistoryEntity = new EntityInsertionAdapter<HistoryEntity>(db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) lets the database assign the id of a new row.
                return "INSERT OR ABORT INTO `history` (`id`,`source_text`,`translated_text`,`source_language`,`target_language`,`source_code`,`target_code`,`source_flag`,`target_flag`,`translated`,`favourite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HistoryEntity value) {
                bindAll(stmt, value);
            }
        };
        // Rewrites every column of the row with the entity's id; an id with no row changes
        // nothing.
        this.__updateAdapterOfHistoryEntity = new EntityDeletionOrUpdateAdapter<HistoryEntity>(db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `history` SET `id` = ?,`source_text` = ?,`translated_text` = ?,`source_language` = ?,`target_language` = ?,`source_code` = ?,`target_code` = ?,`source_flag` = ?,`target_flag` = ?,`translated` = ?,`favourite` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HistoryEntity value) {
                bindAll(stmt, value);
                // Parameter 12 is the WHERE id, and parameter 1 writes back that same value, so an
                // update never moves a row to another id.
                stmt.bindLong(12, value.getId());
            }
        };
    }

    // Parameters 1 to 11 in the column order of both statements.
    private static void bindAll(SupportSQLiteStatement stmt, HistoryEntity value) {
        stmt.bindLong(1, value.getId());
        bindText(stmt, 2, value.getSourceText());
        bindText(stmt, 3, value.getTranslatedText());
        bindText(stmt, 4, value.getSourceLanguage());
        bindText(stmt, 5, value.getTargetLanguage());
        bindText(stmt, 6, value.getSourceLanguageCode());
        bindText(stmt, 7, value.getTargetLanguageCode());
        stmt.bindLong(8, value.getSourceFlag());
        stmt.bindLong(9, value.getTargetFlag());
        // getAll turns these back into booleans with != 0.
        stmt.bindLong(10, value.isTranslated() ? 1 : 0);
        stmt.bindLong(11, value.isFavourite() ? 1 : 0);
    }

    // A null string is bound as SQL NULL, because bindString rejects null.
    private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    @Override
    public void insert(final HistoryEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs INSERT OR ABORT. An entity whose non-zero id already exists makes the statement
            // throw a constraint exception. The finally block then ends the transaction without
            // marking it successful, so nothing is kept.
            __insertionAdapterOfHistoryEntity.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final HistoryEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle's count of changed rows is not passed on, so update returns nothing whether
            // or not a row matched.
            __updateAdapterOfHistoryEntity.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Rows come back in the order they were saved; an empty table gives an empty list.
    @Override
    public List<HistoryEntity> getAll() {
        final String _sql = "SELECT * FROM history";
        // The query takes no bind arguments. The pooled query object goes back to Room's pool
        // through release in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false keeps the live cursor instead of copying it into memory, and null means no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Positions are looked up by column name, so the column order in the table does not
            // matter. A missing column throws IllegalArgumentException before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSourceText = CursorUtil.getColumnIndexOrThrow(_cursor, "source_text");
            final int _cursorIndexOfTranslatedText = CursorUtil.getColumnIndexOrThrow(_cursor, "translated_text");
            final int _cursorIndexOfSourceLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "source_language");
            final int _cursorIndexOfTargetLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "target_language");
            final int _cursorIndexOfSourceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "source_code");
            final int _cursorIndexOfTargetCode = CursorUtil.getColumnIndexOrThrow(_cursor, "target_code");
            final int _cursorIndexOfSourceFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "source_flag");
            final int _cursorIndexOfTargetFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "target_flag");
            final int _cursorIndexOfTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "translated");
            final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
            // getCount sizes the list up front. For an empty table the loop never runs and the
            // method returns an empty list.
            final List<HistoryEntity> _result = new ArrayList<HistoryEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final HistoryEntity _item = new HistoryEntity();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setSourceText(_cursor.getString(_cursorIndexOfSourceText));
                _item.setTranslatedText(_cursor.getString(_cursorIndexOfTranslatedText));
                _item.setSourceLanguage(_cursor.getString(_cursorIndexOfSourceLanguage));
                _item.setTargetLanguage(_cursor.getString(_cursorIndexOfTargetLanguage));
                _item.setSourceLanguageCode(_cursor.getString(_cursorIndexOfSourceCode));
                _item.setTargetLanguageCode(_cursor.getString(_cursorIndexOfTargetCode));
                // Only the int overloads are called, so the Drawable fields of each rebuilt entity
                // stay null.
                _item.setSourceFlag(_cursor.getInt(_cursorIndexOfSourceFlag));
                _item.setTargetFlag(_cursor.getInt(_cursorIndexOfTargetFlag));
                _item.setTranslated(_cursor.getInt(_cursorIndexOfTranslated) != 0);
                _item.setFavourite(_cursor.getInt(_cursorIndexOfFavourite) != 0);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even when a getter throws partway
            // through the loop.
            _cursor.close();
            _statement.release();
        }
    }

    // No type converters are needed, because every mapped value is a string, an int or a boolean.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
