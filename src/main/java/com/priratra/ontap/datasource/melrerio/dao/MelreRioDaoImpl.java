/*
 * Reads and updates justified rows of the Task table on Room's coroutine executor. Every read
 * binds the TaskStatus by its enum name. Both list reads share one helper that turns each cursor
 * row into a TaskEntity with the Task DAO's own row converter. updateTaskToJustified writes the
 * justification and resets is_synced, and that reset is what brings a row into
 * selectAllNotSyncedJustifiedTasks.
 */
package com.priratra.ontap.datasource.melrerio.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.priratra.ontap.datasource.tasks.dao.TaskDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.survey.task.TaskStatus;
import app.task.entity.TaskEntity;
import kotlin.coroutines.Continuation;

/**
 * Room access to justified tasks in the Task table, in the form Room generates for MelreRioDao.
 * In the version-86 schema the chosen justification is the justification column, a task still to
 * be sent has is_synced = 0 (a justified task is marked so), and the sort order is the order column.
 */
public final class MelreRioDaoImpl implements MelreRioDao {
  private final RoomDatabase __db;

  /**
   * Compiled once and shared by every updateTaskToJustified call, so each acquire must be paired
   * with a release after that call's use.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateTaskToJustified;

  public MelreRioDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfUpdateTaskToJustified = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE Task SET task_status = ?, justification = ?, executed_date = ?, is_synced = 0 WHERE id = ? AND visit_id = ?";
      }
    };
  }

  /**
   * Runs the bound query off the main thread, with no transaction, and maps rows through
   * TaskDaoImpl's converter so the Task column mapping lives in one place. It takes ownership of
   * the statement and releases it after the read, so callers must not reuse it.
   */
  private Object __queryTasks(final RoomSQLiteQuery _statement,
      final Continuation<? super List<TaskEntity>> $completion) {
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TaskEntity>>() {
      @Override
      public List<TaskEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<TaskEntity> _result = new ArrayList<TaskEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(TaskDaoImpl.__entityCursorConverter_appTaskEntityTaskEntity(_cursor));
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
  public Object selectAllNotSyncedJustifiedTasks(final TaskStatus status,
      final Continuation<? super List<TaskEntity>> $completion) {
    // There is no ORDER BY, so rows come back in no defined order. A task with a NULL
    // justification is never returned, whatever its status.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Task WHERE task_status = ? AND justification IS NOT NULL AND is_synced = 0 ", 1);
    _statement.bindString(1, __TaskStatus_enumToString(status));
    return __queryTasks(_statement, $completion);
  }

  @Override
  public Object selectJustifiedTasksFromVisit(final String visitId, final TaskStatus status,
      final Continuation<? super List<TaskEntity>> $completion) {
    // Rows are sorted by the order column, which is backquoted because ORDER is an SQL keyword.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Task WHERE visit_id = ? AND task_status = ? AND justification IS NOT NULL ORDER BY `order`", 2);
    _statement.bindString(1, visitId);
    _statement.bindString(2, __TaskStatus_enumToString(status));
    return __queryTasks(_statement, $completion);
  }

  @Override
  public Object selectCountJustifiedTasksFromVisit(final String visitId, final TaskStatus status,
      final Continuation<? super Integer> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM Task WHERE visit_id = ? AND task_status = ? AND justification IS NOT NULL", 2);
    _statement.bindString(1, visitId);
    _statement.bindString(2, __TaskStatus_enumToString(status));
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _result;
          // COUNT(*) always yields exactly one row, even when no task matches, so the else branch
          // is only a guard that gives 0.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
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
  public Object updateTaskToJustified(final String id, final String visitId, final String executedDate,
      final String lastSelectedJustificationId, final String status, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTaskToJustified.acquire();
        // Here status is a plain string, while the selects bind a TaskStatus by name(). Pass the
        // constant's name() so that the updated row matches those queries again.
        _stmt.bindString(1, status);
        // A null justification is stored as NULL, which keeps the row out of all three justified
        // queries even though is_synced is reset to 0.
        if (lastSelectedJustificationId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, lastSelectedJustificationId);
        }
        // executedDate, id and visitId are bound with no null check, so callers supply non-null
        // values.
        _stmt.bindString(3, executedDate);
        _stmt.bindString(4, id);
        _stmt.bindString(5, visitId);
        __db.beginTransaction();
        try {
          // The result is the number of rows changed, which is 0 when no row has both this id and
          // this visitId.
          final int _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateTaskToJustified.release(_stmt);
        }
      }
    }, $completion);
  }

  // Room stores an enum parameter by its name; the names equal the status strings the Task table
  // holds.
  private String __TaskStatus_enumToString(final TaskStatus _value) {
    return _value.name();
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
