/*
 * Stores and reads ChatModel rows in the con_table SQLite table through Room. The constructor
 * prepares one statement object for each kind of write: insert, delete by id and full-row update
 * adapters, plus shared statements that clear the table and set the favorite flag. The three
 * continuation-taking writes hand their work to CoroutinesRoom inside a transaction, while
 * deleteAllUsers, updateFavourite and getAllChecked block the calling thread. The two list queries
 * return LiveData that re-runs its cursor mapping whenever con_table changes. The state shared
 * across calls is the database handle and the statements built once in the constructor.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatDao_Impl implements ChatDao {
    // Every statement here is compiled against this database and every transaction is opened on
    // it, so it must be the database that holds con_table.
    private final RoomDatabase __db;

    // Inserts a full ChatModel. Because of OR IGNORE, a row that would break a constraint, such as
    // an id already present, is skipped without an error.
    private final EntityInsertionAdapter<ChatModel> __insertionAdapterOfChatModel;

    // Deletes by id alone; no other field of the passed model affects which row goes.
    private final EntityDeletionOrUpdateAdapter<ChatModel> __deletionAdapterOfChatModel;

    // Rewrites all nine columns of the row whose id matches the model's id.
    private final EntityDeletionOrUpdateAdapter<ChatModel> __updateAdapterOfChatModel;

    // Shared statements are compiled once and handed out by acquire, and each must be given back
    // with release so the next caller can reuse it.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllUsers;

    private final SharedSQLiteStatement __preparedStmtOfUpdateFavourite;

    public ChatDao_Impl(RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfChatModel = new EntityInsertionAdapter<ChatModel>(db) {
            @Override
            public String createQuery() {
                // nullif turns a bound id of 0 into NULL, so a model whose id is still 0 is
                // written with a NULL id rather than 0, while any other id is stored as given.
                return "INSERT OR IGNORE INTO `con_table` (`id`,`inputString`,`outputString`,`inputCode`,`outputCode`,`inputName`,`outputName`,`outputPosition`,`favorite_item`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ChatModel value) {
                // Bind positions must follow the column order in createQuery; shifting one index
                // would write each value into its neighbour's column.
                stmt.bindLong(1, value.getId());
                // bindString does not take null, so each nullable text field is checked first and
                // bound as SQL NULL when absent.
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
                // The boolean favorite flag is stored as an integer, true as 1 and false as 0, and
                // the readers below treat any nonzero value as true.
                _tmp = value.getFavorite_item() ? 1 : 0;
                stmt.bindLong(9, _tmp);
            }
        };
        this.__deletionAdapterOfChatModel = new EntityDeletionOrUpdateAdapter<ChatModel>(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `con_table` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ChatModel value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfChatModel = new EntityDeletionOrUpdateAdapter<ChatModel>(db) {
            @Override
            public String createQuery() {
                // The id is both set at position 1 and matched at position 10 from the same model,
                // so the key never changes: for id 5 this runs SET id = 5, ... WHERE id = 5. OR
                // ABORT makes a constraint failure undo this statement and surface as an
                // exception.
                return "UPDATE OR ABORT `con_table` SET `id` = ?,`inputString` = ?,`outputString` = ?,`inputCode` = ?,`outputCode` = ?,`inputName` = ?,`outputName` = ?,`outputPosition` = ?,`favorite_item` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ChatModel value) {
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
                // Position 10 feeds the WHERE clause, so a model whose id matches no row updates
                // nothing and raises no error.
                stmt.bindLong(10, value.getId());
            }
        };
        this.__preparedStmtOfDeleteAllUsers = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row in con_table is removed.
                final String _query = "DELETE FROM con_table";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateFavourite = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Position 1 takes the 1/0 flag and position 2 the row id, matching the binding
                // order in updateFavourite.
                final String _query = "update con_table set favorite_item = ? where id = ?";
                return _query;
            }
        };
    }

    @Override
    public Object addConversation(final ChatModel user,
            Continuation<? super Unit> continuation) {
        // Passing true runs the callable in Room's transaction context. The returned Object
        // follows Kotlin's suspend convention, holding either the finished result or the marker
        // that the coroutine suspended.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The explicit transaction makes the insert all-or-nothing: if insert throws,
                // setTransactionSuccessful is skipped and endTransaction in finally rolls back.
                __db.beginTransaction();
                try {
                    // Nothing reports the outcome, so to the caller a row skipped by OR IGNORE
                    // looks the same as one that was written.
                    __insertionAdapterOfChatModel.insert(user);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteConversation(final ChatModel user,
            Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle binds the model's id and runs the DELETE; an id absent from the table
                    // changes nothing and throws nothing.
                    __deletionAdapterOfChatModel.handle(user);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateConversation(final ChatModel user,
            Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // A failure under OR ABORT propagates out of call, and endTransaction then
                    // rolls back because success was never marked.
                    __updateAdapterOfChatModel.handle(user);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public void deleteAllUsers() {
        // This blocking method opens a plain transaction on the calling thread, so it first checks
        // that no suspending coroutine transaction is active.
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released only in finally, after
        // endTransaction, so it goes back to the pool even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUsers.acquire();
        __db.beginTransaction();
        try {
            // The deleted-row count is discarded, so an already empty table is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllUsers.release(_stmt);
        }
    }

    @Override
    public void updateFavourite(final boolean isChecked, final int id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFavourite.acquire();
        int _argIndex = 1;
        final int _tmp;
        // This uses the same 1/0 encoding as the insert and update adapters, so getAllFavourite
        // and getAllChecked read the flag back consistently.
        _tmp = isChecked ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            // An id with no row leaves the table unchanged; the affected-row count is not checked.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateFavourite.release(_stmt);
        }
    }

    @Override
    public LiveData<List<ChatModel>> observeAllData() {
        final String _sql = "SELECT * FROM con_table";
        // Query objects come from a shared pool. It is acquired with zero arguments because this
        // SQL has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The LiveData watches con_table, so after any write to it, such as an insert or a
        // favorite change, the callable runs again and observers get a fresh list. The false
        // argument means the read is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"con_table"}, false, new Callable<List<ChatModel>>() {
            @Override
            public List<ChatModel> call() throws Exception {
                // Every re-run reuses the same statement, so it cannot be released at the end of
                // call.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are looked up by name once per run, and a missing column
                    // throws instead of reading the wrong one.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfInputString = CursorUtil.getColumnIndexOrThrow(_cursor, "inputString");
                    final int _cursorIndexOfOutputString = CursorUtil.getColumnIndexOrThrow(_cursor, "outputString");
                    final int _cursorIndexOfInputCode = CursorUtil.getColumnIndexOrThrow(_cursor, "inputCode");
                    final int _cursorIndexOfOutputCode = CursorUtil.getColumnIndexOrThrow(_cursor, "outputCode");
                    final int _cursorIndexOfInputName = CursorUtil.getColumnIndexOrThrow(_cursor, "inputName");
                    final int _cursorIndexOfOutputName = CursorUtil.getColumnIndexOrThrow(_cursor, "outputName");
                    final int _cursorIndexOfOutputPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "outputPosition");
                    final int _cursorIndexOfFavoriteItem = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_item");
                    // The list is pre-sized to the row count, and an empty table yields an empty
                    // list, not null.
                    final List<ChatModel> _result = new ArrayList<ChatModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ChatModel _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpInputString;
                        // isNull is checked before getString so that a stored NULL stays null in
                        // the model.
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
                        // Any nonzero stored value counts as a favorite: 1 gives true and 0 gives
                        // false.
                        _tmpFavorite_item = _tmp != 0;
                        // Constructor arguments follow the nine columns in order; swapping two
                        // String arguments would still compile but would silently mix up fields.
                        _item = new ChatModel(_tmpId,_tmpInputString,_tmpOutputString,_tmpInputCode,_tmpOutputCode,_tmpInputName,_tmpOutputName,_tmpOutputPosition,_tmpFavorite_item);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every run, even when a column lookup throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query is returned only when the garbage collector finalizes this
                // callable, because the LiveData may re-run it for as long as it lives.
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<ChatModel>> getAllFavourite(final boolean isChecked) {
        final String _sql = "select * from con_table where favorite_item = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final int _tmp;
        _tmp = isChecked ? 1 : 0;
        // isChecked is bound once, when the LiveData is built, and later re-runs keep that value.
        // getAllFavourite(true) lists rows stored with 1, and showing the other set takes a new
        // call with false.
        _statement.bindLong(_argIndex, _tmp);
        // It watches the same table as observeAllData, so when updateFavourite toggles a flag the
        // query re-runs and the row enters or leaves this list.
        return __db.getInvalidationTracker().createLiveData(new String[]{"con_table"}, false, new Callable<List<ChatModel>>() {
            @Override
            public List<ChatModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfInputString = CursorUtil.getColumnIndexOrThrow(_cursor, "inputString");
                    final int _cursorIndexOfOutputString = CursorUtil.getColumnIndexOrThrow(_cursor, "outputString");
                    final int _cursorIndexOfInputCode = CursorUtil.getColumnIndexOrThrow(_cursor, "inputCode");
                    final int _cursorIndexOfOutputCode = CursorUtil.getColumnIndexOrThrow(_cursor, "outputCode");
                    final int _cursorIndexOfInputName = CursorUtil.getColumnIndexOrThrow(_cursor, "inputName");
                    final int _cursorIndexOfOutputName = CursorUtil.getColumnIndexOrThrow(_cursor, "outputName");
                    final int _cursorIndexOfOutputPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "outputPosition");
                    final int _cursorIndexOfFavoriteItem = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_item");
                    // Row mapping here is identical to observeAllData, so any change to the
                    // columns has to be made in both places.
                    final List<ChatModel> _result = new ArrayList<ChatModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ChatModel _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpInputString;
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
                        _tmpFavorite_item = _tmp != 0;
                        _item = new ChatModel(_tmpId,_tmpInputString,_tmpOutputString,_tmpInputCode,_tmpOutputCode,_tmpInputName,_tmpOutputName,_tmpOutputPosition,_tmpFavorite_item);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even if mapping a row throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public boolean getAllChecked(final int id) {
        // Only favorite_item is selected, so its value sits at column index 0.
        final String _sql = "SELECT favorite_item FROM  con_table where  id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // This blocking read makes the same check against running inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final boolean _result;
            // An id with no matching row reports false, the same answer given for a row that is
            // not a favorite.
            if(_cursor.moveToFirst()) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                _result = _tmp != 0;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            _cursor.close();
            // This one-shot query is released right after use, unlike the LiveData queries, which
            // keep theirs.
            _statement.release();
        }
    }

    // Reports that this DAO needs no type converters; every column maps straight to a String, int
    // or boolean.
    public static java.util.List<java.lang.Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
