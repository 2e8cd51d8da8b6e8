/*
 * Stores and reads translation history rows in the SQLite table history through Room's database
 * wrapper. The constructor builds four reusable statement helpers on the shared database. Each
 * write method runs one of those helpers inside its own transaction, and getAll maps every row of
 * a full-table query back into HistoryModel objects. Every public method first checks that it is
 * not running inside a suspending transaction. Statements taken from the shared helpers are
 * released afterwards so the same compiled statement can serve the next caller.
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

public final class HistoryDao_Impl implements HistoryDao {

    private final RoomDatabase database;
    /**
     * Writes rows with INSERT OR REPLACE, so a row whose id already exists is overwritten rather
     * than rejected.
     */
    private final EntityInsertionAdapter<HistoryModel> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<HistoryModel> deletionAdapter;
    private final SharedSQLiteStatement deleteHistoryItemStatement;
    private final SharedSQLiteStatement deleteAllStatement;

    public HistoryDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<HistoryModel>(database) {

            @Override
            public String createQuery() {
                // nullif(?, 0) turns a bound id of 0 into NULL, which lets SQLite pick a new id.
                // For example, a HistoryModel with id 0 gets a fresh row, while one with id 7
                // replaces row 7 if it exists.
                return "INSERT OR REPLACE INTO `history`"
                        + " (`id`,`translation_to`,`translation_from`,`language_to`,`language_from`,`input_drawable`,`output_drawable`,`inputLangCode`,`outputLangCode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HistoryModel value) {
                // Bind positions 1 to 9 must follow the column order in the INSERT list above;
                // changing either one alone would store values in the wrong columns.
                stmt.bindLong(1, value.getId());
                // Each String field is bound as SQL NULL when it is null, because bindString is
                // not given null values here.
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
                // Drawable resources are primitive ints, so they are never stored as NULL; an
                // unset value is stored as 0.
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
        // Deletes by primary key only; every other field of the passed model is ignored.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<HistoryModel>(database) {

            @Override
            public String createQuery() {
                return "DELETE FROM `history` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HistoryModel value) {
                stmt.bindLong(1, value.getId());
            }
        };
        // Runs the same delete as deletionAdapter but takes a bare id, so callers need no
        // HistoryModel instance.
        this.deleteHistoryItemStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM history WHERE id=?";
                return _query;
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM history";
                return _query;
            }
        };
    }

    @Override
    public void insert(final HistoryModel... entries) {
        // Fails fast when called from inside a suspending transaction, where this blocking call
        // must not run.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(entries);
            // Without this mark, endTransaction rolls back, so a failure on any one of several
            // entries undoes the whole batch.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(final HistoryModel entry) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Binds the entry's id and executes the delete. If no row has that id, zero rows are
            // affected and no error is raised.
            deletionAdapter.handle(entry);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteHistoryItem(int id) {
        database.assertNotSuspendingTransaction();
        // The shared statement is taken here and returned in the finally block, so it goes back
        // for reuse even if the delete throws.
        final SupportSQLiteStatement _stmt = deleteHistoryItemStatement.acquire();
        int _argIndex = 1;
        // Index 1 is the query's only placeholder; the int id widens to long for binding.
        _stmt.bindLong(_argIndex, id);
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Releasing after endTransaction keeps the statement in use until the transaction has
            // fully finished.
            deleteHistoryItemStatement.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            // Removes every row in one statement and leaves the table itself in place.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public List<HistoryModel> getAll() {
        final String _sql = "SELECT * FROM history";
        // The 0 is the number of bind arguments, since this query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        // false means the cursor is not first copied into memory, and null means no cancellation
        // signal is used.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow
            // throws if a column is missing, for example after a schema change.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTranslationTo = CursorUtil.getColumnIndexOrThrow(_cursor, "translation_to");
            final int _cursorIndexOfTranslationFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "translation_from");
            final int _cursorIndexOfLanguageTo = CursorUtil.getColumnIndexOrThrow(_cursor, "language_to");
            final int _cursorIndexOfLanguageFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "language_from");
            final int _cursorIndexOfInputDrawableResource = CursorUtil.getColumnIndexOrThrow(_cursor, "input_drawable");
            final int _cursorIndexOfOutputDrawableResource = CursorUtil.getColumnIndexOrThrow(_cursor, "output_drawable");
            final int _cursorIndexOfInputLangCode = CursorUtil.getColumnIndexOrThrow(_cursor, "inputLangCode");
            final int _cursorIndexOfOutputLangCode = CursorUtil.getColumnIndexOrThrow(_cursor, "outputLangCode");
            // The list is presized to the row count; an empty table yields an empty list, never
            // null.
            final List<HistoryModel> _result = new ArrayList<HistoryModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final HistoryModel _item;
                _item = new HistoryModel();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpTranslationTo;
                // getString returns null for a NULL column, which matches how bind writes a null
                // field, so null values survive the round trip.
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
            // Closing the cursor and releasing the query here frees both even if a column lookup
            // or row read throws.
            _cursor.close();
            _statement.release();
        }
    }
}
