/*
 * Stores and reads KPI type rows in the KpiTypeVarComp table. Each entity's subType list is turned
 * into one string by GsonHelper on the way in and parsed back on the way out. Inserts use INSERT
 * OR IGNORE, so a conflicting row keeps the stored version. The other methods clear the table,
 * replace its contents inside a single transaction, or load every row. Each method runs through
 * CoroutinesRoom.execute with the caller's Continuation and returns that call's Object result.
 */
package com.priratra.ontap.datasource.kpiType.dao;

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

import app.kpi.entity.KpiTypeEntity;
import app.kpi.entity.SubTypeEntity;

public final class KpiTypeDaoImpl implements KpiTypeDao {
    /**
     * The database against which every adapter, statement and query in this class is built and
     * run.
     */
    private final RoomDatabase __db;
    /**
     * Created once, so the compiled INSERT OR IGNORE statement is cached and reused by each
     * insertAll call.
     */
    private final EntityInsertionAdapter<KpiTypeEntity> __insertionAdapterOfKpiTypeEntity;
    /**
     * A cached DELETE statement that deleteAll must acquire before use and release afterwards.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public KpiTypeDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfKpiTypeEntity = new EntityInsertionAdapter<KpiTypeEntity>(__db) {
            @Override
            public String createQuery() {
                // With OR IGNORE, an entity that clashes with a stored row on a unique constraint
                // is skipped silently and the stored row stays. To overwrite such rows, callers go
                // through deleteAndInsert.
                return "INSERT OR IGNORE INTO `KpiTypeVarComp` (`id`,`name`,`subType`,`unitOfMeasure`,`vendorId`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, KpiTypeEntity value) {
                // Each nullable string is sent to bindNull when it is null, because bindString
                // refuses null.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                final String _tmp;
                // The subType list is stored as one text column. Its string form comes from
                // GsonHelper, and get parses it back with stringToSubTypeEntities, so the two
                // conversions must stay matched.
                _tmp = GsonHelper.INSTANCE.subTypeEntitiesToString(value.getSubType());
                // If the conversion returns null, the column is stored as SQL NULL.
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                if (value.getUnitOfMeasure() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getUnitOfMeasure());
                }
                if (value.getVendorId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getVendorId());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM KpiTypeVarComp";
                return _query;
            }
        };
    }

    @Override
    public Object insertAll(final List<KpiTypeEntity> kpiTypes,
            final Continuation<? super Unit> continuation) {
        // The true flag runs the insert as transaction work on Room's transaction executor.
        return CoroutinesRoom.execute(__db, true, () -> {
            __db.beginTransaction();
                        // The insert is committed only if setTransactionSuccessful is reached. Any
                        // exception during the batch rolls back every row inserted so far.
                        try {
                            __insertionAdapterOfKpiTypeEntity.insert(kpiTypes);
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
            // The statement is taken before the transaction begins and is released in finally
            // after the transaction ends, so it returns to the shared slot on both success and
            // failure.
            final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                        __db.beginTransaction();
                        try {
                            // The number of deleted rows is discarded; the call resolves to Unit.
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
     * A failure partway through the default method's work, run on the transaction continuation
     * supplied here, rolls back both the deletion and any insertion.
     */
    @Override
    public Object deleteAndInsert(final List<KpiTypeEntity> list,
            final Continuation<? super Unit> continuation) {
        // Runs the interface's default implementation inside one transaction.
        return RoomDatabaseKt.withTransaction(__db,
                (transactionContinuation) -> KpiTypeDao.super.deleteAndInsert(list, transactionContinuation),
                continuation);
    }

    @Override
    public Object get(final Continuation<? super List<KpiTypeEntity>> continuation) {
        final String _sql = "SELECT * FROM KpiTypeVarComp";
        // No placeholders, so no arguments are bound; the pooled query object is released in the
        // finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Lets cancellation of the awaiting coroutine also cancel the running query.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, () -> {
            final Cursor _cursor = DBUtil.query(__db, _statement, false);
                        try {
                            // Looking up indexes by name makes the mapping independent of the
                            // column order in the table. It throws if a column is missing.
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                            final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "subType");
                            final int _cursorIndexOfUnitOfMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "unitOfMeasure");
                            final int _cursorIndexOfVendorId = CursorUtil.getColumnIndexOrThrow(_cursor, "vendorId");
                            // The list is presized to the row count, and an empty table yields an
                            // empty list.
                            final List<KpiTypeEntity> _result = new ArrayList<KpiTypeEntity>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final KpiTypeEntity _item;
                                final String _tmpId;
                                if (_cursor.isNull(_cursorIndexOfId)) {
                                    _tmpId = null;
                                } else {
                                    _tmpId = _cursor.getString(_cursorIndexOfId);
                                }
                                final String _tmpName;
                                if (_cursor.isNull(_cursorIndexOfName)) {
                                    _tmpName = null;
                                } else {
                                    _tmpName = _cursor.getString(_cursorIndexOfName);
                                }
                                final List<SubTypeEntity> _tmpSubType;
                                final String _tmp;
                                // A NULL subType column hands null to the parser. What comes back
                                // in that case depends on GsonHelper's stringToSubTypeEntities.
                                if (_cursor.isNull(_cursorIndexOfSubType)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getString(_cursorIndexOfSubType);
                                }
                                _tmpSubType = GsonHelper.INSTANCE.stringToSubTypeEntities(_tmp);
                                final String _tmpUnitOfMeasure;
                                if (_cursor.isNull(_cursorIndexOfUnitOfMeasure)) {
                                    _tmpUnitOfMeasure = null;
                                } else {
                                    _tmpUnitOfMeasure = _cursor.getString(_cursorIndexOfUnitOfMeasure);
                                }
                                final String _tmpVendorId;
                                if (_cursor.isNull(_cursorIndexOfVendorId)) {
                                    _tmpVendorId = null;
                                } else {
                                    _tmpVendorId = _cursor.getString(_cursorIndexOfVendorId);
                                }
                                // The argument order id, name, subType, unitOfMeasure, vendorId
                                // must match the KpiTypeEntity constructor.
                                _item = new KpiTypeEntity(_tmpId,_tmpName,_tmpSubType,_tmpUnitOfMeasure,_tmpVendorId);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            // The cursor is closed and the query released whether mapping succeeds
                            // or throws.
                            _cursor.close();
                            _statement.release();
                        }
        }, continuation);
    }

    /**
     * This DAO declares no type converter classes, since subType is converted by direct calls to
     * GsonHelper.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
