/*
 * Implements the SyviRelDao interface on a Room database for three tables: UserKpis, Categories
 * and Pillars. The constructor builds one insertion adapter and one reusable DELETE statement per
 * table; each public method runs these, or a one-off SELECT, through CoroutinesRoom.execute and
 * hands the result back through the supplied Continuation. Inserts and deletes each open their own
 * transaction, while the three deleteAndInsert methods wrap the interface's default methods in
 * RoomDatabaseKt.withTransaction. getCategoriesWithKpisByPillarId reads one pillar's categories
 * and then fills each with its UserKpis rows through a private batched IN query, matching
 * UserKpis.category against Categories.id.
 */
package com.priratra.ontap.datasource.syviRel.dao;

import androidx.collection.ArrayMap;
import text.StringFormatter;

import androidx.room.util.CursorUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.util.StringUtil;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.json2.GsonHelper;

import app.kpi.CategoriesWithUserKpis;
import app.kpi.CategoryEntity;
import app.kpi.IndicatorEntity;
import app.kpi.PillarEntity;
import app.kpi.SyviRelEntity;

import kotlin.coroutines.Continuation;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

/**
 * Instances keep no query results between calls; their only state is the database handle plus the
 * adapters and statements built once in the constructor and reused by every call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SyviRelDaoImpl implements SyviRelDao {
  // Database that every adapter, statement and query runs against; also used to open, mark and end
  // the transaction around each write and around the category-with-KPIs read.
  private final RoomDatabase __db;

  // Writes UserKpis rows, binding the five columns in the order listed in its INSERT, with the
  // indicators value stored as text.
  private final EntityInsertionAdapter<SyviRelEntity> __insertionAdapterOfSyviRelEntity;

  // Writes Categories rows, binding id, name, order, chartType and pillar_id in that order.
  private final EntityInsertionAdapter<CategoryEntity> __insertionAdapterOfCategoryEntity;

  // Writes Pillars rows, binding id, name and order.
  private final EntityInsertionAdapter<PillarEntity> __insertionAdapterOfPillarEntity;

  // Reusable DELETE statement, acquired and released around each deleteAll call; the two fields
  // below follow the same pattern for Categories and Pillars.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCategories;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPillars;

  // Only stores the database and builds the adapters and statements; none of them runs SQL here.
  public SyviRelDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSyviRelEntity = new EntityInsertionAdapter<SyviRelEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With INSERT OR IGNORE, SQLite skips a row that would break a constraint, such as a
        // repeated key, instead of failing the whole batch, so a row already stored under that key
        // keeps its old values.
        return "INSERT OR IGNORE INTO `UserKpis` (`kpi_id`,`category`,`name`,`unity_of_measure`,`indicators`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SyviRelEntity entity) {
        // Each nullable string is bound as SQL NULL when absent rather than passed to bindString;
        // placeholder numbers 1 to 5 match the column order in createQuery.
        if (entity.getKpiId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKpiId());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCategory());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getUnityOfMeasure() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUnityOfMeasure());
        }
        final String _tmp;
        final GsonHelper _ami_app_json_GsonHelper = GsonHelper.INSTANCE;
        // The indicators value is turned into text by GsonHelper and a null result is stored as
        // NULL; getByCategoryAsync and the relation fetch reverse this with
        // stringToIndicatorEntity.
        _tmp = GsonHelper.indicatorEntitiesToString(entity.getIndicators());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
      }
    };
    this.__insertionAdapterOfCategoryEntity = new EntityInsertionAdapter<CategoryEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Column order here fixes the placeholder numbers used in bind below; `order` is quoted
        // because ORDER is an SQL keyword.
        return "INSERT OR IGNORE INTO `Categories` (`id`,`name`,`order`,`chartType`,`pillar_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CategoryEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        // order is bound directly with bindLong, with no null branch, unlike the string columns
        // around it.
        statement.bindLong(3, entity.getOrder());
        if (entity.getChartType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getChartType());
        }
        if (entity.getPillarId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPillarId());
        }
      }
    };
    this.__insertionAdapterOfPillarEntity = new EntityInsertionAdapter<PillarEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same ignore-on-conflict rule as the other two adapters, over three columns.
        return "INSERT OR IGNORE INTO `Pillars` (`id`,`name`,`order`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PillarEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        // Position 3 is the order value; getPillars reads it back with getInt.
        statement.bindLong(3, entity.getOrder());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row; the lowercase table name still reaches UserKpis because SQLite
        // matches table names without regard to case.
        final String _query = "DELETE FROM userKpis";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCategories = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so the whole Categories table is cleared.
        final String _query = "DELETE FROM Categories";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllPillars = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so the whole Pillars table is cleared.
        final String _query = "DELETE FROM Pillars";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<SyviRelEntity> syviRelEntities,
      final Continuation<? super Unit> continuation) {
    // The true flag marks this as a transactional write for CoroutinesRoom, and the begin,
    // mark-successful, end sequence makes the whole list commit together: if any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls every row of this call back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Rows skipped by INSERT OR IGNORE raise no error, so the transaction still commits the
          // remaining rows; an empty list commits with nothing written.
          __insertionAdapterOfSyviRelEntity.insert(syviRelEntities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertCategories(final List<CategoryEntity> categories,
      final Continuation<? super Unit> continuation) {
    // Same transaction pattern as insertAll, applied to the Categories adapter.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCategoryEntity.insert(categories);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertPillars(final List<PillarEntity> pillars,
      final Continuation<? super Unit> continuation) {
    // Same transaction pattern as insertAll, applied to the Pillars adapter.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPillarEntity.insert(pillars);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction opens and released in the finally block
        // after it ends, so the shared compiled statement is returned for reuse even when the
        // delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // The count of deleted rows is not used; the caller only receives Unit once the delete
          // commits.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllCategories(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Same acquire, delete inside a transaction, release order as deleteAll, on the Categories
        // statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCategories.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllCategories.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllPillars(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Same acquire, delete inside a transaction, release order as deleteAll, on the Pillars
        // statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPillars.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllPillars.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getPillars(final Continuation<? super List<PillarEntity>> continuation) {
    // Rows sort by order ascending, then by name for ties: pillars with (2,'A'), (1,'B'), (1,'A')
    // come back as (1,'A'), (1,'B'), (2,'A').
    final String _sql = "SELECT * FROM Pillars ORDER BY `order`, `name` ASC";
    // Query object taken from Room's pool with zero bind arguments; it is released in the finally
    // block only after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets CoroutinesRoom stop the running query if the calling coroutine
    // is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means a plain read that CoroutinesRoom does not wrap in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PillarEntity>>() {
      @Override
      @NonNull
      public List<PillarEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Columns are found by name, and getColumnIndexOrThrow raises an exception if one is
          // missing rather than reading a wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          // The row count from the cursor sizes the list up front; an empty table yields an empty
          // list, never null.
          final List<PillarEntity> _result = new ArrayList<PillarEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PillarEntity _item;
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
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            _item = new PillarEntity(_tmpId,_tmpName,_tmpOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor first and then releasing the query lets the query object go back to
          // the pool once nothing reads from it.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAndInsertCategories(final List<CategoryEntity> categories,
      final Continuation<? super Unit> continuation) {
    // Runs the interface's default deleteAndInsertCategories inside
    // RoomDatabaseKt.withTransaction, so the work it does commits together or, if it throws, is
    // rolled back together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> SyviRelDao.super.deleteAndInsertCategories(categories, __cont), continuation);
  }

  @Override
  public Object deleteAndInsertPillars(final List<PillarEntity> pillars,
      final Continuation<? super Unit> continuation) {
    // Same transaction wrapper as deleteAndInsertCategories, around the interface's default pillar
    // method.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> SyviRelDao.super.deleteAndInsertPillars(pillars, __cont), continuation);
  }

  @Override
  public Object deleteAndInsertUserKpis(final List<SyviRelEntity> userKpis,
      final Continuation<? super Unit> continuation) {
    // Same transaction wrapper as deleteAndInsertCategories, around the interface's default
    // UserKpis method.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> SyviRelDao.super.deleteAndInsertUserKpis(userKpis, __cont), continuation);
  }

  @Override
  public Object getCategoriesAsync(final Continuation<? super List<CategoryEntity>> continuation) {
    // No ORDER BY, so rows come back in whatever order SQLite reads them;
    // getOrderedCategoriesAsync returns the sorted form.
    final String _sql = "SELECT * FROM Categories";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CategoryEntity>>() {
      @Override
      @NonNull
      public List<CategoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfChartType = CursorUtil.getColumnIndexOrThrow(_cursor, "chartType");
          final int _cursorIndexOfPillarId = CursorUtil.getColumnIndexOrThrow(_cursor, "pillar_id");
          final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CategoryEntity _item;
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
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpChartType;
            if (_cursor.isNull(_cursorIndexOfChartType)) {
              _tmpChartType = null;
            } else {
              _tmpChartType = _cursor.getString(_cursorIndexOfChartType);
            }
            final String _tmpPillarId;
            if (_cursor.isNull(_cursorIndexOfPillarId)) {
              _tmpPillarId = null;
            } else {
              _tmpPillarId = _cursor.getString(_cursorIndexOfPillarId);
            }
            _item = new CategoryEntity(_tmpId,_tmpName,_tmpOrder,_tmpChartType,_tmpPillarId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getCategoriesWithKpisByPillarId(final String pillarId,
      final Continuation<? super List<CategoriesWithUserKpis>> continuation) {
    // The only argument is the pillar id; a null value binds NULL, and pillar_id = NULL is never
    // true in SQL, so the result is then an empty list.
    final String _sql = "SELECT * FROM Categories WHERE pillar_id = ? ORDER BY `order`, `name` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pillarId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pillarId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // true runs this read in a transaction so the Categories query and the later UserKpis query
    // read the same state of the database.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<CategoriesWithUserKpis>>() {
      @Override
      @NonNull
      public List<CategoriesWithUserKpis> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final int _cursorIndexOfChartType = CursorUtil.getColumnIndexOrThrow(_cursor, "chartType");
            final int _cursorIndexOfPillarId = CursorUtil.getColumnIndexOrThrow(_cursor, "pillar_id");
            // Maps each category id to the list its UserKpis rows will be added to; ArrayMap keeps
            // one entry per id, so rows sharing an id share one list.
            final ArrayMap<String, ArrayList<SyviRelEntity>> _collectionUserKpis = new ArrayMap<String, ArrayList<SyviRelEntity>>();
            // First pass only collects ids as keys, each with an empty list, before any KPI rows
            // are read.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfId);
              ArrayList<SyviRelEntity> _tmpRelation = _collectionUserKpis.getOrDefault(_tmpKey, null);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<SyviRelEntity>();
                _collectionUserKpis.put(_tmpKey, _tmpRelation);
              }
            }
            // Rewinds to before the first row so the second pass can walk the same rows after the
            // relation lists are filled.
            _cursor.moveToPosition(-1);
            // Adds UserKpis rows to the lists in the map in place; the second pass reads those
            // same list objects back by key.
            __fetchRelationshipUserKpisAscomAbiOntapDatasourceSyviRelEntitySyviRelEntity(_collectionUserKpis);
            // Result size equals the category row count, one CategoriesWithUserKpis per row.
            final List<CategoriesWithUserKpis> _result = new ArrayList<CategoriesWithUserKpis>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final CategoriesWithUserKpis _item;
              final CategoryEntity _tmpCategory;
              // The category is set to null only when all five columns are NULL; any non-null
              // column produces a CategoryEntity.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfChartType) && _cursor.isNull(_cursorIndexOfPillarId)) {
                _tmpCategory = null;
              } else {
                final String _tmpId_1;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId_1 = null;
                } else {
                  _tmpId_1 = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpName_1;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName_1 = null;
                } else {
                  _tmpName_1 = _cursor.getString(_cursorIndexOfName);
                }
                final int _tmpOrder_1;
                _tmpOrder_1 = _cursor.getInt(_cursorIndexOfOrder);
                final String _tmpChartType_1;
                if (_cursor.isNull(_cursorIndexOfChartType)) {
                  _tmpChartType_1 = null;
                } else {
                  _tmpChartType_1 = _cursor.getString(_cursorIndexOfChartType);
                }
                final String _tmpPillarId_1;
                if (_cursor.isNull(_cursorIndexOfPillarId)) {
                  _tmpPillarId_1 = null;
                } else {
                  _tmpPillarId_1 = _cursor.getString(_cursorIndexOfPillarId);
                }
                _tmpCategory = new CategoryEntity(_tmpId_1,_tmpName_1,_tmpOrder_1,_tmpChartType_1,_tmpPillarId_1);
              }
              final ArrayList<SyviRelEntity> _tmpUserKpisCollection;
              final String _tmpKey_1;
              // Looks the filled list up again by id; if none is found a fresh empty list is used,
              // so each item gets a non-null list.
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              final ArrayList<SyviRelEntity> _tmp_1 = _collectionUserKpis.getOrDefault(_tmpKey_1, null);
              if (_tmp_1 != null) {
                _tmpUserKpisCollection = _tmp_1;
              } else {
                _tmpUserKpisCollection = new ArrayList<SyviRelEntity>();
              }
              _item = new CategoriesWithUserKpis(_tmpCategory,_tmpUserKpisCollection);
              _result.add(_item);
            }
            // Marked successful only after both passes finish; an exception from either query
            // skips this line, and endTransaction then closes the transaction without committing.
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
    }, continuation);
  }

  @Override
  public Object getOrderedCategoriesAsync(final Continuation<? super List<CategoryEntity>> continuation) {
    // Same columns as getCategoriesAsync, sorted by order and then by name; e.g. (1,'Zeta') comes
    // before (2,'Alpha') because order is compared first.
    final String _sql = "SELECT * FROM Categories ORDER BY `order`, `name` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CategoryEntity>>() {
      @Override
      @NonNull
      public List<CategoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfChartType = CursorUtil.getColumnIndexOrThrow(_cursor, "chartType");
          final int _cursorIndexOfPillarId = CursorUtil.getColumnIndexOrThrow(_cursor, "pillar_id");
          final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CategoryEntity _item;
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
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpChartType;
            if (_cursor.isNull(_cursorIndexOfChartType)) {
              _tmpChartType = null;
            } else {
              _tmpChartType = _cursor.getString(_cursorIndexOfChartType);
            }
            final String _tmpPillarId;
            if (_cursor.isNull(_cursorIndexOfPillarId)) {
              _tmpPillarId = null;
            } else {
              _tmpPillarId = _cursor.getString(_cursorIndexOfPillarId);
            }
            _item = new CategoryEntity(_tmpId,_tmpName,_tmpOrder,_tmpChartType,_tmpPillarId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getByCategoryAsync(final String category,
      final Continuation<? super List<SyviRelEntity>> continuation) {
    // Returns only UserKpis rows whose category equals the argument exactly; a null argument binds
    // NULL and matches no rows.
    final String _sql = "SELECT * FROM UserKpis WHERE category = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SyviRelEntity>>() {
      @Override
      @NonNull
      public List<SyviRelEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfKpiId = CursorUtil.getColumnIndexOrThrow(_cursor, "kpi_id");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUnityOfMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "unity_of_measure");
          final int _cursorIndexOfIndicators = CursorUtil.getColumnIndexOrThrow(_cursor, "indicators");
          final List<SyviRelEntity> _result = new ArrayList<SyviRelEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SyviRelEntity _item;
            final String _tmpKpiId;
            if (_cursor.isNull(_cursorIndexOfKpiId)) {
              _tmpKpiId = null;
            } else {
              _tmpKpiId = _cursor.getString(_cursorIndexOfKpiId);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpUnityOfMeasure;
            if (_cursor.isNull(_cursorIndexOfUnityOfMeasure)) {
              _tmpUnityOfMeasure = null;
            } else {
              _tmpUnityOfMeasure = _cursor.getString(_cursorIndexOfUnityOfMeasure);
            }
            final IndicatorEntity _tmpIndicators;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfIndicators)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfIndicators);
            }
            // The indicators text, which may be null, is parsed back by GsonHelper, reversing the
            // conversion done on insert.
            _tmpIndicators = GsonHelper.stringToIndicatorEntity(_tmp);
            _item = new SyviRelEntity(_tmpKpiId,_tmpCategory,_tmpName,_tmpUnityOfMeasure,_tmpIndicators);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Adds to each list in _map the UserKpis rows whose category equals that list's key; keys with
  // no matching rows keep an empty list, and the map's key set itself is never changed.
  private void __fetchRelationshipUserKpisAscomAbiOntapDatasourceSyviRelEntitySyviRelEntity(
      @NonNull final ArrayMap<String, ArrayList<SyviRelEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means no categories were read, so no query is issued at all.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into batches that fit SQLite's bind-parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each batch map holds the same list objects as _map, so rows added during a recursive call
      // land in the caller's lists; with 2000 keys and a limit of 999 the batches are 999, 999 and
      // 2.
      ArrayMap<String, ArrayList<SyviRelEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<SyviRelEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full batch is queried at once and replaced by a new empty map for the next keys.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipUserKpisAscomAbiOntapDatasourceSyviRelEntitySyviRelEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<SyviRelEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Queries the last, partly filled batch; with 2000 keys and a limit of 999 it holds 2 keys.
      if (_tmpIndex > 0) {
        __fetchRelationshipUserKpisAscomAbiOntapDatasourceSyviRelEntitySyviRelEntity(_tmpInnerMap);
      }
      // Returning here stops the single IN query below from running over every key after the
      // batches are done.
      return;
    }
    final StringBuilder _stringBuilder = StringFormatter.newStringBuilder("SELECT `kpi_id`,`category`,`name`,`unity_of_measure`,`indicators` FROM `UserKpis` WHERE `category` IN (");
    final int _inputSize = __mapKeySet.size();
    // Adds one placeholder per key, comma-separated, so three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Bind count equals the key count, since the IN list holds the only arguments.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in key-set order, which yields as many values as placeholders; order does not
    // affect which rows IN matches.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // This runs with no transaction or cancellation signal of its own and relies on the caller's
    // context; getCategoriesWithKpisByPillarId opens a transaction first.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // The key column is found by name; -1 means the result has no category column, and the lists
      // are then left as they are.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "category");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions follow the explicit column list in the SELECT above, so they hold only
      // while that list keeps this order.
      final int _cursorIndexOfKpiId = 0;
      final int _cursorIndexOfCategory = 1;
      final int _cursorIndexOfName = 2;
      final int _cursorIndexOfUnityOfMeasure = 3;
      final int _cursorIndexOfIndicators = 4;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // A row is added only if its category is a key in this map; other rows are skipped.
        final ArrayList<SyviRelEntity> _tmpRelation = _map.getOrDefault(_tmpKey, null);
        if (_tmpRelation != null) {
          final String _tmpKpiId;
          if (_cursor.isNull(_cursorIndexOfKpiId)) {
            _tmpKpiId = null;
          } else {
            _tmpKpiId = _cursor.getString(_cursorIndexOfKpiId);
          }
          final String _tmpCategory;
          if (_cursor.isNull(_cursorIndexOfCategory)) {
            _tmpCategory = null;
          } else {
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpUnityOfMeasure;
          if (_cursor.isNull(_cursorIndexOfUnityOfMeasure)) {
            _tmpUnityOfMeasure = null;
          } else {
            _tmpUnityOfMeasure = _cursor.getString(_cursorIndexOfUnityOfMeasure);
          }
          final IndicatorEntity _tmpIndicators;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfIndicators)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfIndicators);
          }
          _tmpIndicators = GsonHelper.stringToIndicatorEntity(_tmp);
          final SyviRelEntity _item_1 = new SyviRelEntity(_tmpKpiId,_tmpCategory,_tmpName,_tmpUnityOfMeasure,_tmpIndicators);
          // The row is appended to the shared list object, so the caller sees it through its own
          // map entry.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Lists the converter classes that must be registered with the database; it is empty because the
  // indicators column is converted by calling GsonHelper directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
