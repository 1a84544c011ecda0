/*
 * Mirrors a task-overview table through Room, converting the two string-list fields to and from
 * JSON text with GsonHelper on every write and read. Inserts use INSERT OR IGNORE with nullif on
 * the id, so an id of 0 reaches SQLite as NULL, and a row that clashes with an existing one is
 * skipped rather than replacing it. deleteAll and insertAll each run in their own transaction, and
 * selectAll reads outside one. deleteAndInsert runs the interface's default implementation inside
 * withTransaction, so the calls it makes share a single transaction. Shared statements and pooled
 * queries are released in finally blocks after each call.
 */
package com.priratra.ontap.datasource.taskoverview.dao;

import androidx.room.util.DBUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import kotlin.coroutines.Continuation;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.json2.GsonHelper;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.taskoverview2.TaskOverviewEntity;

import app.sync.CoverageTaskSyncResult;

/**
 * Builds one insert adapter and one delete statement for the database handle it is given, and
 * reuses them on every call.
 */
public final class TaskOverviewDaoImpl implements TaskOverviewDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<TaskOverviewEntity> __insertionAdapterOfTaskOverviewEntity;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public TaskOverviewDaoImpl(RoomDatabase database) {
        __db = database;
        __insertionAdapterOfTaskOverviewEntity = new EntityInsertionAdapter<TaskOverviewEntity>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a bound id of 0 into NULL and leaves any other id as it is: 0
                // becomes NULL and 42 stays 42. Under OR IGNORE a clashing row is a no-op, and its
                // returned id is -1.
                return "INSERT OR IGNORE INTO `TaskOverview` (`id`,`name`,`order`,`account_ids`,`tags`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TaskOverviewEntity entity) {
                // id and order are bound as longs with no null branch, unlike the text columns.
                statement.bindLong(1, entity.getId());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                statement.bindLong(3, entity.getOrder());
                GsonHelper converter = GsonHelper.INSTANCE;
                // Each list is stored as JSON text. When the helper returns null, the column is
                // bound as NULL.
                String accountIdsJson = GsonHelper.stringListToJsonString(entity.getAccountIds());
                if (accountIdsJson == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, accountIdsJson);
                }
                String tagsJson = GsonHelper.stringListToJsonString(entity.getTags());
                if (tagsJson == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, tagsJson);
                }
            }
        };
        // One compiled statement that removes every row. It is acquired and released on each call.
        __preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM TaskOverview";
            }
        };
    }

    /**
     * Declares no type-converter classes to Room; the list columns are converted by direct
     * GsonHelper calls instead.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Runs the interface's default implementation inside the transaction.
    private Object superDeleteAndInsert(List list, Continuation continuation) {
        return TaskOverviewDao.super.deleteAndInsert(list, continuation);
    }

    /**
     * Resumes with the number of deleted rows. A failing statement rolls the transaction back, and
     * the shared statement is still released.
     */
    @Override
    public Object deleteAll(Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                SupportSQLiteStatement statement = TaskOverviewDaoImpl.this.__preparedStmtOfDeleteAll.acquire();
                TaskOverviewDaoImpl.this.__db.beginTransaction();
                Integer affectedRows;
                try {
                    affectedRows = statement.executeUpdateDelete();
                    TaskOverviewDaoImpl.this.__db.setTransactionSuccessful();
                } finally {
                    TaskOverviewDaoImpl.this.__db.endTransaction();
                    TaskOverviewDaoImpl.this.__preparedStmtOfDeleteAll.release(statement);
                }
                return affectedRows;
            }
        }, continuation);
    }

    /**
     * The default implementation runs with the transaction's continuation, so it resumes inside
     * the transaction. withTransaction commits when it returns and rolls back if it throws, then
     * resumes the caller with the CoverageTaskSyncResult.
     */
    @Override
    public Object deleteAndInsert(List<TaskOverviewEntity> list, Continuation<? super CoverageTaskSyncResult> continuation) {
        TaskOverviewDaoImpl dao = this;
        return RoomDatabaseKt.withTransaction(__db, transactionContinuation -> dao.superDeleteAndInsert(list, transactionContinuation), continuation);
    }

    /**
     * Inserts the list in one transaction and returns one id per entity, in list order. Because of
     * OR IGNORE, an entity that clashes with a stored row gets -1, and that row is left untouched.
     */
    @Override
    public Object insertAll(List<TaskOverviewEntity> taskOverviews, Continuation<? super long[]> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
            @Override
            public long[] call() throws Exception {
                TaskOverviewDaoImpl.this.__db.beginTransaction();
                long[] ids;
                try {
                    ids = TaskOverviewDaoImpl.this.__insertionAdapterOfTaskOverviewEntity.insertAndReturnIdsArray(taskOverviews);
                    TaskOverviewDaoImpl.this.__db.setTransactionSuccessful();
                } finally {
                    TaskOverviewDaoImpl.this.__db.endTransaction();
                }
                return ids;
            }
        }, continuation);
    }

    /**
     * Reads every row on Room's non-transaction path and rebuilds each entity, decoding the JSON
     * list columns. An empty table gives an empty list.
     */
    @Override
    public Object selectAll(Continuation<? super List<TaskOverviewEntity>> continuation) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM TaskOverview", 0);
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, signal, new Callable<List<TaskOverviewEntity>>() {
            @Override
            public List<TaskOverviewEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(TaskOverviewDaoImpl.this.__db, _statement, false);
                ArrayList<TaskOverviewEntity> list;
                try {
                    // Columns are looked up by name, so any column order from SELECT * works. A
                    // missing column throws before any row is read, and the finally block still
                    // frees the cursor and the query.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    int accountIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "account_ids");
                    int tagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        boolean nameIsNull = cursor.isNull(nameIndex);
                        String tagsJson = null;
                        String name = nameIsNull ? null : cursor.getString(nameIndex);
                        long order = cursor.getLong(orderIndex);
                        // A NULL account_ids column reaches the helper as null rather than as
                        // text; tags below follows the same rule.
                        List<String> accountIds = GsonHelper.jsonStringToStringList(cursor.isNull(accountIdsIndex) ? null
                                : cursor.getString(accountIdsIndex));
                        if (!cursor.isNull(tagsIndex)) {
                            tagsJson = cursor.getString(tagsIndex);
                        }
                        List<String> tags = GsonHelper.jsonStringToStringList(tagsJson);
                        list.add(new TaskOverviewEntity(id, name, order, accountIds, tags));
                    }
                } finally {
                    // The cursor and the pooled query are released even when decoding or a column
                    // lookup throws.
                    cursor.close();
                    _statement.release();
                }
                return list;
            }
        }, continuation);
    }
}
