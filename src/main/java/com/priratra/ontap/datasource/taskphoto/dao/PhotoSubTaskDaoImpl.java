/*
 * Stores photo sub-task rows, each tied to a task id and an account id, through Room. It offers
 * upsert, lookup by task, delete by task and account, and delete by the status of the owning task.
 * The status delete reaches into the Task table through a subquery, so rows there decide which
 * sub-tasks go. Each write runs through CoroutinesRoom.execute in its own transaction, with
 * arguments bound before the transaction starts. selectPhotoSubTasks binds its argument into a
 * pooled query before handing it to Room's read path. deleteAndInsert runs the interface's default
 * implementation inside withTransaction, so its steps commit or roll back together.
 */
package com.priratra.ontap.datasource.taskphoto.dao;

import kotlin.coroutines.Continuation;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.photo.model.PhotoSubTaskEntity;

import app.survey.task.TaskStatus;

import app.sync.CoverageTaskSyncResult;

/**
 * Builds one insert adapter and two shared delete statements per database handle, and reuses them
 * on every call.
 */
public final class PhotoSubTaskDaoImpl implements PhotoSubTaskDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<PhotoSubTaskEntity> __insertionAdapterOfPhotoSubTaskEntity;
    /**
     * Deletes rows that match both a task id and an account id.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeletePhotoSubTask;
    /**
     * Deletes rows whose task_id appears among the Task ids that have the given task_status.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllPhotoSubTask;

    public PhotoSubTaskDaoImpl(RoomDatabase database) {
        __db = database;
        __insertionAdapterOfPhotoSubTaskEntity = new EntityInsertionAdapter<PhotoSubTaskEntity>(database) {
            @Override
            public String createQuery() {
                // Under OR REPLACE, a clash on a unique constraint drops the old row and writes
                // this one. So upsertPhotoSubTasks overwrites a stored sub-task instead of
                // failing.
                return "INSERT OR REPLACE INTO `PhotoSubTask` (`photo_recognition_id`,`title`,`ir_task_config_id`,`task_id`,`account_id`,`task_id_photo_subtask`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PhotoSubTaskEntity entity) {
                // Each of the six text fields is bound as NULL when absent, since bindString takes
                // no null.
                if (entity.getPhotoRecognitionId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getPhotoRecognitionId());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTitle());
                }
                if (entity.getIrTaskConfigId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getIrTaskConfigId());
                }
                if (entity.getTaskId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getTaskId());
                }
                if (entity.getAccountId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getAccountId());
                }
                if (entity.getTaskIdPhotoSubTask() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getTaskIdPhotoSubTask());
                }
            }
        };
        __preparedStmtOfDeletePhotoSubTask = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM PhotoSubTask WHERE task_id = ? AND account_id = ?";
            }
        };
        __preparedStmtOfDeleteAllPhotoSubTask = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The status is compared with =, so a NULL status matches no task and binding null
                // deletes nothing.
                return "DELETE FROM PhotoSubTask WHERE task_id IN (SELECT Id FROM Task WHERE task_status = ?)";
            }
        };
    }

    /**
     * Declares no type-converter classes to Room; every column is plain text.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Runs the interface's default implementation inside the transaction.
    private Object superDeleteAndInsert(List list, TaskStatus taskStatus, Continuation continuation) {
        return PhotoSubTaskDao.super.deleteAndInsert(list, taskStatus, continuation);
    }

    /**
     * Resumes with how many sub-task rows were removed. If two tasks have the status and own three
     * sub-task rows between them, the result is 3. A status that matches no task gives 0.
     */
    @Override
    public Object deleteAllPhotoSubTask(String status, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                SupportSQLiteStatement statement = PhotoSubTaskDaoImpl.this.__preparedStmtOfDeleteAllPhotoSubTask.acquire();
                String statusValue = status;
                if (statusValue == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, statusValue);
                }
                PhotoSubTaskDaoImpl.this.__db.beginTransaction();
                Integer affectedRows;
                try {
                    affectedRows = statement.executeUpdateDelete();
                    PhotoSubTaskDaoImpl.this.__db.setTransactionSuccessful();
                } finally {
                    PhotoSubTaskDaoImpl.this.__db.endTransaction();
                    PhotoSubTaskDaoImpl.this.__preparedStmtOfDeleteAllPhotoSubTask.release(statement);
                }
                return affectedRows;
            }
        }, continuation);
    }

    /**
     * The TaskStatus is passed to the default implementation unchanged, which resumes on the
     * transaction's continuation. withTransaction commits on return and rolls back on a throw,
     * before the caller gets its CoverageTaskSyncResult.
     */
    @Override
    public Object deleteAndInsert(List<PhotoSubTaskEntity> list, TaskStatus taskStatus, Continuation<? super CoverageTaskSyncResult> continuation) {
        PhotoSubTaskDaoImpl dao = this;
        return RoomDatabaseKt.withTransaction(__db, transactionContinuation -> dao.superDeleteAndInsert(list, taskStatus, transactionContinuation), continuation);
    }

    /**
     * Removes the rows that match both ids and resumes with the count. Because = never matches
     * NULL, a null taskId or accountId gives 0.
     */
    @Override
    public Object deletePhotoSubTask(String taskId, String accountId, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                SupportSQLiteStatement statement = PhotoSubTaskDaoImpl.this.__preparedStmtOfDeletePhotoSubTask.acquire();
                String taskIdValue = taskId;
                if (taskIdValue == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, taskIdValue);
                }
                String accountIdValue = accountId;
                if (accountIdValue == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, accountIdValue);
                }
                // The transaction wraps only the execute call. On an exception, endTransaction
                // rolls back and the shared statement is still released.
                PhotoSubTaskDaoImpl.this.__db.beginTransaction();
                Integer affectedRows;
                try {
                    affectedRows = statement.executeUpdateDelete();
                    PhotoSubTaskDaoImpl.this.__db.setTransactionSuccessful();
                } finally {
                    PhotoSubTaskDaoImpl.this.__db.endTransaction();
                    PhotoSubTaskDaoImpl.this.__preparedStmtOfDeletePhotoSubTask.release(statement);
                }
                return affectedRows;
            }
        }, continuation);
    }

    /**
     * taskId is bound when the method is called, before the read is scheduled on Room's
     * non-transaction path. A null taskId binds NULL, which = never matches, so the result is an
     * empty list.
     */
    @Override
    public Object selectPhotoSubTasks(String taskId, Continuation<? super List<PhotoSubTaskEntity>> continuation) {
        // The 1 is the count of bind arguments and matches the query's single placeholder.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PhotoSubTask WHERE task_id = ?", 1);
        if (taskId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, taskId);
        }
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, signal, new Callable<List<PhotoSubTaskEntity>>() {
            @Override
            public List<PhotoSubTaskEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(PhotoSubTaskDaoImpl.this.__db, _statement, false);
                ArrayList<PhotoSubTaskEntity> list;
                try {
                    // Columns are found by name. A missing one throws, and the finally block still
                    // closes the cursor and releases the query.
                    int photoRecognitionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photo_recognition_id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int irTaskConfigIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ir_task_config_id");
                    int taskIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "task_id");
                    int accountIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "account_id");
                    int taskIdPhotoSubTaskIndex = CursorUtil.getColumnIndexOrThrow(cursor, "task_id_photo_subtask");
                    // The row count pre-sizes the list; no matching rows gives an empty list, not
                    // null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        boolean photoRecognitionIdIsNull = cursor.isNull(photoRecognitionIdIndex);
                        String taskIdPhotoSubTask = null;
                        String photoRecognitionId = photoRecognitionIdIsNull ? null : cursor.getString(photoRecognitionIdIndex);
                        String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        String irTaskConfigId = cursor.isNull(irTaskConfigIdIndex) ? null : cursor.getString(irTaskConfigIdIndex);
                        // Row values use their own locals, apart from the taskId parameter. Every
                        // row read here has a task_id equal to that parameter.
                        String rowTaskId = cursor.isNull(taskIdIndex) ? null : cursor.getString(taskIdIndex);
                        String rowAccountId = cursor.isNull(accountIdIndex) ? null : cursor.getString(accountIdIndex);
                        if (!cursor.isNull(taskIdPhotoSubTaskIndex)) {
                            taskIdPhotoSubTask = cursor.getString(taskIdPhotoSubTaskIndex);
                        }
                        // The constructor arguments follow the same column order as the insert
                        // statement.
                        list.add(new PhotoSubTaskEntity(photoRecognitionId, title, irTaskConfigId, rowTaskId, rowAccountId, taskIdPhotoSubTask));
                    }
                } finally {
                    cursor.close();
                    _statement.release();
                }
                return list;
            }
        }, continuation);
    }

    /**
     * Writes the whole list in one transaction and returns the ids in list order. If any insert
     * throws, none of the list stays written.
     */
    @Override
    public Object upsertPhotoSubTasks(List<PhotoSubTaskEntity> subTasks, Continuation<? super long[]> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
            @Override
            public long[] call() throws Exception {
                PhotoSubTaskDaoImpl.this.__db.beginTransaction();
                long[] ids;
                try {
                    ids = PhotoSubTaskDaoImpl.this.__insertionAdapterOfPhotoSubTaskEntity.insertAndReturnIdsArray(subTasks);
                    PhotoSubTaskDaoImpl.this.__db.setTransactionSuccessful();
                } finally {
                    PhotoSubTaskDaoImpl.this.__db.endTransaction();
                }
                return ids;
            }
        }, continuation);
    }
}
