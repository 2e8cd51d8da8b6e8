/*
 * Implements BillingDao over a RoomDatabase. insert binds the ten fields of an AugmentedSkuDetails
 * into a prepared INSERT OR REPLACE and runs it inside a transaction. getSkuDetails wraps a
 * one-argument SELECT in LiveData, which the database's invalidation tracker re-runs whenever the
 * AugmentedSkuDetails table changes. Each re-run maps every cursor row back into an
 * AugmentedSkuDetails.
 */
package dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.lantavel.englishkeyboard.billing.localdb.AugmentedSkuDetails;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for AugmentedSkuDetails, written by hand in the shape Room gives it (no annotation
 * processor runs in this build).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BillingDao_Impl implements BillingDao {
    private final RoomDatabase __db;

    // Built once in the constructor and reused for every insert; it compiles the statement from
    // createQuery and fills it through bind.
    private final EntityInsertionAdapter<AugmentedSkuDetails> __insertionAdapterOfAugmentedSkuDetails;

    public BillingDao_Impl(RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfAugmentedSkuDetails = new EntityInsertionAdapter<AugmentedSkuDetails>(db) {
            @Override
            public String createQuery() {
                // The column order here fixes the parameter indexes used in bind, from 1 for
                // canPurchase to 10 for priceCurrencyCode.
                return "INSERT OR REPLACE INTO `AugmentedSkuDetails` (`canPurchase`,`sku`,`type`,`price`,`title`,`description`,`originalJson`,`introductoryPrice`,`freeTrialPeriod`,`priceCurrencyCode`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AugmentedSkuDetails value) {
                // SQLite has no boolean type, so true is stored as 1 and false as 0; the reader
                // below turns any non-zero value back into true.
                stmt.bindLong(1, value.getCanPurchase() ? 1 : 0);
                // sku is bound without a null check, so it must be non-null; the other text
                // columns go through bindNullable.
                stmt.bindString(2, value.getSku());
                bindNullable(stmt, 3, value.getType());
                bindNullable(stmt, 4, value.getPrice());
                bindNullable(stmt, 5, value.getTitle());
                bindNullable(stmt, 6, value.getDescription());
                bindNullable(stmt, 7, value.getOriginalJson());
                bindNullable(stmt, 8, value.getIntroductoryPrice());
                bindNullable(stmt, 9, value.getFreeTrialPeriod());
                bindNullable(stmt, 10, value.getPriceCurrencyCode());
            }
        };
    }

    // Writes SQL NULL for a null string, so a product with no free trial leaves freeTrialPeriod
    // NULL.
    private static void bindNullable(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    @Override
    public void insert(final AugmentedSkuDetails details) {
        // Room's check that this blocking call is not made from inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        // The insert and its commit share one transaction. If the insert throws,
        // setTransactionSuccessful is skipped and endTransaction in finally rolls the insert back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfAugmentedSkuDetails.insert(details);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<List<AugmentedSkuDetails>> getSkuDetails(final String type) {
        final String _sql = "SELECT * FROM AugmentedSkuDetails WHERE type = ?";
        // Takes a pooled query object sized for one argument; it is bound once here and reused by
        // every re-run below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, type);
        // The table list tells the tracker which changes re-run call(). False means the query is
        // not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"AugmentedSkuDetails"}, false, new Callable<List<AugmentedSkuDetails>>() {
            @Override
            public List<AugmentedSkuDetails> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name on each run, so the table's column
                    // order does not matter; a missing column throws.
                    final int _cursorIndexOfCanPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "canPurchase");
                    final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfOriginalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "originalJson");
                    final int _cursorIndexOfIntroductoryPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "introductoryPrice");
                    final int _cursorIndexOfFreeTrialPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "freeTrialPeriod");
                    final int _cursorIndexOfPriceCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "priceCurrencyCode");
                    // Sized from the row count; an empty result gives an empty list, never null.
                    final List<AugmentedSkuDetails> _result = new ArrayList<AugmentedSkuDetails>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Text columns that hold NULL come back as null instead of being read with
                        // getString.
                        _result.add(new AugmentedSkuDetails(
                            _cursor.getInt(_cursorIndexOfCanPurchase) != 0,
                            _cursor.getString(_cursorIndexOfSku),
                            _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType),
                            _cursor.isNull(_cursorIndexOfPrice) ? null : _cursor.getString(_cursorIndexOfPrice),
                            _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle),
                            _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription),
                            _cursor.isNull(_cursorIndexOfOriginalJson) ? null : _cursor.getString(_cursorIndexOfOriginalJson),
                            _cursor.isNull(_cursorIndexOfIntroductoryPrice) ? null : _cursor.getString(_cursorIndexOfIntroductoryPrice),
                            _cursor.isNull(_cursorIndexOfFreeTrialPeriod) ? null : _cursor.getString(_cursorIndexOfFreeTrialPeriod),
                            _cursor.isNull(_cursorIndexOfPriceCurrencyCode) ? null : _cursor.getString(_cursorIndexOfPriceCurrencyCode)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // No type converters are needed, since every column is a string or a number.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
