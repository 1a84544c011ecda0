/*
 * Reads and writes Task rows for coroutine callers. Each method builds a RoomSQLiteQuery or a
 * compiled statement, and CoroutinesRoom.execute runs it and returns the result through the
 * continuation. Fixed queries come from TaskQueriesKt with :name parameters, which __toSql
 * rewrites to positional ? and __acquire binds in argument order. Queries with IN lists are built
 * by hand, and there __appendList and __bindList must walk the lists in the same order.
 * Whole-entity writes go through four adapters that share TASK_COLUMNS, TASK_SET and
 * __bindTaskEntity, and each write runs inside a transaction that rolls back if it throws.
 */
package com.priratra.ontap.datasource.tasks.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import app.json2.GsonHelper;
import app.photo.model.PhotoSubTaskEntity;
import app.survey.task.CountSummaryTasksModel;
import app.survey.task.TaskFrequencyModel;
import app.sync.CoverageTaskSyncResult;
import app.task.entity.TaskEntity;
import app.task.entity.TaskWithPhotoSubTask;
import app.task.mapper.TaskHistoryEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access to the Task table, in the form Room generates for TaskDao. The statements name the
 * table and columns as AppDatabase_Impl creates them (TaskQueries.kt holds the queries).
 */
public final class TaskDaoImpl implements TaskDao {
  /**
   * Column order shared by the insert, update and upsert statements. It must stay in step with
   * TASK_VALUES, TASK_SET and the positions in __bindTaskEntity, which all count the same 21
   * columns.
   */
  private static final String TASK_COLUMNS = "`id`,`account_id`,`visit_id`,`name`,`is_answered`,`executed_date`,`start_date`,`end_date`,`task_type`,`category`,`template_id`,`is_synced`,`ir_task_config_id`,`justification`,`task_status`,`order`,`coins`,`previous_justification`,`sub_type`,`is_route_finished`,`updated_at`";

  /**
   * Holds 21 placeholders, one per column in TASK_COLUMNS.
   */
  private static final String TASK_VALUES = "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

  /**
   * Lists the assignments in the same order as TASK_COLUMNS, so __bindTaskEntity fills positions 1
   * to 21 and the WHERE id placeholder after them is position 22.
   */
  private static final String TASK_SET = "`id` = ?,`account_id` = ?,`visit_id` = ?,`name` = ?,`is_answered` = ?,`executed_date` = ?,`start_date` = ?,`end_date` = ?,`task_type` = ?,`category` = ?,`template_id` = ?,`is_synced` = ?,`ir_task_config_id` = ?,`justification` = ?,`task_status` = ?,`order` = ?,`coins` = ?,`previous_justification` = ?,`sub_type` = ?,`is_route_finished` = ?,`updated_at` = ?";

  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE adapter used by insertAll: a task whose row clashes on a unique key replaces
   * the stored row.
   */
  private final EntityInsertionAdapter<TaskEntity> __insertionAdapterOfTaskEntity;

  /**
   * Deletes by id only; the rest of the entity is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<TaskEntity> __deletionAdapterOfTaskEntity;

  /**
   * Rewrites every column of the row whose id matches; UPDATE OR ABORT makes a constraint failure
   * abort the statement.
   */
  private final EntityDeletionOrUpdateAdapter<TaskEntity> __updateAdapterOfTaskEntity;

  /**
   * Tries the plain INSERT first. When that fails on a uniqueness constraint, it runs the UPDATE
   * on the same entity instead, so an existing task is updated in place rather than deleted and
   * reinserted.
   */
  private final EntityUpsertionAdapter<TaskEntity> __upsertionAdapterOfTaskEntity;

  public TaskDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaskEntity = new EntityInsertionAdapter<TaskEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Task` (" + TASK_COLUMNS + ") VALUES " + TASK_VALUES;
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final TaskEntity entity) {
        __bindTaskEntity(statement, entity);
      }
    };
    this.__deletionAdapterOfTaskEntity = new EntityDeletionOrUpdateAdapter<TaskEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Task` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final TaskEntity entity) {
        statement.bindString(1, entity.getId());
      }
    };
    this.__updateAdapterOfTaskEntity = new EntityDeletionOrUpdateAdapter<TaskEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Task` SET " + TASK_SET + " WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final TaskEntity entity) {
        __bindTaskEntity(statement, entity);
        // Position 22 is the WHERE id placeholder after the 21 SET assignments.
        statement.bindString(22, entity.getId());
      }
    };
    this.__upsertionAdapterOfTaskEntity = new EntityUpsertionAdapter<TaskEntity>(new EntityInsertionAdapter<TaskEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT INTO `Task` (" + TASK_COLUMNS + ") VALUES " + TASK_VALUES;
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final TaskEntity entity) {
        __bindTaskEntity(statement, entity);
      }
    }, new EntityDeletionOrUpdateAdapter<TaskEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE `Task` SET " + TASK_SET + " WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final TaskEntity entity) {
        __bindTaskEntity(statement, entity);
        statement.bindString(22, entity.getId());
      }
    });
  }

  /**
   * Binds all 21 columns in TASK_COLUMNS order. Columns that can be null go through __bind; the
   * rest use bindString or bindLong directly, with booleans as 1 or 0.
   */
  private static void __bindTaskEntity(final SupportSQLiteStatement statement, final TaskEntity entity) {
    statement.bindString(1, entity.getId());
    statement.bindString(2, entity.getAccountId());
    statement.bindString(3, entity.getVisitId());
    statement.bindString(4, entity.getName());
    statement.bindLong(5, entity.isAnswered() ? 1 : 0);
    statement.bindString(6, entity.getExecutedDate());
    statement.bindString(7, entity.getStartDate());
    statement.bindString(8, entity.getEndDate());
    statement.bindString(9, entity.getTaskType());
    statement.bindString(10, entity.getCategory());
    statement.bindString(11, entity.getTemplateId());
    statement.bindLong(12, entity.isSynced() ? 1 : 0);
    statement.bindString(13, entity.getIrTaskConfigId());
    __bind(statement, 14, entity.getJustification());
    statement.bindString(15, entity.getTaskStatus());
    // order and coins are Integers, so __bind's Integer branch binds them as integers, or as NULL
    // when they are null.
    __bind(statement, 16, entity.getOrder());
    __bind(statement, 17, entity.getCoins());
    __bind(statement, 18, entity.getPreviousJustification());
    __bind(statement, 19, entity.getSubType());
    statement.bindLong(20, entity.isRouteFinished() ? 1 : 0);
    statement.bindString(21, entity.getUpdatedAt());
  }

  /** Binds a nullable String or Integer, as Room does for each nullable column or parameter. */
  private static void __bind(final SupportSQLiteProgram statement, final int index, final Object value) {
    // Any value that is not an Integer is cast to String, so only strings, Integers or null may be
    // passed.
    if (value == null) {
      statement.bindNull(index);
    } else if (value instanceof Integer) {
      statement.bindLong(index, (Integer) value);
    } else {
      statement.bindString(index, (String) value);
    }
  }

  /** Appends one placeholder per item of list, or NULL for a null list, as Room does for IN. */
  private static int __appendList(final StringBuilder builder, final List<String> list) {
    if (list == null) {
      builder.append("NULL");
      // No placeholders are added here, so __bindList must bind nothing for the same null list;
      // the resulting "IN (NULL)" matches no row, because a comparison with NULL is never true.
      return 0;
    }
    StringUtil.appendPlaceholders(builder, list.size());
    // The count lets callers size RoomSQLiteQuery.acquire; an empty list appends nothing and gives
    // "IN ()".
    return list.size();
  }

  /**
   * Binds the items from index onward and returns the next free index, so calls chain in
   * placeholder order. Example: two visit ids then three sub types, starting at 2, fill positions
   * 2 and 3, then 4 to 6, and return 7 for the next value. A null list binds nothing and returns
   * index unchanged; a null item binds NULL.
   */
  private static int __bindList(final SupportSQLiteProgram statement, int index, final List<String> list) {
    if (list != null) {
      for (String _item : list) {
        __bind(statement, index, _item);
        index++;
      }
    }
    return index;
  }

  /**
   * Reads a full Task row by column name, so the query must return all 21 columns or
   * getColumnIndexOrThrow throws. Integer flags become true when non-zero, and only justification,
   * order, coins, previous_justification and sub_type are checked for NULL.
   */
  public static TaskEntity __entityCursorConverter_appTaskEntityTaskEntity(final Cursor cursor) {
    final int _id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _accountId = CursorUtil.getColumnIndexOrThrow(cursor, "account_id");
    final int _visitId = CursorUtil.getColumnIndexOrThrow(cursor, "visit_id");
    final int _name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
    final int _isAnswered = CursorUtil.getColumnIndexOrThrow(cursor, "is_answered");
    final int _executedDate = CursorUtil.getColumnIndexOrThrow(cursor, "executed_date");
    final int _startDate = CursorUtil.getColumnIndexOrThrow(cursor, "start_date");
    final int _endDate = CursorUtil.getColumnIndexOrThrow(cursor, "end_date");
    final int _taskType = CursorUtil.getColumnIndexOrThrow(cursor, "task_type");
    final int _category = CursorUtil.getColumnIndexOrThrow(cursor, "category");
    final int _templateId = CursorUtil.getColumnIndexOrThrow(cursor, "template_id");
    final int _isSynced = CursorUtil.getColumnIndexOrThrow(cursor, "is_synced");
    final int _irTaskConfigId = CursorUtil.getColumnIndexOrThrow(cursor, "ir_task_config_id");
    final int _justification = CursorUtil.getColumnIndexOrThrow(cursor, "justification");
    final int _taskStatus = CursorUtil.getColumnIndexOrThrow(cursor, "task_status");
    final int _order = CursorUtil.getColumnIndexOrThrow(cursor, "order");
    final int _coins = CursorUtil.getColumnIndexOrThrow(cursor, "coins");
    final int _previousJustification = CursorUtil.getColumnIndexOrThrow(cursor, "previous_justification");
    final int _subType = CursorUtil.getColumnIndexOrThrow(cursor, "sub_type");
    final int _isRouteFinished = CursorUtil.getColumnIndexOrThrow(cursor, "is_route_finished");
    final int _updatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
    return new TaskEntity(cursor.getString(_id), cursor.getString(_accountId),
        cursor.getString(_visitId), cursor.getString(_name), cursor.getInt(_isAnswered) != 0,
        cursor.getString(_executedDate), cursor.getString(_startDate), cursor.getString(_endDate),
        cursor.getString(_taskType), cursor.getString(_category), cursor.getString(_templateId),
        cursor.getInt(_isSynced) != 0, cursor.getString(_irTaskConfigId),
        cursor.isNull(_justification) ? null : cursor.getString(_justification),
        cursor.getString(_taskStatus),
        cursor.isNull(_order) ? null : cursor.getInt(_order),
        cursor.isNull(_coins) ? null : cursor.getInt(_coins),
        cursor.isNull(_previousJustification) ? null : cursor.getString(_previousJustification),
        cursor.isNull(_subType) ? null : cursor.getString(_subType),
        cursor.getInt(_isRouteFinished) != 0, cursor.getString(_updatedAt));
  }

  /**
   * Runs a prepared query off the caller's thread and maps each row with the cursor converter.
   * When nothing matches, the result is an empty list, never null.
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
            _result.add(__entityCursorConverter_appTaskEntityTaskEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns column 0 of the first row, or null when there is no row or the value is NULL; later
   * rows are ignored.
   */
  private Object __queryInt(final RoomSQLiteQuery _statement, final Continuation<? super Integer> $completion) {
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            return _cursor.getInt(0);
          }
          return null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Reads the done and total counts from columns 0 and 1 of the first row, so the query must
   * select them in that order. The result is null only when the query returns no row.
   */
  private Object __queryCountSummary(final RoomSQLiteQuery _statement,
      final Continuation<? super CountSummaryTasksModel> $completion) {
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CountSummaryTasksModel>() {
      @Override
      public CountSummaryTasksModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          if (_cursor.moveToFirst()) {
            return new CountSummaryTasksModel(_cursor.getInt(0), _cursor.getInt(1));
          }
          return null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Runs one UPDATE or DELETE on Room's query thread: the statement is compiled and bound there,
   * and the rows changed are returned.
   */
  private Object __executeUpdate(final String _sql, final Consumer<SupportSQLiteStatement> _binder,
      final Continuation<? super Integer> $completion) {
    // The binder runs before beginTransaction, so all parameters are bound by the time the
    // statement executes inside the transaction, and a failure while binding never opens one.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        _binder.accept(_stmt);
        __db.beginTransaction();
        try {
          final int _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Turns each :name parameter into ?, so values bind by the position of their names in the text,
   * and a name that appears twice must be passed twice. Only letters count as part of a name.
   * Example: "task_id = :taskId AND account_id = :subTaskId" becomes "task_id = ? AND account_id =
   * ?".
   */
  private static String __toSql(final String query) {
    return query.replaceAll(":[A-Za-z]+", "?");
  }

  /**
   * The number of args must equal the number of :names in query, because the statement is sized to
   * args.length and arg i goes to position i + 1.
   */
  private RoomSQLiteQuery __acquire(final String query, final String... args) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(__toSql(query), args.length);
    for (int i = 0; i < args.length; i++) {
      __bind(_statement, i + 1, args[i]);
    }
    return _statement;
  }

  @Override
  public Object selectAllTasks(final Continuation<? super List<TaskEntity>> $completion) {
    return __queryTasks(__acquire(TaskQueriesKt.SQL_SELECT_ALL_TASKS), $completion);
  }

  @Override
  public Object selectTasksFromVisit(final String visitId, final Continuation<? super List<TaskEntity>> $completion) {
    return __queryTasks(__acquire(TaskQueriesKt.SQL_SELECT_TASKS, visitId), $completion);
  }

  @Override
  public Object selectPendingTasksFromLastVisits(final String visitId,
      final Continuation<? super List<TaskHistoryEntity>> $completion) {
    // The statement is built and bound on the caller's thread; only the read happens in the
    // callable.
    final RoomSQLiteQuery _statement = __acquire(TaskQueriesKt.SQL_SELECT_PENDING_TASKS, visitId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<TaskHistoryEntity>>() {
      @Override
      public List<TaskHistoryEntity> call() throws Exception {
        // The cursor is read inside a transaction, which ends in the outer finally even when
        // mapping throws.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final List<TaskHistoryEntity> _result = new ArrayList<TaskHistoryEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              // Columns are found by the aliases the query gives them. The three task lists arrive
              // as text that GsonHelper.stringToItemTasksEntityList parses into lists.
              _result.add(new TaskHistoryEntity(
                  _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "accountId")),
                  _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "openTasksCount")),
                  _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "effectiveTasksCount")),
                  _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "nonEffectiveTasksCount")),
                  GsonHelper.stringToItemTasksEntityList(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "openTasks"))),
                  GsonHelper.stringToItemTasksEntityList(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "effectiveTasks"))),
                  GsonHelper.stringToItemTasksEntityList(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "nonEffectiveTasks")))));
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object selectNotAnsweredTasksFromVisit(final String visitId, final List<String> statuses,
      final String types, final Continuation<? super List<TaskEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // COALESCE turns a NULL sub_type into 'UNKNOWN', so tasks without a sub type match only when
    // that value is in the list.
    _stringBuilder.append("SELECT * FROM Task WHERE visit_id = ? AND is_answered = 0 AND COALESCE(sub_type, 'UNKNOWN') IN (");
    final int _inputSize = __appendList(_stringBuilder, statuses);
    _stringBuilder.append(") AND date(end_date) >= date(?) ORDER BY `order`");
    // Sizes the query to two scalar values plus one per list item: visitId at position 1, the
    // statuses from 2, and types right after the list. Example: three statuses bind positions 2 to
    // 4 and types at 5.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), 2 + _inputSize);
    __bind(_statement, 1, visitId);
    // types goes to the index __bindList returns, the placeholder after the list, and is compared
    // with end_date through date().
    __bind(_statement, __bindList(_statement, 2, statuses), types);
    return __queryTasks(_statement, $completion);
  }

  @Override
  public Object countTasksFromVisit(final String visitId, final Continuation<? super Integer> $completion) {
    return __queryInt(__acquire(TaskQueriesKt.SQL_COUNT_TASKS, visitId), $completion);
  }

  @Override
  public Object countNotAnsweredTasksFromVisit(final String visitId, final List<String> types,
      final Continuation<? super Integer> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT COUNT(*) FROM Task WHERE visit_id = ? AND is_answered = 0 AND COALESCE(sub_type, 'UNKNOWN') IN (");
    final int _inputSize = __appendList(_stringBuilder, types);
    _stringBuilder.append(")");
    // visitId takes position 1 and the list fills 2 onward, so the query holds 1 + size
    // parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), 1 + _inputSize);
    __bind(_statement, 1, visitId);
    __bindList(_statement, 2, types);
    return __queryInt(_statement, $completion);
  }

  @Override
  public Object countAnsweredTasksFromVisit(final String visitId, final Continuation<? super Integer> $completion) {
    return __queryInt(__acquire(TaskQueriesKt.SQL_COUNT_ANSWERED_TASKS, visitId), $completion);
  }

  @Override
  public Object countTodayTasks(final String visitId, final Continuation<? super Integer> $completion) {
    return __queryInt(__acquire(TaskQueriesKt.SQL_COUNT_TODAY_TASKS, visitId), $completion);
  }

  private Object __update(final String query, final Continuation<? super Integer> $completion, final String... args) {
    return __executeUpdate(__toSql(query), (_stmt) -> {
      for (int i = 0; i < args.length; i++) {
        __bind(_stmt, i + 1, args[i]);
      }
    }, $completion);
  }

  @Override
  public Object update(final String id, final String visitId, final String status, final String taskType,
      final String taskSubType, final Continuation<? super Integer> $completion) {
    // __toSql binds by position, so these values must follow the order in which the named
    // parameters appear in SQL_UPDATE_TASK; status comes first here.
    return __update(TaskQueriesKt.SQL_UPDATE_TASK, $completion, status, id, visitId, taskType, taskSubType);
  }

  @Override
  public Object updateTaskStatus(final String id, final String visitId, final String status,
      final Continuation<? super Integer> $completion) {
    // This order must match the order of the names in SQL_UPDATE_TASK_STATUS, since each value
    // takes the next position.
    return __update(TaskQueriesKt.SQL_UPDATE_TASK_STATUS, $completion, status, id, visitId);
  }

  @Override
  public Object updateTaskToAnswered(final String id, final String visitId, final String subType,
      final Continuation<? super Integer> $completion) {
    // As its caller passes them: the task's id, the answer's date and its new status.
    return __update(TaskQueriesKt.SQL_UPDATE_TASK_ANSWERED, $completion, visitId, subType, id);
  }

  @Override
  public Object updateTaskToJustifiedByVisitIdAndTaskSubType(final List<String> visitId,
      final List<String> subType, final String type, final String status,
      final Continuation<? super Integer> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE Task SET task_status = ?, is_synced = 0 WHERE visit_id IN (");
    // The counts __appendList returns are not needed here, because __executeUpdate compiles a
    // statement that takes its parameter count from the SQL text.
    __appendList(_stringBuilder, visitId);
    _stringBuilder.append(") AND sub_type IN (");
    __appendList(_stringBuilder, subType);
    _stringBuilder.append(") AND task_type = ? AND is_answered = 0");
    return __executeUpdate(_stringBuilder.toString(), (_stmt) -> {
      __bind(_stmt, 1, status);
      // Binds status at 1, then the visit ids from 2, then the sub types, then type. Example: two
      // visit ids and one sub type fill positions 2 and 3, then 4, with type at 5.
      __bind(_stmt, __bindList(_stmt, __bindList(_stmt, 2, visitId), subType), type);
    }, $completion);
  }

  @Override
  public Object updateTaskToJustifiedByIdAndTaskSubType(final List<String> ids,
      final List<String> subType, final String status, final Continuation<? super Integer> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE Task SET task_status = ?, is_synced = 0 WHERE id IN (");
    __appendList(_stringBuilder, ids);
    _stringBuilder.append(") AND sub_type IN (");
    __appendList(_stringBuilder, subType);
    _stringBuilder.append(") AND is_answered = 0");
    return __executeUpdate(_stringBuilder.toString(), (_stmt) -> {
      __bind(_stmt, 1, status);
      // There is no trailing scalar here: the ids start at 2 and the sub types follow them.
      __bindList(_stmt, __bindList(_stmt, 2, ids), subType);
    }, $completion);
  }

  @Override
  public Object updateTaskDates(final String visitId, final String updatedAt, final String startDate,
      final String endDate, final String id, final Continuation<? super Integer> $completion) {
    // Binds five values to the five named parameters of SQL_UPDATE_TASK_DATES, in the order they
    // appear there.
    return __update(TaskQueriesKt.SQL_UPDATE_TASK_DATES, $completion, visitId, updatedAt, startDate, endDate, id);
  }

  @Override
  public Object updateTaskEndRouteFinishedByVisitId(final List<String> visitId, final List<String> subType,
      final Continuation<? super Integer> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE Task SET is_route_finished = 1 WHERE visit_id IN (");
    __appendList(_stringBuilder, visitId);
    _stringBuilder.append(") AND sub_type IN (");
    __appendList(_stringBuilder, subType);
    _stringBuilder.append(")");
    return __executeUpdate(_stringBuilder.toString(),
        (_stmt) -> __bindList(_stmt, __bindList(_stmt, 1, visitId), subType), $completion);
  }

  @Override
  public Object countSummaryTasks(final String visitId,
      final Continuation<? super CountSummaryTasksModel> $completion) {
    // The query must put the done count in column 0 and the total in column 1, where
    // __queryCountSummary reads them.
    return __queryCountSummary(__acquire(TaskQueriesKt.SQL_SELECT_SUM_REVIEW_TASK, visitId), $completion);
  }

  @Override
  public Object countSummaryTasksByTaskSubType(final String visitId, final List<String> taskSubType,
      final Continuation<? super CountSummaryTasksModel> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // COALESCE makes doneTasks 0 instead of NULL when no task matches. As an aggregate without
    // GROUP BY, the query always returns one row, so this summary is not null.
    _stringBuilder.append("SELECT COALESCE(SUM(is_answered), 0) AS doneTasks, COUNT(*) AS allTasks FROM Task WHERE visit_id = ? AND sub_type IN (");
    final int _inputSize = __appendList(_stringBuilder, taskSubType);
    _stringBuilder.append(")");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), 1 + _inputSize);
    __bind(_statement, 1, visitId);
    __bindList(_statement, 2, taskSubType);
    return __queryCountSummary(_statement, $completion);
  }

  @Override
  public Object deleteTasks(final TaskEntity[] coverageTasks, final Continuation<? super Integer> $completion) {
    // Deletes each entity by id in one transaction. handleMultiple sums the rows removed, so an id
    // not in the table adds 0.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __deletionAdapterOfTaskEntity.handleMultiple(coverageTasks);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteTasks(final List<TaskEntity> coverageTasks, final Continuation<? super Integer> $completion) {
    // Does the same as the array overload, for a list.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __deletionAdapterOfTaskEntity.handleMultiple(coverageTasks);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<TaskEntity> coverageTasks, final Continuation<? super long[]> $completion) {
    // Uses one transaction for the whole list; the array holds a row id per task, in list order.
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        __db.beginTransaction();
        try {
          final long[] _result = __insertionAdapterOfTaskEntity.insertAndReturnIdsArray(coverageTasks);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateTasks(final List<TaskEntity> coverageTasks, final Continuation<? super Integer> $completion) {
    // Rewrites each task's row with the same id. The total counts matched rows, so tasks not
    // stored yet are skipped and add 0.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfTaskEntity.handleMultiple(coverageTasks);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateTasksToSynced(final List<String> taskIds, final Continuation<? super Integer> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE Task SET is_synced = 1 WHERE id IN (");
    __appendList(_stringBuilder, taskIds);
    _stringBuilder.append(")");
    // Binds each id to a placeholder from position 1; a null list gives "IN (NULL)" and updates
    // nothing.
    return __executeUpdate(_stringBuilder.toString(), (_stmt) -> __bindList(_stmt, 1, taskIds), $completion);
  }

  @Override
  public Object upsert(final List<TaskEntity> check_tasks, final Continuation<? super long[]> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        __db.beginTransaction();
        try {
          // The array holds the new row id for an inserted task and -1 for a task that was updated
          // instead.
          final long[] _result = __upsertionAdapterOfTaskEntity.upsertAndReturnIdsArray(check_tasks);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAndInsertTasks(final List<TaskEntity> tasks, final String selectFromVisitId,
      final String taskType, final String subType, final List<String> subTypeList,
      final Continuation<? super CoverageTaskSyncResult> $completion) {
    // withTransaction wraps the interface's default body, so all the deletes and inserts it makes
    // commit together or roll back on failure.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> TaskDao.super.deleteAndInsertTasks(tasks, selectFromVisitId, taskType, subType, subTypeList, __cont), $completion);
  }

  @Override
  public Object selectNotAnsweredTasks(final String visitId, final String taskType, final String subType,
      final List<String> subTypeList, final Continuation<? super List<TaskEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Task WHERE visit_id = ? AND task_type = ? AND sub_type NOT IN (");
    // A null list gives "NOT IN (NULL)", which is never true, so no task is returned.
    final int _inputSize = __appendList(_stringBuilder, subTypeList);
    _stringBuilder.append(") AND task_status NOT IN ('ANSWERED' ,'ANSWERED_FALSE','JUSTIFIED') AND sub_type = ?");
    // Binds visitId at 1, taskType at 2, the list from 3, and subType after it. Example: two
    // excluded sub types fill positions 3 and 4, and subType goes to 5.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), 3 + _inputSize);
    __bind(_statement, 1, visitId);
    __bind(_statement, 2, taskType);
    __bind(_statement, __bindList(_statement, 3, subTypeList), subType);
    return __queryTasks(_statement, $completion);
  }

  @Override
  public Object selectTasksWithoutCoinsFromVisit(final String visitId,
      final Continuation<? super List<Integer>> $completion) {
    final RoomSQLiteQuery _statement = __acquire(TaskQueriesKt.SQL_SELECT_COINS_AT_TASKS, visitId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Only column 0 is read per row; a NULL stays null in the list rather than becoming 0.
            _result.add(_cursor.isNull(0) ? null : _cursor.getInt(0));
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
  public Object selectAllTasksFrequency(final Continuation<? super List<TaskFrequencyModel>> $completion) {
    // DISTINCT applies to the whole row, so one model comes out per distinct pair of sub_type and
    // coins. Only the name and frequency columns, at fixed indexes 1 and 2, are read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT DISTINCT sub_type, sub_type AS name, coins AS frequency, coins FROM Task", 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TaskFrequencyModel>>() {
      @Override
      public List<TaskFrequencyModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _name = 1;
          final int _frequency = 2;
          final List<TaskFrequencyModel> _result = new ArrayList<TaskFrequencyModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new TaskFrequencyModel(_cursor.getString(_name), _cursor.getInt(_frequency)));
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
  public Object getTasksForCleaning(final Continuation<? super List<TaskEntity>> $completion) {
    return __queryTasks(__acquire(TaskQueriesKt.SQL_SELECT_TASKS_FOR_PHOTO), $completion);
  }

  @Override
  public Object countPhotoSubTasks(final String visitId, final Continuation<? super Integer> $completion) {
    return __queryInt(__acquire(TaskQueriesKt.SQL_COUNT_PHOTO_SUB_TASKS, visitId), $completion);
  }

  @Override
  public Object getMultiplePhotosAnsweredTask(final String imageType,
      final Continuation<? super List<TaskWithPhotoSubTask>> $completion) {
    final RoomSQLiteQuery _statement = __acquire(TaskQueriesKt.SQL_SELECT_PHOTO_SUB_TASK, imageType);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<TaskWithPhotoSubTask>>() {
      @Override
      public List<TaskWithPhotoSubTask> call() throws Exception {
        // Tasks and their photo subtasks are read in one transaction, so each task's subtasks come
        // from the same state as the task. One extra query runs per task row.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final List<TaskWithPhotoSubTask> _result = new ArrayList<TaskWithPhotoSubTask>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final TaskEntity _task = __entityCursorConverter_appTaskEntityTaskEntity(_cursor);
              // __fetchPhotoSubTasks runs on this thread, inside the open transaction, while the
              // outer cursor is still open.
              _result.add(new TaskWithPhotoSubTask(_task, __fetchPhotoSubTasks(_task.getId())));
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Reads the PhotoSubTask rows of one task synchronously, with no thread switch or transaction of
   * its own, so it has to be called from inside Room's callable. Columns are read by position,
   * matching the select list, and only the sixth can be null.
   */
  private List<PhotoSubTaskEntity> __fetchPhotoSubTasks(final String taskId) {
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire("SELECT `photo_recognition_id`,`title`,`ir_task_config_id`,`task_id`,`account_id`,`task_id_photo_subtask` FROM `PhotoSubTask` WHERE `task_id` = ?", 1);
    _stmt.bindString(1, taskId);
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final List<PhotoSubTaskEntity> _result = new ArrayList<PhotoSubTaskEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new PhotoSubTaskEntity(_cursor.getString(0), _cursor.getString(1), _cursor.getString(2),
            _cursor.getString(3), _cursor.getString(4), _cursor.isNull(5) ? null : _cursor.getString(5)));
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  @Override
  public Object selectUnfinishedMultiplePhotos(final String imageType,
      final Continuation<? super List<String>> $completion) {
    // NOT binds looser than =, so this means NOT (is_answered = 1). Rows whose is_answered or
    // sub_type is NULL are not returned, since those comparisons are never true.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id FROM Task WHERE NOT is_answered = 1 AND sub_type != ?", 1);
    __bind(_statement, 1, imageType);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(_cursor.getString(0));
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
  public Object updateCoinsAtTasks(final Integer coins, final String visitId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is compiled inside the callable, on the thread that runs the write. coins
        // may be null, and then __bind binds NULL.
        final SupportSQLiteStatement _stmt = __db.compileStatement(__toSql(TaskQueriesKt.SQL_UPDATE_COINS_AT_TASK));
        __bind(_stmt, 1, coins);
        __bind(_stmt, 2, visitId);
        __db.beginTransaction();
        try {
          // The changed-row count is discarded because the method returns Unit.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object selectNonMultiplePhotosAnsweredTasks(final String imageType,
      final Continuation<? super List<TaskEntity>> $completion) {
    // Selects answered tasks not yet synced whose task_type differs from the given value; a NULL
    // task_type never matches.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Task WHERE is_answered = 1 AND is_synced = 0 AND task_type != ?", 1);
    __bind(_statement, 1, imageType);
    return __queryTasks(_statement, $completion);
  }

  /**
   * Empty because no column of this DAO needs a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
