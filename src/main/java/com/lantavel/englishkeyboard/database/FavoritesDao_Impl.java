/*
 * Implements FavoritesDao by hand against a RoomDatabase. The constructor prepares an insertion
 * adapter, a deletion adapter and two shared DELETE statements, and each write method runs its
 * statement inside a database transaction. getAll runs a SELECT and maps each cursor row onto a
 * new FavouriteModel through its setters, reading columns by name.
 */
package com.Lantavel.englishkeyboard.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class FavoritesDao_Impl implements FavoritesDao {

    /**
     * The database these statements are compiled against; every method here begins and ends its
     * transactions on it.
     */
    private final RoomDatabase database;
    private final EntityInsertionAdapter<FavouriteModel> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<FavouriteModel> deletionAdapter;
    private final SharedSQLiteStatement deleteItemStatement;
    private final SharedSQLiteStatement deleteAllStatement;

    public FavoritesDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<FavouriteModel>(database) {

            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite picks a new id. An unsaved
                // model with id 0 is added as a new row, while one with id 7 replaces row 7.
                return "INSERT OR REPLACE INTO `favorites`"
                        + " (`id`,`translation_to`,`translation_from`,`language_to`,`language_from`,`input_drawable`,`output_drawable`,`inputLangCode`,`outputLangCode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FavouriteModel value) {
                stmt.bindLong(1, value.getId());
                // Null strings go through bindNull because Android's bindString rejects null; the
                // same pattern repeats for every text column.
                if (value.getTranslationTo() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTranslationTo());
                }
                if (value.getTranslationFrom() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTranslationFrom());
                }
                if (value.getLanguageTo() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLanguageTo());
                }
                if (value.getLanguageFrom() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLanguageFrom());
                }
                // The two drawable ids are plain ints, bound as longs and never NULL.
                stmt.bindLong(6, value.getInputDrawableResource());
                stmt.bindLong(7, value.getOutputDrawableResource());
                if (value.getInputLangCode() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getInputLangCode());
                }
                if (value.getOutputLangCode() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getOutputLangCode());
                }
            }
        };
        // Deletion matches on id alone; the other fields of the model are not read.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<FavouriteModel>(database) {

            @Override
            public String createQuery() {
                return "DELETE FROM `favorites` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FavouriteModel value) {
                stmt.bindLong(1, value.getId());
            }
        };
        // A shared statement is compiled once and reused: acquire hands it out and release returns
        // it, so each use must release it.
        this.deleteItemStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM favorites WHERE id=?";
                return _query;
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM favorites";
                return _query;
            }
        };
    }

    @Override
    public void insert(final FavouriteModel favourite) {
        // Throws if called inside a suspending transaction, where this blocking call is not
        // allowed.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        // endTransaction in finally commits only if the insert and setTransactionSuccessful both
        // ran; otherwise the insert is rolled back.
        try {
            insertionAdapter.insert(favourite);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(final FavouriteModel favourite) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle deletes the row whose id matches; a model with no stored row deletes nothing
            // and raises no error.
            deletionAdapter.handle(favourite);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteitem(int id) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteItemStatement.acquire();
        int _argIndex = 1;
        // The id is bound before the transaction starts; an id with no row removes zero rows.
        _stmt.bindLong(_argIndex, id);
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The statement is released in finally, so it returns for reuse even when the delete
            // throws.
            deleteItemStatement.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // Same acquire, transaction and release steps as deleteitem, with nothing to bind.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            // Empties the table in one statement; the table itself stays.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public List<FavouriteModel> getAll() {
        final String _sql = "SELECT * FROM favorites";
        // Zero bound arguments; the query object comes from Room's pool and goes back through
        // release.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        // The cursor is not copied into memory first (false), and no cancellation signal is given.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Each column index is looked up once by name; a column missing from the result makes
            // getColumnIndexOrThrow throw before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTranslationTo = CursorUtil.getColumnIndexOrThrow(_cursor, "translation_to");
            final int _cursorIndexOfTranslationFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "translation_from");
            final int _cursorIndexOfLanguageTo = CursorUtil.getColumnIndexOrThrow(_cursor, "language_to");
            final int _cursorIndexOfLanguageFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "language_from");
            final int _cursorIndexOfInputDrawableResource = CursorUtil.getColumnIndexOrThrow(_cursor, "input_drawable");
            final int _cursorIndexOfOutputDrawableResource = CursorUtil.getColumnIndexOrThrow(_cursor, "output_drawable");
            final int _cursorIndexOfInputLangCode = CursorUtil.getColumnIndexOrThrow(_cursor, "inputLangCode");
            final int _cursorIndexOfOutputLangCode = CursorUtil.getColumnIndexOrThrow(_cursor, "outputLangCode");
            // Sized to the row count; an empty table gives an empty list, never null.
            final List<FavouriteModel> _result = new ArrayList<FavouriteModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final FavouriteModel _item;
                _item = new FavouriteModel();
                final int _tmpId;
                // getInt and getString read each column; a NULL text column leaves the matching
                // field null.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpTranslationTo;
                _tmpTranslationTo = _cursor.getString(_cursorIndexOfTranslationTo);
                _item.setTranslationTo(_tmpTranslationTo);
                final String _tmpTranslationFrom;
                _tmpTranslationFrom = _cursor.getString(_cursorIndexOfTranslationFrom);
                _item.setTranslationFrom(_tmpTranslationFrom);
                final String _tmpLanguageTo;
                _tmpLanguageTo = _cursor.getString(_cursorIndexOfLanguageTo);
                _item.setLanguageTo(_tmpLanguageTo);
                final String _tmpLanguageFrom;
                _tmpLanguageFrom = _cursor.getString(_cursorIndexOfLanguageFrom);
                _item.setLanguageFrom(_tmpLanguageFrom);
                final int _tmpInputDrawableResource;
                _tmpInputDrawableResource = _cursor.getInt(_cursorIndexOfInputDrawableResource);
                _item.setInputDrawableResource(_tmpInputDrawableResource);
                final int _tmpOutputDrawableResource;
                _tmpOutputDrawableResource = _cursor.getInt(_cursorIndexOfOutputDrawableResource);
                _item.setOutputDrawableResource(_tmpOutputDrawableResource);
                final String _tmpInputLangCode;
                _tmpInputLangCode = _cursor.getString(_cursorIndexOfInputLangCode);
                _item.setInputLangCode(_tmpInputLangCode);
                final String _tmpOutputLangCode;
                _tmpOutputLangCode = _cursor.getString(_cursorIndexOfOutputLangCode);
                _item.setOutputLangCode(_tmpOutputLangCode);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closes the cursor and returns the query to the pool even when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }
}
