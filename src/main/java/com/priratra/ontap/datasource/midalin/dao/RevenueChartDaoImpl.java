/*
 * Stores and reads per-account revenue chart rows, keeping each row's category list as one JSON
 * text column. Writes use an insert adapter that binds entity fields to an INSERT OR REPLACE
 * statement, plus a shared DELETE statement. insertAll and deleteAll each suspend the caller and
 * run in their own transaction through CoroutinesRoom, while deleteAndInsertAll wraps the
 * interface's combined operation in an outer transaction. The read looks up one row by account id
 * and rebuilds the entity, turning the JSON back into a list.
 */
package com.priratra.ontap.datasource.midalin.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.json2.GsonHelper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.revenue.CategoryRevenue;
import app.revenue.RevenueChart;

public final class RevenueChartDaoImpl implements RevenueChartDao {
  /**
   * Every statement, transaction and query here goes through this database, which is also handed
   * to the adapter and the shared statement.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RevenueChart> __insertionAdapterOfRevenueChartEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RevenueChartDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRevenueChartEntity = new EntityInsertionAdapter<RevenueChart>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with a stored one on a key or unique column replaces
        // it instead of failing the insert.
        return "INSERT OR REPLACE INTO `RevenueChart` (`accountId`,`eligible`,`categories`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final RevenueChart entity) {
        // Placeholders 1 to 3 follow the column order in the query; a null account id is stored as
        // SQL NULL.
        if (entity.getAccountId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAccountId());
        }
        // The boolean is stored as an integer, with true written as 1 and false as 0.
        final int _tmp = entity.getEligible() ? 1 : 0;
        statement.bindLong(2, _tmp);
        // GsonHelper turns the category list into JSON text, and a null result from it is stored
        // as NULL.
        final String _tmp_1 = GsonHelper.INSTANCE.revenueChartCategoriesListToString(entity.getCategories());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
      }
    };
    // One compiled DELETE is reused across calls, so each acquire must be paired with a release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RevenueChart";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<RevenueChart> revenueChartList,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back,
        // so a list of three whose third row fails leaves none of the three stored.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRevenueChartEntity.insert(revenueChartList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is taken before the transaction and returned in finally after it
        // ends, so a failed delete still hands it back for the next call.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAndInsertAll(final List<RevenueChart> revenueChartList,
      final Continuation<? super Unit> continuation) {
    // Runs the interface's default implementation inside a single transaction.
    return RoomDatabaseKt.withTransaction(__db, (transactionContinuation) -> RevenueChartDao.super.deleteAndInsertAll(revenueChartList, transactionContinuation), continuation);
  }

  @Override
  public Object getRevenueChartData(final String accountId,
      final Continuation<? super RevenueChart> continuation) {
    // A null accountId is bound as NULL, and since accountId = NULL is never true in SQL, the
    // query then finds no row and the method returns null.
    final String _sql = "SELECT * FROM RevenueChart WHERE accountId = ?";
    // The query object comes from a shared pool; it is released only after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RevenueChart>() {
      @Override
      public RevenueChart call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Columns are found by name, and the lookup throws if the result lacks one of them.
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfEligible = CursorUtil.getColumnIndexOrThrow(_cursor, "eligible");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          final RevenueChart _result;
          // Only the first row is read, and an empty result gives null.
          if (_cursor.moveToFirst()) {
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final boolean _tmpEligible;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEligible);
            // Any nonzero stored value reads as true, so 1 gives true and 0 gives false.
            _tmpEligible = _tmp != 0;
            final List<CategoryRevenue> _tmpCategories;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCategories);
            }
            // A NULL column passes null into GsonHelper, and the list that comes back depends on
            // that helper.
            _tmpCategories = GsonHelper.INSTANCE.stringToRevenueChartCategories(_tmp_1);
            _result = new RevenueChart(_tmpAccountId, _tmpEligible, _tmpCategories);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * No converter classes are listed, because the JSON conversion is done by direct GsonHelper
   * calls in bind and in the read.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
