/*
 * Stores per-account task summaries in the TaskHistory table and reads them back, with each call
 * running on Room's coroutine executor. A row holds three counts plus the three task lists they
 * summarise. GsonHelper turns those lists into strings on write and parses them back on read.
 * Writes replace any row with the same key, and deleteAndInsert runs the interface's default
 * clear-and-refill inside one transaction. Reads return either just the counts or the full row.
 */
package com.priratra.ontap.datasource.taskhistory.dao;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.json2.GsonHelper;
import app.sync.CoverageTaskSyncResult;
import app.task.mapper.TaskHistoryEntity;
import app.task.mapper.TaskHistoryHeaderEntity;
import kotlin.coroutines.Continuation;

/**
 * Room access to the TaskHistory table, in the form Room generates for TaskHistoryDao. The three
 * task lists are text columns converted through GsonHelper. The version-86 table has no audit or
 * execution date, so the reads are not ordered by one.
 */
public final class TaskHistoryDaoImpl implements TaskHistoryDao {
  private final RoomDatabase __db;

  /**
   * A replace-on-conflict adapter. Inserting a history whose key already exists overwrites the
   * whole stored row, counts and lists alike, rather than merging them.
   */
  private final EntityInsertionAdapter<TaskHistoryEntity> __insertionAdapterOfTaskHistoryEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TaskHistoryDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaskHistoryEntity = new EntityInsertionAdapter<TaskHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `TaskHistory` (`accountId`,`openTasksCount`,`effectiveTasksCount`,`nonEffectiveTasksCount`,`openTasks`,`effectiveTasks`,`nonEffectiveTasks`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final TaskHistoryEntity entity) {
        // Every value is bound with no null check, so accountId and each list must be non-null.
        // The counts are written as given, and the code does not compare them with the sizes of
        // the lists.
        statement.bindString(1, entity.getAccountId());
        statement.bindLong(2, entity.getOpenTasksCount());
        statement.bindLong(3, entity.getEffectiveTasksCount());
        statement.bindLong(4, entity.getNonEffectiveTasksCount());
        // Each list becomes one text column. The read path rebuilds it with
        // stringToItemTasksEntityList, so the two conversions must stay the inverse of each other.
        statement.bindString(5, GsonHelper.itemTasksEntityListToString(entity.getOpenTasks()));
        statement.bindString(6, GsonHelper.itemTasksEntityListToString(entity.getEffectiveTasks()));
        statement.bindString(7, GsonHelper.itemTasksEntityListToString(entity.getNonEffectiveTasks()));
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM TaskHistory";
      }
    };
  }

  @Override
  public Object insertAll(final List<TaskHistoryEntity> taskHistory, final Continuation<? super long[]> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns one row id per input entity, in list order. If any insert throws, the whole
          // batch is rolled back.
          final long[] _result = __insertionAdapterOfTaskHistoryEntity.insertAndReturnIdsArray(taskHistory);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // The result is the number of rows deleted, for example 0 on a table that is already
          // empty.
          final int _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAndInsert(final List<TaskHistoryEntity> taskHistory,
      final Continuation<? super CoverageTaskSyncResult> $completion) {
    // Whatever steps the default implementation takes, along with the CoverageTaskSyncResult it
    // returns, run inside one transaction. A failure part-way therefore leaves the earlier rows
    // untouched.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> TaskHistoryDao.super.deleteAndInsert(taskHistory, __cont), $completion);
  }

  @Override
  public Object getListTaskHistoryHeaderByAccountId(final String accountId,
      final Continuation<? super List<TaskHistoryHeaderEntity>> $completion) {
    // Only the four summary columns are selected, so no list column is parsed. The cursor is then
    // read by position, so this column order must match indexes 0 to 3 below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT accountId, openTasksCount, effectiveTasksCount, nonEffectiveTasksCount FROM TaskHistory WHERE accountId = ?", 1);
    // With no row for this accountId, the result is an empty list.
    _statement.bindString(1, accountId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TaskHistoryHeaderEntity>>() {
      @Override
      public List<TaskHistoryHeaderEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<TaskHistoryHeaderEntity> _result = new ArrayList<TaskHistoryHeaderEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new TaskHistoryHeaderEntity(_cursor.getString(0), _cursor.getInt(1), _cursor.getInt(2), _cursor.getInt(3)));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getListTaskHistoryByAccountId(final String accountId,
      final Continuation<? super List<TaskHistoryEntity>> $completion) {
    // SELECT * gives no fixed column positions, so each index is looked up by name once, before
    // the loop.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM TaskHistory WHERE accountId = ?", 1);
    _statement.bindString(1, accountId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TaskHistoryEntity>>() {
      @Override
      public List<TaskHistoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _accountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _openTasksCount = CursorUtil.getColumnIndexOrThrow(_cursor, "openTasksCount");
          final int _effectiveTasksCount = CursorUtil.getColumnIndexOrThrow(_cursor, "effectiveTasksCount");
          final int _nonEffectiveTasksCount = CursorUtil.getColumnIndexOrThrow(_cursor, "nonEffectiveTasksCount");
          final int _openTasks = CursorUtil.getColumnIndexOrThrow(_cursor, "openTasks");
          final int _effectiveTasks = CursorUtil.getColumnIndexOrThrow(_cursor, "effectiveTasks");
          final int _nonEffectiveTasks = CursorUtil.getColumnIndexOrThrow(_cursor, "nonEffectiveTasks");
          final List<TaskHistoryEntity> _result = new ArrayList<TaskHistoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // All three list columns are parsed for every row, which makes this the costlier of
            // the two reads by account.
            _result.add(new TaskHistoryEntity(_cursor.getString(_accountId), _cursor.getInt(_openTasksCount),
                _cursor.getInt(_effectiveTasksCount), _cursor.getInt(_nonEffectiveTasksCount),
                GsonHelper.stringToItemTasksEntityList(_cursor.getString(_openTasks)),
                GsonHelper.stringToItemTasksEntityList(_cursor.getString(_effectiveTasks)),
                GsonHelper.stringToItemTasksEntityList(_cursor.getString(_nonEffectiveTasks))));
          }
          return _result;
        } finally {
          // The cursor and the query are released even if parsing a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * No converter classes are declared, because the list conversion calls GsonHelper directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
