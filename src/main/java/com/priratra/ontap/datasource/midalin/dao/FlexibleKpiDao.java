/*
 * Stores and queries flexible KPI cards in the FlexibleKpis table. Each FlexibleKpiEntity is
 * flattened into twelve columns: nine come from the entity itself, and three come from its nested
 * FlexibleKpiDataEntity, two of which are GsonHelper JSON strings. Writes replace clashing rows,
 * deleteAll empties the table, and getById returns one vendor account's rows ordered by
 * orderInAppScreen. On the way out, the three data columns are rebuilt into a nested data object.
 * Each method runs through CoroutinesRoom.execute with the caller's Continuation.
 */
package com.priratra.ontap.datasource.midalin.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.json2.GsonHelper;

import kpi.entity.FlexibleKpiDataEntity;
import kpi.entity.FlexibleKpiEntity;
import kpi.entity.FlexibleKpiItemEntity;
import kpi.entity.FlexibleKpiPercentageEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FlexibleKpiDao implements MidaLinDao {
    /**
     * The database against which the insertion adapter, the delete statement and every query are
     * built and run.
     */
    private final RoomDatabase __db;
    /**
     * Built once so that the twelve-placeholder insert statement is compiled a single time and
     * reused by insertAll.
     */
    private final EntityInsertionAdapter<FlexibleKpiEntity> __insertionAdapterOfFlexibleKpiEntity;
    /**
     * A cached DELETE statement, acquired and released around each deleteAll call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public FlexibleKpiDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFlexibleKpiEntity = new EntityInsertionAdapter<FlexibleKpiEntity>(__db) {
            @Override
            public String createQuery() {
                // The last three columns hold the nested data object's items, percentages and
                // unitMeasurement, not fields of the entity itself. With OR REPLACE, a row that
                // clashes on a unique constraint overwrites the stored one.
                return "INSERT OR REPLACE INTO `FlexibleKpis` (`id`,`documentId`,`vendorAccountId`,`vendorId`,`chartType`,`orderInAppScreen`,`title`,`updatedBy`,`updatedAt`,`items`,`percentages`,`unitMeasurement`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FlexibleKpiEntity value) {
                // Each nullable string column goes through bindNull when the value is null,
                // because bindString refuses null.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getDocumentId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getDocumentId());
                }
                if (value.getVendorAccountId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getVendorAccountId());
                }
                if (value.getVendorId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getVendorId());
                }
                if (value.getChartType() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getChartType());
                }
                // orderInAppScreen is bound with no null check, as a primitive int widened to
                // long. It is read back with getInt, so its values must fit in an int.
                statement.bindLong(6, value.getOrderInAppScreen());
                if (value.getTitle() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getTitle());
                }
                if (value.getUpdatedBy() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getUpdatedBy());
                }
                if (value.getUpdatedAt() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getUpdatedAt());
                }
                // The nested data object is read once and then split across columns 10 to 12.
                final FlexibleKpiDataEntity _tmpData = value.getData();
                if (_tmpData != null) {
                    final String _tmp;
                    // The items list is stored as one JSON string. getById parses it with
                    // stringToFlexibleKpiItems, so the writer and reader in GsonHelper must agree
                    // on the format.
                    _tmp = GsonHelper.INSTANCE.flexibleKpiItemListToString(_tmpData.getItems());
                    if (_tmp == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, _tmp);
                    }
                    final String _tmp_1;
                    // The percentages list is stored the same way, and getById reads it back with
                    // stringToFlexibleKpiPercentageList.
                    _tmp_1 = GsonHelper.INSTANCE.flexibleKpiPercentageListToString(_tmpData.getPercentages());
                    if (_tmp_1 == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, _tmp_1);
                    }
                    if (_tmpData.getUnitMeasurement() == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, _tmpData.getUnitMeasurement());
                    }
                } else {
                    // A missing data object writes NULL into all three of its columns. getById
                    // uses that all-NULL pattern to rebuild a null data object.
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM FlexibleKpis";
                return _query;
            }
        };
    }

    @Override
    public Object insertAll(final List<FlexibleKpiEntity> flexibleKpis,
            final Continuation<? super Unit> continuation) {
        // The true flag runs the insert as transaction work on Room's transaction executor.
        return CoroutinesRoom.execute(__db, true, () -> {
            __db.beginTransaction();
                        // The batch commits only if setTransactionSuccessful runs. An exception on
                        // any entity rolls back all of them, and an empty list commits nothing.
                        try {
                            __insertionAdapterOfFlexibleKpiEntity.insert(flexibleKpis);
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
            // The statement is acquired before the transaction, and the finally block releases it
            // after endTransaction, so it returns to the shared slot even on failure.
            final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                        __db.beginTransaction();
                        try {
                            // Removes every row regardless of vendor account. The returned row
                            // count is not used.
                            _stmt.executeUpdateDelete();
                            __db.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            __db.endTransaction();
                            __preparedStmtOfDeleteAll.release(_stmt);
                        }
        }, continuation);
    }

    @Override
    public Object getById(final String vendorAccountId,
            final Continuation<? super List<FlexibleKpiEntity>> continuation) {
        // ORDER BY orderInAppScreen returns the cards in ascending screen order, and ties come
        // back in whatever order SQLite yields them.
        final String _sql = "SELECT * FROM FlexibleKpis WHERE vendorAccountId = ? ORDER BY orderInAppScreen";
        // The 1 is the number of placeholders; the pooled query is released in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id is bound as NULL. In SQL, `vendorAccountId = NULL` is never true, so that call
        // returns an empty list rather than rows with a null account.
        if (vendorAccountId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, vendorAccountId);
        }
        // Cancelling the calling coroutine signals this object, which can stop the query in
        // progress.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // The false flag runs the read outside a transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, () -> {
            final Cursor _cursor = DBUtil.query(__db, _statement, false);
                        try {
                            // All twelve indexes are resolved by name before the loop. A missing
                            // column throws before any row is mapped.
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                            final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
                            final int _cursorIndexOfVendorAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "vendorAccountId");
                            final int _cursorIndexOfVendorId = CursorUtil.getColumnIndexOrThrow(_cursor, "vendorId");
                            final int _cursorIndexOfChartType = CursorUtil.getColumnIndexOrThrow(_cursor, "chartType");
                            final int _cursorIndexOfOrderInAppScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "orderInAppScreen");
                            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                            final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedBy");
                            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                            final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
                            final int _cursorIndexOfPercentages = CursorUtil.getColumnIndexOrThrow(_cursor, "percentages");
                            final int _cursorIndexOfUnitMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "unitMeasurement");
                            // Presized to the row count; no matching rows gives an empty list.
                            final List<FlexibleKpiEntity> _result = new ArrayList<FlexibleKpiEntity>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final FlexibleKpiEntity _item;
                                final String _tmpId;
                                if (_cursor.isNull(_cursorIndexOfId)) {
                                    _tmpId = null;
                                } else {
                                    _tmpId = _cursor.getString(_cursorIndexOfId);
                                }
                                final String _tmpDocumentId;
                                if (_cursor.isNull(_cursorIndexOfDocumentId)) {
                                    _tmpDocumentId = null;
                                } else {
                                    _tmpDocumentId = _cursor.getString(_cursorIndexOfDocumentId);
                                }
                                final String _tmpVendorAccountId;
                                if (_cursor.isNull(_cursorIndexOfVendorAccountId)) {
                                    _tmpVendorAccountId = null;
                                } else {
                                    _tmpVendorAccountId = _cursor.getString(_cursorIndexOfVendorAccountId);
                                }
                                final String _tmpVendorId;
                                if (_cursor.isNull(_cursorIndexOfVendorId)) {
                                    _tmpVendorId = null;
                                } else {
                                    _tmpVendorId = _cursor.getString(_cursorIndexOfVendorId);
                                }
                                final String _tmpChartType;
                                if (_cursor.isNull(_cursorIndexOfChartType)) {
                                    _tmpChartType = null;
                                } else {
                                    _tmpChartType = _cursor.getString(_cursorIndexOfChartType);
                                }
                                final int _tmpOrderInAppScreen;
                                // getInt is used with no null check, matching the primitive int
                                // the entity takes.
                                _tmpOrderInAppScreen = _cursor.getInt(_cursorIndexOfOrderInAppScreen);
                                final String _tmpTitle;
                                if (_cursor.isNull(_cursorIndexOfTitle)) {
                                    _tmpTitle = null;
                                } else {
                                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                                }
                                final String _tmpUpdatedBy;
                                if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
                                    _tmpUpdatedBy = null;
                                } else {
                                    _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
                                }
                                final String _tmpUpdatedAt;
                                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                                    _tmpUpdatedAt = null;
                                } else {
                                    _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                                }
                                final FlexibleKpiDataEntity _tmpData;
                                // The data object is null only when all three of its columns are
                                // NULL. If even one column has a value, an object is built, with
                                // nulls in the fields whose columns were NULL. For example, a row
                                // with only unitMeasurement set gives a data object whose items
                                // and percentages come from parsing null. A data object whose
                                // three fields all store as NULL therefore reads back as null.
                                if (_cursor.isNull(_cursorIndexOfItems) && _cursor.isNull(_cursorIndexOfPercentages) && _cursor.isNull(_cursorIndexOfUnitMeasurement)) {
                                    _tmpData = null;
                                } else {
                                    final List<FlexibleKpiItemEntity> _tmpItems;
                                    final String _tmp;
                                    if (_cursor.isNull(_cursorIndexOfItems)) {
                                        _tmp = null;
                                    } else {
                                        _tmp = _cursor.getString(_cursorIndexOfItems);
                                    }
                                    // A NULL items column passes null to the parser, and
                                    // GsonHelper decides what list, if any, that produces.
                                    _tmpItems = GsonHelper.INSTANCE.stringToFlexibleKpiItems(_tmp);
                                    final List<FlexibleKpiPercentageEntity> _tmpPercentages;
                                    final String _tmp_1;
                                    if (_cursor.isNull(_cursorIndexOfPercentages)) {
                                        _tmp_1 = null;
                                    } else {
                                        _tmp_1 = _cursor.getString(_cursorIndexOfPercentages);
                                    }
                                    // Percentages are parsed the same way; a NULL column hands
                                    // null to stringToFlexibleKpiPercentageList.
                                    _tmpPercentages = GsonHelper.INSTANCE.stringToFlexibleKpiPercentageList(_tmp_1);
                                    final String _tmpUnitMeasurement;
                                    if (_cursor.isNull(_cursorIndexOfUnitMeasurement)) {
                                        _tmpUnitMeasurement = null;
                                    } else {
                                        _tmpUnitMeasurement = _cursor.getString(_cursorIndexOfUnitMeasurement);
                                    }
                                    // The argument order items, percentages, unitMeasurement must
                                    // match the FlexibleKpiDataEntity constructor.
                                    _tmpData = new FlexibleKpiDataEntity(_tmpItems,_tmpPercentages,_tmpUnitMeasurement);
                                }
                                // The constructor takes the data object before updatedBy and
                                // updatedAt, which differs from the column order in the insert.
                                // Arguments must follow the constructor, not the table.
                                _item = new FlexibleKpiEntity(_tmpId,_tmpDocumentId,_tmpVendorAccountId,_tmpVendorId,_tmpChartType,_tmpOrderInAppScreen,_tmpTitle,_tmpData,_tmpUpdatedBy,_tmpUpdatedAt);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            // The cursor is closed and the query released even if parsing a row
                            // throws.
                            _cursor.close();
                            _statement.release();
                        }
        }, continuation);
    }

    /**
     * No type converter classes are declared; the JSON columns are converted by direct GsonHelper
     * calls.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
