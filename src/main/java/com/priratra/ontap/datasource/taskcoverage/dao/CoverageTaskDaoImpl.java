/*
 * Keeps coverage task rows in the CoverageTask table through Room, and each operation is a
 * suspending call run through CoroutinesRoom. Tasks are inserted with existing rows kept on
 * conflict and deleted by id. They are listed by sub_type or by account_id, and an account's
 * previous_screen is written to all its rows and read back from one row. The constructor builds
 * the insert adapter, the delete adapter and the shared UPDATE statement once, and the matching
 * methods reuse them. deleteAndInsert runs the interface's default method inside one transaction,
 * which also produces its CoverageTaskSyncResult.
 */
package com.priratra.ontap.datasource.taskcoverage.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import kotlin.coroutines.Continuation;

import app.coverage.model.CoverageTaskEntity;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.sync.CoverageTaskSyncResult;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CoverageTaskDaoImpl implements CoverageTaskDao {
  // Database that runs every statement and query here, and the object whose transactions wrap each
  // write.
  private final RoomDatabase __db;

  // Inserts CoverageTaskEntity rows, keeping the stored row when a new one conflicts; used by
  // insertCoverageTasks.
  private final EntityInsertionAdapter<CoverageTaskEntity> __insertionAdapterOfCoverageTaskEntity;

  // Deletes CoverageTaskEntity rows by id; used by deleteCoverageTasks.
  private final EntityDeletionOrUpdateAdapter<CoverageTaskEntity> __deletionAdapterOfCoverageTaskEntity;

  // Shared compiled UPDATE for previous_screen: it is acquired and released on each call so later
  // calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePreviousScreenName;

  public CoverageTaskDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCoverageTaskEntity = new EntityInsertionAdapter<CoverageTaskEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR IGNORE skips a row that clashes with a stored row on a unique or primary-key
        // constraint and keeps the stored row unchanged, instead of failing the whole batch.
        return "INSERT OR IGNORE INTO `CoverageTask` (`id`,`name`,`account_id`,`effectiveness_result`,`is_sponsored`,`category`,`sub_type`,`task_date`,`coins`,`coverage_total_expected`,`coverage_total_validated`,`previous_screen`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CoverageTaskEntity entity) {
        // Indexes 1 to 12 must follow the column list in createQuery, and every nullable field
        // binds SQL NULL when absent.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getAccountId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAccountId());
        }
        if (entity.getEffectivenessResult() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getEffectivenessResult());
        }
        // SQLite has no boolean type, so the flag is stored as 1 or 0, and the readers below turn
        // any nonzero value back into true.
        final int _tmp = entity.isSponsored() ? 1 : 0;
        statement.bindLong(5, _tmp);
        if (entity.getCategory() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCategory());
        }
        if (entity.getSubType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getSubType());
        }
        if (entity.getTaskDate() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getTaskDate());
        }
        if (entity.getCoins() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getCoins());
        }
        if (entity.getCoverageTotalExpected() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getCoverageTotalExpected());
        }
        if (entity.getCoverageTotalValidated() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getCoverageTotalValidated());
        }
        if (entity.getPreviousScreen() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getPreviousScreen());
        }
      }
    };
    this.__deletionAdapterOfCoverageTaskEntity = new EntityDeletionOrUpdateAdapter<CoverageTaskEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rows are matched on id alone, so the other fields of the passed entity play no part in
        // the delete.
        return "DELETE FROM `CoverageTask` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CoverageTaskEntity entity) {
        // A null id binds NULL, and id = NULL is never true in SQL, so that entity deletes nothing
        // and adds 0 to the returned count.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    this.__preparedStmtOfUpdatePreviousScreenName = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The WHERE matches every row of the account, so after one call all its tasks carry the
        // same previous_screen; getPreviousScreenName reads a single row and gets that value
        // whichever row comes first.
        final String _query = "UPDATE CoverageTask SET previous_screen = ? WHERE account_id = ?";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Reports no type converters; every column here is a string, a number or the 1/0 flag, all
    // handled inline.
    return Collections.emptyList();
  }

  @Override
  public Object deleteAndInsert(final List<CoverageTaskEntity> list, final String accountId,
      final Continuation<? super CoverageTaskSyncResult> $completion) {
    // Runs the interface's default implementation inside a single transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CoverageTaskDao.super.deleteAndInsert(list, accountId, __cont), $completion);
  }

  // Deletes the given tasks by id and returns how many rows were actually removed.
  @Override
  public Object deleteCoverageTasks(final List<CoverageTaskEntity> taskCoverage,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the DELETE once per entity and adds up the affected rows; for
          // example, three entities of which one has no stored row give 2.
          final int _total = __deletionAdapterOfCoverageTaskEntity.handleMultiple(taskCoverage);
          // Marks success only after every delete has run, so an exception rolls back all deletes
          // from this call.
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Lists the tasks of one sub_type across all accounts.
  @Override
  public Object getAllTaskCoverage(final String subType,
      final Continuation<? super List<CoverageTaskEntity>> $completion) {
    final String _sql = "SELECT * FROM CoverageTask WHERE sub_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null subType binds NULL, and sub_type = NULL matches nothing, so the result is an empty
    // list rather than the rows whose sub_type is NULL.
    if (subType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subType);
    }
    // Lets cancelling the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CoverageTaskEntity>>() {
      @Override
      public List<CoverageTaskEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Columns are found by name, so the SELECT * column order does not matter, but a column
          // missing from the table throws here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfEffectivenessResult = CursorUtil.getColumnIndexOrThrow(_cursor, "effectiveness_result");
          final int _cursorIndexOfIsSponsored = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sponsored");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
          final int _cursorIndexOfTaskDate = CursorUtil.getColumnIndexOrThrow(_cursor, "task_date");
          final int _cursorIndexOfCoins = CursorUtil.getColumnIndexOrThrow(_cursor, "coins");
          final int _cursorIndexOfCoverageTotalExpected = CursorUtil.getColumnIndexOrThrow(_cursor, "coverage_total_expected");
          final int _cursorIndexOfCoverageTotalValidated = CursorUtil.getColumnIndexOrThrow(_cursor, "coverage_total_validated");
          final int _cursorIndexOfPreviousScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "previous_screen");
          // Sized from the row count up front; no matching rows gives an empty list, never null.
          final List<CoverageTaskEntity> _result = new ArrayList<CoverageTaskEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CoverageTaskEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final String _tmpEffectivenessResult;
            if (_cursor.isNull(_cursorIndexOfEffectivenessResult)) {
              _tmpEffectivenessResult = null;
            } else {
              _tmpEffectivenessResult = _cursor.getString(_cursorIndexOfEffectivenessResult);
            }
            final boolean _tmpIsSponsored;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSponsored);
            // Any nonzero stored value reads as true: 2 becomes true and only 0 becomes false.
            _tmpIsSponsored = _tmp != 0;
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpSubType;
            if (_cursor.isNull(_cursorIndexOfSubType)) {
              _tmpSubType = null;
            } else {
              _tmpSubType = _cursor.getString(_cursorIndexOfSubType);
            }
            final String _tmpTaskDate;
            if (_cursor.isNull(_cursorIndexOfTaskDate)) {
              _tmpTaskDate = null;
            } else {
              _tmpTaskDate = _cursor.getString(_cursorIndexOfTaskDate);
            }
            final Integer _tmpCoins;
            // A NULL coins value stays null instead of becoming 0, so callers can tell an absent
            // value from a zero; the two totals below follow the same rule.
            if (_cursor.isNull(_cursorIndexOfCoins)) {
              _tmpCoins = null;
            } else {
              _tmpCoins = _cursor.getInt(_cursorIndexOfCoins);
            }
            final Integer _tmpCoverageTotalExpected;
            if (_cursor.isNull(_cursorIndexOfCoverageTotalExpected)) {
              _tmpCoverageTotalExpected = null;
            } else {
              _tmpCoverageTotalExpected = _cursor.getInt(_cursorIndexOfCoverageTotalExpected);
            }
            final Integer _tmpCoverageTotalValidated;
            if (_cursor.isNull(_cursorIndexOfCoverageTotalValidated)) {
              _tmpCoverageTotalValidated = null;
            } else {
              _tmpCoverageTotalValidated = _cursor.getInt(_cursorIndexOfCoverageTotalValidated);
            }
            final String _tmpPreviousScreen;
            if (_cursor.isNull(_cursorIndexOfPreviousScreen)) {
              _tmpPreviousScreen = null;
            } else {
              _tmpPreviousScreen = _cursor.getString(_cursorIndexOfPreviousScreen);
            }
            // Arguments must follow CoverageTaskEntity's constructor order. getTaskCoverage
            // repeats this mapping, so a column change must be made in both readers and in the
            // insert binder.
            _item = new CoverageTaskEntity(_tmpId,_tmpName,_tmpAccountId,_tmpEffectivenessResult,_tmpIsSponsored,_tmpCategory,_tmpSubType,_tmpTaskDate,_tmpCoins,_tmpCoverageTotalExpected,_tmpCoverageTotalValidated,_tmpPreviousScreen);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the previous_screen stored for an account, or null.
  @Override
  public Object getPreviousScreenName(final String accountId,
      final Continuation<? super String> $completion) {
    // Only previous_screen is selected, so the reader below takes it by index 0 instead of looking
    // it up by name.
    final String _sql = "SELECT previous_screen FROM CoverageTask WHERE account_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null accountId binds NULL and matches no row, so the result is null.
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final String _result;
          // Takes the first row only. No row for the account and a stored NULL both give null, so
          // the caller cannot tell these cases apart. Without ORDER BY, SQLite decides which of
          // the account's rows comes first.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Lists all tasks of one account; the row mapping is the same as in getAllTaskCoverage, only the
  // filter differs.
  @Override
  public Object getTaskCoverage(final String accountId,
      final Continuation<? super List<CoverageTaskEntity>> $completion) {
    final String _sql = "SELECT * FROM CoverageTask WHERE account_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null accountId binds NULL and matches no row, so an empty list comes back.
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CoverageTaskEntity>>() {
      @Override
      public List<CoverageTaskEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfEffectivenessResult = CursorUtil.getColumnIndexOrThrow(_cursor, "effectiveness_result");
          final int _cursorIndexOfIsSponsored = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sponsored");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
          final int _cursorIndexOfTaskDate = CursorUtil.getColumnIndexOrThrow(_cursor, "task_date");
          final int _cursorIndexOfCoins = CursorUtil.getColumnIndexOrThrow(_cursor, "coins");
          final int _cursorIndexOfCoverageTotalExpected = CursorUtil.getColumnIndexOrThrow(_cursor, "coverage_total_expected");
          final int _cursorIndexOfCoverageTotalValidated = CursorUtil.getColumnIndexOrThrow(_cursor, "coverage_total_validated");
          final int _cursorIndexOfPreviousScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "previous_screen");
          // Sized from the row count; no tasks for the account gives an empty list, never null.
          final List<CoverageTaskEntity> _result = new ArrayList<CoverageTaskEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CoverageTaskEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final String _tmpEffectivenessResult;
            if (_cursor.isNull(_cursorIndexOfEffectivenessResult)) {
              _tmpEffectivenessResult = null;
            } else {
              _tmpEffectivenessResult = _cursor.getString(_cursorIndexOfEffectivenessResult);
            }
            final boolean _tmpIsSponsored;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSponsored);
            // Any nonzero stored value reads as true, matching the 1/0 written by the insert
            // binder.
            _tmpIsSponsored = _tmp != 0;
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpSubType;
            if (_cursor.isNull(_cursorIndexOfSubType)) {
              _tmpSubType = null;
            } else {
              _tmpSubType = _cursor.getString(_cursorIndexOfSubType);
            }
            final String _tmpTaskDate;
            if (_cursor.isNull(_cursorIndexOfTaskDate)) {
              _tmpTaskDate = null;
            } else {
              _tmpTaskDate = _cursor.getString(_cursorIndexOfTaskDate);
            }
            final Integer _tmpCoins;
            if (_cursor.isNull(_cursorIndexOfCoins)) {
              _tmpCoins = null;
            } else {
              _tmpCoins = _cursor.getInt(_cursorIndexOfCoins);
            }
            final Integer _tmpCoverageTotalExpected;
            if (_cursor.isNull(_cursorIndexOfCoverageTotalExpected)) {
              _tmpCoverageTotalExpected = null;
            } else {
              _tmpCoverageTotalExpected = _cursor.getInt(_cursorIndexOfCoverageTotalExpected);
            }
            final Integer _tmpCoverageTotalValidated;
            if (_cursor.isNull(_cursorIndexOfCoverageTotalValidated)) {
              _tmpCoverageTotalValidated = null;
            } else {
              _tmpCoverageTotalValidated = _cursor.getInt(_cursorIndexOfCoverageTotalValidated);
            }
            final String _tmpPreviousScreen;
            if (_cursor.isNull(_cursorIndexOfPreviousScreen)) {
              _tmpPreviousScreen = null;
            } else {
              _tmpPreviousScreen = _cursor.getString(_cursorIndexOfPreviousScreen);
            }
            // Must stay in step with the same constructor call in getAllTaskCoverage and with the
            // column order in the insert binder.
            _item = new CoverageTaskEntity(_tmpId,_tmpName,_tmpAccountId,_tmpEffectivenessResult,_tmpIsSponsored,_tmpCategory,_tmpSubType,_tmpTaskDate,_tmpCoins,_tmpCoverageTotalExpected,_tmpCoverageTotalValidated,_tmpPreviousScreen);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Inserts tasks while keeping rows that already exist, and returns one result per input entity.
  @Override
  public Object insertCoverageTasks(final List<CoverageTaskEntity> taskCoverage,
      final Continuation<? super long[]> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        __db.beginTransaction();
        try {
          // The array has one entry per input entity, in input order: the new row id, or -1 where
          // OR IGNORE skipped a conflicting row. For example, two new tasks followed by one
          // already stored give two row ids and then -1.
          final long[] _result = __insertionAdapterOfCoverageTaskEntity.insertAndReturnIdsArray(taskCoverage);
          // Marked successful only after the whole batch is inserted, so an exception rolls back
          // every insert from this call.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes one previous_screen value onto every task row of the account.
  @Override
  public Object updatePreviousScreenName(final String accountId, final String previousScreen,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @Nullable
      public Unit call() throws Exception {
        // Acquired per call and released in the finally block after the transaction ends, so the
        // shared statement is returned even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePreviousScreenName.acquire();
        // previousScreen fills placeholder 1 and accountId fills 2, matching SET before WHERE;
        // swapping them would write the account id into previous_screen and filter on the screen
        // name.
        int _argIndex = 1;
        if (previousScreen == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, previousScreen);
        }
        _argIndex = 2;
        // A null accountId binds NULL, which matches no row, so the update changes nothing and
        // raises no error.
        if (accountId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, accountId);
        }
        __db.beginTransaction();
        try {
          // Changes every task row of the account at once; an account with three stored tasks has
          // all three rows updated.
          _stmt.executeUpdateDelete();
          // Without this mark endTransaction rolls the update back, so a failure leaves the old
          // previous_screen values in place.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdatePreviousScreenName.release(_stmt);
        }
      }
    }, $completion);
  }
}
