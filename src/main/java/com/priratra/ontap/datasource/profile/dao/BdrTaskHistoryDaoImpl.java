/*
 * Keeps a grouped task history in which each row holds three task lists (open, effective and
 * non-effective), each stored as JSON text produced by GsonHelper. Writes go through an insert
 * adapter and a shared DELETE statement, each running in its own transaction through
 * CoroutinesRoom and suspending the caller. deleteAndInsert nests the interface's
 * delete-then-insert inside one outer transaction, which keeps at most one group stored. The read
 * has no filter and maps only the table's first row back into an entity, decoding each JSON column
 * into a list.
 */
package com.priratra.ontap.datasource.profile.dao;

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

import bdr.BdrTaskHistoryGroupEntity;
import bdr.BdrTasksEntity;

import app.json2.GsonHelper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class BdrTaskHistoryDaoImpl implements BdrTaskHistoryDao {
  /**
   * The database every transaction, statement and query in this class runs against.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BdrTaskHistoryGroupEntity> __insertionAdapterOfBdrTaskHistoryGroupEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BdrTaskHistoryDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBdrTaskHistoryGroupEntity = new EntityInsertionAdapter<BdrTaskHistoryGroupEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL, so such an entity gets no explicit key, while an
        // id of 7 is written as 7. OR REPLACE then replaces any row whose key already exists, as
        // the interface's REPLACE strategy declares.
        return "INSERT OR REPLACE INTO `BdrTaskHistoryGroup` (`id`,`openTasks`,`effectiveTasks`,`nonEffectiveTasks`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final BdrTaskHistoryGroupEntity entity) {
        // The id is bound as a plain long, and the query's nullif turns 0 into NULL.
        statement.bindLong(1, entity.getId());
        // Each of the three lists is encoded on its own, and a null encoding is stored as NULL in
        // that column. Placeholders 2 to 4 follow the open, effective and non-effective order of
        // the columns.
        final String _tmp = GsonHelper.INSTANCE.bdrTasksEntityListToString(entity.getOpenTasks());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = GsonHelper.INSTANCE.bdrTasksEntityListToString(entity.getEffectiveTasks());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        final String _tmp_2 = GsonHelper.INSTANCE.bdrTasksEntityListToString(entity.getNonEffectiveTasks());
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_2);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every group row, and deleteAndInsert depends on this to leave a single group
        // after its write.
        final String _query = "DELETE FROM BdrTaskHistoryGroup";
        return _query;
      }
    };
  }

  /**
   * Writes one group entity in one transaction. A group whose id is stored replaces the stored
   * row.
   */
  @Override
  public Object insertAll(final BdrTaskHistoryGroupEntity bdrTaskHistory,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfBdrTaskHistoryGroupEntity.insert(bdrTaskHistory);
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
        // The shared statement is acquired before the transaction and released in finally after it
        // ends, so a failing delete still returns it.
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

  /**
   * Stored groups are removed before the write, so at most one group stays stored. The transaction
   * keeps that removal and the write together.
   */
  @Override
  public Object deleteAndInsert(final BdrTaskHistoryGroupEntity bdrTaskHistory,
      final Continuation<? super Unit> continuation) {
    // Runs the interface's default implementation inside a single transaction.
    return RoomDatabaseKt.withTransaction(__db, (transactionContinuation) -> BdrTaskHistoryDao.super.deleteAndInsert(bdrTaskHistory, transactionContinuation), continuation);
  }

  @Override
  public Object getBdrTaskHistory(final Continuation<? super BdrTaskHistoryGroupEntity> continuation) {
    // The query has no WHERE or ORDER BY. If several groups were stored, the query would not
    // decide which one comes first.
    final String _sql = "SELECT * FROM BdrTaskHistoryGroup";
    // The query takes no arguments, which is why 0 is passed. The pooled object is released after
    // the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BdrTaskHistoryGroupEntity>() {
      @Override
      public BdrTaskHistoryGroupEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOpenTasks = CursorUtil.getColumnIndexOrThrow(_cursor, "openTasks");
          final int _cursorIndexOfEffectiveTasks = CursorUtil.getColumnIndexOrThrow(_cursor, "effectiveTasks");
          final int _cursorIndexOfNonEffectiveTasks = CursorUtil.getColumnIndexOrThrow(_cursor, "nonEffectiveTasks");
          final BdrTaskHistoryGroupEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            // The id is read with getLong without a null check.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final List<BdrTasksEntity> _tmpOpenTasks;
            final String _tmp;
            // Each task column is checked for NULL, then handed to GsonHelper, so a NULL column
            // reaches the decoder as null.
            if (_cursor.isNull(_cursorIndexOfOpenTasks)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfOpenTasks);
            }
            _tmpOpenTasks = GsonHelper.INSTANCE.stringToBdrTasksEntityList(_tmp);
            final List<BdrTasksEntity> _tmpEffectiveTasks;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEffectiveTasks)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfEffectiveTasks);
            }
            _tmpEffectiveTasks = GsonHelper.INSTANCE.stringToBdrTasksEntityList(_tmp_1);
            final List<BdrTasksEntity> _tmpNonEffectiveTasks;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfNonEffectiveTasks)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfNonEffectiveTasks);
            }
            _tmpNonEffectiveTasks = GsonHelper.INSTANCE.stringToBdrTasksEntityList(_tmp_2);
            // The arguments must follow the constructor's parameter order: id, then open,
            // effective and non-effective lists.
            _result = new BdrTaskHistoryGroupEntity(_tmpId,_tmpOpenTasks,_tmpEffectiveTasks,_tmpNonEffectiveTasks);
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
   * No converter classes are listed, since the JSON encoding and decoding are done by direct
   * GsonHelper calls.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
