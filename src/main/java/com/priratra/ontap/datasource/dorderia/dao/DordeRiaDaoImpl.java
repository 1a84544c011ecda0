/*
 * Keeps a local copy of DordeRia records in a Room table, writing them in batches, reading them
 * all back and clearing the table. All methods share one RoomDatabase handle, and one insert
 * adapter and one delete statement are built in the constructor and reused on every call. On the
 * way in, the insert adapter flattens each entity into fourteen columns. On the way out, get()
 * rebuilds each entity column by column, turning the stored KPI text back into a list. Reads run
 * outside a transaction, while each write runs inside one.
 */
package com.priratra.ontap.datasource.dorderia.dao;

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

import app.json2.GsonHelper;

import app.dorderia.entity.DordeRiaEntity;
import app.dorderia.entity.DordeRiaKpisEntity;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

/**
 * Room implementation of DordeRiaDao over the DordeRia table. Each
 * record's KPI list is stored as a single text column. Every public operation is a suspending call
 * that completes through the given Continuation.
 */
public final class DordeRiaDaoImpl implements DordeRiaDao {
    /**
     * Database handle shared by every method here; all queries and transactions below run against
     * it.
     */
    private final RoomDatabase __db;
    /**
     * Built once in the constructor and reused by every insertAll call instead of being recreated
     * per batch.
     */
    private final EntityInsertionAdapter<DordeRiaEntity> __insertionAdapterOfDordeRiaEntity;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public DordeRiaDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // OR IGNORE means a row that clashes with an existing row on a unique or primary key is
        // silently skipped. Re-inserting a stored record therefore keeps its old values, and
        // refreshing it needs deleteAll or deleteAndInsert first.
        this.__insertionAdapterOfDordeRiaEntity = new EntityInsertionAdapter<DordeRiaEntity>(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "INSERT OR IGNORE INTO `DordeRia` (`documentId`,`bdr_id`,`period`,`local_currency_symbol`,`amount_goal`,`amount_achieved`,`amount_achieved_percent`,`vendor_id`,`updated_at`,`updated_by`,`other_kpi_weight_percent`,`other_kpi_achieved_percent`,`other_kpi_actual_achieve_percent`,`kpis`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Bind positions are 1-based and must follow the column order in createQuery. String
            // fields bind SQL NULL when absent, while the six numeric fields are always bound as
            // numbers.
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, DordeRiaEntity entity) {
                if (entity.getDocumentId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, entity.getDocumentId());
                }
                if (entity.getBdrId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, entity.getBdrId());
                }
                if (entity.getPeriod() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, entity.getPeriod());
                }
                if (entity.getLocalCurrencySymbol() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, entity.getLocalCurrencySymbol());
                }
                // The numeric getters' values are widened to double for binding, and get() reads
                // them back with getFloat.
                supportSQLiteStatement.bindDouble(5, entity.getAmountGoal());
                supportSQLiteStatement.bindDouble(6, entity.getAmountAchieved());
                supportSQLiteStatement.bindDouble(7, entity.getAmountAchievedPercent());
                if (entity.getVendorId() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, entity.getVendorId());
                }
                if (entity.getUpdatedAt() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, entity.getUpdatedAt());
                }
                if (entity.getUpdatedBy() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, entity.getUpdatedBy());
                }
                supportSQLiteStatement.bindDouble(11, entity.getOtherKpiWeightPercent());
                supportSQLiteStatement.bindDouble(12, entity.getOtherKpiAchievedPercent());
                supportSQLiteStatement.bindDouble(13, entity.getOtherKpiActualAchievedPercent());
                // The KPI list goes into column 14 as one string from GsonHelper. get() turns it
                // back with stringToDordeRiaKpisEntity, so the two helpers must keep
                // the same format.
                GsonHelper gsonHelper = GsonHelper.INSTANCE;
                List<DordeRiaKpisEntity> kpis = entity.getKpis();
                String dordeRiaEntitiesToString = GsonHelper.dordeRiaEntitiesToString(kpis);
                // When the helper returns null, the column stores SQL NULL, and get() later hands
                // that null back to stringToDordeRiaKpisEntity.
                if (dordeRiaEntitiesToString == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, dordeRiaEntitiesToString);
                }
            }
        };
        // Shared statement that clears the table; deleteAll must release it after each use so the
        // next call can acquire it again.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM DordeRia";
            }
        };
    }

    /**
     * No Room type converters are needed, because the KPI list is converted directly through
     * GsonHelper in the adapter and in the read loop.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // com.priratra.ontap.datasource.dorderia.dao.DordeRiaDao
    public Object get(Continuation<? super List<DordeRiaEntity>> $completion) {
        // Takes no bind arguments; the query object comes from Room's pool and is released in the
        // finally block once the cursor has been read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DordeRia", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // Passing false runs the read without a transaction, and the cancellation signal lets Room
        // abort the query if the calling coroutine is cancelled.
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<DordeRiaEntity>>() {
            @Override
            public List<DordeRiaEntity> call() throws Exception {
                Cursor _cursor = DBUtil.query(DordeRiaDaoImpl.this.__db, _statement, false);
                ArrayList<DordeRiaEntity> arrayList;
                try {
                    // Column indexes are looked up by name once, before the loop; if any column is
                    // missing, an exception is thrown before any row is read.
                    int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
                    int _cursorIndexOfBdrId = CursorUtil.getColumnIndexOrThrow(_cursor, "bdr_id");
                    int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
                    int _cursorIndexOfLocalCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "local_currency_symbol");
                    int _cursorIndexOfAmountGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_goal");
                    int _cursorIndexOfAmountAchieved = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_achieved");
                    int _cursorIndexOfAmountAchievedPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_achieved_percent");
                    int _cursorIndexOfVendorId = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor_id");
                    int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_by");
                    int _cursorIndexOfOtherKpiWeightPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "other_kpi_weight_percent");
                    int _cursorIndexOfOtherKpiAchievedPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "other_kpi_achieved_percent");
                    int _cursorIndexOfOtherKpiActualAchievePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "other_kpi_actual_achieve_percent");
                    int _cursorIndexOfKpis = CursorUtil.getColumnIndexOrThrow(_cursor, "kpis");
                    // The list is presized to the row count, so an empty table yields an empty
                    // list, never null.
                    arrayList = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String tmpDocumentId = _cursor.isNull(_cursorIndexOfDocumentId) ? null : _cursor.getString(_cursorIndexOfDocumentId);
                        String tmpBdrId = _cursor.isNull(_cursorIndexOfBdrId) ? null : _cursor.getString(_cursorIndexOfBdrId);
                        String tmpPeriod = _cursor.isNull(_cursorIndexOfPeriod) ? null : _cursor.getString(_cursorIndexOfPeriod);
                        String tmpLocalCurrencySymbol = _cursor.isNull(_cursorIndexOfLocalCurrencySymbol) ? null : _cursor.getString(_cursorIndexOfLocalCurrencySymbol);
                        float tmpAmountGoal = _cursor.getFloat(_cursorIndexOfAmountGoal);
                        float tmpAmountAchieved = _cursor.getFloat(_cursorIndexOfAmountAchieved);
                        float tmpAmountAchievedPercent = _cursor.getFloat(_cursorIndexOfAmountAchievedPercent);
                        String tmpVendorId = _cursor.isNull(_cursorIndexOfVendorId) ? null : _cursor.getString(_cursorIndexOfVendorId);
                        String tmpUpdatedAt = _cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getString(_cursorIndexOfUpdatedAt);
                        String tmpUpdatedBy = _cursor.isNull(_cursorIndexOfUpdatedBy) ? null : _cursor.getString(_cursorIndexOfUpdatedBy);
                        float tmpOtherKpiWeightPercent = _cursor.getFloat(_cursorIndexOfOtherKpiWeightPercent);
                        float tmpOtherKpiAchievedPercent = _cursor.getFloat(_cursorIndexOfOtherKpiAchievedPercent);
                        float tmpOtherKpiActualAchievedPercent = _cursor.getFloat(_cursorIndexOfOtherKpiActualAchievePercent);
                        String tmpKpis = _cursor.isNull(_cursorIndexOfKpis) ? null : _cursor.getString(_cursorIndexOfKpis);
                        // Each row's KPI text is decoded on its own. The constructor arguments
                        // follow the same field order that the insert adapter binds, so a field
                        // added to the entity needs changes in both places.
                        List<DordeRiaKpisEntity> tmpKpis2 = GsonHelper.stringToDordeRiaKpisEntity(tmpKpis);
                        DordeRiaEntity item = new DordeRiaEntity(tmpDocumentId, tmpBdrId, tmpPeriod, tmpLocalCurrencySymbol, tmpAmountGoal, tmpAmountAchieved, tmpAmountAchievedPercent, tmpVendorId, tmpUpdatedAt, tmpUpdatedBy, tmpOtherKpiWeightPercent, tmpOtherKpiAchievedPercent, tmpOtherKpiActualAchievedPercent, tmpKpis2);
                        arrayList.add(item);
                    }
                } finally {
                    // Doing this in finally frees the cursor and returns the pooled query even
                    // when a column lookup or conversion throws.
                    _cursor.close();
                    _statement.release();
                }
                return arrayList;
            }
        }, $completion);
    }

    @Override // com.priratra.ontap.datasource.dorderia.dao.DordeRiaDao
    public Object insertAll(final List<DordeRiaEntity> dordeRiaEntities, Continuation<? super Unit> continuation) {
        // Passing true marks this as a write, so Room runs it in its write context, and the whole
        // list is inserted inside a single transaction.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                DordeRiaDaoImpl.this.__db.beginTransaction();
                try {
                    DordeRiaDaoImpl.this.__insertionAdapterOfDordeRiaEntity.insert(dordeRiaEntities);
                    // Reached only after every row has been handled; if insert throws,
                    // endTransaction runs without this flag and the entire batch is rolled back.
                    DordeRiaDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DordeRiaDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // com.priratra.ontap.datasource.dorderia.dao.DordeRiaDao
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired before the transaction starts and released only after it ends, so the
                // shared statement is never handed to another caller while in use.
                SupportSQLiteStatement _stmt = DordeRiaDaoImpl.this.__preparedStmtOfDeleteAll.acquire();
                DordeRiaDaoImpl.this.__db.beginTransaction();
                try {
                    // Removes every row in the table; the count of affected rows is discarded.
                    _stmt.executeUpdateDelete();
                    DordeRiaDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DordeRiaDaoImpl.this.__db.endTransaction();
                    DordeRiaDaoImpl.this.__preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, continuation);
    }

    // Runs the interface's default delete-and-insert inside a single transaction.
    @Override // com.priratra.ontap.datasource.dorderia.dao.DordeRiaDao
    public Object deleteAndInsert(List<DordeRiaEntity> list, Continuation<? super Unit> continuation) {
        // Any DAO call made by the default method joins this outer transaction, so if a later step
        // fails, the earlier steps are rolled back with it.
        return RoomDatabaseKt.withTransaction(this.__db, __cont -> DordeRiaDao.super.deleteAndInsert(list, __cont), continuation);
    }
}
