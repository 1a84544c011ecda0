/*
 * Keeps a local table of key/description rows in step with incoming lists through Room. Rows are
 * written by an insert adapter, cleared by a shared delete statement and read back through a
 * pooled query and a cursor. Writes go through CoroutinesRoom.execute with the transaction flag
 * set, while the read takes the non-transaction path. deleteAndInsertAll wraps the interface's
 * default implementation in withTransaction, so Room calls made inside it join one transaction.
 * Each compiled statement is acquired per call and released in a finally block, so a throwing
 * statement still hands it back for reuse.
 */
package com.priratra.ontap.datasource.melrerio.dao;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.justification.MelreRioOption;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.sync.CoverageTaskSyncResult;

/**
 * Room data access for the MelreRioOption table, whose rows hold a key and a description.
 * Every write runs in its own transaction, so a failing statement leaves the table as it was.
 */
public final class MelreRioOptionDaoImpl implements MelreRioOptionDao {
    /**
     * Database handle used by every statement, query and transaction in this class.
     */
    private final RoomDatabase __db;
    /**
     * Binds key to slot 1 and description to slot 2. With INSERT OR REPLACE, a row that clashes
     * with an existing one on a unique constraint removes the old row and the new one is written,
     * instead of the insert failing.
     */
    private final EntityInsertionAdapter<MelreRioOption> __insertionAdapterOfMelreRioOptionEntity;
    /**
     * One compiled DELETE that is reused across calls: acquire hands it out and release returns
     * it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllMelreRioOptions;

    public MelreRioOptionDaoImpl(RoomDatabase database) {
        __db = database;
        __insertionAdapterOfMelreRioOptionEntity = new EntityInsertionAdapter<MelreRioOption>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `MelreRioOption` (`key`,`description`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MelreRioOption entity) {
                // Absent fields are bound as SQL NULL, because bindString does not accept null.
                if (entity.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getKey());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getDescription());
                }
            }
        };
        __preparedStmtOfDeleteAllMelreRioOptions = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM MelreRioOption";
            }
        };
    }

    /**
     * Tells Room which type-converter classes this DAO needs; there are none, since both columns
     * are plain text.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Runs the interface's default implementation inside the transaction.
    private Object superDeleteAndInsertAll(List list, Continuation continuation) {
        return MelreRioOptionDao.super.deleteAndInsertAll(list, continuation);
    }

    /**
     * Empties the table and resumes with the number of removed rows: 3 stored rows give 3, and an
     * empty table gives 0. If executeUpdateDelete throws, setTransactionSuccessful is skipped and
     * endTransaction rolls the delete back.
     */
    @Override
    public Object deleteAllMelreRioOptions(Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                SupportSQLiteStatement statement = MelreRioOptionDaoImpl.this.__preparedStmtOfDeleteAllMelreRioOptions.acquire();
                // The transaction begins after acquire, so the release in finally always pairs
                // with a completed acquire.
                MelreRioOptionDaoImpl.this.__db.beginTransaction();
                Integer affectedRows;
                try {
                    affectedRows = statement.executeUpdateDelete();
                    MelreRioOptionDaoImpl.this.__db.setTransactionSuccessful();
                } finally {
                    MelreRioOptionDaoImpl.this.__db.endTransaction();
                    MelreRioOptionDaoImpl.this.__preparedStmtOfDeleteAllMelreRioOptions.release(statement);
                }
                return affectedRows;
            }
        }, continuation);
    }

    /**
     * The lambda receives the transaction's own continuation, so the default implementation
     * resumes inside the transaction. withTransaction commits when that block returns and rolls
     * back if it throws; only then does the caller get its CoverageTaskSyncResult.
     */
    @Override
    public Object deleteAndInsertAll(List<MelreRioOption> list, Continuation<? super CoverageTaskSyncResult> continuation) {
        MelreRioOptionDaoImpl dao = this;
        return RoomDatabaseKt.withTransaction(__db, transactionContinuation -> dao.superDeleteAndInsertAll(list, transactionContinuation), continuation);
    }

    /**
     * Writes the whole list in one transaction and returns the row ids in list order, as
     * insertAndReturnIdsArray yields them. An empty list gives an empty array.
     */
    @Override
    public Object insert(List<MelreRioOption> melreRioOptionEntity, Continuation<? super long[]> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
            @Override
            public long[] call() throws Exception {
                MelreRioOptionDaoImpl.this.__db.beginTransaction();
                long[] ids;
                try {
                    ids = MelreRioOptionDaoImpl.this.__insertionAdapterOfMelreRioOptionEntity.insertAndReturnIdsArray(melreRioOptionEntity);
                    MelreRioOptionDaoImpl.this.__db.setTransactionSuccessful();
                } finally {
                    MelreRioOptionDaoImpl.this.__db.endTransaction();
                }
                return ids;
            }
        }, continuation);
    }

    /**
     * Runs on Room's read path, outside a transaction, and maps every row to a MelreRioOption. An
     * empty table yields an empty list, not null.
     */
    @Override
    public Object selectAllMelreRioOptions(Continuation<? super List<MelreRioOption>> continuation) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM MelreRioOption", 0);
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, signal, new Callable<List<MelreRioOption>>() {
            @Override
            public List<MelreRioOption> call() throws Exception {
                Cursor cursor = DBUtil.query(MelreRioOptionDaoImpl.this.__db, _statement, false);
                ArrayList<MelreRioOption> list;
                try {
                    // Columns are found by name, so the column order of SELECT * does not matter.
                    // A missing column throws, and the finally block still closes the cursor and
                    // releases the query.
                    int keyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    // The row count pre-sizes the list.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        boolean keyIsNull = cursor.isNull(keyIndex);
                        String description = null;
                        String key = keyIsNull ? null : cursor.getString(keyIndex);
                        if (!cursor.isNull(descriptionIndex)) {
                            description = cursor.getString(descriptionIndex);
                        }
                        list.add(new MelreRioOption(key, description));
                    }
                } finally {
                    // Closing the cursor and then releasing the pooled query frees both, even when
                    // mapping a row throws.
                    cursor.close();
                    _statement.release();
                }
                return list;
            }
        }, continuation);
    }
}
