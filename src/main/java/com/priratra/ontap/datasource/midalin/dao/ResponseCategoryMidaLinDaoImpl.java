/*
 * Saves and reads account category lists in the CategoryWithMidaLin table. Each entity's
 * categories list goes through GsonHelper's pocKpisToString on insert and is parsed back with
 * stringToPocKpisList when read. Writes replace clashing rows, deleteAll empties the table, and
 * deleteAndInsertAll runs the interface's default under withTransaction. getByAccountId returns
 * the rows that match one account. Each method goes through CoroutinesRoom.execute with the
 * caller's Continuation.
 */
package com.priratra.ontap.datasource.midalin.dao;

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

import app.json2.GsonHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kpi.CategoryMidaLinEntity;
import kpi.ResponseCategoryMidaLinEntity;

/**
 * Room data access for the CategoryWithMidaLin table. Each row pairs an accountId with its whole
 * categories list, stored as one string.
 */
public final class ResponseCategoryMidaLinDaoImpl implements ResponseCategoryMidaLinDao {
    /**
     * The database against which the insertion adapter, the delete statement and every query are
     * built and run.
     */
    private final RoomDatabase __db;
    /**
     * Created once so the compiled INSERT OR REPLACE statement is reused across insertAll calls.
     */
    private final EntityInsertionAdapter<ResponseCategoryMidaLinEntity> __insertionAdapterOfResponseCategoryMidaLinEntity;
    /**
     * A cached DELETE statement that is acquired and released around each deleteAll call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ResponseCategoryMidaLinDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfResponseCategoryMidaLinEntity = new EntityInsertionAdapter<ResponseCategoryMidaLinEntity>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that clashes with a stored one on a unique constraint
                // overwrites it, so a later insert of the same key keeps the newest categories.
                return "INSERT OR REPLACE INTO `CategoryWithMidaLin` (`accountId`,`categories`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                    ResponseCategoryMidaLinEntity value) {
                // A null accountId is bound through bindNull, because bindString refuses null.
                if (value.getAccountId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getAccountId());
                }
                final String _tmp;
                // The whole categories list becomes one string; getByAccountId turns it back with
                // stringToPocKpisList, so both conversions must agree on the format.
                _tmp = GsonHelper.INSTANCE.pocKpisToString(value.getCategories());
                // When the conversion yields null, the column is stored as SQL NULL.
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM CategoryWithMidaLin";
                return _query;
            }
        };
    }

    @Override
    public Object insertAll(final List<ResponseCategoryMidaLinEntity> responseCategoryMidaLinDao,
            final Continuation<? super Unit> continuation) {
        // The true flag runs the batch as transaction work on Room's transaction executor.
        return CoroutinesRoom.execute(__db, true, () -> {
            __db.beginTransaction();
                        // The list commits only if setTransactionSuccessful runs. An exception on
                        // any entity rolls back the whole list.
                        try {
                            __insertionAdapterOfResponseCategoryMidaLinEntity.insert(responseCategoryMidaLinDao);
                            __db.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            __db.endTransaction();
                        }
        }, continuation);
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, () -> {
            // Acquired before the transaction and released in finally after endTransaction, so the
            // shared statement is returned on both success and failure.
            final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                        __db.beginTransaction();
                        try {
                            // Clears every account's row, not just one. The deleted row count is
                            // dropped.
                            _stmt.executeUpdateDelete();
                            __db.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            __db.endTransaction();
                            __preparedStmtOfDeleteAll.release(_stmt);
                        }
        }, continuation);
    }

    /**
     * The transaction continuation given to the default lets its deletion and insertion commit
     * together or roll back together.
     */
    @Override
    public Object deleteAndInsertAll(final List<ResponseCategoryMidaLinEntity> list,
            final Continuation<? super Unit> continuation) {
        // Runs the interface's default implementation inside one transaction.
        return RoomDatabaseKt.withTransaction(__db,
                (transactionContinuation) -> ResponseCategoryMidaLinDao.super.deleteAndInsertAll(list, transactionContinuation),
                continuation);
    }

    @Override
    public Object getByAccountId(final String accountId,
            final Continuation<? super List<ResponseCategoryMidaLinEntity>> continuation) {
        // SQL keywords are case-insensitive, so the mixed-case FROM runs as usual. The query has a
        // single placeholder for accountId.
        final String _sql = "SELECT * FROm CategoryWithMidaLin WHERE accountId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null accountId is bound as NULL, and `accountId = NULL` matches no row, so the result
        // is an empty list.
        if (accountId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, accountId);
        }
        // Lets cancellation of the calling coroutine interrupt the query.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // The false flag runs this read outside a transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, () -> {
            final Cursor _cursor = DBUtil.query(__db, _statement, false);
                        try {
                            final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
                            final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
                            // Presized to the row count; no match gives an empty list rather than
                            // null.
                            final List<ResponseCategoryMidaLinEntity> _result = new ArrayList<ResponseCategoryMidaLinEntity>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final ResponseCategoryMidaLinEntity _item;
                                final String _tmpAccountId;
                                if (_cursor.isNull(_cursorIndexOfAccountId)) {
                                    _tmpAccountId = null;
                                } else {
                                    _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
                                }
                                final List<CategoryMidaLinEntity> _tmpCategories;
                                final String _tmp;
                                // A NULL categories column passes null to stringToPocKpisList, and
                                // GsonHelper decides the resulting list.
                                if (_cursor.isNull(_cursorIndexOfCategories)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getString(_cursorIndexOfCategories);
                                }
                                _tmpCategories = GsonHelper.INSTANCE.stringToPocKpisList(_tmp);
                                _item = new ResponseCategoryMidaLinEntity(_tmpAccountId,_tmpCategories);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            // The cursor is closed and the pooled query released even when parsing
                            // throws.
                            _cursor.close();
                            _statement.release();
                        }
        }, continuation);
    }

    /**
     * No type converter classes are declared, because categories is converted by direct GsonHelper
     * calls.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
