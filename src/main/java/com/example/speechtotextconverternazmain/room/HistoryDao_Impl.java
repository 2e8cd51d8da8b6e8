/*
 * Runs the HistoryModel table's SQL for HistoryDao through the RoomDatabase passed in. The
 * constructor prepares one adapter or shared statement per kind of write, and each write method
 * uses one of them inside a transaction. Insert, delete and update are suspending calls through
 * CoroutinesRoom, while deleteAllHistory blocks the caller. observeAllHistory returns LiveData
 * whose query reruns after writes, turning each cursor row back into a HistoryModel with the same
 * column mapping the adapters bind. getRequiredConverters reports that no type converters are
 * needed.
 */
package com.example.speechtotextconverternazmain.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the HistoryModel table, written by hand in the style of ChatDao_Impl. The queries
 * are the ones HistoryDao declares.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryDao_Impl implements HistoryDao {
    // The database every statement compiles against; its transactions wrap each write, and its
    // invalidation tracker drives observeAllHistory.
    private final RoomDatabase __db;

    // Compiles its INSERT once and reuses it; insert takes a HistoryModel and fills the statement
    // through bind below.
    private final EntityInsertionAdapter<HistoryModel> __insertionAdapterOfHistoryModel;

    private final EntityDeletionOrUpdateAdapter<HistoryModel> __deletionAdapterOfHistoryModel;

    // Same adapter type as the deletion adapter; handle binds the model and runs the statement,
    // returning a row count that these methods ignore.
    private final EntityDeletionOrUpdateAdapter<HistoryModel> __updateAdapterOfHistoryModel;

    // Hands out one compiled statement at a time, so each acquire must be paired with a release.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllHistory;

    // Each adapter's bind order must match its column list, since parameters are positional.
    public HistoryDao_Impl(RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfHistoryModel = new EntityInsertionAdapter<HistoryModel>(db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) lets the database assign the key for id 0; OR IGNORE skips a row
                // whose id already exists.
                return "INSERT OR IGNORE INTO `HistoryModel` (`id`,`inputString`,`outputString`,`inputCode`,`outputCode`,`inputName`,`outputName`,`outputPosition`,`favorite_item`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HistoryModel value) {
                // Example: a model with id 0 is stored under a fresh key chosen by the database,
                // while id 5 is stored as 5 unless row 5 already exists, in which case nothing is
                // inserted.
                stmt.bindLong(1, value.getId());
                // The columns are NOT NULL, so a null bound here makes the row break that
                // constraint, and OR IGNORE then skips the row without an error.
                if (value.getInputString() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getInputString());
                }
                if (value.getOutputString() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getOutputString());
                }
                if (value.getInputCode() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getInputCode());
                }
                if (value.getOutputCode() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getOutputCode());
                }
                if (value.getInputName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getInputName());
                }
                if (value.getOutputName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getOutputName());
                }
                // Ints are bound with bindLong, which widens them without changing the value.
                stmt.bindLong(8, value.getOutputPosition());
                final int _tmp;
                // Booleans are stored as 1 or 0; the query maps any non-zero value back to true.
                _tmp = value.getFavorite_item() ? 1 : 0;
                stmt.bindLong(9, _tmp);
            }
        };
        // Matches on id alone; an id with no row deletes nothing.
        this.__deletionAdapterOfHistoryModel = new EntityDeletionOrUpdateAdapter<HistoryModel>(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `HistoryModel` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HistoryModel value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfHistoryModel = new EntityDeletionOrUpdateAdapter<HistoryModel>(db) {
            @Override
            public String createQuery() {
                // Every column is rewritten, including id with its own value, so the key does not
                // move; OR ABORT makes a constraint failure, such as a null in a NOT NULL column,
                // abort the statement with an exception.
                return "UPDATE OR ABORT `HistoryModel` SET `id` = ?,`inputString` = ?,`outputString` = ?,`inputCode` = ?,`outputCode` = ?,`inputName` = ?,`outputName` = ?,`outputPosition` = ?,`favorite_item` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HistoryModel value) {
                stmt.bindLong(1, value.getId());
                if (value.getInputString() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getInputString());
                }
                if (value.getOutputString() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getOutputString());
                }
                if (value.getInputCode() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getInputCode());
                }
                if (value.getOutputCode() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getOutputCode());
                }
                if (value.getInputName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getInputName());
                }
                if (value.getOutputName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getOutputName());
                }
                stmt.bindLong(8, value.getOutputPosition());
                final int _tmp;
                _tmp = value.getFavorite_item() ? 1 : 0;
                stmt.bindLong(9, _tmp);
                // Parameter 10 fills the WHERE from the same getId as parameter 1, so a model
                // whose id matches no row updates nothing.
                stmt.bindLong(10, value.getId());
            }
        };
        this.__preparedStmtOfDeleteAllHistory = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row is removed.
                final String _query = "Delete from HistoryModel";
                return _query;
            }
        };
    }

    // Suspending insert in a transaction; an exception rolls it back.
    @Override
    public Object addHistoryDao(final HistoryModel model,
            Continuation<? super Unit> continuation) {
        // true marks the work as transactional: Room runs the callable directly if the caller is
        // already in a transaction, otherwise on its transaction executor, and resumes the
        // continuation with the result.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfHistoryModel.insert(model);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Same transaction pattern as addHistoryDao, deleting by id.
    @Override
    public Object deleteHistoryDao(final HistoryModel model,
            Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle's row count is dropped, so deleting a model with no stored row ends
                    // normally, without an exception.
                    __deletionAdapterOfHistoryModel.handle(model);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Same transaction pattern as addHistoryDao, rewriting every column of the row with the id.
    @Override
    public Object updateHistoryDao(final HistoryModel model,
            Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // A constraint error from OR ABORT leaves setTransactionSuccessful unreached,
                    // so endTransaction rolls back and the exception reaches the caller's
                    // coroutine.
                    __updateAdapterOfHistoryModel.handle(model);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Blocking call on the calling thread.
    @Override
    public void deleteAllHistory() {
        // Throws if called from inside a suspending transaction, where blocking on the database
        // from that coroutine could deadlock.
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in the finally block after it ends, so the
        // statement returns to the pool on failure too.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHistory.acquire();
        __db.beginTransaction();
        try {
            // Returns the number of deleted rows, which is not used.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllHistory.release(_stmt);
        }
    }

    // The LiveData reruns the query whenever HistoryModel is invalidated, newest row first.
    @Override
    public LiveData<List<HistoryModel>> observeAllHistory() {
        final String _sql = "select * from HistoryModel ORDER BY `id` DESC";
        // Takes zero bound arguments, since the SQL has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // false means the query runs outside a transaction; the callable runs when the LiveData
        // becomes active and again each time HistoryModel is invalidated.
        return __db.getInvalidationTracker().createLiveData(new String[]{"HistoryModel"}, false, new Callable<List<HistoryModel>>() {
            @Override
            public List<HistoryModel> call() throws Exception {
                // false skips copying the cursor into memory, and null means no cancellation
                // signal.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Indexes are found once per run; a column missing from the result throws
                    // IllegalArgumentException.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfInputString = CursorUtil.getColumnIndexOrThrow(_cursor, "inputString");
                    final int _cursorIndexOfOutputString = CursorUtil.getColumnIndexOrThrow(_cursor, "outputString");
                    final int _cursorIndexOfInputCode = CursorUtil.getColumnIndexOrThrow(_cursor, "inputCode");
                    final int _cursorIndexOfOutputCode = CursorUtil.getColumnIndexOrThrow(_cursor, "outputCode");
                    final int _cursorIndexOfInputName = CursorUtil.getColumnIndexOrThrow(_cursor, "inputName");
                    final int _cursorIndexOfOutputName = CursorUtil.getColumnIndexOrThrow(_cursor, "outputName");
                    final int _cursorIndexOfOutputPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "outputPosition");
                    final int _cursorIndexOfFavoriteItem = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_item");
                    // Sized to the row count, so an empty table yields an empty list, not null.
                    final List<HistoryModel> _result = new ArrayList<HistoryModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final HistoryModel _item;
                        final int _tmpId;
                        // Read as an int although bound as a long; both hold the same value for an
                        // int id.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpInputString;
                        // Each text cell stays null when the stored value is NULL, mirroring the
                        // null checks in the adapters.
                        if (_cursor.isNull(_cursorIndexOfInputString)) {
                            _tmpInputString = null;
                        } else {
                            _tmpInputString = _cursor.getString(_cursorIndexOfInputString);
                        }
                        final String _tmpOutputString;
                        if (_cursor.isNull(_cursorIndexOfOutputString)) {
                            _tmpOutputString = null;
                        } else {
                            _tmpOutputString = _cursor.getString(_cursorIndexOfOutputString);
                        }
                        final String _tmpInputCode;
                        if (_cursor.isNull(_cursorIndexOfInputCode)) {
                            _tmpInputCode = null;
                        } else {
                            _tmpInputCode = _cursor.getString(_cursorIndexOfInputCode);
                        }
                        final String _tmpOutputCode;
                        if (_cursor.isNull(_cursorIndexOfOutputCode)) {
                            _tmpOutputCode = null;
                        } else {
                            _tmpOutputCode = _cursor.getString(_cursorIndexOfOutputCode);
                        }
                        final String _tmpInputName;
                        if (_cursor.isNull(_cursorIndexOfInputName)) {
                            _tmpInputName = null;
                        } else {
                            _tmpInputName = _cursor.getString(_cursorIndexOfInputName);
                        }
                        final String _tmpOutputName;
                        if (_cursor.isNull(_cursorIndexOfOutputName)) {
                            _tmpOutputName = null;
                        } else {
                            _tmpOutputName = _cursor.getString(_cursorIndexOfOutputName);
                        }
                        final int _tmpOutputPosition;
                        _tmpOutputPosition = _cursor.getInt(_cursorIndexOfOutputPosition);
                        final boolean _tmpFavorite_item;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfFavoriteItem);
                        // Example: a stored 1 reads as true and a stored 0 as false.
                        _tmpFavorite_item = _tmp != 0;
                        // Arguments follow HistoryModel's constructor order, which matches the
                        // column order of the INSERT.
                        _item = new HistoryModel(_tmpId,_tmpInputString,_tmpOutputString,_tmpInputCode,_tmpOutputCode,_tmpInputName,_tmpOutputName,_tmpOutputPosition,_tmpFavorite_item);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed even when mapping throws; the pooled query itself lives on for later
                    // reruns.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Released only when the callable is collected, since the same _statement backs
                // every rerun of the query.
                _statement.release();
            }
        });
    }

    public static java.util.List<java.lang.Class<?>> getRequiredConverters() {
        // An empty list, because every column maps to a String, int or boolean, which need no
        // converters; AppDatabase_Impl reports this list for HistoryDao.
        return Collections.emptyList();
    }
}
