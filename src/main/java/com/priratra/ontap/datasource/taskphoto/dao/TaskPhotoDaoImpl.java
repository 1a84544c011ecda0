/*
 * Stores and queries rows of the PhotoTask table for coroutine callers. Reads go through
 * __acquire, which builds and binds a pooled RoomSQLiteQuery. __queryEntities or __queryStrings
 * then run that query through CoroutinesRoom.execute, map the rows and release the statement.
 * Deletes and single-column updates go through __update, which compiles the statement and executes
 * it inside a transaction. Whole entities are written by one INSERT OR REPLACE adapter, and
 * deleteAndInsertTaskPhoto runs the interface's default logic within one Room transaction.
 */
package com.priratra.ontap.datasource.taskphoto.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.photo.TaskPhotoModel;
import app.photo.model.TaskPhotoEntity;
import app.sync.CoverageTaskSyncResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access to the PhotoTask table, in the form Room generates for TaskPhotoDao. The version-86
 * table has no upload, failure or file-path columns: an image is uploaded once its url is set, its
 * age is its creation_date, its file is its name, and "encrypted" is is_file_encrypted.
 */
public final class TaskPhotoDaoImpl implements TaskPhotoDao {
  /**
   * Database that every query and write runs against; the insertion adapter is built on it too.
   */
  private final RoomDatabase __db;

  /**
   * Created once per DAO and reused by upsertTaskImage and insert. Its INSERT OR REPLACE means a
   * row that clashes with a stored one on a unique key replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<TaskPhotoEntity> __insertionAdapterOfTaskPhotoEntity;

  public TaskPhotoDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaskPhotoEntity = new EntityInsertionAdapter<TaskPhotoEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PhotoTask` (`name`,`task_id`,`subtask_id`,`url`,`creation_date`,`is_file_encrypted`,`thumbnail`,`is_resized`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final TaskPhotoEntity entity) {
        // Positions 1 to 8 follow the column list in createQuery one for one, so a column added
        // there needs a bind at the same position here. name and task_id are bound directly; the
        // other text columns go through __bind so that a null becomes SQL NULL.
        statement.bindString(1, entity.getName());
        statement.bindString(2, entity.getTaskId());
        __bind(statement, 3, entity.getSubtaskId());
        __bind(statement, 4, entity.getUrl());
        __bind(statement, 5, entity.getCreationDate());
        // Booleans are stored as 1 or 0, and the cursor converter turns them back with a non-zero
        // test.
        statement.bindLong(6, entity.isFileEncrypted() ? 1 : 0);
        __bind(statement, 7, entity.getThumbnail());
        statement.bindLong(8, entity.isResized() ? 1 : 0);
      }
    };
  }

  /**
   * Binds SQL NULL for a null value, so nullable text columns and parameters come back as null
   * rather than as a string.
   */
  private static void __bind(final SupportSQLiteStatement statement, final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  /**
   * Maps the current cursor row to an entity by column name, so the projection must contain all
   * eight columns. Only the SELECT * queries use it, and a missing column makes
   * getColumnIndexOrThrow throw. Only the nullable columns are tested with isNull first; name and
   * task_id are read as they are.
   */
  private static TaskPhotoEntity __entityCursorConverter_appPhotoModelTaskPhotoEntity(final Cursor cursor) {
    final int _name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
    final int _taskId = CursorUtil.getColumnIndexOrThrow(cursor, "task_id");
    final int _subtaskId = CursorUtil.getColumnIndexOrThrow(cursor, "subtask_id");
    final int _url = CursorUtil.getColumnIndexOrThrow(cursor, "url");
    final int _creationDate = CursorUtil.getColumnIndexOrThrow(cursor, "creation_date");
    final int _isFileEncrypted = CursorUtil.getColumnIndexOrThrow(cursor, "is_file_encrypted");
    final int _thumbnail = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
    final int _isResized = CursorUtil.getColumnIndexOrThrow(cursor, "is_resized");
    return new TaskPhotoEntity(cursor.getString(_name), cursor.getString(_taskId),
        cursor.isNull(_subtaskId) ? null : cursor.getString(_subtaskId),
        cursor.isNull(_url) ? null : cursor.getString(_url),
        cursor.isNull(_creationDate) ? null : cursor.getString(_creationDate),
        cursor.getInt(_isFileEncrypted) != 0,
        cursor.isNull(_thumbnail) ? null : cursor.getString(_thumbnail),
        cursor.getInt(_isResized) != 0);
  }

  /**
   * Builds a query from sql, adding one placeholder per list item and a closing parenthesis when
   * list is given, so the sql of a list query must end in an open "IN (". Scalar args are bound
   * first from position 1, a Long as an integer and anything else as a string, then the list items
   * follow. Example: "SELECT * FROM PhotoTask WHERE subtask_id IN (" with three ids becomes "...
   * IN (?,?,?)" with three bound strings.
   */
  private RoomSQLiteQuery __acquire(final String sql, final List<String> list, final Object... args) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(sql);
    final int _inputSize = list == null ? 0 : list.size();
    if (list != null) {
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
    }
    // The query is sized to every scalar arg plus every list item, which is how many placeholders
    // the finished SQL holds.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), args.length + _inputSize);
    int _argIndex = 1;
    for (Object _arg : args) {
      if (_arg instanceof Long) {
        _statement.bindLong(_argIndex, (Long) _arg);
      } else {
        _statement.bindString(_argIndex, (String) _arg);
      }
      _argIndex++;
    }
    if (list != null) {
      for (String _item : list) {
        _statement.bindString(_argIndex, _item);
        _argIndex++;
      }
    }
    return _statement;
  }

  /**
   * Runs a query built by __acquire off the caller's thread and maps each row to an entity. With
   * single set it returns the first entity, or null when no row matches. Otherwise it returns the
   * whole list, which is empty when nothing matches. The Object result lets one helper serve both
   * kinds of DAO method.
   */
  private Object __queryEntities(final RoomSQLiteQuery _statement, final boolean single,
      final Continuation<? super Object> $completion) {
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Object>() {
      @Override
      public Object call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<TaskPhotoEntity> _result = new ArrayList<TaskPhotoEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_appPhotoModelTaskPhotoEntity(_cursor));
          }
          if (single) {
            return _result.isEmpty() ? null : _result.get(0);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement in finally returns the pooled
          // RoomSQLiteQuery even when mapping a row throws; the statement must not be used after
          // this.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Follows the same flow as __queryEntities for single-column text results. Only column 0 is
   * read, so the query must select the wanted column first, and a NULL there becomes a null
   * element.
   */
  private Object __queryStrings(final RoomSQLiteQuery _statement, final boolean single,
      final Continuation<? super Object> $completion) {
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Object>() {
      @Override
      public Object call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
          }
          if (single) {
            return _result.isEmpty() ? null : _result.get(0);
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
   * Builds and runs one UPDATE or DELETE, returning Unit when unit is set and the changed-row
   * count otherwise. As in __acquire, a list adds its placeholders and a closing parenthesis, and
   * scalar args are bound before list items. Example: deleteTaskImageByName with names a and b
   * runs "DELETE FROM PhotoTask WHERE name IN (?,?)" and returns Unit.
   */
  private Object __update(final String sql, final List<String> list, final boolean unit,
      final Continuation<? super Object> $completion, final String... args) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(sql);
    if (list != null) {
      StringUtil.appendPlaceholders(_stringBuilder, list.size());
      _stringBuilder.append(")");
    }
    return CoroutinesRoom.execute(__db, true, new Callable<Object>() {
      @Override
      public Object call() throws Exception {
        // The statement is compiled and bound inside the callable, so it is created on the thread
        // Room runs the write on, not on the caller's thread.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        for (String _arg : args) {
          _stmt.bindString(_argIndex, _arg);
          _argIndex++;
        }
        if (list != null) {
          for (String _item : list) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
          }
        }
        // The transaction is marked successful only after the statement returns, so if the
        // statement throws, endTransaction rolls the change back.
        __db.beginTransaction();
        try {
          final int _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return unit ? Unit.INSTANCE : (Object) _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Inserts or replaces one photo inside a transaction and returns the row id SQLite assigns to
   * the written row.
   */
  @Override
  public Object upsertTaskImage(final TaskPhotoEntity taskPhoto, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfTaskPhotoEntity.insertAndReturnId(taskPhoto);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Writes every entity with the same INSERT OR REPLACE in one transaction, so either all rows
   * land or none do. The array holds one row id per entity, in list order.
   */
  @Override
  public Object insert(final List<TaskPhotoEntity> taskPhoto, final Continuation<? super long[]> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        __db.beginTransaction();
        try {
          final long[] _result = __insertionAdapterOfTaskPhotoEntity.insertAndReturnIdsArray(taskPhoto);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Runs the interface's default body inside withTransaction, so its deletes and inserts commit
   * together, or are all rolled back when it throws.
   */
  @Override
  public Object deleteAndInsertTaskPhoto(final TaskPhotoModel taskPhoto,
      final Continuation<? super CoverageTaskSyncResult> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> TaskPhotoDao.super.deleteAndInsertTaskPhoto(taskPhoto, __cont), $completion);
  }

  @Override
  public Object deleteDuplicatedTaskImage(final String subtaskId, final Continuation<? super Integer> $completion) {
    // Removes every row of the subtask and returns how many rows were removed.
    return __update("DELETE FROM PhotoTask WHERE subtask_id=?", null, false, (Continuation) $completion, subtaskId);
  }

  @Override
  public Object selectAllNotUploadedTaskImages(final long olderThan,
      final Continuation<? super List<TaskPhotoEntity>> $completion) {
    // Selects photos with no url yet whose creation_date is below olderThan; the long is bound as
    // an integer.
    return __queryEntities(__acquire("SELECT * FROM PhotoTask WHERE url IS NULL AND creation_date < ?", null, olderThan), false, (Continuation) $completion);
  }

  @Override
  public Object selectNotUploadedOlderThanDays(final long olderThan,
      final Continuation<? super List<TaskPhotoEntity>> $completion) {
    // Runs the same statement as selectAllNotUploadedTaskImages, so both return the same rows for
    // the same bound value.
    return __queryEntities(__acquire("SELECT * FROM PhotoTask WHERE url IS NULL AND creation_date < ?", null, olderThan), false, (Continuation) $completion);
  }

  @Override
  public Object selectTaskImagesById(final String id, final Continuation<? super List<TaskPhotoEntity>> $completion) {
    return __queryEntities(__acquire("SELECT * FROM PhotoTask WHERE task_id = ?", null, id), false, (Continuation) $completion);
  }

  @Override
  public Object deleteTaskImageByName(final List<String> names, final Continuation<? super Unit> $completion) {
    // Each name fills one IN placeholder; an empty list gives "IN ()", which matches no row.
    return __update("DELETE FROM PhotoTask WHERE name IN (", names, true, (Continuation) $completion);
  }

  @Override
  public Object selectAllTaskImages(final Continuation<? super List<TaskPhotoEntity>> $completion) {
    return __queryEntities(__acquire("SELECT * FROM PhotoTask", null), false, (Continuation) $completion);
  }

  @Override
  public Object selectAllTaskImageBySubTaskId(final List<String> subtaskIds,
      final Continuation<? super List<TaskPhotoEntity>> $completion) {
    // Returns the photos of all listed subtasks in one query; an id with no photo adds nothing to
    // the result.
    return __queryEntities(__acquire("SELECT * FROM PhotoTask WHERE subtask_id IN (", subtaskIds), false, (Continuation) $completion);
  }

  @Override
  public Object selectTaskImageBySubTaskId(final String subtaskId,
      final Continuation<? super TaskPhotoEntity> $completion) {
    // Single mode returns the first matching photo, or null when the subtask has none; any further
    // matches are dropped.
    return __queryEntities(__acquire("SELECT * FROM PhotoTask WHERE subtask_id = ?", null, subtaskId), true, (Continuation) $completion);
  }

  @Override
  public Object updateTaskImageToResized(final String name, final Continuation<? super Integer> $completion) {
    // Returns the number of rows changed, which is 0 when no photo has that name.
    return __update("UPDATE PhotoTask SET is_resized = 1 WHERE name = ?", null, false, (Continuation) $completion, name);
  }

  @Override
  public Object updateTaskImageToEncrypted(final String name, final Continuation<? super Integer> $completion) {
    return __update("UPDATE PhotoTask SET is_file_encrypted = 1 WHERE name = ?", null, false, (Continuation) $completion, name);
  }

  @Override
  public Object updateTaskImageUrl(final String name, final String url, final Continuation<? super Integer> $completion) {
    // url is bound before name, the order of the two placeholders in the SQL. Once url is set, the
    // not-uploaded queries no longer return the photo.
    return __update("UPDATE PhotoTask SET url = ? WHERE name = ?", null, false, (Continuation) $completion, url, name);
  }

  @Override
  public Object selectTaskPhotoByName(final String name, final Continuation<? super String> $completion) {
    // Returns the name itself when a row exists and null otherwise, so a caller can use the result
    // as an existence check.
    return __queryStrings(__acquire("SELECT name FROM PhotoTask WHERE name = ?", null, name), true, (Continuation) $completion);
  }

  @Override
  public Object deleteUnfinishedMultiplePhotosTasks(final List<String> names,
      final Continuation<? super Integer> $completion) {
    // Deletes only those listed photos that still have no url, and returns how many were deleted.
    return __update("DELETE FROM PhotoTask WHERE url IS NULL AND name IN (", names, false, (Continuation) $completion);
  }

  @Override
  public Object selectAllNonEncryptedPhotos(final String subtaskId, final Continuation<? super List<String>> $completion) {
    // Matches the given value against task_id and returns only the names of photos whose file is
    // not yet marked encrypted.
    return __queryStrings(__acquire("SELECT name FROM PhotoTask WHERE task_id = ? AND is_file_encrypted = 0", null, subtaskId), false, (Continuation) $completion);
  }

  @Override
  public Object selectAllNotResizedTaskImages(final long olderThan, final String subtaskId,
      final Continuation<? super List<String>> $completion) {
    // subtaskId is bound first and olderThan second, matching the order of the two placeholders;
    // olderThan goes in as an integer because it is a Long.
    return __queryStrings(__acquire("SELECT name FROM PhotoTask WHERE subtask_id = ? AND is_resized = 0 AND creation_date < ?", null, subtaskId, olderThan), false, (Continuation) $completion);
  }

  @Override
  public Object selectAllTaskImageNotEncrypted(final Continuation<? super List<TaskPhotoEntity>> $completion) {
    // Lists every photo whose is_file_encrypted is 0, across all tasks.
    return __queryEntities(__acquire("SELECT * FROM PhotoTask WHERE is_file_encrypted = 0", null), false, (Continuation) $completion);
  }

  @Override
  public Object deleteTasksImage(final String subtaskId, final Continuation<? super Integer> $completion) {
    // Returns the count of rows removed for the subtask.
    return __update("DELETE FROM PhotoTask WHERE subtask_id = ?", null, false, (Continuation) $completion, subtaskId);
  }

  /**
   * Empty because no column of this DAO needs a type converter: every value is a string or a 0/1
   * integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
