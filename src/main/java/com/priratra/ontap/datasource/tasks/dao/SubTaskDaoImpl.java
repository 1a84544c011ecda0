/*
 * Stores and reads survey questions (SubTask rows) and their answers (SubTaskAnswer rows) through
 * a Room database, implementing SurveyQuestionDao as suspend-style methods that each take a
 * Continuation. Writes bind entity fields into shared or per-call SQLite statements, store lists
 * as JSON text through GsonHelper, and each write runs in its own transaction. Reads bind
 * arguments into a pooled query, look up cursor columns by name and rebuild entities field by
 * field. An answer row is keyed by its question's sub-task id, which lets the conditional-flow
 * deletes match SubTaskAnswer.id against SubTask.sub_task_id over a range of arrangement values.
 * The three combined operations hand off to the interface's default methods inside
 * withTransaction.
 */
package com.priratra.ontap.datasource.tasks.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.util.StringUtil;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.json2.GsonHelper;

import kotlin.coroutines.Continuation;

import app.task.entity.SurveyQuestionAnswerEntity;
import app.task.entity.SurveyQuestionEntity;
import app.task.entity.TaskOptionEntity;

import app.sync.CoverageTaskSyncResult;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.survey.task.TaskStatus;

import text.StringFormatter;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Builds one adapter or reusable statement per write shape in the constructor, all against the
 * same database, so each later call only binds values and executes.
 */
public final class SubTaskDaoImpl  implements SurveyQuestionDao {
  /**
   * Database that every adapter, statement and query here runs against; it also supplies the
   * beginTransaction, setTransactionSuccessful and endTransaction calls wrapped around each write.
   */
  private final RoomDatabase __db;

  /**
   * Binds a SurveyQuestionEntity into the INSERT OR REPLACE on SubTask; only upsertSubTasks uses
   * it.
   */
  private final EntityInsertionAdapter<SurveyQuestionEntity> __insertionAdapterOfSurveyQuestionEntity;

  /**
   * Binds a SurveyQuestionAnswerEntity into the INSERT OR REPLACE on SubTaskAnswer; only
   * upsertSubTaskAnswers uses it.
   */
  private final EntityInsertionAdapter<SurveyQuestionAnswerEntity> __insertionAdapterOfSurveyQuestionAnswerEntity;

  /**
   * Deletes SubTask rows matched on the numeric id column alone; every other field of the passed
   * entity is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<SurveyQuestionEntity> __deletionAdapterOfSurveyQuestionEntity;

  /**
   * Deletes all questions for one task and account pair; bound and executed by deleteSubTask.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSubTask;

  /**
   * Deletes every answer of one task whatever its account; used by deleteSubTaskAnswer.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSubTaskAnswer;

  /**
   * Deletes answers of questions whose arrangement lies strictly between two bounds; used by the
   * overload of deleteSubTaskAnswersFromInvalidatedConditionalFlow that takes three values.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSubTaskAnswersFromInvalidatedConditionalFlow;

  /**
   * Deletes answers of questions placed after one arrangement, up to the task's highest; used by
   * the overload that takes only a task id and a visible arrangement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSubTaskAnswersFromInvalidatedConditionalFlow_1;

  /**
   * SharedSQLiteStatement compiles its SQL from createQuery on first acquire and reuses it, so
   * these objects are built once here and shared by all calls instead of being rebuilt each time.
   */
  public SubTaskDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSurveyQuestionEntity = new EntityInsertionAdapter<SurveyQuestionEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an entity whose id is still 0 is written with
        // a NULL id instead of a literal 0 key; any other id is written as given, and OR REPLACE
        // swaps out a row that conflicts on a unique column.
        return "INSERT OR REPLACE INTO `SubTask` (`id`,`sub_task_id`,`title`,`task_title`,`required`,`response_type`,`options`,`answer`,`task_id`,`account_id`,`arrangement`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final SurveyQuestionEntity entity) {
        // Parameter numbers must follow the column list in createQuery: number 1 is id, 11 is
        // arrangement. A shift would store values in the wrong columns with no error wherever the
        // types happen to agree.
        statement.bindLong(1, entity.getId());
        if (entity.getSubTaskId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSubTaskId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getTaskTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTaskTitle());
        }
        // SQLite has no boolean type, so required is stored as 1 or 0; the readers turn it back
        // with != 0, and selectRequiredSubTasks filters on required = 1.
        final int _tmp = entity.isRequired() ? 1 : 0;
        statement.bindLong(5, _tmp);
        if (entity.getResponseType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getResponseType());
        }
        // The options list goes into one text column as JSON through GsonHelper; if the helper
        // returns null, the column gets SQL NULL instead of a string.
        final String _tmp_1 = GsonHelper.INSTANCE.taskOptionEntitiesToString(entity.getOptions());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
        // The answer list is stored as JSON text the same way and read back with
        // jsonStringToStringList in the selects.
        final String _tmp_2 = GsonHelper.INSTANCE.stringListToJsonString(entity.getAnswer());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_2);
        }
        if (entity.getTaskId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getTaskId());
        }
        if (entity.getAccountId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAccountId());
        }
        // arrangement is stored as an integer; selectSubTasks sorts by it and the conditional-flow
        // deletes compare it numerically, so it fixes each question's place in its task.
        statement.bindLong(11, entity.getArrangement());
      }
    };
    this.__insertionAdapterOfSurveyQuestionAnswerEntity = new EntityInsertionAdapter<SurveyQuestionAnswerEntity>(__db) {
      @Override
      public String createQuery() {
        // No nullif here: the id is a string supplied by the entity, so saving again under an id
        // that conflicts with a stored row replaces that row instead of adding a second one.
        return "INSERT OR REPLACE INTO `SubTaskAnswer` (`id`,`account_id`,`answers`,`task_id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final SurveyQuestionAnswerEntity entity) {
        // The entity's sub-task id is written into the id column. The readers map id back to the
        // sub-task id, and the conditional-flow deletes rely on it to match SubTask.sub_task_id.
        if (entity.getSubTaskId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSubTaskId());
        }
        if (entity.getAccountId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAccountId());
        }
        // Answers are kept as one JSON text column, and a null result is stored as SQL NULL.
        final String _tmp = GsonHelper.INSTANCE.stringListToJsonString(entity.getAnswers());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        if (entity.getTaskId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTaskId());
        }
      }
    };
    this.__deletionAdapterOfSurveyQuestionEntity = new EntityDeletionOrUpdateAdapter<SurveyQuestionEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches only on id, so an entity that was never saved, or whose row is gone, deletes
        // nothing and adds 0 to the count.
        return "DELETE FROM `SubTask` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final SurveyQuestionEntity entity) {
        // Only the numeric id is bound, which is all the WHERE clause needs.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteSubTask = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both sides use =, so a null taskId or accountId, bound as NULL, matches no row and
        // deletes nothing.
        final String _query = "DELETE FROM SubTask WHERE task_id = ? AND account_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSubTaskAnswer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null taskId matches nothing, because NULL = NULL is not true in SQL.
        final String _query = "DELETE FROM SubTaskAnswer WHERE task_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSubTaskAnswersFromInvalidatedConditionalFlow = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both bounds are exclusive. For example, visibleArrangement 2 and invisibleArrangement 6
        // delete the answers of questions at arrangements 3, 4 and 5, while 2 and 3 delete
        // nothing. The subquery returns sub_task_id values, which are what SubTaskAnswer.id holds.
        final String _query = "\n        DELETE FROM SubTaskAnswer WHERE id in (\n            SELECT sub_task_id FROM SubTask WHERE task_id = ? AND arrangement > ? AND arrangement < ?\n        )";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSubTaskAnswersFromInvalidatedConditionalFlow_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The upper bound is the task's largest arrangement, so every question after
        // visibleArrangement is covered: with arrangements 1 to 5 and a visible value of 2,
        // answers for 3, 4 and 5 go. If the task has no questions, the subquery yields NULL, the
        // comparison fails and nothing is deleted. SQLite table names ignore case, so subtask is
        // the same SubTask table.
        final String _query = "\n        DELETE FROM SubTaskAnswer WHERE id in (\n            SELECT sub_task_id FROM SubTask WHERE task_id = ?  AND arrangement > ? AND arrangement <= (\n                SELECT arrangement FROM subtask WHERE task_id = ? ORDER BY arrangement DESC LIMIT 1\n            )\n        )";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list, so no converter classes are registered for this DAO; JSON conversion is
   * done by direct GsonHelper calls in the adapters and readers.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Returns one row id per entity, in list order. The whole list is written in one transaction, so
   * a failure on any entity leaves none of them stored, and an empty list gives an empty array.
   */
  @Override
  public Object upsertSubTasks(final List<SurveyQuestionEntity> subTasks,
      final Continuation<? super long[]> $completion) {
    // true tells Room to run the callable as a write on its transaction dispatcher, off the
    // calling thread; the result reaches the caller through $completion.
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        // The explicit transaction makes the batch of inserts atomic; the adapter itself only
        // executes one statement per entity.
        __db.beginTransaction();
        try {
          final long[] _result = __insertionAdapterOfSurveyQuestionEntity.insertAndReturnIdsArray(subTasks);
          // Marking success before returning is what lets endTransaction commit; an exception
          // skips this line, and endTransaction in finally rolls back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Writes the answers in one transaction and returns one row id per answer in list order; answers
   * that reuse a stored id replace the earlier rows.
   */
  @Override
  public Object upsertSubTaskAnswers(final List<SurveyQuestionAnswerEntity> subTaskAnswer,
      final Continuation<? super long[]> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnIdsArray binds each answer in turn through the adapter above and
          // executes the same compiled insert for it.
          final long[] _result = __insertionAdapterOfSurveyQuestionAnswerEntity.insertAndReturnIdsArray(subTaskAnswer);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The default implementations of the interface run inside one transaction.
  @Override
  public Object deleteAndInsertSubTaskAnswersFromConditionalFlow(
      final SurveyQuestionAnswerEntity newSubTaskAnswer, final String arrangement,
      final int visibleArrangement, final int invisibleArrangement,
      final Continuation<? super CoverageTaskSyncResult> $completion) {
    // If the default method throws, withTransaction rolls back every write it made before
    // rethrowing, and it commits only when the block returns normally.
    return RoomDatabaseKt.withTransaction(__db, (_connection) -> {
      return SurveyQuestionDao.super.deleteAndInsertSubTaskAnswersFromConditionalFlow(newSubTaskAnswer, arrangement, visibleArrangement, invisibleArrangement, _connection);
    }, $completion);
  }

  @Override
  public Object deleteAndInsertSubTaskAnswersFromConditionalFlow(
      final SurveyQuestionAnswerEntity newSubTaskAnswer, final String arrangement,
      final int visibleArrangement,
      final Continuation<? super CoverageTaskSyncResult> $completion) {
    // Same wrapping for the overload with no upper arrangement; the block's argument is handed on
    // as the continuation that the default method resumes.
    return RoomDatabaseKt.withTransaction(__db, (_connection) -> {
      return SurveyQuestionDao.super.deleteAndInsertSubTaskAnswersFromConditionalFlow(newSubTaskAnswer, arrangement, visibleArrangement, _connection);
    }, $completion);
  }

  @Override
  public Object deleteAndInsert(final List<SurveyQuestionEntity> subTasks,
      final TaskStatus statusToSelectAllSubTaskAnswers,
      final Continuation<? super CoverageTaskSyncResult> $completion) {
    // deleteAndInsert runs the interface default inside withTransaction as well, so its steps
    // commit or roll back together.
    return RoomDatabaseKt.withTransaction(__db, (_connection) -> {
      return SurveyQuestionDao.super.deleteAndInsert(subTasks, statusToSelectAllSubTaskAnswers, _connection);
    }, $completion);
  }

  /**
   * Returns how many SubTask rows were deleted across the list; entities without a matching id add
   * nothing.
   */
  @Override
  public Object deleteAllSubTasks(final List<SurveyQuestionEntity> subTasks,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // handleMultiple binds and runs the id delete once per entity and returns the sum of
          // affected rows, which becomes the total.
          _total += __deletionAdapterOfSurveyQuestionEntity.handleMultiple(subTasks);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Removes every question stored for the task and account pair and returns the number of rows
   * deleted, 0 when none match.
   */
  @Override
  public Object deleteSubTask(final String taskId, final String accountId,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // acquire hands out the shared compiled statement, or a new one if another call holds it,
        // so each acquire must be matched by the release in finally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSubTask.acquire();
        int _argIndex = 1;
        // Binding happens before the transaction starts; it only fills the statement's parameters
        // and touches no table.
        if (taskId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, taskId);
        }
        _argIndex = 2;
        if (accountId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, accountId);
        }
        // The transaction is opened only around executeUpdateDelete, and the deleted-row count is
        // returned only after success is marked.
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction and runs even when the delete throws, so the shared
          // statement is handed back and can be reused by the next call.
          __preparedStmtOfDeleteSubTask.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Deletes all answers of one task whatever their account id and returns how many rows went.
   */
  @Override
  public Object deleteSubTaskAnswer(final String taskId,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Same acquire, bind, execute and release pattern as deleteSubTask, with the task id as
        // the only parameter.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSubTaskAnswer.acquire();
        int _argIndex = 1;
        if (taskId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, taskId);
        }
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteSubTaskAnswer.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Clears answers of questions placed strictly between the two arrangements of one task and
   * returns the count deleted; the arrangement ranges are traced on the statement above.
   */
  @Override
  public Object deleteSubTaskAnswersFromInvalidatedConditionalFlow(final String taskId,
      final int visibleArrangement, final int invisibleArrangement,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Parameters: 1 is the task id, 2 the lower exclusive bound, 3 the upper exclusive bound.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSubTaskAnswersFromInvalidatedConditionalFlow.acquire();
        int _argIndex = 1;
        if (taskId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, taskId);
        }
        _argIndex = 2;
        // The int arrangements are widened to long for binding, so every int value fits exactly.
        _stmt.bindLong(_argIndex, visibleArrangement);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, invisibleArrangement);
        // Only the single DELETE runs inside the transaction; the subquery is evaluated as part of
        // it, so the set of questions cannot change midway.
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteSubTaskAnswersFromInvalidatedConditionalFlow.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Clears answers of every question after visibleArrangement in the task and returns the number
   * deleted.
   */
  @Override
  public Object deleteSubTaskAnswersFromInvalidatedConditionalFlow(final String taskId,
      final int visibleArrangement, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // This statement has three parameters, even though the method takes only two values.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSubTaskAnswersFromInvalidatedConditionalFlow_1.acquire();
        int _argIndex = 1;
        if (taskId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, taskId);
        }
        _argIndex = 2;
        // visibleArrangement is the exclusive lower bound; the upper bound comes from the
        // subquery, not from the caller.
        _stmt.bindLong(_argIndex, visibleArrangement);
        // The task id is bound a second time for the subquery.
        _argIndex = 3;
        if (taskId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, taskId);
        }
        // Running the delete and its MAX-style subquery as one statement in a transaction keeps
        // the upper bound in step with the rows being deleted.
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // Released in finally like the other shared statements, so a failed delete does not keep
          // it checked out.
          __preparedStmtOfDeleteSubTaskAnswersFromInvalidatedConditionalFlow_1.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * The SQL is built per call because the placeholder count follows the list size. An empty list
   * yields IN (), which SQLite accepts and which matches nothing, so 0 is returned. Null ids are
   * bound as NULL and never match.
   */
  @Override
  public Object deleteUnfinishedSurveyAnswers(final List<String> tasksIds,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The list of ids opens here; the placeholders and the closing parenthesis are added next.
        final StringBuilder _stringBuilder = StringFormatter.newStringBuilder("DELETE FROM SubTaskAnswer WHERE task_id IN (");
        // Appends one placeholder per task id.
        StringUtil.appendPlaceholders(_stringBuilder, tasksIds.size());
        // Closing the list after the placeholders; with three ids the SQL ends in IN (?,?,?).
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh, not shared, because its text changes with the list size; the number of
        // ids is bounded by SQLite's limit on bound parameters.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // _argIndex starts at 1 and grows once per item, so the nth id fills the nth placeholder
        // in list order.
        for (String _item : tasksIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // The transaction covers only the delete; building the SQL and binding were done before
        // it.
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Returns every answer for one task and account pair as entities, or an empty list when none
   * match; null arguments match nothing.
   */
  @Override
  public Object selectAllSubTaskAnswers(final String taskId, final String accountId,
      final Continuation<? super List<SurveyQuestionAnswerEntity>> $completion) {
    // SELECT * is read by column name below, so the order of the table's columns does not matter.
    final String _sql = "SELECT * FROM SubTaskAnswer WHERE task_id = ? AND account_id = ?";
    // RoomSQLiteQuery.acquire takes a pooled query sized for two arguments; it is bound here on
    // the calling thread and given back by release once the cursor is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    _argIndex = 2;
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    // The cancellation signal lets Room abort the running query if the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false marks a read, so no transaction is opened and the callable runs on Room's query
    // dispatcher.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SurveyQuestionAnswerEntity>>() {
      @Override
      public List<SurveyQuestionAnswerEntity> call() throws Exception {
        // false for the last argument means the cursor is read directly, not copied into memory
        // first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // getColumnIndexOrThrow fails at once if a column is missing, instead of reading the
          // wrong index after a schema change.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "answers");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
          // The list is sized from the row count, so it does not have to grow while the rows are
          // added.
          final List<SurveyQuestionAnswerEntity> _result = new ArrayList<SurveyQuestionAnswerEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SurveyQuestionAnswerEntity _item;
            final String _tmpSubTaskId;
            // The isNull check keeps SQL NULL as Java null; the id column holds the sub-task id
            // written by the answer adapter.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpSubTaskId = null;
            } else {
              _tmpSubTaskId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final List<String> _tmpAnswers;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAnswers)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAnswers);
            }
            // The JSON text, possibly null, is turned back into the answers list with the same
            // helper family that wrote it.
            _tmpAnswers = GsonHelper.INSTANCE.jsonStringToStringList(_tmp);
            final String _tmpTaskId;
            if (_cursor.isNull(_cursorIndexOfTaskId)) {
              _tmpTaskId = null;
            } else {
              _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
            }
            // Constructor order is sub-task id, account id, answers, task id; it must match the
            // entity's constructor, not the column order.
            _item = new SurveyQuestionAnswerEntity(_tmpSubTaskId,_tmpAccountId,_tmpAnswers,_tmpTaskId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query in finally frees both even when
          // mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Looks up the answer for one question by its sub-task id, which is stored in the id column;
   * null when there is none.
   */
  @Override
  public Object selectSurveyQuestionAnswer(final String subTaskId,
      final Continuation<? super SurveyQuestionAnswerEntity> $completion) {
    // Filters on id, the column that holds the question's sub-task id.
    final String _sql = "SELECT * FROM SubTaskAnswer WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (subTaskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subTaskId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Read-only, so it runs without a transaction and can be cancelled through the signal.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SurveyQuestionAnswerEntity>() {
      @Override
      public SurveyQuestionAnswerEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "answers");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
          final SurveyQuestionAnswerEntity _result;
          // Only the first row is read; with no row the result is null, which reaches the caller
          // as a null answer.
          if (_cursor.moveToFirst()) {
            final String _tmpSubTaskId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpSubTaskId = null;
            } else {
              _tmpSubTaskId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final List<String> _tmpAnswers;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAnswers)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAnswers);
            }
            _tmpAnswers = GsonHelper.INSTANCE.jsonStringToStringList(_tmp);
            final String _tmpTaskId;
            if (_cursor.isNull(_cursorIndexOfTaskId)) {
              _tmpTaskId = null;
            } else {
              _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
            }
            // Same mapping as selectAllSubTaskAnswers, applied to this single row.
            _result = new SurveyQuestionAnswerEntity(_tmpSubTaskId,_tmpAccountId,_tmpAnswers,_tmpTaskId);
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

  /**
   * Returns all questions of one task, whatever the account, in ascending arrangement order; a
   * null taskId yields an empty list.
   */
  @Override
  public Object selectSubTasks(final String taskId,
      final Continuation<? super List<SurveyQuestionEntity>> $completion) {
    // ORDER BY arrangement gives the questions in the order their arrangement values set.
    final String _sql = "SELECT * FROM SubTask WHERE task_id = ? ORDER BY arrangement";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // A cancellable read outside any transaction, with the same cursor handling as the other
    // selects.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SurveyQuestionEntity>>() {
      @Override
      public List<SurveyQuestionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSubTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_task_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTaskTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "task_title");
          final int _cursorIndexOfRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "required");
          final int _cursorIndexOfResponseType = CursorUtil.getColumnIndexOrThrow(_cursor, "response_type");
          final int _cursorIndexOfOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "options");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfArrangement = CursorUtil.getColumnIndexOrThrow(_cursor, "arrangement");
          // The list is presized to the number of rows found.
          final List<SurveyQuestionEntity> _result = new ArrayList<SurveyQuestionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SurveyQuestionEntity _item;
            final long _tmpId;
            // id and arrangement are read as plain numbers with no null check, unlike the text
            // columns.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpSubTaskId;
            if (_cursor.isNull(_cursorIndexOfSubTaskId)) {
              _tmpSubTaskId = null;
            } else {
              _tmpSubTaskId = _cursor.getString(_cursorIndexOfSubTaskId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpTaskTitle;
            if (_cursor.isNull(_cursorIndexOfTaskTitle)) {
              _tmpTaskTitle = null;
            } else {
              _tmpTaskTitle = _cursor.getString(_cursorIndexOfTaskTitle);
            }
            final boolean _tmpRequired;
            final int _tmp;
            // The stored 1 or 0 becomes a boolean, and any nonzero value counts as true.
            _tmp = _cursor.getInt(_cursorIndexOfRequired);
            _tmpRequired = _tmp != 0;
            final String _tmpResponseType;
            if (_cursor.isNull(_cursorIndexOfResponseType)) {
              _tmpResponseType = null;
            } else {
              _tmpResponseType = _cursor.getString(_cursorIndexOfResponseType);
            }
            final List<TaskOptionEntity> _tmpOptions;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOptions)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOptions);
            }
            // Options are rebuilt from JSON text into TaskOptionEntity objects; the helper
            // receives null when the column is NULL.
            _tmpOptions = GsonHelper.INSTANCE.stringToListTaskOption(_tmp_1);
            final List<String> _tmpAnswer;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAnswer)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAnswer);
            }
            _tmpAnswer = GsonHelper.INSTANCE.jsonStringToStringList(_tmp_2);
            final String _tmpTaskId_1;
            if (_cursor.isNull(_cursorIndexOfTaskId)) {
              _tmpTaskId_1 = null;
            } else {
              _tmpTaskId_1 = _cursor.getString(_cursorIndexOfTaskId);
            }
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final int _tmpArrangement;
            // Read with getInt, matching the int that the insertion adapter widened to long.
            _tmpArrangement = _cursor.getInt(_cursorIndexOfArrangement);
            // Eleven values in the constructor's order, which matches the insert's column list
            // from id to arrangement.
            _item = new SurveyQuestionEntity(_tmpId,_tmpSubTaskId,_tmpTitle,_tmpTaskTitle,_tmpRequired,_tmpResponseType,_tmpOptions,_tmpAnswer,_tmpTaskId_1,_tmpAccountId,_tmpArrangement);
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

  /**
   * Same mapping as selectSubTasks, but keeps only rows stored with required = 1, still in
   * arrangement order.
   */
  @Override
  public Object selectRequiredSubTasks(final String taskId,
      final Continuation<? super List<SurveyQuestionEntity>> $completion) {
    // required = 1 matches what the insertion adapter writes for true, so only required questions
    // are returned.
    final String _sql = "SELECT * FROM SubTask WHERE task_id = ? AND required = 1 ORDER BY arrangement";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SurveyQuestionEntity>>() {
      @Override
      public List<SurveyQuestionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Columns are looked up by name here too, as in selectSubTasks.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSubTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_task_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTaskTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "task_title");
          final int _cursorIndexOfRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "required");
          final int _cursorIndexOfResponseType = CursorUtil.getColumnIndexOrThrow(_cursor, "response_type");
          final int _cursorIndexOfOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "options");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfArrangement = CursorUtil.getColumnIndexOrThrow(_cursor, "arrangement");
          final List<SurveyQuestionEntity> _result = new ArrayList<SurveyQuestionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SurveyQuestionEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpSubTaskId;
            if (_cursor.isNull(_cursorIndexOfSubTaskId)) {
              _tmpSubTaskId = null;
            } else {
              _tmpSubTaskId = _cursor.getString(_cursorIndexOfSubTaskId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpTaskTitle;
            if (_cursor.isNull(_cursorIndexOfTaskTitle)) {
              _tmpTaskTitle = null;
            } else {
              _tmpTaskTitle = _cursor.getString(_cursorIndexOfTaskTitle);
            }
            final boolean _tmpRequired;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRequired);
            _tmpRequired = _tmp != 0;
            final String _tmpResponseType;
            if (_cursor.isNull(_cursorIndexOfResponseType)) {
              _tmpResponseType = null;
            } else {
              _tmpResponseType = _cursor.getString(_cursorIndexOfResponseType);
            }
            final List<TaskOptionEntity> _tmpOptions;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOptions)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOptions);
            }
            _tmpOptions = GsonHelper.INSTANCE.stringToListTaskOption(_tmp_1);
            final List<String> _tmpAnswer;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAnswer)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAnswer);
            }
            _tmpAnswer = GsonHelper.INSTANCE.jsonStringToStringList(_tmp_2);
            final String _tmpTaskId_1;
            if (_cursor.isNull(_cursorIndexOfTaskId)) {
              _tmpTaskId_1 = null;
            } else {
              _tmpTaskId_1 = _cursor.getString(_cursorIndexOfTaskId);
            }
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final int _tmpArrangement;
            _tmpArrangement = _cursor.getInt(_cursorIndexOfArrangement);
            _item = new SurveyQuestionEntity(_tmpId,_tmpSubTaskId,_tmpTitle,_tmpTaskTitle,_tmpRequired,_tmpResponseType,_tmpOptions,_tmpAnswer,_tmpTaskId_1,_tmpAccountId,_tmpArrangement);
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

  /**
   * Returns the questions of every task whose task_status equals the given text, across all
   * accounts; there is no ORDER BY, so rows come in whatever order SQLite yields them.
   */
  @Override
  public Object selectAllSubTasks(final String statusToSelectAllSubTaskAnswers,
      final Continuation<? super List<SurveyQuestionEntity>> $completion) {
    // The subquery picks task ids from the Task table by status; a null status matches none and
    // gives an empty list.
    final String _sql = "SELECT * FROM SubTask WHERE task_id IN (SELECT Id FROM Task WHERE task_status = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (statusToSelectAllSubTaskAnswers == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, statusToSelectAllSubTaskAnswers);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SurveyQuestionEntity>>() {
      @Override
      public List<SurveyQuestionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSubTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_task_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTaskTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "task_title");
          final int _cursorIndexOfRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "required");
          final int _cursorIndexOfResponseType = CursorUtil.getColumnIndexOrThrow(_cursor, "response_type");
          final int _cursorIndexOfOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "options");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfArrangement = CursorUtil.getColumnIndexOrThrow(_cursor, "arrangement");
          final List<SurveyQuestionEntity> _result = new ArrayList<SurveyQuestionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SurveyQuestionEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpSubTaskId;
            if (_cursor.isNull(_cursorIndexOfSubTaskId)) {
              _tmpSubTaskId = null;
            } else {
              _tmpSubTaskId = _cursor.getString(_cursorIndexOfSubTaskId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpTaskTitle;
            if (_cursor.isNull(_cursorIndexOfTaskTitle)) {
              _tmpTaskTitle = null;
            } else {
              _tmpTaskTitle = _cursor.getString(_cursorIndexOfTaskTitle);
            }
            final boolean _tmpRequired;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRequired);
            _tmpRequired = _tmp != 0;
            final String _tmpResponseType;
            if (_cursor.isNull(_cursorIndexOfResponseType)) {
              _tmpResponseType = null;
            } else {
              _tmpResponseType = _cursor.getString(_cursorIndexOfResponseType);
            }
            final List<TaskOptionEntity> _tmpOptions;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOptions)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOptions);
            }
            _tmpOptions = GsonHelper.INSTANCE.stringToListTaskOption(_tmp_1);
            final List<String> _tmpAnswer;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAnswer)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAnswer);
            }
            _tmpAnswer = GsonHelper.INSTANCE.jsonStringToStringList(_tmp_2);
            final String _tmpTaskId_1;
            if (_cursor.isNull(_cursorIndexOfTaskId)) {
              _tmpTaskId_1 = null;
            } else {
              _tmpTaskId_1 = _cursor.getString(_cursorIndexOfTaskId);
            }
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final int _tmpArrangement;
            _tmpArrangement = _cursor.getInt(_cursorIndexOfArrangement);
            _item = new SurveyQuestionEntity(_tmpId,_tmpSubTaskId,_tmpTitle,_tmpTaskTitle,_tmpRequired,_tmpResponseType,_tmpOptions,_tmpAnswer,_tmpTaskId_1,_tmpAccountId,_tmpArrangement);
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

  /**
   * Returns the ids of Task rows with is_answered = 0 and the given type, as a List<String>, the
   * same shape that deleteUnfinishedSurveyAnswers accepts.
   */
  @Override
  public Object selectUnfinishedSurveys(final String type,
      final Continuation<? super List<String>> $completion) {
    // is_answered = 0 selects only tasks stored with a zero flag; rows holding NULL in that column
    // are not returned.
    final String _sql = "SELECT id FROM Task WHERE is_answered = 0 AND task_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        // The query selects a single column, so each value is read at index 0 without a name
        // lookup.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // A NULL id is added as a null entry rather than skipped, so the result has one entry
            // per matching row.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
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
}
