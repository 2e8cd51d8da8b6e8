/*
 * Room DAO for the favorites table that runs each write inside a database transaction. The
 * transaction commits only when setTransactionSuccessful is reached, so a write that throws is
 * rolled back by endTransaction in finally. FavoriteItem and SavedTranslation share one insert
 * statement and one delete-by-id statement, each bound from that type's getters. deleteById and
 * clearAll borrow shared statements and release them after the transaction ends. getAll maps every
 * row back to a FavoriteItem by column name.
 */
package f9;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lantavel.englishkeyboard.database.SavedTranslation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the `favorites` table, written by hand in the style of the generated ones. A
 * FavoriteItem and a SavedTranslation are two shapes of the same row; both are deleted by id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteDao_Impl implements FavoriteDao {
    // The database every statement runs on; each write below begins and ends a transaction on it.
    private final RoomDatabase __db;

    // Example: an item with id 0 is written with id NULL, while id 7 is written as 7; with OR
    // ABORT, a constraint conflict throws and undoes only this statement.
    private final EntityInsertionAdapter<FavoriteItem> __insertionAdapterOfFavoriteItem;

    // Same columns and order as the FavoriteItem insert, filled from SavedTranslation's
    // differently named getters.
    private final EntityInsertionAdapter<SavedTranslation> __insertionAdapterOfSavedTranslation;

    // Both delete adapters bind only the id, so the other fields of the passed object need not
    // match the stored row.
    private final EntityDeletionOrUpdateAdapter<FavoriteItem> __deletionAdapterOfFavoriteItem;

    private final EntityDeletionOrUpdateAdapter<SavedTranslation> __deletionAdapterOfSavedTranslation;

    // Shared statements are compiled once and reused between acquire and release calls.
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    private final SharedSQLiteStatement __preparedStmtOfClearAll;

    public FavoriteDao_Impl(RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfFavoriteItem = new EntityInsertionAdapter<FavoriteItem>(db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) lets the database assign the id of a new row.
                return "INSERT OR ABORT INTO `favorites` (`id`,`input_text`,`translated_text`,`source_language`,`target_language`,`source_code`,`target_code`,`translated`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FavoriteItem value) {
                // The int id is bound as a long; 0 becomes NULL through nullif in the query.
                stmt.bindLong(1, value.getId());
                // Text goes through bindText so that a null field is stored as SQL NULL.
                bindText(stmt, 2, value.getInputText());
                bindText(stmt, 3, value.getTranslatedText());
                bindText(stmt, 4, value.getSourceLabel());
                bindText(stmt, 5, value.getTargetLabel());
                bindText(stmt, 6, value.getSourceCode());
                bindText(stmt, 7, value.getTargetCode());
                // The flag is stored as 1 or 0; getAll reads any nonzero value back as true.
                stmt.bindLong(8, value.isTranslated() ? 1 : 0);
            }
        };
        this.__insertionAdapterOfSavedTranslation = new EntityInsertionAdapter<SavedTranslation>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `favorites` (`id`,`input_text`,`translated_text`,`source_language`,`target_language`,`source_code`,`target_code`,`translated`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SavedTranslation value) {
                stmt.bindLong(1, value.getId());
                bindText(stmt, 2, value.getSourceText());
                bindText(stmt, 3, value.getTranslatedText());
                bindText(stmt, 4, value.getSourceLanguage());
                bindText(stmt, 5, value.getTargetLanguage());
                bindText(stmt, 6, value.getSourceLanguageCode());
                bindText(stmt, 7, value.getTargetLanguageCode());
                // SavedTranslation supplies no flag here, so its rows always store 0 and read back
                // as not translated.
                stmt.bindLong(8, 0);
            }
        };
        this.__deletionAdapterOfFavoriteItem = new EntityDeletionOrUpdateAdapter<FavoriteItem>(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `favorites` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FavoriteItem value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__deletionAdapterOfSavedTranslation = new EntityDeletionOrUpdateAdapter<SavedTranslation>(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `favorites` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SavedTranslation value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Same effect as the entity delete adapters, but takes a bare id.
                return "DELETE FROM favorites WHERE id = ?";
            }
        };
        this.__preparedStmtOfClearAll = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row is removed.
                return "DELETE FROM favorites";
            }
        };
    }

    // Picks bindNull for a null string instead of passing null to bindString.
    private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    @Override
    public void insert(final FavoriteItem item) {
        // Room rejects this blocking call inside a suspending transaction; if the insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter binds the item into its compiled statement and executes the insert.
            __insertionAdapterOfFavoriteItem.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(final SavedTranslation item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfSavedTranslation.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final FavoriteItem item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the item's id and runs the delete; an id with no matching row deletes
            // nothing and raises no error.
            __deletionAdapterOfFavoriteItem.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final SavedTranslation item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfSavedTranslation.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteById(final int id) {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction and released in finally after
        // it ends, so it goes back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        _stmt.bindLong(1, id);
        __db.beginTransaction();
        try {
            // The count of removed rows is ignored; a missing id removes 0 rows.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    @Override
    public void clearAll() {
        __db.assertNotSuspendingTransaction();
        // Nothing to bind: the whole table is emptied by one statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearAll.release(_stmt);
        }
    }

    // Rows come back in the order they were saved; an empty table gives an empty list.
    @Override
    public List<FavoriteItem> getAll() {
        final String _sql = "SELECT * FROM favorites";
        // A query with 0 arguments, taken from Room's pool and released in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The cursor is used directly rather than copied, and no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name once; a missing column throws instead of reading a
            // wrong index.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfInputText = CursorUtil.getColumnIndexOrThrow(_cursor, "input_text");
            final int _cursorIndexOfTranslatedText = CursorUtil.getColumnIndexOrThrow(_cursor, "translated_text");
            final int _cursorIndexOfSourceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "source_language");
            final int _cursorIndexOfTargetLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "target_language");
            final int _cursorIndexOfSourceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "source_code");
            final int _cursorIndexOfTargetCode = CursorUtil.getColumnIndexOrThrow(_cursor, "target_code");
            final int _cursorIndexOfTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "translated");
            // Presized to the row count so the list does not regrow.
            final List<FavoriteItem> _result = new ArrayList<FavoriteItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // type is not a column, so each read item keeps FavoriteItem's default of
                // ItemType.Translation.
                final FavoriteItem _item = new FavoriteItem();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setInputText(_cursor.getString(_cursorIndexOfInputText));
                _item.setTranslatedText(_cursor.getString(_cursorIndexOfTranslatedText));
                _item.setSourceLabel(_cursor.getString(_cursorIndexOfSourceLabel));
                _item.setTargetLabel(_cursor.getString(_cursorIndexOfTargetLabel));
                _item.setSourceCode(_cursor.getString(_cursorIndexOfSourceCode));
                _item.setTargetCode(_cursor.getString(_cursorIndexOfTargetCode));
                _item.setTranslated(_cursor.getInt(_cursorIndexOfTranslated) != 0);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even when a column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns an empty list: none of these queries uses a type converter.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
