/*
 * Stores and loads coin records in the Coins table through Room, each method returning the
 * coroutine result rather than the rows themselves. The constructor builds an insertion adapter
 * and a shared delete statement once, and insertAll and deleteAll reuse them against the same
 * RoomDatabase. A row holds four text fields, three integer counters and two nested values.
 * GsonHelper turns the nested values into text on write and parses them back on read.
 * deleteAndInsert wraps the interface's own default body in one Room transaction, so its steps
 * commit or roll back together.
 */
package com.priratra.ontap.datasource.coins.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.json2.GsonHelper;

import kotlin.coroutines.Continuation;

import coins2.CoinsEntity;
import coins2.DailyCoinsEntity;
import coins2.MonthlyCoinsEntity;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

public final class CoinsDaoImpl implements CoinsDao {
    /**
     * Compiles the INSERT OR REPLACE once and binds each entity into it in turn; every insertAll
     * call shares this adapter.
     */
    private final EntityInsertionAdapter<CoinsEntity> __insertionAdapterOfCoinsEntity;
    private final RoomDatabase __db;
    /**
     * Reusable compiled DELETE; acquire and release must be paired so the statement can be handed
     * out again on the next call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public CoinsDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCoinsEntity = new EntityInsertionAdapter<CoinsEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE replaces a stored row whose key conflicts, as the interface's
                // REPLACE strategy declares.
                return "INSERT OR REPLACE INTO `Coins` (`id`,`period`,`bdr_id`,`vendor_id`,`max_coins`,`total_coins_earned`,`bonus_day_multiplier`,`monthly_coins`,`daily_coins`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                             final CoinsEntity value) {
                // Parameter positions are 1-based and follow the column list in createQuery: id is
                // 1, period 2, bdr_id 3, vendor_id 4, and so on up to daily_coins at 9. Reordering
                // either side shifts values into the wrong columns.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getPeriod() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getPeriod());
                }
                if (value.getBdrId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getBdrId());
                }
                if (value.getVendorId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getVendorId());
                }
                // The three counters are bound as longs with no null check, so they always go in
                // as plain integers.
                statement.bindLong(5, value.getMaxCoins());
                statement.bindLong(6, value.getTotalCoinsEarned());
                statement.bindLong(7, value.getBonusDayMultiplier());
                // The monthly value is stored as text produced by GsonHelper; a null result is
                // written as SQL NULL instead of being passed to bindString.
                final String _tmp = GsonHelper.INSTANCE.monthlyCoinsEntityToString(value.getMonthlyCoins());
                if (_tmp == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp);
                }
                // The daily list is stored the same way and fills the last placeholder.
                final String _tmp_1 = GsonHelper.INSTANCE.dailyCoinsEntityToString(value.getDailyCoins());
                if (_tmp_1 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp_1);
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM Coins";
            }
        };
    }

    /**
     * No type converters are needed, so an empty list is returned.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> continuation) {
        // The true flag runs this as a write in a transaction context; Room runs it directly if a
        // transaction is already open, and otherwise moves it to its own dispatcher.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before the transaction and released in finally, after
                // endTransaction, so it is returned even when the delete throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    // Without this call, endTransaction would roll the delete back.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Any exception thrown from the default body rolls back everything that body wrote before it
     * failed.
     */
    @Override
    public Object deleteAndInsert(final List<CoinsEntity> list, final Continuation<? super Unit> continuation) {
        // Runs the interface's default implementation inside a single transaction
        return RoomDatabaseKt.withTransaction(__db, (transactionContinuation) -> CoinsDao.super.deleteAndInsert(list, transactionContinuation), continuation);
    }

    @Override
    public Object get(final Continuation<? super List<CoinsEntity>> continuation) {
        // The query takes no bind arguments, hence the 0 count, and it goes back to Room's pool in
        // the finally block of the callable.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Coins", 0);
        // Lets cancelling the calling coroutine abort the running query.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CoinsEntity>>() {
            @Override
            public List<CoinsEntity> call() throws Exception {
                // The false flag leaves the cursor uncopied; it is read fully inside this callable
                // and closed before returning.
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    // Column positions are looked up by name once, before the loop, so a missing
                    // column throws here and not once per row.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
                    final int _cursorIndexOfBdrId = CursorUtil.getColumnIndexOrThrow(_cursor, "bdr_id");
                    final int _cursorIndexOfVendorId = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor_id");
                    final int _cursorIndexOfMaxCoins = CursorUtil.getColumnIndexOrThrow(_cursor, "max_coins");
                    final int _cursorIndexOfTotalCoinsEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "total_coins_earned");
                    final int _cursorIndexOfBonusDayMultiplier = CursorUtil.getColumnIndexOrThrow(_cursor, "bonus_day_multiplier");
                    final int _cursorIndexOfMonthlyCoins = CursorUtil.getColumnIndexOrThrow(_cursor, "monthly_coins");
                    final int _cursorIndexOfDailyCoins = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_coins");
                    // The list is sized from the row count, so an empty table yields an empty
                    // list, not null.
                    final List<CoinsEntity> _result = new ArrayList<CoinsEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpId;
                        // Each text column is checked for NULL, so a stored NULL comes back as a
                        // null field.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpPeriod;
                        if (_cursor.isNull(_cursorIndexOfPeriod)) {
                            _tmpPeriod = null;
                        } else {
                            _tmpPeriod = _cursor.getString(_cursorIndexOfPeriod);
                        }
                        final String _tmpBdrId;
                        if (_cursor.isNull(_cursorIndexOfBdrId)) {
                            _tmpBdrId = null;
                        } else {
                            _tmpBdrId = _cursor.getString(_cursorIndexOfBdrId);
                        }
                        final String _tmpVendorId;
                        if (_cursor.isNull(_cursorIndexOfVendorId)) {
                            _tmpVendorId = null;
                        } else {
                            _tmpVendorId = _cursor.getString(_cursorIndexOfVendorId);
                        }
                        // Integer columns are read with getInt and no NULL check, matching the int
                        // fields of the entity.
                        final int _tmpMaxCoins;
                        _tmpMaxCoins = _cursor.getInt(_cursorIndexOfMaxCoins);
                        final int _tmpTotalCoinsEarned;
                        _tmpTotalCoinsEarned = _cursor.getInt(_cursorIndexOfTotalCoinsEarned);
                        final int _tmpBonusDayMultiplier;
                        _tmpBonusDayMultiplier = _cursor.getInt(_cursorIndexOfBonusDayMultiplier);
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfMonthlyCoins)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfMonthlyCoins);
                        }
                        final MonthlyCoinsEntity _tmpMonthlyCoins;
                        // The stored text, or null, is handed to GsonHelper to rebuild the monthly
                        // value.
                        _tmpMonthlyCoins = GsonHelper.stringToMonthlyCoinsEntity(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfDailyCoins)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfDailyCoins);
                        }
                        final List<DailyCoinsEntity> _tmpDailyCoins;
                        // The daily text, or null, is parsed back into the list by GsonHelper in
                        // the same way.
                        _tmpDailyCoins = GsonHelper.stringToDailyCoinsEntity(_tmp_1);
                        // The constructor arguments follow the same column order the insert
                        // binding uses.
                        _result.add(new CoinsEntity(_tmpId, _tmpPeriod, _tmpBdrId, _tmpVendorId, _tmpMaxCoins, _tmpTotalCoinsEarned, _tmpBonusDayMultiplier, _tmpMonthlyCoins, _tmpDailyCoins));
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the query is returned to the pool, on success or
                    // on failure.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(final List<CoinsEntity> coins, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // All rows go in one transaction. Replaced conflicts do not abort it, but any
                // thrown exception rolls back the whole batch.
                __db.beginTransaction();
                try {
                    // Each entity is bound and executed on the one compiled statement; an empty
                    // list inserts nothing but the transaction still commits.
                    __insertionAdapterOfCoinsEntity.insert(coins);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }
}
