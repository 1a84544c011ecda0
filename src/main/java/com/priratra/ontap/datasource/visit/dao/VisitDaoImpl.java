/*
 * Stores and reads visit rows for VisitDao through Room on a single RoomDatabase. Writes use an
 * INSERT OR IGNORE adapter, a full-row UPDATE adapter, six shared prepared statements and a few
 * statements compiled per call, each inside its own transaction. Reads decode Visits rows into
 * VisitEntity. The richer reads first collect every row's account_id, fill those keys from
 * Accounts and SollaLio through two private fetchers, then rewind the cursor and assemble
 * CompleteVisitModel objects, all within one transaction. Suspending methods hand a Callable to
 * CoroutinesRoom.execute, Flow methods rebuild their list whenever an observed table changes, and
 * two methods block the caller's thread.
 */
package com.priratra.ontap.datasource.visit.dao;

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

import params.ParamChecks;

import kotlin.coroutines.Continuation;

import app.account.entity.AccountEntity;
import app.account.entity.AddressEntity;
import app.account.entity.ContactEntity;
import app.account.entity.CreditEntity;
import app.account.entity.DeliveryWindowEntity;
import app.account.entity.OwnerEntity;
import app.account.entity.PaymentTermsEntity;

import account.flag.AccountFlagEntity;

import app.json2.GsonHelper;

import visit.VisitEntity;

import app.visit2.CompleteVisitModel;

import text.StringFormatter;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.collection.ArrayMap;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Suppresses the unchecked warnings raised by the casts to java.util.Map before putAll in the
 * account relationship fetcher, and deprecation warnings anywhere in the class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VisitDaoImpl implements VisitDao {
  // The one database that every adapter, shared statement and query below is bound to. Each write
  // begins, marks and ends its transaction on it, and CoroutinesRoom uses it to decide which
  // executor runs a Callable, or to run the Callable directly when the calling thread already
  // holds a transaction.
  private final RoomDatabase __db;

  // Inserts VisitEntity rows. The bind override below fills all 28 columns for one entity, and
  // insert(list) repeats that bind-and-execute step per element on one reused compiled statement.
  private final EntityInsertionAdapter<VisitEntity> __insertionAdapterOfVisitEntity;

  // Rewrites every column of the row whose id equals the entity's id. handleMultiple runs the
  // statement once per entity and adds up the rows each run changed, which is the count update()
  // returns.
  private final EntityDeletionOrUpdateAdapter<VisitEntity> __updateAdapterOfVisitEntity;

  // Compiled on first acquire and then reused by deleteByIsSynced. Every acquire must be paired
  // with a release; a statement that is never released stays marked as in use, and later callers
  // get a freshly compiled copy each time instead of the shared one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByIsSynced;

  // Backs updateCanJustifyVisit. Its three placeholders take the new flag, then the visit_id, then
  // the same flag again for the change check.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCanJustifyVisit;

  // Backs updateVisitsToEndRouteStatus. It takes no arguments, so the same compiled statement can
  // be run repeatedly as it is.
  private final SharedSQLiteStatement __preparedStmtOfUpdateVisitsToEndRouteStatus;

  // Backs clearUnfinishedEndRouteVisitsStatus. Its SQL has no WHERE clause, so each run touches
  // every row in Visits.
  private final SharedSQLiteStatement __preparedStmtOfClearUnfinishedEndRouteVisitsStatus;

  // Backs saveSelneDorAnswer. The first placeholder takes the text to store, the second the row
  // id.
  private final SharedSQLiteStatement __preparedStmtOfSaveSelneDorAnswer;

  // Backs clearUnfinishedSelneDorAnswer. It binds one status value that a row's status must differ
  // from for its report to be cleared.
  private final SharedSQLiteStatement __preparedStmtOfClearUnfinishedSelneDorAnswer;

  // Only wires up the adapters and shared statements. None of them compiles SQL at this point:
  // each createQuery is called the first time its statement is acquired, so an error in the SQL
  // surfaces on first use rather than at construction.
  public VisitDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter pairs createQuery, which supplies the SQL, with bind, which fills it for one
    // entity. Both must agree on column order, because bind addresses placeholders by number and
    // not by name.
    this.__insertionAdapterOfVisitEntity = new EntityInsertionAdapter<VisitEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the placeholder numbers that bind uses: id is 1, priority 7,
        // is_gps_compliant 11, is_synced 19, count_total_tasks 26 and is_reopened 28. OR IGNORE
        // makes SQLite skip, without raising an error, any row that would break a uniqueness or
        // NOT NULL constraint, so a visit whose key already exists is left as stored rather than
        // overwritten.
        return "INSERT OR IGNORE INTO `Visits` (`id`,`visit_id`,`bdr_id`,`account_id`,`delivery_center_id`,`sector_id`,`priority`,`status`,`type`,`visit_date`,`is_gps_compliant`,`checkin_latitude`,`checkin_longitude`,`checkout_latitude`,`checkout_longitude`,`start_date_time`,`end_date_time`,`exception_report`,`is_synced`,`can_justify`,`justification_latitude`,`justification_longitude`,`is_justification_gps_compliant`,`justification_date_time`,`route_finish_justification`,`count_total_tasks`,`can_be_reopened`,`is_reopened`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VisitEntity value) {
        // The null branch matters because the framework's bindString rejects a null argument.
        // Every nullable text field therefore checks first and writes SQL NULL instead.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getVisitId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVisitId());
        }
        if (value.getBdrId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBdrId());
        }
        if (value.getAccountId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccountId());
        }
        if (value.getDeliveryCenterId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeliveryCenterId());
        }
        if (value.getSectorId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSectorId());
        }
        // priority comes from a primitive getter, so it has no null case and is always bound,
        // widened from float to double.
        stmt.bindDouble(7, value.getPriority());
        if (value.getStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStatus());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        if (value.getVisitDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVisitDate());
        }
        // is_gps_compliant is a nullable Boolean stored in three states: null stays NULL, true
        // becomes 1 and false becomes 0. The read paths reverse this mapping exactly, so an
        // unknown value survives a round trip as null instead of turning into false.
        final Integer _tmp;
        if (value.isGPSCompliant() == null) {
          _tmp = null;
        } else {
          _tmp = value.isGPSCompliant() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
        // The check-in and check-out coordinates are nullable Doubles, so a visit with no recorded
        // position stores NULL rather than 0.0. A coordinate of 0.0 would be a real location, so
        // the two cases stay distinct.
        if (value.getCheckinLatitude() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getCheckinLatitude());
        }
        if (value.getCheckinLongitude() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getCheckinLongitude());
        }
        if (value.getCheckoutLatitude() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getCheckoutLatitude());
        }
        if (value.getCheckoutLongitude() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getCheckoutLongitude());
        }
        if (value.getStartDateTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getStartDateTime());
        }
        if (value.getEndDateTime() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getEndDateTime());
        }
        if (value.getExceptionReport() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getExceptionReport());
        }
        // is_synced and can_justify come from primitive booleans and always store 0 or 1, never
        // NULL. The queries elsewhere that filter on `is_synced = 0` or `can_justify = 0` depend
        // on that.
        final int _tmp_1 = value.isSynced() ? 1 : 0;
        stmt.bindLong(19, _tmp_1);
        final int _tmp_2 = value.getCanJustify() ? 1 : 0;
        stmt.bindLong(20, _tmp_2);
        if (value.getJustificationLatitude() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindDouble(21, value.getJustificationLatitude());
        }
        if (value.getJustificationLongitude() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindDouble(22, value.getJustificationLongitude());
        }
        // The justification compliance flag at placeholder 23 uses the same three-state mapping as
        // is_gps_compliant.
        final Integer _tmp_3;
        if (value.isJustificationGPSCompliant() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isJustificationGPSCompliant() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_3);
        }
        if (value.getJustificationDateTime() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getJustificationDateTime());
        }
        if (value.getRouteFinishJustification() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getRouteFinishJustification());
        }
        // The stored count is whatever the entity carries. Several reads below also compute a
        // column with this same name from Task, so the value written here is not necessarily the
        // one a later read hands back.
        stmt.bindLong(26, value.getCountTotalTasks());
        // can_be_reopened and is_reopened close the list at placeholders 27 and 28, matching the
        // 28 question marks in createQuery. A new column needs a new placeholder in both places.
        final int _tmp_4 = value.getCanBeReopened() ? 1 : 0;
        stmt.bindLong(27, _tmp_4);
        final int _tmp_5 = value.isReopened() ? 1 : 0;
        stmt.bindLong(28, _tmp_5);
      }
    };
    // The update adapter's bind fills 29 placeholders per entity: the 28 SET values, then the id
    // again for the WHERE clause.
    this.__updateAdapterOfVisitEntity = new EntityDeletionOrUpdateAdapter<VisitEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo only this statement. Inside
        // update() that exception also skips setTransactionSuccessful, so the entire batch rolls
        // back. The SET list includes id itself, rewritten with the same value the WHERE matches
        // on, so the row keeps its key.
        return "UPDATE OR ABORT `Visits` SET `id` = ?,`visit_id` = ?,`bdr_id` = ?,`account_id` = ?,`delivery_center_id` = ?,`sector_id` = ?,`priority` = ?,`status` = ?,`type` = ?,`visit_date` = ?,`is_gps_compliant` = ?,`checkin_latitude` = ?,`checkin_longitude` = ?,`checkout_latitude` = ?,`checkout_longitude` = ?,`start_date_time` = ?,`end_date_time` = ?,`exception_report` = ?,`is_synced` = ?,`can_justify` = ?,`justification_latitude` = ?,`justification_longitude` = ?,`is_justification_gps_compliant` = ?,`justification_date_time` = ?,`route_finish_justification` = ?,`count_total_tasks` = ?,`can_be_reopened` = ?,`is_reopened` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VisitEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getVisitId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVisitId());
        }
        if (value.getBdrId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBdrId());
        }
        if (value.getAccountId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccountId());
        }
        if (value.getDeliveryCenterId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeliveryCenterId());
        }
        if (value.getSectorId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSectorId());
        }
        // Placeholder 7, priority, is bound unconditionally because the getter returns a primitive
        // float.
        stmt.bindDouble(7, value.getPriority());
        if (value.getStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStatus());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        if (value.getVisitDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVisitDate());
        }
        // The column can hold NULL, 0 or 1, and the Boolean maps onto all three.
        final Integer _tmp;
        if (value.isGPSCompliant() == null) {
          _tmp = null;
        } else {
          _tmp = value.isGPSCompliant() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
        if (value.getCheckinLatitude() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getCheckinLatitude());
        }
        if (value.getCheckinLongitude() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getCheckinLongitude());
        }
        if (value.getCheckoutLatitude() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getCheckoutLatitude());
        }
        if (value.getCheckoutLongitude() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getCheckoutLongitude());
        }
        if (value.getStartDateTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getStartDateTime());
        }
        if (value.getEndDateTime() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getEndDateTime());
        }
        if (value.getExceptionReport() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getExceptionReport());
        }
        // The primitive flags is_synced and can_justify at placeholders 19 and 20 always write 0
        // or 1, so an update can never leave them NULL.
        final int _tmp_1 = value.isSynced() ? 1 : 0;
        stmt.bindLong(19, _tmp_1);
        final int _tmp_2 = value.getCanJustify() ? 1 : 0;
        stmt.bindLong(20, _tmp_2);
        if (value.getJustificationLatitude() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindDouble(21, value.getJustificationLatitude());
        }
        if (value.getJustificationLongitude() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindDouble(22, value.getJustificationLongitude());
        }
        final Integer _tmp_3;
        if (value.isJustificationGPSCompliant() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isJustificationGPSCompliant() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_3);
        }
        if (value.getJustificationDateTime() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getJustificationDateTime());
        }
        if (value.getRouteFinishJustification() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getRouteFinishJustification());
        }
        // Placeholder 26 writes the entity's own count back into the stored column.
        stmt.bindLong(26, value.getCountTotalTasks());
        final int _tmp_4 = value.getCanBeReopened() ? 1 : 0;
        stmt.bindLong(27, _tmp_4);
        final int _tmp_5 = value.isReopened() ? 1 : 0;
        stmt.bindLong(28, _tmp_5);
        // Placeholder 29 is the WHERE id value. With a null id, `id = NULL` is never true in SQL,
        // so no row is touched and that entity adds 0 to the returned total.
        if (value.getId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getId());
        }
      }
    };
    // The single placeholder receives 1 or 0 from deleteByIsSynced, matching how the adapters
    // store the flag.
    this.__preparedStmtOfDeleteByIsSynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM visits WHERE is_synced = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCanJustifyVisit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The `can_justify <> ?` check receives the same value as the SET, so only rows whose flag
        // actually differs get rewritten. For example, setting true on a visit already holding 1
        // changes zero rows, while a visit holding 0 is updated.
        final String _query = "UPDATE visits SET can_justify = ? WHERE visit_id = ? AND can_justify <> ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateVisitsToEndRouteStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite reads the double-quoted word as a string literal because no column has that name,
        // so every matching row gets that text as its status. Rows with a NULL
        // route_finish_justification keep their current status.
        final String _query = "UPDATE Visits SET status = \"JUSTIFIED_IN_ROUTE_FINISH\" \n"
                + "                WHERE route_finish_justification IS NOT NULL";
        return _query;
      }
    };
    this.__preparedStmtOfClearUnfinishedEndRouteVisitsStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, both justification columns are set to NULL on every row in Visits,
        // whatever its status or sync state.
        final String _query = "UPDATE Visits SET justification_date_time = NULL, \n"
                + "                route_finish_justification = NULL";
        return _query;
      }
    };
    this.__preparedStmtOfSaveSelneDorAnswer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Storing the text also resets is_synced to 0. That puts the row back among those selected
        // by clearUnfinishedSelneDorAnswer and by deleteByIsSynced(false).
        final String _query = "UPDATE Visits SET exception_report = ?, is_synced = 0 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearUnfinishedSelneDorAnswer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A row is cleared only when it is unsynced (is_synced = 0) and its status differs from
        // the argument. In SQL, `status != ?` is never true when either side is NULL, so rows with
        // a NULL status, and all rows when the argument is null, keep their exception_report.
        final String _query = "UPDATE Visits SET exception_report = NULL WHERE status != ? AND is_synced = 0";
        return _query;
      }
    };
  }

  // The second argument, true, sends the Callable to Room's transaction executor, unless the
  // caller already holds a transaction. The explicit transaction makes the whole list land
  // together. Rows skipped by OR IGNORE raise nothing, so the call succeeds even when none of the
  // rows was new.
  @Override
  public Object insert(final List<VisitEntity> visitEntities,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Opening the transaction before the first insert means an exception midway leaves none of
        // the list stored.
        __db.beginTransaction();
        try {
          __insertionAdapterOfVisitEntity.insert(visitEntities);
          // Marking success just before the finally is what lets endTransaction commit. An
          // exception from insert skips this line, and endTransaction then rolls back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns how many rows changed across the whole list; an entity whose id matches no row adds 0.
  // Any constraint violation aborts the statement and rolls back every entity in the list.
  @Override
  public Object update(final List<VisitEntity> visitEntities,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds and runs the update once per entity, in list order, on one
          // compiled statement, and sums the affected-row counts.
          int result = __updateAdapterOfVisitEntity.handleMultiple(visitEntities);
          __db.setTransactionSuccessful();
          return result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // A blocking method that runs on the caller's thread. It deletes every row whose is_synced
  // equals the argument; for example, false removes every row still marked 0.
  @Override
  public void deleteByIsSynced(final boolean isSynced) {
    // Throws IllegalStateException when a suspending transaction is active in the caller's
    // coroutine context but this thread is not inside it, because a blocking call here would
    // bypass that transaction.
    __db.assertNotSuspendingTransaction();
    // Acquiring before the transaction starts is fine, because binding does not touch the
    // database. The matching release sits in the finally below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByIsSynced.acquire();
    int _argIndex = 1;
    // Maps the boolean to the 0 or 1 that the adapters write, so `is_synced = ?` can match.
    final int _tmp = isSynced ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release comes after endTransaction, so the shared statement is not handed to another
      // caller while this one may still be using it.
      __preparedStmtOfDeleteByIsSynced.release(_stmt);
    }
  }

  // Written by hand against the schema, as Room would: removes the account's rows from visits.
  @Override
  public Object deleteVisitsByAccount(final String accountId,
      final Continuation<? super Unit> $completion) {
    // Suspends until every row for the account is deleted. A fresh statement is compiled on each
    // call instead of using a shared one.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __db.compileStatement("DELETE FROM visits WHERE account_id = ?");
        // The account id fills the only placeholder; rows for any other account_id are left alone.
        _stmt.bindString(1, accountId);
        // The transaction wraps the single delete so that a failure rolls it back and success
        // commits it before the suspending call resumes.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Written by hand against the schema, as Room's @Delete would: removes each visit by its id.
  @Override
  public Object delete(final List<VisitEntity> visits,
      final Continuation<? super Unit> $completion) {
    // One compiled statement serves the whole loop. Each pass rebinds placeholder 1 and executes,
    // so a list of three visits runs three single-row deletes inside one transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __db.compileStatement("DELETE FROM visits WHERE id = ?");
        __db.beginTransaction();
        try {
          // An id that matches no row deletes nothing and does not fail. An empty list commits an
          // empty transaction.
          for (VisitEntity visit : visits) {
            _stmt.bindString(1, visit.getId());
            _stmt.executeUpdateDelete();
          }
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAndInsert(final List<VisitEntity> visitList,
      final Continuation<? super Unit> $completion) {
    // Runs VisitDao's own default deleteAndInsert inside RoomDatabaseKt.withTransaction, so every
    // call it makes on this database shares one transaction and commits or rolls back as a unit.
    // The lambda only forwards the continuation that withTransaction supplies.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> VisitDao.super.deleteAndInsert(visitList, __cont), $completion);
  }

  // A blocking read of every Visits row, with no filter and no ORDER BY, on the caller's thread.
  // It returns an empty list when the table is empty.
  @Override
  public List<VisitEntity> getAllSynchronized() {
    final String _sql = "SELECT * FROM Visits";
    // Zero arguments. The pooled query object returns to the pool in the finally below and must
    // not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Guards this blocking read the same way deleteByIsSynced does: calling it from inside a
    // suspending transaction on another thread throws.
    __db.assertNotSuspendingTransaction();
    // false: the cursor is used as returned, without copying, since it is read once from top to
    // bottom.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once, before the loop. A column absent from the
      // result throws IllegalArgumentException here instead of failing row by row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_id");
      final int _cursorIndexOfBdrId = CursorUtil.getColumnIndexOrThrow(_cursor, "bdr_id");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfDeliveryCenterId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_center_id");
      final int _cursorIndexOfSectorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sector_id");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfVisitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_date");
      final int _cursorIndexOfIsGPSCompliant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_gps_compliant");
      final int _cursorIndexOfCheckinLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_latitude");
      final int _cursorIndexOfCheckinLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_longitude");
      final int _cursorIndexOfCheckoutLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout_latitude");
      final int _cursorIndexOfCheckoutLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout_longitude");
      final int _cursorIndexOfStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date_time");
      final int _cursorIndexOfEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date_time");
      final int _cursorIndexOfExceptionReport = CursorUtil.getColumnIndexOrThrow(_cursor, "exception_report");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
      final int _cursorIndexOfCanJustify = CursorUtil.getColumnIndexOrThrow(_cursor, "can_justify");
      final int _cursorIndexOfJustificationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "justification_latitude");
      final int _cursorIndexOfJustificationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "justification_longitude");
      final int _cursorIndexOfIsJustificationGPSCompliant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_justification_gps_compliant");
      final int _cursorIndexOfJustificationDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "justification_date_time");
      final int _cursorIndexOfRouteFinishJustification = CursorUtil.getColumnIndexOrThrow(_cursor, "route_finish_justification");
      final int _cursorIndexOfCountTotalTasks = CursorUtil.getColumnIndexOrThrow(_cursor, "count_total_tasks");
      final int _cursorIndexOfCanBeReopened = CursorUtil.getColumnIndexOrThrow(_cursor, "can_be_reopened");
      final int _cursorIndexOfIsReopened = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reopened");
      // Sized from getCount so the list does not have to grow while rows are added.
      final List<VisitEntity> _result = new ArrayList<VisitEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VisitEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpVisitId;
        if (_cursor.isNull(_cursorIndexOfVisitId)) {
          _tmpVisitId = null;
        } else {
          _tmpVisitId = _cursor.getString(_cursorIndexOfVisitId);
        }
        final String _tmpBdrId;
        if (_cursor.isNull(_cursorIndexOfBdrId)) {
          _tmpBdrId = null;
        } else {
          _tmpBdrId = _cursor.getString(_cursorIndexOfBdrId);
        }
        final String _tmpAccountId;
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
        }
        final String _tmpDeliveryCenterId;
        if (_cursor.isNull(_cursorIndexOfDeliveryCenterId)) {
          _tmpDeliveryCenterId = null;
        } else {
          _tmpDeliveryCenterId = _cursor.getString(_cursorIndexOfDeliveryCenterId);
        }
        final String _tmpSectorId;
        if (_cursor.isNull(_cursorIndexOfSectorId)) {
          _tmpSectorId = null;
        } else {
          _tmpSectorId = _cursor.getString(_cursorIndexOfSectorId);
        }
        // priority is read with no isNull check because the entity takes a primitive float.
        final float _tmpPriority;
        _tmpPriority = _cursor.getFloat(_cursorIndexOfPriority);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpVisitDate;
        if (_cursor.isNull(_cursorIndexOfVisitDate)) {
          _tmpVisitDate = null;
        } else {
          _tmpVisitDate = _cursor.getString(_cursorIndexOfVisitDate);
        }
        // Two steps restore the three states the adapters write: NULL becomes null, 0 becomes
        // false, and any other integer becomes true.
        final Boolean _tmpIsGPSCompliant;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsGPSCompliant)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsGPSCompliant);
        }
        if (_tmp == null) {
          _tmpIsGPSCompliant = null;
        } else {
          _tmpIsGPSCompliant = _tmp != 0;
        }
        final Double _tmpCheckinLatitude;
        if (_cursor.isNull(_cursorIndexOfCheckinLatitude)) {
          _tmpCheckinLatitude = null;
        } else {
          _tmpCheckinLatitude = _cursor.getDouble(_cursorIndexOfCheckinLatitude);
        }
        final Double _tmpCheckinLongitude;
        if (_cursor.isNull(_cursorIndexOfCheckinLongitude)) {
          _tmpCheckinLongitude = null;
        } else {
          _tmpCheckinLongitude = _cursor.getDouble(_cursorIndexOfCheckinLongitude);
        }
        final Double _tmpCheckoutLatitude;
        if (_cursor.isNull(_cursorIndexOfCheckoutLatitude)) {
          _tmpCheckoutLatitude = null;
        } else {
          _tmpCheckoutLatitude = _cursor.getDouble(_cursorIndexOfCheckoutLatitude);
        }
        final Double _tmpCheckoutLongitude;
        if (_cursor.isNull(_cursorIndexOfCheckoutLongitude)) {
          _tmpCheckoutLongitude = null;
        } else {
          _tmpCheckoutLongitude = _cursor.getDouble(_cursorIndexOfCheckoutLongitude);
        }
        final String _tmpStartDateTime;
        if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
          _tmpStartDateTime = null;
        } else {
          _tmpStartDateTime = _cursor.getString(_cursorIndexOfStartDateTime);
        }
        final String _tmpEndDateTime;
        if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
          _tmpEndDateTime = null;
        } else {
          _tmpEndDateTime = _cursor.getString(_cursorIndexOfEndDateTime);
        }
        final String _tmpExceptionReport;
        if (_cursor.isNull(_cursorIndexOfExceptionReport)) {
          _tmpExceptionReport = null;
        } else {
          _tmpExceptionReport = _cursor.getString(_cursorIndexOfExceptionReport);
        }
        // The primitive flags skip the null check, and any non-zero integer reads as true.
        final boolean _tmpIsSynced;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynced);
        _tmpIsSynced = _tmp_1 != 0;
        final boolean _tmpCanJustify;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCanJustify);
        _tmpCanJustify = _tmp_2 != 0;
        final Double _tmpJustificationLatitude;
        if (_cursor.isNull(_cursorIndexOfJustificationLatitude)) {
          _tmpJustificationLatitude = null;
        } else {
          _tmpJustificationLatitude = _cursor.getDouble(_cursorIndexOfJustificationLatitude);
        }
        final Double _tmpJustificationLongitude;
        if (_cursor.isNull(_cursorIndexOfJustificationLongitude)) {
          _tmpJustificationLongitude = null;
        } else {
          _tmpJustificationLongitude = _cursor.getDouble(_cursorIndexOfJustificationLongitude);
        }
        final Boolean _tmpIsJustificationGPSCompliant;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsJustificationGPSCompliant)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsJustificationGPSCompliant);
        }
        if (_tmp_3 == null) {
          _tmpIsJustificationGPSCompliant = null;
        } else {
          _tmpIsJustificationGPSCompliant = _tmp_3 != 0;
        }
        final String _tmpJustificationDateTime;
        if (_cursor.isNull(_cursorIndexOfJustificationDateTime)) {
          _tmpJustificationDateTime = null;
        } else {
          _tmpJustificationDateTime = _cursor.getString(_cursorIndexOfJustificationDateTime);
        }
        final String _tmpRouteFinishJustification;
        if (_cursor.isNull(_cursorIndexOfRouteFinishJustification)) {
          _tmpRouteFinishJustification = null;
        } else {
          _tmpRouteFinishJustification = _cursor.getString(_cursorIndexOfRouteFinishJustification);
        }
        // This query selects only the Visits table, so the count here is the stored column as last
        // written.
        final int _tmpCountTotalTasks;
        _tmpCountTotalTasks = _cursor.getInt(_cursorIndexOfCountTotalTasks);
        final boolean _tmpCanBeReopened;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfCanBeReopened);
        _tmpCanBeReopened = _tmp_4 != 0;
        final boolean _tmpIsReopened;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsReopened);
        _tmpIsReopened = _tmp_5 != 0;
        // Constructor arguments follow the table's column order. Adding a column means adding an
        // index lookup above and an argument here, in the same position.
        _item = new VisitEntity(_tmpId,_tmpVisitId,_tmpBdrId,_tmpAccountId,_tmpDeliveryCenterId,_tmpSectorId,_tmpPriority,_tmpStatus,_tmpType,_tmpVisitDate,_tmpIsGPSCompliant,_tmpCheckinLatitude,_tmpCheckinLongitude,_tmpCheckoutLatitude,_tmpCheckoutLongitude,_tmpStartDateTime,_tmpEndDateTime,_tmpExceptionReport,_tmpIsSynced,_tmpCanJustify,_tmpJustificationLatitude,_tmpJustificationLongitude,_tmpIsJustificationGPSCompliant,_tmpJustificationDateTime,_tmpRouteFinishJustification,_tmpCountTotalTasks,_tmpCanBeReopened,_tmpIsReopened);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in the finally keeps both from leaking when a
      // conversion throws partway through.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up the visits with this id and pairs each one with its account and that account's flags.
  // The result is a list, empty when no row matches.
  @Override
  public Object getById(final String id,
      final Continuation<? super List<CompleteVisitModel>> $completion) {
    // The subquery adds a Task count per visit, matched on account_id. A task counts when
    // executed_date is the empty string or falls on today's local date, and today lies between
    // date(start_date) and date(end_date) inclusive. So a task running from yesterday to tomorrow
    // that is not yet executed counts 1, while the same task executed yesterday counts 0.
    final String _sql = "\n"
            + "    SELECT *, ( \n"
            + "        SELECT COUNT(id) FROM Task\n"
            + "            WHERE account_id = Visits.account_id\n"
            + "            AND (executed_date = ''\n"
            + "            OR STRFTIME('%Y-%m-%d', executed_date) = date('now', 'localtime'))\n"
            + "            AND date('now', 'localtime') >= date(start_date) \n"
            + "            AND date('now', 'localtime') <= date(end_date)\n"
            + ") as count_total_tasks FROM Visits\n"
            + " WHERE id = ?";
    // One placeholder, for the id in the outer WHERE.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and `id = NULL` matches nothing, so the result is an empty list rather
    // than an error.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The signal lets cancellation of the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // true routes the work to the transaction executor, because call() opens a transaction of its
    // own.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<CompleteVisitModel>>() {
      @Override
      public List<CompleteVisitModel> call() throws Exception {
        // The main query and both relationship queries run inside one transaction, so the accounts
        // and flags that are read match the visit rows that are read.
        __db.beginTransaction();
        try {
          // true lets DBUtil copy the rows into memory when the result spans more than one cursor
          // window. That keeps the two passes below working on the same data.
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_id");
            final int _cursorIndexOfBdrId = CursorUtil.getColumnIndexOrThrow(_cursor, "bdr_id");
            final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
            final int _cursorIndexOfDeliveryCenterId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_center_id");
            final int _cursorIndexOfSectorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sector_id");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfVisitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_date");
            final int _cursorIndexOfIsGPSCompliant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_gps_compliant");
            final int _cursorIndexOfCheckinLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_latitude");
            final int _cursorIndexOfCheckinLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_longitude");
            final int _cursorIndexOfCheckoutLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout_latitude");
            final int _cursorIndexOfCheckoutLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout_longitude");
            final int _cursorIndexOfStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date_time");
            final int _cursorIndexOfEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date_time");
            final int _cursorIndexOfExceptionReport = CursorUtil.getColumnIndexOrThrow(_cursor, "exception_report");
            final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
            final int _cursorIndexOfCanJustify = CursorUtil.getColumnIndexOrThrow(_cursor, "can_justify");
            final int _cursorIndexOfJustificationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "justification_latitude");
            final int _cursorIndexOfJustificationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "justification_longitude");
            final int _cursorIndexOfIsJustificationGPSCompliant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_justification_gps_compliant");
            final int _cursorIndexOfJustificationDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "justification_date_time");
            final int _cursorIndexOfRouteFinishJustification = CursorUtil.getColumnIndexOrThrow(_cursor, "route_finish_justification");
            final int _cursorIndexOfCountTotalTasks = CursorUtil.getColumnIndexOrThrow(_cursor, "count_total_tasks");
            final int _cursorIndexOfCanBeReopened = CursorUtil.getColumnIndexOrThrow(_cursor, "can_be_reopened");
            final int _cursorIndexOfIsReopened = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reopened");
            // The result carries two columns named count_total_tasks: the stored one from * and
            // the subquery alias. This second index appears only in the all-NULL test below.
            final int _cursorIndexOfCountTotalTasks_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "count_total_tasks");
            // Keys are each row's account_id. Values start as null and are filled in by the
            // account fetcher.
            final ArrayMap<String, AccountEntity> _collectionAccountEntity = new ArrayMap<String, AccountEntity>();
            // Each account_id gets an empty list up front. The flag fetcher appends into these
            // same list objects, so the map needs no rewrite afterwards.
            final ArrayMap<String, ArrayList<AccountFlagEntity>> _collectionFlags = new ArrayMap<String, ArrayList<AccountFlagEntity>>();
            // First pass: only collects keys. Two visits of the same account share one map entry,
            // so that account is fetched once.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfAccountId);
              _collectionAccountEntity.put(_tmpKey, null);
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfAccountId);
              ArrayList<AccountFlagEntity> _tmpFlagsCollection = _collectionFlags.getOrDefault(_tmpKey_1, null);
              // getOrDefault returns null only for a key not seen yet. A repeated account_id keeps
              // the list created for its first row.
              if (_tmpFlagsCollection == null) {
                _tmpFlagsCollection = new ArrayList<AccountFlagEntity>();
                _collectionFlags.put(_tmpKey_1, _tmpFlagsCollection);
              }
            }
            // Rewinds to before the first row, so the second moveToNext loop starts at row one
            // again. Without this the second loop would see no rows and return an empty list.
            _cursor.moveToPosition(-1);
            // Fills _collectionAccountEntity in place. Keys that have no Accounts row stay mapped
            // to null.
            __fetchRelationshipAccountsAscomAbiOntapDatasourceAccountEntityAccountEntity(_collectionAccountEntity);
            // Appends flag rows into the lists already held in _collectionFlags. An account with
            // no flags keeps its empty list.
            __fetchRelationshipSollaLioAscomAbiOntapDatasourceSollalioEntityAccountFlagEntity(_collectionFlags);
            final List<CompleteVisitModel> _result = new ArrayList<CompleteVisitModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final CompleteVisitModel _item;
              final VisitEntity _tmpLinkedVisitEntity;
              // The visit is null only when every selected column, including both count columns,
              // is NULL in this row. Any single non-NULL value is enough to build the entity.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfVisitId) && _cursor.isNull(_cursorIndexOfBdrId) && _cursor.isNull(_cursorIndexOfAccountId) && _cursor.isNull(_cursorIndexOfDeliveryCenterId) && _cursor.isNull(_cursorIndexOfSectorId) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfVisitDate) && _cursor.isNull(_cursorIndexOfIsGPSCompliant) && _cursor.isNull(_cursorIndexOfCheckinLatitude) && _cursor.isNull(_cursorIndexOfCheckinLongitude) && _cursor.isNull(_cursorIndexOfCheckoutLatitude) && _cursor.isNull(_cursorIndexOfCheckoutLongitude) && _cursor.isNull(_cursorIndexOfStartDateTime) && _cursor.isNull(_cursorIndexOfEndDateTime) && _cursor.isNull(_cursorIndexOfExceptionReport) && _cursor.isNull(_cursorIndexOfIsSynced) && _cursor.isNull(_cursorIndexOfCanJustify) && _cursor.isNull(_cursorIndexOfJustificationLatitude) && _cursor.isNull(_cursorIndexOfJustificationLongitude) && _cursor.isNull(_cursorIndexOfIsJustificationGPSCompliant) && _cursor.isNull(_cursorIndexOfJustificationDateTime) && _cursor.isNull(_cursorIndexOfRouteFinishJustification) && _cursor.isNull(_cursorIndexOfCountTotalTasks) && _cursor.isNull(_cursorIndexOfCanBeReopened) && _cursor.isNull(_cursorIndexOfIsReopened) && _cursor.isNull(_cursorIndexOfCountTotalTasks_1)) {
                _tmpLinkedVisitEntity = null;
              } else {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpVisitId;
                if (_cursor.isNull(_cursorIndexOfVisitId)) {
                  _tmpVisitId = null;
                } else {
                  _tmpVisitId = _cursor.getString(_cursorIndexOfVisitId);
                }
                final String _tmpBdrId;
                if (_cursor.isNull(_cursorIndexOfBdrId)) {
                  _tmpBdrId = null;
                } else {
                  _tmpBdrId = _cursor.getString(_cursorIndexOfBdrId);
                }
                final String _tmpAccountId;
                if (_cursor.isNull(_cursorIndexOfAccountId)) {
                  _tmpAccountId = null;
                } else {
                  _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
                }
                final String _tmpDeliveryCenterId;
                if (_cursor.isNull(_cursorIndexOfDeliveryCenterId)) {
                  _tmpDeliveryCenterId = null;
                } else {
                  _tmpDeliveryCenterId = _cursor.getString(_cursorIndexOfDeliveryCenterId);
                }
                final String _tmpSectorId;
                if (_cursor.isNull(_cursorIndexOfSectorId)) {
                  _tmpSectorId = null;
                } else {
                  _tmpSectorId = _cursor.getString(_cursorIndexOfSectorId);
                }
                final float _tmpPriority;
                // priority has no null case here either; the entity takes a primitive.
                _tmpPriority = _cursor.getFloat(_cursorIndexOfPriority);
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                  _tmpStatus = null;
                } else {
                  _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmpType = null;
                } else {
                  _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpVisitDate;
                if (_cursor.isNull(_cursorIndexOfVisitDate)) {
                  _tmpVisitDate = null;
                } else {
                  _tmpVisitDate = _cursor.getString(_cursorIndexOfVisitDate);
                }
                final Boolean _tmpIsGPSCompliant;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsGPSCompliant)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getInt(_cursorIndexOfIsGPSCompliant);
                }
                if (_tmp == null) {
                  _tmpIsGPSCompliant = null;
                } else {
                  _tmpIsGPSCompliant = _tmp != 0;
                }
                final Double _tmpCheckinLatitude;
                if (_cursor.isNull(_cursorIndexOfCheckinLatitude)) {
                  _tmpCheckinLatitude = null;
                } else {
                  _tmpCheckinLatitude = _cursor.getDouble(_cursorIndexOfCheckinLatitude);
                }
                final Double _tmpCheckinLongitude;
                if (_cursor.isNull(_cursorIndexOfCheckinLongitude)) {
                  _tmpCheckinLongitude = null;
                } else {
                  _tmpCheckinLongitude = _cursor.getDouble(_cursorIndexOfCheckinLongitude);
                }
                final Double _tmpCheckoutLatitude;
                if (_cursor.isNull(_cursorIndexOfCheckoutLatitude)) {
                  _tmpCheckoutLatitude = null;
                } else {
                  _tmpCheckoutLatitude = _cursor.getDouble(_cursorIndexOfCheckoutLatitude);
                }
                final Double _tmpCheckoutLongitude;
                if (_cursor.isNull(_cursorIndexOfCheckoutLongitude)) {
                  _tmpCheckoutLongitude = null;
                } else {
                  _tmpCheckoutLongitude = _cursor.getDouble(_cursorIndexOfCheckoutLongitude);
                }
                final String _tmpStartDateTime;
                if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
                  _tmpStartDateTime = null;
                } else {
                  _tmpStartDateTime = _cursor.getString(_cursorIndexOfStartDateTime);
                }
                final String _tmpEndDateTime;
                if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
                  _tmpEndDateTime = null;
                } else {
                  _tmpEndDateTime = _cursor.getString(_cursorIndexOfEndDateTime);
                }
                final String _tmpExceptionReport;
                if (_cursor.isNull(_cursorIndexOfExceptionReport)) {
                  _tmpExceptionReport = null;
                } else {
                  _tmpExceptionReport = _cursor.getString(_cursorIndexOfExceptionReport);
                }
                final boolean _tmpIsSynced;
                final int _tmp_1;
                // The two primitive flags are read as integers, and anything other than 0 becomes
                // true.
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynced);
                _tmpIsSynced = _tmp_1 != 0;
                final boolean _tmpCanJustify;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfCanJustify);
                _tmpCanJustify = _tmp_2 != 0;
                final Double _tmpJustificationLatitude;
                if (_cursor.isNull(_cursorIndexOfJustificationLatitude)) {
                  _tmpJustificationLatitude = null;
                } else {
                  _tmpJustificationLatitude = _cursor.getDouble(_cursorIndexOfJustificationLatitude);
                }
                final Double _tmpJustificationLongitude;
                if (_cursor.isNull(_cursorIndexOfJustificationLongitude)) {
                  _tmpJustificationLongitude = null;
                } else {
                  _tmpJustificationLongitude = _cursor.getDouble(_cursorIndexOfJustificationLongitude);
                }
                final Boolean _tmpIsJustificationGPSCompliant;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfIsJustificationGPSCompliant)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getInt(_cursorIndexOfIsJustificationGPSCompliant);
                }
                if (_tmp_3 == null) {
                  _tmpIsJustificationGPSCompliant = null;
                } else {
                  _tmpIsJustificationGPSCompliant = _tmp_3 != 0;
                }
                final String _tmpJustificationDateTime;
                if (_cursor.isNull(_cursorIndexOfJustificationDateTime)) {
                  _tmpJustificationDateTime = null;
                } else {
                  _tmpJustificationDateTime = _cursor.getString(_cursorIndexOfJustificationDateTime);
                }
                final String _tmpRouteFinishJustification;
                if (_cursor.isNull(_cursorIndexOfRouteFinishJustification)) {
                  _tmpRouteFinishJustification = null;
                } else {
                  _tmpRouteFinishJustification = _cursor.getString(_cursorIndexOfRouteFinishJustification);
                }
                final int _tmpCountTotalTasks;
                _tmpCountTotalTasks = _cursor.getInt(_cursorIndexOfCountTotalTasks);
                final boolean _tmpCanBeReopened;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfCanBeReopened);
                _tmpCanBeReopened = _tmp_4 != 0;
                final boolean _tmpIsReopened;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsReopened);
                _tmpIsReopened = _tmp_5 != 0;
                final int _tmpCountTotalTasks_1;
                _tmpCountTotalTasks_1 = _cursor.getInt(_cursorIndexOfCountTotalTasks_1);
                _tmpLinkedVisitEntity = new VisitEntity(_tmpId,_tmpVisitId,_tmpBdrId,_tmpAccountId,_tmpDeliveryCenterId,_tmpSectorId,_tmpPriority,_tmpStatus,_tmpType,_tmpVisitDate,_tmpIsGPSCompliant,_tmpCheckinLatitude,_tmpCheckinLongitude,_tmpCheckoutLatitude,_tmpCheckoutLongitude,_tmpStartDateTime,_tmpEndDateTime,_tmpExceptionReport,_tmpIsSynced,_tmpCanJustify,_tmpJustificationLatitude,_tmpJustificationLongitude,_tmpIsJustificationGPSCompliant,_tmpJustificationDateTime,_tmpRouteFinishJustification,_tmpCountTotalTasks,_tmpCanBeReopened,_tmpIsReopened);
              }
              // A visit whose account_id had no Accounts row gets a null account in its model.
              final AccountEntity _tmpAccountEntity = _collectionAccountEntity.getOrDefault(_cursor.getString(_cursorIndexOfAccountId), null);
              ArrayList<AccountFlagEntity> _tmpFlagsCollection_1 = _collectionFlags.getOrDefault(_cursor.getString(_cursorIndexOfAccountId), null);
              // A fallback list, so the model never receives null flags.
              if (_tmpFlagsCollection_1 == null) {
                _tmpFlagsCollection_1 = new ArrayList<AccountFlagEntity>();
              }
              // Each model holds the visit (possibly null), the account (possibly null) and a
              // non-null flag list for the row.
              _item = new CompleteVisitModel(_tmpLinkedVisitEntity,_tmpAccountEntity,_tmpFlagsCollection_1);
              _result.add(_item);
            }
            // Success is marked only after every row has been built, so an exception anywhere
            // rolls back and nothing is returned.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // The query object is released after its single use, so this Callable is meant to run
            // only once.
            _statement.release();
          }
        } finally {
          // endTransaction runs even when building the rows throws, so the transaction is never
          // left open.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Same flow as getById: collect keys, fetch accounts and flags, rewind, build models. The outer
  // filter is still Visits.id; only the Task count changes.
  @Override
  public Object getByIdQueryByVisitId(final String id,
      final Continuation<? super List<CompleteVisitModel>> $completion) {
    // This Task count matches on visit_id rather than account_id, with the same
    // open-or-executed-today and date-range rules. Two visits of one account can therefore show
    // different counts here.
    final String _sql = "\n"
            + "    SELECT *, ( \n"
            + "        SELECT COUNT(id) FROM Task\n"
            + "            WHERE visit_id = Visits.visit_id\n"
            + "            AND (executed_date = ''\n"
            + "            OR STRFTIME('%Y-%m-%d', executed_date) = date('now', 'localtime'))\n"
            + "            AND date('now', 'localtime') >= date(start_date) \n"
            + "            AND date('now', 'localtime') <= date(end_date)\n"
            + ") as count_total_tasks FROM Visits\n"
            + " WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so the list comes back empty.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Cancelling the coroutine that awaits this call cancels the query through this signal.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<CompleteVisitModel>>() {
      @Override
      public List<CompleteVisitModel> call() throws Exception {
        // The transaction covers the main read and both relationship reads, so all three see the
        // same committed state.
        __db.beginTransaction();
        try {
          // Copying is allowed because the cursor is walked twice, once for keys and once for
          // models.
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_id");
            final int _cursorIndexOfBdrId = CursorUtil.getColumnIndexOrThrow(_cursor, "bdr_id");
            final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
            final int _cursorIndexOfDeliveryCenterId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_center_id");
            final int _cursorIndexOfSectorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sector_id");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfVisitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_date");
            final int _cursorIndexOfIsGPSCompliant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_gps_compliant");
            final int _cursorIndexOfCheckinLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_latitude");
            final int _cursorIndexOfCheckinLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_longitude");
            final int _cursorIndexOfCheckoutLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout_latitude");
            final int _cursorIndexOfCheckoutLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout_longitude");
            final int _cursorIndexOfStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date_time");
            final int _cursorIndexOfEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date_time");
            final int _cursorIndexOfExceptionReport = CursorUtil.getColumnIndexOrThrow(_cursor, "exception_report");
            final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
            final int _cursorIndexOfCanJustify = CursorUtil.getColumnIndexOrThrow(_cursor, "can_justify");
            final int _cursorIndexOfJustificationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "justification_latitude");
            final int _cursorIndexOfJustificationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "justification_longitude");
            final int _cursorIndexOfIsJustificationGPSCompliant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_justification_gps_compliant");
            final int _cursorIndexOfJustificationDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "justification_date_time");
            final int _cursorIndexOfRouteFinishJustification = CursorUtil.getColumnIndexOrThrow(_cursor, "route_finish_justification");
            final int _cursorIndexOfCountTotalTasks = CursorUtil.getColumnIndexOrThrow(_cursor, "count_total_tasks");
            final int _cursorIndexOfCanBeReopened = CursorUtil.getColumnIndexOrThrow(_cursor, "can_be_reopened");
            final int _cursorIndexOfIsReopened = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reopened");
            // Like the other count index, this one is looked up by the shared column name, and it
            // only takes part in the all-NULL test.
            final int _cursorIndexOfCountTotalTasks_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "count_total_tasks");
            // These maps are keyed by account_id even though this variant counts tasks per
            // visit_id, because the relations are joined on account_id.
            final ArrayMap<String, AccountEntity> _collectionAccountEntity = new ArrayMap<String, AccountEntity>();
            final ArrayMap<String, ArrayList<AccountFlagEntity>> _collectionFlags = new ArrayMap<String, ArrayList<AccountFlagEntity>>();
            // The key-collecting pass. It reads account_id only and builds nothing else.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfAccountId);
              _collectionAccountEntity.put(_tmpKey, null);
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfAccountId);
              ArrayList<AccountFlagEntity> _tmpFlagsCollection = _collectionFlags.getOrDefault(_tmpKey_1, null);
              if (_tmpFlagsCollection == null) {
                _tmpFlagsCollection = new ArrayList<AccountFlagEntity>();
                _collectionFlags.put(_tmpKey_1, _tmpFlagsCollection);
              }
            }
            // Rewinding is required before the building loop. moveToNext from the end of the
            // cursor would return false immediately.
            _cursor.moveToPosition(-1);
            // Account rows are looked up once per distinct account_id, however many visits share
            // it.
            __fetchRelationshipAccountsAscomAbiOntapDatasourceAccountEntityAccountEntity(_collectionAccountEntity);
            __fetchRelationshipSollaLioAscomAbiOntapDatasourceSollalioEntityAccountFlagEntity(_collectionFlags);
            final List<CompleteVisitModel> _result = new ArrayList<CompleteVisitModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final CompleteVisitModel _item;
              final VisitEntity _tmpLinkedVisitEntity;
              // The visit is built unless every column in the row, including both counts, is NULL.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfVisitId) && _cursor.isNull(_cursorIndexOfBdrId) && _cursor.isNull(_cursorIndexOfAccountId) && _cursor.isNull(_cursorIndexOfDeliveryCenterId) && _cursor.isNull(_cursorIndexOfSectorId) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfVisitDate) && _cursor.isNull(_cursorIndexOfIsGPSCompliant) && _cursor.isNull(_cursorIndexOfCheckinLatitude) && _cursor.isNull(_cursorIndexOfCheckinLongitude) && _cursor.isNull(_cursorIndexOfCheckoutLatitude) && _cursor.isNull(_cursorIndexOfCheckoutLongitude) && _cursor.isNull(_cursorIndexOfStartDateTime) && _cursor.isNull(_cursorIndexOfEndDateTime) && _cursor.isNull(_cursorIndexOfExceptionReport) && _cursor.isNull(_cursorIndexOfIsSynced) && _cursor.isNull(_cursorIndexOfCanJustify) && _cursor.isNull(_cursorIndexOfJustificationLatitude) && _cursor.isNull(_cursorIndexOfJustificationLongitude) && _cursor.isNull(_cursorIndexOfIsJustificationGPSCompliant) && _cursor.isNull(_cursorIndexOfJustificationDateTime) && _cursor.isNull(_cursorIndexOfRouteFinishJustification) && _cursor.isNull(_cursorIndexOfCountTotalTasks) && _cursor.isNull(_cursorIndexOfCanBeReopened) && _cursor.isNull(_cursorIndexOfIsReopened) && _cursor.isNull(_cursorIndexOfCountTotalTasks_1)) {
                _tmpLinkedVisitEntity = null;
              } else {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpVisitId;
                if (_cursor.isNull(_cursorIndexOfVisitId)) {
                  _tmpVisitId = null;
                } else {
                  _tmpVisitId = _cursor.getString(_cursorIndexOfVisitId);
                }
                final String _tmpBdrId;
                if (_cursor.isNull(_cursorIndexOfBdrId)) {
                  _tmpBdrId = null;
                } else {
                  _tmpBdrId = _cursor.getString(_cursorIndexOfBdrId);
                }
                final String _tmpAccountId;
                if (_cursor.isNull(_cursorIndexOfAccountId)) {
                  _tmpAccountId = null;
                } else {
                  _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
                }
                final String _tmpDeliveryCenterId;
                if (_cursor.isNull(_cursorIndexOfDeliveryCenterId)) {
                  _tmpDeliveryCenterId = null;
                } else {
                  _tmpDeliveryCenterId = _cursor.getString(_cursorIndexOfDeliveryCenterId);
                }
                final String _tmpSectorId;
                if (_cursor.isNull(_cursorIndexOfSectorId)) {
                  _tmpSectorId = null;
                } else {
                  _tmpSectorId = _cursor.getString(_cursorIndexOfSectorId);
                }
                final float _tmpPriority;
                _tmpPriority = _cursor.getFloat(_cursorIndexOfPriority);
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                  _tmpStatus = null;
                } else {
                  _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmpType = null;
                } else {
                  _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpVisitDate;
                if (_cursor.isNull(_cursorIndexOfVisitDate)) {
                  _tmpVisitDate = null;
                } else {
                  _tmpVisitDate = _cursor.getString(_cursorIndexOfVisitDate);
                }
                final Boolean _tmpIsGPSCompliant;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsGPSCompliant)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getInt(_cursorIndexOfIsGPSCompliant);
                }
                if (_tmp == null) {
                  _tmpIsGPSCompliant = null;
                } else {
                  _tmpIsGPSCompliant = _tmp != 0;
                }
                final Double _tmpCheckinLatitude;
                if (_cursor.isNull(_cursorIndexOfCheckinLatitude)) {
                  _tmpCheckinLatitude = null;
                } else {
                  _tmpCheckinLatitude = _cursor.getDouble(_cursorIndexOfCheckinLatitude);
                }
                final Double _tmpCheckinLongitude;
                if (_cursor.isNull(_cursorIndexOfCheckinLongitude)) {
                  _tmpCheckinLongitude = null;
                } else {
                  _tmpCheckinLongitude = _cursor.getDouble(_cursorIndexOfCheckinLongitude);
                }
                final Double _tmpCheckoutLatitude;
                if (_cursor.isNull(_cursorIndexOfCheckoutLatitude)) {
                  _tmpCheckoutLatitude = null;
                } else {
                  _tmpCheckoutLatitude = _cursor.getDouble(_cursorIndexOfCheckoutLatitude);
                }
                final Double _tmpCheckoutLongitude;
                if (_cursor.isNull(_cursorIndexOfCheckoutLongitude)) {
                  _tmpCheckoutLongitude = null;
                } else {
                  _tmpCheckoutLongitude = _cursor.getDouble(_cursorIndexOfCheckoutLongitude);
                }
                final String _tmpStartDateTime;
                if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
                  _tmpStartDateTime = null;
                } else {
                  _tmpStartDateTime = _cursor.getString(_cursorIndexOfStartDateTime);
                }
                final String _tmpEndDateTime;
                if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
                  _tmpEndDateTime = null;
                } else {
                  _tmpEndDateTime = _cursor.getString(_cursorIndexOfEndDateTime);
                }
                final String _tmpExceptionReport;
                if (_cursor.isNull(_cursorIndexOfExceptionReport)) {
                  _tmpExceptionReport = null;
                } else {
                  _tmpExceptionReport = _cursor.getString(_cursorIndexOfExceptionReport);
                }
                final boolean _tmpIsSynced;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynced);
                _tmpIsSynced = _tmp_1 != 0;
                final boolean _tmpCanJustify;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfCanJustify);
                _tmpCanJustify = _tmp_2 != 0;
                final Double _tmpJustificationLatitude;
                if (_cursor.isNull(_cursorIndexOfJustificationLatitude)) {
                  _tmpJustificationLatitude = null;
                } else {
                  _tmpJustificationLatitude = _cursor.getDouble(_cursorIndexOfJustificationLatitude);
                }
                final Double _tmpJustificationLongitude;
                if (_cursor.isNull(_cursorIndexOfJustificationLongitude)) {
                  _tmpJustificationLongitude = null;
                } else {
                  _tmpJustificationLongitude = _cursor.getDouble(_cursorIndexOfJustificationLongitude);
                }
                final Boolean _tmpIsJustificationGPSCompliant;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfIsJustificationGPSCompliant)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getInt(_cursorIndexOfIsJustificationGPSCompliant);
                }
                if (_tmp_3 == null) {
                  _tmpIsJustificationGPSCompliant = null;
                } else {
                  _tmpIsJustificationGPSCompliant = _tmp_3 != 0;
                }
                final String _tmpJustificationDateTime;
                if (_cursor.isNull(_cursorIndexOfJustificationDateTime)) {
                  _tmpJustificationDateTime = null;
                } else {
                  _tmpJustificationDateTime = _cursor.getString(_cursorIndexOfJustificationDateTime);
                }
                final String _tmpRouteFinishJustification;
                if (_cursor.isNull(_cursorIndexOfRouteFinishJustification)) {
                  _tmpRouteFinishJustification = null;
                } else {
                  _tmpRouteFinishJustification = _cursor.getString(_cursorIndexOfRouteFinishJustification);
                }
                final int _tmpCountTotalTasks;
                _tmpCountTotalTasks = _cursor.getInt(_cursorIndexOfCountTotalTasks);
                final boolean _tmpCanBeReopened;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfCanBeReopened);
                _tmpCanBeReopened = _tmp_4 != 0;
                final boolean _tmpIsReopened;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsReopened);
                _tmpIsReopened = _tmp_5 != 0;
                final int _tmpCountTotalTasks_1;
                _tmpCountTotalTasks_1 = _cursor.getInt(_cursorIndexOfCountTotalTasks_1);
                _tmpLinkedVisitEntity = new VisitEntity(_tmpId,_tmpVisitId,_tmpBdrId,_tmpAccountId,_tmpDeliveryCenterId,_tmpSectorId,_tmpPriority,_tmpStatus,_tmpType,_tmpVisitDate,_tmpIsGPSCompliant,_tmpCheckinLatitude,_tmpCheckinLongitude,_tmpCheckoutLatitude,_tmpCheckoutLongitude,_tmpStartDateTime,_tmpEndDateTime,_tmpExceptionReport,_tmpIsSynced,_tmpCanJustify,_tmpJustificationLatitude,_tmpJustificationLongitude,_tmpIsJustificationGPSCompliant,_tmpJustificationDateTime,_tmpRouteFinishJustification,_tmpCountTotalTasks,_tmpCanBeReopened,_tmpIsReopened);
              }
              // The account is looked up again by the row's account_id. It stays null when the
              // Accounts table had no match.
              final AccountEntity _tmpAccountEntity = _collectionAccountEntity.getOrDefault(_cursor.getString(_cursorIndexOfAccountId), null);
              ArrayList<AccountFlagEntity> _tmpFlagsCollection_1 = _collectionFlags.getOrDefault(_cursor.getString(_cursorIndexOfAccountId), null);
              if (_tmpFlagsCollection_1 == null) {
                _tmpFlagsCollection_1 = new ArrayList<AccountFlagEntity>();
              }
              // The flag list passed in is the same object the fetcher filled, or the empty
              // fallback.
              _item = new CompleteVisitModel(_tmpLinkedVisitEntity,_tmpAccountEntity,_tmpFlagsCollection_1);
              _result.add(_item);
            }
            // Committing after the loop means a failure while decoding any row leaves no partial
            // result.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // The query is released here, after its only run, and cannot be reused.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns visits with status OPEN whose start_date_time falls on the date that DATE('now')
  // yields. Without the 'localtime' modifier that is the UTC date, so near midnight it can differ
  // from the local date the other queries here use.
  @Override
  public Object getAllOnGoingVisits(final Continuation<? super List<VisitEntity>> $completion) {
    // STRFTIME returns NULL for text it cannot read as a date, and such rows never match. SQLite
    // reads the double-quoted OPEN as a string literal, since no column has that name.
    final String _sql = "SELECT * FROM visits\n"
            + "                        WHERE STRFTIME('%Y-%m-%d', start_date_time) = DATE('now')\n"
            + "                        AND status = \"OPEN\"";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false: a single read needs no transaction, so the query runs on the ordinary query executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<VisitEntity>>() {
      @Override
      public List<VisitEntity> call() throws Exception {
        // No copying is needed, because this cursor is read in one pass.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_id");
          final int _cursorIndexOfBdrId = CursorUtil.getColumnIndexOrThrow(_cursor, "bdr_id");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfDeliveryCenterId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_center_id");
          final int _cursorIndexOfSectorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sector_id");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfVisitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_date");
          final int _cursorIndexOfIsGPSCompliant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_gps_compliant");
          final int _cursorIndexOfCheckinLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_latitude");
          final int _cursorIndexOfCheckinLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_longitude");
          final int _cursorIndexOfCheckoutLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout_latitude");
          final int _cursorIndexOfCheckoutLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout_longitude");
          final int _cursorIndexOfStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date_time");
          final int _cursorIndexOfEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date_time");
          final int _cursorIndexOfExceptionReport = CursorUtil.getColumnIndexOrThrow(_cursor, "exception_report");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final int _cursorIndexOfCanJustify = CursorUtil.getColumnIndexOrThrow(_cursor, "can_justify");
          final int _cursorIndexOfJustificationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "justification_latitude");
          final int _cursorIndexOfJustificationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "justification_longitude");
          final int _cursorIndexOfIsJustificationGPSCompliant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_justification_gps_compliant");
          final int _cursorIndexOfJustificationDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "justification_date_time");
          final int _cursorIndexOfRouteFinishJustification = CursorUtil.getColumnIndexOrThrow(_cursor, "route_finish_justification");
          // Only stored columns are selected here, so count_total_tasks is the value last written
          // by an insert or update.
          final int _cursorIndexOfCountTotalTasks = CursorUtil.getColumnIndexOrThrow(_cursor, "count_total_tasks");
          final int _cursorIndexOfCanBeReopened = CursorUtil.getColumnIndexOrThrow(_cursor, "can_be_reopened");
          final int _cursorIndexOfIsReopened = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reopened");
          // An empty result gives an empty list, never null.
          final List<VisitEntity> _result = new ArrayList<VisitEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VisitEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpVisitId;
            if (_cursor.isNull(_cursorIndexOfVisitId)) {
              _tmpVisitId = null;
            } else {
              _tmpVisitId = _cursor.getString(_cursorIndexOfVisitId);
            }
            final String _tmpBdrId;
            if (_cursor.isNull(_cursorIndexOfBdrId)) {
              _tmpBdrId = null;
            } else {
              _tmpBdrId = _cursor.getString(_cursorIndexOfBdrId);
            }
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final String _tmpDeliveryCenterId;
            if (_cursor.isNull(_cursorIndexOfDeliveryCenterId)) {
              _tmpDeliveryCenterId = null;
            } else {
              _tmpDeliveryCenterId = _cursor.getString(_cursorIndexOfDeliveryCenterId);
            }
            final String _tmpSectorId;
            if (_cursor.isNull(_cursorIndexOfSectorId)) {
              _tmpSectorId = null;
            } else {
              _tmpSectorId = _cursor.getString(_cursorIndexOfSectorId);
            }
            final float _tmpPriority;
            _tmpPriority = _cursor.getFloat(_cursorIndexOfPriority);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpVisitDate;
            if (_cursor.isNull(_cursorIndexOfVisitDate)) {
              _tmpVisitDate = null;
            } else {
              _tmpVisitDate = _cursor.getString(_cursorIndexOfVisitDate);
            }
            final Boolean _tmpIsGPSCompliant;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsGPSCompliant)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsGPSCompliant);
            }
            if (_tmp == null) {
              _tmpIsGPSCompliant = null;
            } else {
              _tmpIsGPSCompliant = _tmp != 0;
            }
            final Double _tmpCheckinLatitude;
            if (_cursor.isNull(_cursorIndexOfCheckinLatitude)) {
              _tmpCheckinLatitude = null;
            } else {
              _tmpCheckinLatitude = _cursor.getDouble(_cursorIndexOfCheckinLatitude);
            }
            final Double _tmpCheckinLongitude;
            if (_cursor.isNull(_cursorIndexOfCheckinLongitude)) {
              _tmpCheckinLongitude = null;
            } else {
              _tmpCheckinLongitude = _cursor.getDouble(_cursorIndexOfCheckinLongitude);
            }
            final Double _tmpCheckoutLatitude;
            if (_cursor.isNull(_cursorIndexOfCheckoutLatitude)) {
              _tmpCheckoutLatitude = null;
            } else {
              _tmpCheckoutLatitude = _cursor.getDouble(_cursorIndexOfCheckoutLatitude);
            }
            final Double _tmpCheckoutLongitude;
            if (_cursor.isNull(_cursorIndexOfCheckoutLongitude)) {
              _tmpCheckoutLongitude = null;
            } else {
              _tmpCheckoutLongitude = _cursor.getDouble(_cursorIndexOfCheckoutLongitude);
            }
            final String _tmpStartDateTime;
            if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
              _tmpStartDateTime = null;
            } else {
              _tmpStartDateTime = _cursor.getString(_cursorIndexOfStartDateTime);
            }
            final String _tmpEndDateTime;
            if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
              _tmpEndDateTime = null;
            } else {
              _tmpEndDateTime = _cursor.getString(_cursorIndexOfEndDateTime);
            }
            final String _tmpExceptionReport;
            if (_cursor.isNull(_cursorIndexOfExceptionReport)) {
              _tmpExceptionReport = null;
            } else {
              _tmpExceptionReport = _cursor.getString(_cursorIndexOfExceptionReport);
            }
            final boolean _tmpIsSynced;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_1 != 0;
            final boolean _tmpCanJustify;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCanJustify);
            _tmpCanJustify = _tmp_2 != 0;
            final Double _tmpJustificationLatitude;
            if (_cursor.isNull(_cursorIndexOfJustificationLatitude)) {
              _tmpJustificationLatitude = null;
            } else {
              _tmpJustificationLatitude = _cursor.getDouble(_cursorIndexOfJustificationLatitude);
            }
            final Double _tmpJustificationLongitude;
            if (_cursor.isNull(_cursorIndexOfJustificationLongitude)) {
              _tmpJustificationLongitude = null;
            } else {
              _tmpJustificationLongitude = _cursor.getDouble(_cursorIndexOfJustificationLongitude);
            }
            final Boolean _tmpIsJustificationGPSCompliant;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsJustificationGPSCompliant)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsJustificationGPSCompliant);
            }
            if (_tmp_3 == null) {
              _tmpIsJustificationGPSCompliant = null;
            } else {
              _tmpIsJustificationGPSCompliant = _tmp_3 != 0;
            }
            final String _tmpJustificationDateTime;
            if (_cursor.isNull(_cursorIndexOfJustificationDateTime)) {
              _tmpJustificationDateTime = null;
            } else {
              _tmpJustificationDateTime = _cursor.getString(_cursorIndexOfJustificationDateTime);
            }
            final String _tmpRouteFinishJustification;
            if (_cursor.isNull(_cursorIndexOfRouteFinishJustification)) {
              _tmpRouteFinishJustification = null;
            } else {
              _tmpRouteFinishJustification = _cursor.getString(_cursorIndexOfRouteFinishJustification);
            }
            final int _tmpCountTotalTasks;
            _tmpCountTotalTasks = _cursor.getInt(_cursorIndexOfCountTotalTasks);
            final boolean _tmpCanBeReopened;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfCanBeReopened);
            _tmpCanBeReopened = _tmp_4 != 0;
            final boolean _tmpIsReopened;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsReopened);
            _tmpIsReopened = _tmp_5 != 0;
            _item = new VisitEntity(_tmpId,_tmpVisitId,_tmpBdrId,_tmpAccountId,_tmpDeliveryCenterId,_tmpSectorId,_tmpPriority,_tmpStatus,_tmpType,_tmpVisitDate,_tmpIsGPSCompliant,_tmpCheckinLatitude,_tmpCheckinLongitude,_tmpCheckoutLatitude,_tmpCheckoutLongitude,_tmpStartDateTime,_tmpEndDateTime,_tmpExceptionReport,_tmpIsSynced,_tmpCanJustify,_tmpJustificationLatitude,_tmpJustificationLongitude,_tmpIsJustificationGPSCompliant,_tmpJustificationDateTime,_tmpRouteFinishJustification,_tmpCountTotalTasks,_tmpCanBeReopened,_tmpIsReopened);
            _result.add(_item);
          }
          // The list preserves the cursor's row order, which is unspecified without an ORDER BY.
          return _result;
        } finally {
          _cursor.close();
          // Releasing in the finally returns the query to the pool even after a decoding error.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the SQLite rowid of the visit with this id, or null when no row has it.
  @Override
  public Object getInitPosition(final String visitId,
      final Continuation<? super Long> $completion) {
    // rowid is SQLite's implicit row key and not a column of the entity. It reflects the row's
    // storage position, and callers get it as a Long.
    final String _sql = "SELECT rowid FROM visits WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (visitId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, visitId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Long _result;
          // An empty cursor and a NULL cell both produce null, so null means only that no usable
          // rowid was found.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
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

  // Counts one bdr_id's visits whose visit_date falls on today's local date. COUNT always yields a
  // row, so the answer is 0, not null, when nothing matches; a null bdrId binds NULL, matches
  // nothing and also gives 0.
  @Override
  public Object countTodayVisitsFor(final String bdrId,
      final Continuation<? super Integer> $completion) {
    // STRFTIME('%Y-%m-%d', ...) reduces visit_date to its date part before the comparison, so a
    // time of day stored in the text does not affect the match.
    final String _sql = "SELECT COUNT(*) FROM ( \n"
            + "    SELECT v.id \n"
            + "    FROM Visits as v \n"
            + "    WHERE STRFTIME('%Y-%m-%d', visit_date) = DATE('now', 'localtime')\n"
            + " AND v.bdr_id = ? )";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bdrId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bdrId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          // moveToFirst is expected to succeed, because the outer COUNT returns exactly one row.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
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

  // Returns today's visits (local date) whose status appears in statusList, each joined with its
  // account and flags. The Task count here is matched per account_id.
  @Override
  public Object getTodayVisitsByStatus(final List<String> statusList,
      final Continuation<? super List<CompleteVisitModel>> $completion) {
    // The SQL is built on every call. The fixed text ends at `status IN (`, and the placeholders
    // and closing bracket are appended next.
    final StringBuilder _stringBuilder = StringFormatter.newStringBuilder("\n"
            + "    SELECT *, ( \n"
            + "        SELECT COUNT(id) FROM Task\n"
            + "            WHERE account_id = Visits.account_id\n"
            + "            AND (executed_date = ''\n"
            + "            OR STRFTIME('%Y-%m-%d', executed_date) = date('now', 'localtime'))\n"
            + "            AND date('now', 'localtime') >= date(start_date) \n"
            + "            AND date('now', 'localtime') <= date(end_date)\n"
            + ") as count_total_tasks FROM Visits\n"
            + " WHERE \n"
            + "                STRFTIME('%Y-%m-%d', visit_date) =  DATE('now', 'localtime')  \n"
            + "                AND status IN (");
    // ParamChecks.appendPlaceholders is relied on to append one placeholder per list element plus
    // the given suffix, and to return the element count. For example, three statuses give
    // `(?,?,?)` and 3.
    final int _inputSize = ParamChecks.appendPlaceholders(statusList, _stringBuilder, ")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The query object is sized to exactly the number of placeholders written, since there are no
    // other arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding starts at 1 and follows list order. A null element binds NULL, which never matches
    // under IN.
    for (String _item : statusList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The transaction executor is used because call() below opens a transaction around the three
    // queries.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<CompleteVisitModel>>() {
      @Override
      public List<CompleteVisitModel> call() throws Exception {
        // One transaction spans the visit query and both relation queries.
        __db.beginTransaction();
        try {
          // Copying is allowed because the rows are walked twice.
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_id");
            final int _cursorIndexOfBdrId = CursorUtil.getColumnIndexOrThrow(_cursor, "bdr_id");
            final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
            final int _cursorIndexOfDeliveryCenterId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_center_id");
            final int _cursorIndexOfSectorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sector_id");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfVisitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_date");
            final int _cursorIndexOfIsGPSCompliant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_gps_compliant");
            final int _cursorIndexOfCheckinLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_latitude");
            final int _cursorIndexOfCheckinLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_longitude");
            final int _cursorIndexOfCheckoutLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout_latitude");
            final int _cursorIndexOfCheckoutLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout_longitude");
            final int _cursorIndexOfStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date_time");
            final int _cursorIndexOfEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date_time");
            final int _cursorIndexOfExceptionReport = CursorUtil.getColumnIndexOrThrow(_cursor, "exception_report");
            final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
            final int _cursorIndexOfCanJustify = CursorUtil.getColumnIndexOrThrow(_cursor, "can_justify");
            final int _cursorIndexOfJustificationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "justification_latitude");
            final int _cursorIndexOfJustificationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "justification_longitude");
            final int _cursorIndexOfIsJustificationGPSCompliant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_justification_gps_compliant");
            final int _cursorIndexOfJustificationDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "justification_date_time");
            final int _cursorIndexOfRouteFinishJustification = CursorUtil.getColumnIndexOrThrow(_cursor, "route_finish_justification");
            final int _cursorIndexOfCountTotalTasks = CursorUtil.getColumnIndexOrThrow(_cursor, "count_total_tasks");
            final int _cursorIndexOfCanBeReopened = CursorUtil.getColumnIndexOrThrow(_cursor, "can_be_reopened");
            final int _cursorIndexOfIsReopened = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reopened");
            final int _cursorIndexOfCountTotalTasks_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "count_total_tasks");
            // The account map is keyed by account_id and filled after the first pass.
            final ArrayMap<String, AccountEntity> _collectionAccountEntity = new ArrayMap<String, AccountEntity>();
            final ArrayMap<String, ArrayList<AccountFlagEntity>> _collectionFlags = new ArrayMap<String, ArrayList<AccountFlagEntity>>();
            // Collecting pass: only keys, no entities.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfAccountId);
              _collectionAccountEntity.put(_tmpKey, null);
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfAccountId);
              ArrayList<AccountFlagEntity> _tmpFlagsCollection = _collectionFlags.getOrDefault(_tmpKey_1, null);
              if (_tmpFlagsCollection == null) {
                _tmpFlagsCollection = new ArrayList<AccountFlagEntity>();
                _collectionFlags.put(_tmpKey_1, _tmpFlagsCollection);
              }
            }
            // The rewind lets the building pass start again from the first row.
            _cursor.moveToPosition(-1);
            // A single call covers every distinct account in today's filtered visits.
            __fetchRelationshipAccountsAscomAbiOntapDatasourceAccountEntityAccountEntity(_collectionAccountEntity);
            __fetchRelationshipSollaLioAscomAbiOntapDatasourceSollalioEntityAccountFlagEntity(_collectionFlags);
            final List<CompleteVisitModel> _result = new ArrayList<CompleteVisitModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final CompleteVisitModel _item_1;
              final VisitEntity _tmpLinkedVisitEntity;
              // A row yields a null visit only when every column, including both counts, is NULL.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfVisitId) && _cursor.isNull(_cursorIndexOfBdrId) && _cursor.isNull(_cursorIndexOfAccountId) && _cursor.isNull(_cursorIndexOfDeliveryCenterId) && _cursor.isNull(_cursorIndexOfSectorId) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfVisitDate) && _cursor.isNull(_cursorIndexOfIsGPSCompliant) && _cursor.isNull(_cursorIndexOfCheckinLatitude) && _cursor.isNull(_cursorIndexOfCheckinLongitude) && _cursor.isNull(_cursorIndexOfCheckoutLatitude) && _cursor.isNull(_cursorIndexOfCheckoutLongitude) && _cursor.isNull(_cursorIndexOfStartDateTime) && _cursor.isNull(_cursorIndexOfEndDateTime) && _cursor.isNull(_cursorIndexOfExceptionReport) && _cursor.isNull(_cursorIndexOfIsSynced) && _cursor.isNull(_cursorIndexOfCanJustify) && _cursor.isNull(_cursorIndexOfJustificationLatitude) && _cursor.isNull(_cursorIndexOfJustificationLongitude) && _cursor.isNull(_cursorIndexOfIsJustificationGPSCompliant) && _cursor.isNull(_cursorIndexOfJustificationDateTime) && _cursor.isNull(_cursorIndexOfRouteFinishJustification) && _cursor.isNull(_cursorIndexOfCountTotalTasks) && _cursor.isNull(_cursorIndexOfCanBeReopened) && _cursor.isNull(_cursorIndexOfIsReopened) && _cursor.isNull(_cursorIndexOfCountTotalTasks_1)) {
                _tmpLinkedVisitEntity = null;
              } else {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpVisitId;
                if (_cursor.isNull(_cursorIndexOfVisitId)) {
                  _tmpVisitId = null;
                } else {
                  _tmpVisitId = _cursor.getString(_cursorIndexOfVisitId);
                }
                final String _tmpBdrId;
                if (_cursor.isNull(_cursorIndexOfBdrId)) {
                  _tmpBdrId = null;
                } else {
                  _tmpBdrId = _cursor.getString(_cursorIndexOfBdrId);
                }
                final String _tmpAccountId;
                if (_cursor.isNull(_cursorIndexOfAccountId)) {
                  _tmpAccountId = null;
                } else {
                  _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
                }
                final String _tmpDeliveryCenterId;
                if (_cursor.isNull(_cursorIndexOfDeliveryCenterId)) {
                  _tmpDeliveryCenterId = null;
                } else {
                  _tmpDeliveryCenterId = _cursor.getString(_cursorIndexOfDeliveryCenterId);
                }
                final String _tmpSectorId;
                if (_cursor.isNull(_cursorIndexOfSectorId)) {
                  _tmpSectorId = null;
                } else {
                  _tmpSectorId = _cursor.getString(_cursorIndexOfSectorId);
                }
                final float _tmpPriority;
                _tmpPriority = _cursor.getFloat(_cursorIndexOfPriority);
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                  _tmpStatus = null;
                } else {
                  _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmpType = null;
                } else {
                  _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpVisitDate;
                if (_cursor.isNull(_cursorIndexOfVisitDate)) {
                  _tmpVisitDate = null;
                } else {
                  _tmpVisitDate = _cursor.getString(_cursorIndexOfVisitDate);
                }
                final Boolean _tmpIsGPSCompliant;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsGPSCompliant)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getInt(_cursorIndexOfIsGPSCompliant);
                }
                if (_tmp == null) {
                  _tmpIsGPSCompliant = null;
                } else {
                  _tmpIsGPSCompliant = _tmp != 0;
                }
                final Double _tmpCheckinLatitude;
                if (_cursor.isNull(_cursorIndexOfCheckinLatitude)) {
                  _tmpCheckinLatitude = null;
                } else {
                  _tmpCheckinLatitude = _cursor.getDouble(_cursorIndexOfCheckinLatitude);
                }
                final Double _tmpCheckinLongitude;
                if (_cursor.isNull(_cursorIndexOfCheckinLongitude)) {
                  _tmpCheckinLongitude = null;
                } else {
                  _tmpCheckinLongitude = _cursor.getDouble(_cursorIndexOfCheckinLongitude);
                }
                final Double _tmpCheckoutLatitude;
                if (_cursor.isNull(_cursorIndexOfCheckoutLatitude)) {
                  _tmpCheckoutLatitude = null;
                } else {
                  _tmpCheckoutLatitude = _cursor.getDouble(_cursorIndexOfCheckoutLatitude);
                }
                final Double _tmpCheckoutLongitude;
                if (_cursor.isNull(_cursorIndexOfCheckoutLongitude)) {
                  _tmpCheckoutLongitude = null;
                } else {
                  _tmpCheckoutLongitude = _cursor.getDouble(_cursorIndexOfCheckoutLongitude);
                }
                final String _tmpStartDateTime;
                if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
                  _tmpStartDateTime = null;
                } else {
                  _tmpStartDateTime = _cursor.getString(_cursorIndexOfStartDateTime);
                }
                final String _tmpEndDateTime;
                if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
                  _tmpEndDateTime = null;
                } else {
                  _tmpEndDateTime = _cursor.getString(_cursorIndexOfEndDateTime);
                }
                final String _tmpExceptionReport;
                if (_cursor.isNull(_cursorIndexOfExceptionReport)) {
                  _tmpExceptionReport = null;
                } else {
                  _tmpExceptionReport = _cursor.getString(_cursorIndexOfExceptionReport);
                }
                final boolean _tmpIsSynced;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynced);
                _tmpIsSynced = _tmp_1 != 0;
                final boolean _tmpCanJustify;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfCanJustify);
                _tmpCanJustify = _tmp_2 != 0;
                final Double _tmpJustificationLatitude;
                if (_cursor.isNull(_cursorIndexOfJustificationLatitude)) {
                  _tmpJustificationLatitude = null;
                } else {
                  _tmpJustificationLatitude = _cursor.getDouble(_cursorIndexOfJustificationLatitude);
                }
                final Double _tmpJustificationLongitude;
                if (_cursor.isNull(_cursorIndexOfJustificationLongitude)) {
                  _tmpJustificationLongitude = null;
                } else {
                  _tmpJustificationLongitude = _cursor.getDouble(_cursorIndexOfJustificationLongitude);
                }
                final Boolean _tmpIsJustificationGPSCompliant;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfIsJustificationGPSCompliant)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getInt(_cursorIndexOfIsJustificationGPSCompliant);
                }
                if (_tmp_3 == null) {
                  _tmpIsJustificationGPSCompliant = null;
                } else {
                  _tmpIsJustificationGPSCompliant = _tmp_3 != 0;
                }
                final String _tmpJustificationDateTime;
                if (_cursor.isNull(_cursorIndexOfJustificationDateTime)) {
                  _tmpJustificationDateTime = null;
                } else {
                  _tmpJustificationDateTime = _cursor.getString(_cursorIndexOfJustificationDateTime);
                }
                final String _tmpRouteFinishJustification;
                if (_cursor.isNull(_cursorIndexOfRouteFinishJustification)) {
                  _tmpRouteFinishJustification = null;
                } else {
                  _tmpRouteFinishJustification = _cursor.getString(_cursorIndexOfRouteFinishJustification);
                }
                final int _tmpCountTotalTasks;
                _tmpCountTotalTasks = _cursor.getInt(_cursorIndexOfCountTotalTasks);
                final boolean _tmpCanBeReopened;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfCanBeReopened);
                _tmpCanBeReopened = _tmp_4 != 0;
                final boolean _tmpIsReopened;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsReopened);
                _tmpIsReopened = _tmp_5 != 0;
                final int _tmpCountTotalTasks_1;
                _tmpCountTotalTasks_1 = _cursor.getInt(_cursorIndexOfCountTotalTasks_1);
                _tmpLinkedVisitEntity = new VisitEntity(_tmpId,_tmpVisitId,_tmpBdrId,_tmpAccountId,_tmpDeliveryCenterId,_tmpSectorId,_tmpPriority,_tmpStatus,_tmpType,_tmpVisitDate,_tmpIsGPSCompliant,_tmpCheckinLatitude,_tmpCheckinLongitude,_tmpCheckoutLatitude,_tmpCheckoutLongitude,_tmpStartDateTime,_tmpEndDateTime,_tmpExceptionReport,_tmpIsSynced,_tmpCanJustify,_tmpJustificationLatitude,_tmpJustificationLongitude,_tmpIsJustificationGPSCompliant,_tmpJustificationDateTime,_tmpRouteFinishJustification,_tmpCountTotalTasks,_tmpCanBeReopened,_tmpIsReopened);
              }
              // The account lookup uses the same account_id key the first pass stored.
              final AccountEntity _tmpAccountEntity = _collectionAccountEntity.getOrDefault(_cursor.getString(_cursorIndexOfAccountId), null);
              ArrayList<AccountFlagEntity> _tmpFlagsCollection_1 = _collectionFlags.getOrDefault(_cursor.getString(_cursorIndexOfAccountId), null);
              if (_tmpFlagsCollection_1 == null) {
                _tmpFlagsCollection_1 = new ArrayList<AccountFlagEntity>();
              }
              // A model is produced for every row, even when the account is null.
              _item_1 = new CompleteVisitModel(_tmpLinkedVisitEntity,_tmpAccountEntity,_tmpFlagsCollection_1);
              _result.add(_item_1);
            }
            // The commit happens only once the whole list has been assembled.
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
    }, $completion);
  }

  // Same as getTodayVisitsByStatus, except that the Task count is matched on visit_id. The status
  // filter and the relation joins by account_id are unchanged.
  @Override
  public Object getTodayVisitsByStatusQueryByVisitId(final List<String> statusList,
      final Continuation<? super List<CompleteVisitModel>> $completion) {
    // The count subquery joins Task to each visit through visit_id. The outer filter keeps today's
    // visits and appends the status list.
    final StringBuilder _stringBuilder = StringFormatter.newStringBuilder("\n"
            + "    SELECT *, ( \n"
            + "        SELECT COUNT(id) FROM Task\n"
            + "            WHERE visit_id = Visits.visit_id\n"
            + "            AND (executed_date = ''\n"
            + "            OR STRFTIME('%Y-%m-%d', executed_date) = date('now', 'localtime'))\n"
            + "            AND date('now', 'localtime') >= date(start_date) \n"
            + "            AND date('now', 'localtime') <= date(end_date)\n"
            + ") as count_total_tasks FROM Visits\n"
            + " WHERE \n"
            + "                STRFTIME('%Y-%m-%d', visit_date) =  DATE('now', 'localtime')  \n"
            + "                AND status IN (");
    // One placeholder per status; the returned count sizes the query object.
    final int _inputSize = ParamChecks.appendPlaceholders(statusList, _stringBuilder, ")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Statuses bind from index 1 in list order.
    for (String _item : statusList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<CompleteVisitModel>>() {
      @Override
      public List<CompleteVisitModel> call() throws Exception {
        // The transaction keeps the visit rows and their related rows consistent with each other.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_id");
            final int _cursorIndexOfBdrId = CursorUtil.getColumnIndexOrThrow(_cursor, "bdr_id");
            final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
            final int _cursorIndexOfDeliveryCenterId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_center_id");
            final int _cursorIndexOfSectorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sector_id");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfVisitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_date");
            final int _cursorIndexOfIsGPSCompliant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_gps_compliant");
            final int _cursorIndexOfCheckinLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_latitude");
            final int _cursorIndexOfCheckinLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_longitude");
            final int _cursorIndexOfCheckoutLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout_latitude");
            final int _cursorIndexOfCheckoutLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout_longitude");
            final int _cursorIndexOfStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date_time");
            final int _cursorIndexOfEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date_time");
            final int _cursorIndexOfExceptionReport = CursorUtil.getColumnIndexOrThrow(_cursor, "exception_report");
            final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
            final int _cursorIndexOfCanJustify = CursorUtil.getColumnIndexOrThrow(_cursor, "can_justify");
            final int _cursorIndexOfJustificationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "justification_latitude");
            final int _cursorIndexOfJustificationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "justification_longitude");
            final int _cursorIndexOfIsJustificationGPSCompliant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_justification_gps_compliant");
            final int _cursorIndexOfJustificationDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "justification_date_time");
            final int _cursorIndexOfRouteFinishJustification = CursorUtil.getColumnIndexOrThrow(_cursor, "route_finish_justification");
            final int _cursorIndexOfCountTotalTasks = CursorUtil.getColumnIndexOrThrow(_cursor, "count_total_tasks");
            final int _cursorIndexOfCanBeReopened = CursorUtil.getColumnIndexOrThrow(_cursor, "can_be_reopened");
            final int _cursorIndexOfIsReopened = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reopened");
            // This index only takes part in the all-NULL check below.
            final int _cursorIndexOfCountTotalTasks_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "count_total_tasks");
            final ArrayMap<String, AccountEntity> _collectionAccountEntity = new ArrayMap<String, AccountEntity>();
            final ArrayMap<String, ArrayList<AccountFlagEntity>> _collectionFlags = new ArrayMap<String, ArrayList<AccountFlagEntity>>();
            // Gathers the distinct account_id values before any relation query runs.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfAccountId);
              _collectionAccountEntity.put(_tmpKey, null);
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfAccountId);
              ArrayList<AccountFlagEntity> _tmpFlagsCollection = _collectionFlags.getOrDefault(_tmpKey_1, null);
              if (_tmpFlagsCollection == null) {
                _tmpFlagsCollection = new ArrayList<AccountFlagEntity>();
                _collectionFlags.put(_tmpKey_1, _tmpFlagsCollection);
              }
            }
            // Repositions to before the first row for the second pass.
            _cursor.moveToPosition(-1);
            __fetchRelationshipAccountsAscomAbiOntapDatasourceAccountEntityAccountEntity(_collectionAccountEntity);
            __fetchRelationshipSollaLioAscomAbiOntapDatasourceSollalioEntityAccountFlagEntity(_collectionFlags);
            final List<CompleteVisitModel> _result = new ArrayList<CompleteVisitModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final CompleteVisitModel _item_1;
              final VisitEntity _tmpLinkedVisitEntity;
              // The visit is built unless all columns are NULL.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfVisitId) && _cursor.isNull(_cursorIndexOfBdrId) && _cursor.isNull(_cursorIndexOfAccountId) && _cursor.isNull(_cursorIndexOfDeliveryCenterId) && _cursor.isNull(_cursorIndexOfSectorId) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfVisitDate) && _cursor.isNull(_cursorIndexOfIsGPSCompliant) && _cursor.isNull(_cursorIndexOfCheckinLatitude) && _cursor.isNull(_cursorIndexOfCheckinLongitude) && _cursor.isNull(_cursorIndexOfCheckoutLatitude) && _cursor.isNull(_cursorIndexOfCheckoutLongitude) && _cursor.isNull(_cursorIndexOfStartDateTime) && _cursor.isNull(_cursorIndexOfEndDateTime) && _cursor.isNull(_cursorIndexOfExceptionReport) && _cursor.isNull(_cursorIndexOfIsSynced) && _cursor.isNull(_cursorIndexOfCanJustify) && _cursor.isNull(_cursorIndexOfJustificationLatitude) && _cursor.isNull(_cursorIndexOfJustificationLongitude) && _cursor.isNull(_cursorIndexOfIsJustificationGPSCompliant) && _cursor.isNull(_cursorIndexOfJustificationDateTime) && _cursor.isNull(_cursorIndexOfRouteFinishJustification) && _cursor.isNull(_cursorIndexOfCountTotalTasks) && _cursor.isNull(_cursorIndexOfCanBeReopened) && _cursor.isNull(_cursorIndexOfIsReopened) && _cursor.isNull(_cursorIndexOfCountTotalTasks_1)) {
                _tmpLinkedVisitEntity = null;
              } else {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpVisitId;
                if (_cursor.isNull(_cursorIndexOfVisitId)) {
                  _tmpVisitId = null;
                } else {
                  _tmpVisitId = _cursor.getString(_cursorIndexOfVisitId);
                }
                final String _tmpBdrId;
                if (_cursor.isNull(_cursorIndexOfBdrId)) {
                  _tmpBdrId = null;
                } else {
                  _tmpBdrId = _cursor.getString(_cursorIndexOfBdrId);
                }
                final String _tmpAccountId;
                if (_cursor.isNull(_cursorIndexOfAccountId)) {
                  _tmpAccountId = null;
                } else {
                  _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
                }
                final String _tmpDeliveryCenterId;
                if (_cursor.isNull(_cursorIndexOfDeliveryCenterId)) {
                  _tmpDeliveryCenterId = null;
                } else {
                  _tmpDeliveryCenterId = _cursor.getString(_cursorIndexOfDeliveryCenterId);
                }
                final String _tmpSectorId;
                if (_cursor.isNull(_cursorIndexOfSectorId)) {
                  _tmpSectorId = null;
                } else {
                  _tmpSectorId = _cursor.getString(_cursorIndexOfSectorId);
                }
                final float _tmpPriority;
                _tmpPriority = _cursor.getFloat(_cursorIndexOfPriority);
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                  _tmpStatus = null;
                } else {
                  _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmpType = null;
                } else {
                  _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpVisitDate;
                if (_cursor.isNull(_cursorIndexOfVisitDate)) {
                  _tmpVisitDate = null;
                } else {
                  _tmpVisitDate = _cursor.getString(_cursorIndexOfVisitDate);
                }
                final Boolean _tmpIsGPSCompliant;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsGPSCompliant)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getInt(_cursorIndexOfIsGPSCompliant);
                }
                if (_tmp == null) {
                  _tmpIsGPSCompliant = null;
                } else {
                  _tmpIsGPSCompliant = _tmp != 0;
                }
                final Double _tmpCheckinLatitude;
                if (_cursor.isNull(_cursorIndexOfCheckinLatitude)) {
                  _tmpCheckinLatitude = null;
                } else {
                  _tmpCheckinLatitude = _cursor.getDouble(_cursorIndexOfCheckinLatitude);
                }
                final Double _tmpCheckinLongitude;
                if (_cursor.isNull(_cursorIndexOfCheckinLongitude)) {
                  _tmpCheckinLongitude = null;
                } else {
                  _tmpCheckinLongitude = _cursor.getDouble(_cursorIndexOfCheckinLongitude);
                }
                final Double _tmpCheckoutLatitude;
                if (_cursor.isNull(_cursorIndexOfCheckoutLatitude)) {
                  _tmpCheckoutLatitude = null;
                } else {
                  _tmpCheckoutLatitude = _cursor.getDouble(_cursorIndexOfCheckoutLatitude);
                }
                final Double _tmpCheckoutLongitude;
                if (_cursor.isNull(_cursorIndexOfCheckoutLongitude)) {
                  _tmpCheckoutLongitude = null;
                } else {
                  _tmpCheckoutLongitude = _cursor.getDouble(_cursorIndexOfCheckoutLongitude);
                }
                final String _tmpStartDateTime;
                if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
                  _tmpStartDateTime = null;
                } else {
                  _tmpStartDateTime = _cursor.getString(_cursorIndexOfStartDateTime);
                }
                final String _tmpEndDateTime;
                if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
                  _tmpEndDateTime = null;
                } else {
                  _tmpEndDateTime = _cursor.getString(_cursorIndexOfEndDateTime);
                }
                final String _tmpExceptionReport;
                if (_cursor.isNull(_cursorIndexOfExceptionReport)) {
                  _tmpExceptionReport = null;
                } else {
                  _tmpExceptionReport = _cursor.getString(_cursorIndexOfExceptionReport);
                }
                final boolean _tmpIsSynced;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynced);
                _tmpIsSynced = _tmp_1 != 0;
                final boolean _tmpCanJustify;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfCanJustify);
                _tmpCanJustify = _tmp_2 != 0;
                final Double _tmpJustificationLatitude;
                if (_cursor.isNull(_cursorIndexOfJustificationLatitude)) {
                  _tmpJustificationLatitude = null;
                } else {
                  _tmpJustificationLatitude = _cursor.getDouble(_cursorIndexOfJustificationLatitude);
                }
                final Double _tmpJustificationLongitude;
                if (_cursor.isNull(_cursorIndexOfJustificationLongitude)) {
                  _tmpJustificationLongitude = null;
                } else {
                  _tmpJustificationLongitude = _cursor.getDouble(_cursorIndexOfJustificationLongitude);
                }
                final Boolean _tmpIsJustificationGPSCompliant;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfIsJustificationGPSCompliant)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getInt(_cursorIndexOfIsJustificationGPSCompliant);
                }
                if (_tmp_3 == null) {
                  _tmpIsJustificationGPSCompliant = null;
                } else {
                  _tmpIsJustificationGPSCompliant = _tmp_3 != 0;
                }
                final String _tmpJustificationDateTime;
                if (_cursor.isNull(_cursorIndexOfJustificationDateTime)) {
                  _tmpJustificationDateTime = null;
                } else {
                  _tmpJustificationDateTime = _cursor.getString(_cursorIndexOfJustificationDateTime);
                }
                final String _tmpRouteFinishJustification;
                if (_cursor.isNull(_cursorIndexOfRouteFinishJustification)) {
                  _tmpRouteFinishJustification = null;
                } else {
                  _tmpRouteFinishJustification = _cursor.getString(_cursorIndexOfRouteFinishJustification);
                }
                final int _tmpCountTotalTasks;
                _tmpCountTotalTasks = _cursor.getInt(_cursorIndexOfCountTotalTasks);
                final boolean _tmpCanBeReopened;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfCanBeReopened);
                _tmpCanBeReopened = _tmp_4 != 0;
                final boolean _tmpIsReopened;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsReopened);
                _tmpIsReopened = _tmp_5 != 0;
                final int _tmpCountTotalTasks_1;
                _tmpCountTotalTasks_1 = _cursor.getInt(_cursorIndexOfCountTotalTasks_1);
                _tmpLinkedVisitEntity = new VisitEntity(_tmpId,_tmpVisitId,_tmpBdrId,_tmpAccountId,_tmpDeliveryCenterId,_tmpSectorId,_tmpPriority,_tmpStatus,_tmpType,_tmpVisitDate,_tmpIsGPSCompliant,_tmpCheckinLatitude,_tmpCheckinLongitude,_tmpCheckoutLatitude,_tmpCheckoutLongitude,_tmpStartDateTime,_tmpEndDateTime,_tmpExceptionReport,_tmpIsSynced,_tmpCanJustify,_tmpJustificationLatitude,_tmpJustificationLongitude,_tmpIsJustificationGPSCompliant,_tmpJustificationDateTime,_tmpRouteFinishJustification,_tmpCountTotalTasks,_tmpCanBeReopened,_tmpIsReopened);
              }
              // A null account means no Accounts row had this account_id.
              final AccountEntity _tmpAccountEntity = _collectionAccountEntity.getOrDefault(_cursor.getString(_cursorIndexOfAccountId), null);
              ArrayList<AccountFlagEntity> _tmpFlagsCollection_1 = _collectionFlags.getOrDefault(_cursor.getString(_cursorIndexOfAccountId), null);
              if (_tmpFlagsCollection_1 == null) {
                _tmpFlagsCollection_1 = new ArrayList<AccountFlagEntity>();
              }
              _item_1 = new CompleteVisitModel(_tmpLinkedVisitEntity,_tmpAccountEntity,_tmpFlagsCollection_1);
              _result.add(_item_1);
            }
            // Commits after every model has been built.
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
    }, $completion);
  }

  // A Flow of every visit, not only today's, each with its account and flags. Its Task count
  // leaves out tasks whose sub_type is in the argument list.
  @Override
  public Flow<List<CompleteVisitModel>> getAllQueryByVisitId(
      final List<String> listOfSubTypesToFilterRequiredTasks) {
    // `sub_type NOT IN (...) OR sub_type IS NULL` keeps tasks with no sub type, because NOT IN
    // yields NULL for a NULL sub_type and would otherwise drop them. For example, with the list
    // [A], a task of sub type A is not counted, while a task of sub type B, or with none, is.
    final StringBuilder _stringBuilder = StringFormatter.newStringBuilder("\n"
            + "    SELECT *, ( \n"
            + "        SELECT COUNT(id) FROM Task\n"
            + "            WHERE visit_id = Visits.visit_id\n"
            + "            AND (executed_date = ''\n"
            + "            OR STRFTIME('%Y-%m-%d', executed_date) = date('now', 'localtime'))\n"
            + "            AND date('now', 'localtime') >= date(start_date) \n"
            + "            AND date('now', 'localtime') <= date(end_date)\n"
            + "            AND (sub_type NOT IN (");
    // The suffix closes the IN list, the OR clause and the subquery, and names the count column.
    // The outer query has no WHERE, so every visit is returned.
    final int _inputSize = ParamChecks.appendPlaceholders(listOfSubTypesToFilterRequiredTasks, _stringBuilder,
            ") OR sub_type IS NULL)\n"
            + ") as count_total_tasks FROM Visits\n");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The query object holds only the sub-type arguments, since the outer query adds none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Sub types are bound once, here. Every re-run of the Flow reuses these bindings.
    for (String _item : listOfSubTypesToFilterRequiredTasks) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The Flow runs call() again whenever Accounts, SollaLio, Task or Visits changes. A table
    // read by this query but missing from this array would not trigger a refresh.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"Accounts",
        "SollaLio","Task","Visits"}, new Callable<List<CompleteVisitModel>>() {
      // The statement is shared by every run of call(), so it is released only when the Callable
      // itself is finalized, not after each run.
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<CompleteVisitModel> call() throws Exception {
        // Each re-run opens its own transaction around the three queries.
        __db.beginTransaction();
        try {
          // Copying is allowed because the rows are read twice.
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_id");
            final int _cursorIndexOfBdrId = CursorUtil.getColumnIndexOrThrow(_cursor, "bdr_id");
            final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
            final int _cursorIndexOfDeliveryCenterId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_center_id");
            final int _cursorIndexOfSectorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sector_id");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfVisitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_date");
            final int _cursorIndexOfIsGPSCompliant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_gps_compliant");
            final int _cursorIndexOfCheckinLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_latitude");
            final int _cursorIndexOfCheckinLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_longitude");
            final int _cursorIndexOfCheckoutLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout_latitude");
            final int _cursorIndexOfCheckoutLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout_longitude");
            final int _cursorIndexOfStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date_time");
            final int _cursorIndexOfEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date_time");
            final int _cursorIndexOfExceptionReport = CursorUtil.getColumnIndexOrThrow(_cursor, "exception_report");
            final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
            final int _cursorIndexOfCanJustify = CursorUtil.getColumnIndexOrThrow(_cursor, "can_justify");
            final int _cursorIndexOfJustificationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "justification_latitude");
            final int _cursorIndexOfJustificationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "justification_longitude");
            final int _cursorIndexOfIsJustificationGPSCompliant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_justification_gps_compliant");
            final int _cursorIndexOfJustificationDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "justification_date_time");
            final int _cursorIndexOfRouteFinishJustification = CursorUtil.getColumnIndexOrThrow(_cursor, "route_finish_justification");
            final int _cursorIndexOfCountTotalTasks = CursorUtil.getColumnIndexOrThrow(_cursor, "count_total_tasks");
            final int _cursorIndexOfCanBeReopened = CursorUtil.getColumnIndexOrThrow(_cursor, "can_be_reopened");
            final int _cursorIndexOfIsReopened = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reopened");
            final int _cursorIndexOfCountTotalTasks_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "count_total_tasks");
            // The maps are rebuilt on every re-run, so an emission never carries relations from an
            // earlier one.
            final ArrayMap<String, AccountEntity> _collectionAccountEntity = new ArrayMap<String, AccountEntity>();
            final ArrayMap<String, ArrayList<AccountFlagEntity>> _collectionFlags = new ArrayMap<String, ArrayList<AccountFlagEntity>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfAccountId);
              _collectionAccountEntity.put(_tmpKey, null);
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfAccountId);
              ArrayList<AccountFlagEntity> _tmpFlagsCollection = _collectionFlags.getOrDefault(_tmpKey_1, null);
              if (_tmpFlagsCollection == null) {
                _tmpFlagsCollection = new ArrayList<AccountFlagEntity>();
                _collectionFlags.put(_tmpKey_1, _tmpFlagsCollection);
              }
            }
            // The rewind sets up the building pass.
            _cursor.moveToPosition(-1);
            // Looks up accounts for every distinct account_id among all visits.
            __fetchRelationshipAccountsAscomAbiOntapDatasourceAccountEntityAccountEntity(_collectionAccountEntity);
            __fetchRelationshipSollaLioAscomAbiOntapDatasourceSollalioEntityAccountFlagEntity(_collectionFlags);
            final List<CompleteVisitModel> _result = new ArrayList<CompleteVisitModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final CompleteVisitModel _item_1;
              final VisitEntity _tmpLinkedVisitEntity;
              // The visit is null only when the whole row is NULL.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfVisitId) && _cursor.isNull(_cursorIndexOfBdrId) && _cursor.isNull(_cursorIndexOfAccountId) && _cursor.isNull(_cursorIndexOfDeliveryCenterId) && _cursor.isNull(_cursorIndexOfSectorId) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfVisitDate) && _cursor.isNull(_cursorIndexOfIsGPSCompliant) && _cursor.isNull(_cursorIndexOfCheckinLatitude) && _cursor.isNull(_cursorIndexOfCheckinLongitude) && _cursor.isNull(_cursorIndexOfCheckoutLatitude) && _cursor.isNull(_cursorIndexOfCheckoutLongitude) && _cursor.isNull(_cursorIndexOfStartDateTime) && _cursor.isNull(_cursorIndexOfEndDateTime) && _cursor.isNull(_cursorIndexOfExceptionReport) && _cursor.isNull(_cursorIndexOfIsSynced) && _cursor.isNull(_cursorIndexOfCanJustify) && _cursor.isNull(_cursorIndexOfJustificationLatitude) && _cursor.isNull(_cursorIndexOfJustificationLongitude) && _cursor.isNull(_cursorIndexOfIsJustificationGPSCompliant) && _cursor.isNull(_cursorIndexOfJustificationDateTime) && _cursor.isNull(_cursorIndexOfRouteFinishJustification) && _cursor.isNull(_cursorIndexOfCountTotalTasks) && _cursor.isNull(_cursorIndexOfCanBeReopened) && _cursor.isNull(_cursorIndexOfIsReopened) && _cursor.isNull(_cursorIndexOfCountTotalTasks_1)) {
                _tmpLinkedVisitEntity = null;
              } else {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpVisitId;
                if (_cursor.isNull(_cursorIndexOfVisitId)) {
                  _tmpVisitId = null;
                } else {
                  _tmpVisitId = _cursor.getString(_cursorIndexOfVisitId);
                }
                final String _tmpBdrId;
                if (_cursor.isNull(_cursorIndexOfBdrId)) {
                  _tmpBdrId = null;
                } else {
                  _tmpBdrId = _cursor.getString(_cursorIndexOfBdrId);
                }
                final String _tmpAccountId;
                if (_cursor.isNull(_cursorIndexOfAccountId)) {
                  _tmpAccountId = null;
                } else {
                  _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
                }
                final String _tmpDeliveryCenterId;
                if (_cursor.isNull(_cursorIndexOfDeliveryCenterId)) {
                  _tmpDeliveryCenterId = null;
                } else {
                  _tmpDeliveryCenterId = _cursor.getString(_cursorIndexOfDeliveryCenterId);
                }
                final String _tmpSectorId;
                if (_cursor.isNull(_cursorIndexOfSectorId)) {
                  _tmpSectorId = null;
                } else {
                  _tmpSectorId = _cursor.getString(_cursorIndexOfSectorId);
                }
                final float _tmpPriority;
                _tmpPriority = _cursor.getFloat(_cursorIndexOfPriority);
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                  _tmpStatus = null;
                } else {
                  _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmpType = null;
                } else {
                  _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpVisitDate;
                if (_cursor.isNull(_cursorIndexOfVisitDate)) {
                  _tmpVisitDate = null;
                } else {
                  _tmpVisitDate = _cursor.getString(_cursorIndexOfVisitDate);
                }
                final Boolean _tmpIsGPSCompliant;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsGPSCompliant)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getInt(_cursorIndexOfIsGPSCompliant);
                }
                if (_tmp == null) {
                  _tmpIsGPSCompliant = null;
                } else {
                  _tmpIsGPSCompliant = _tmp != 0;
                }
                final Double _tmpCheckinLatitude;
                if (_cursor.isNull(_cursorIndexOfCheckinLatitude)) {
                  _tmpCheckinLatitude = null;
                } else {
                  _tmpCheckinLatitude = _cursor.getDouble(_cursorIndexOfCheckinLatitude);
                }
                final Double _tmpCheckinLongitude;
                if (_cursor.isNull(_cursorIndexOfCheckinLongitude)) {
                  _tmpCheckinLongitude = null;
                } else {
                  _tmpCheckinLongitude = _cursor.getDouble(_cursorIndexOfCheckinLongitude);
                }
                final Double _tmpCheckoutLatitude;
                if (_cursor.isNull(_cursorIndexOfCheckoutLatitude)) {
                  _tmpCheckoutLatitude = null;
                } else {
                  _tmpCheckoutLatitude = _cursor.getDouble(_cursorIndexOfCheckoutLatitude);
                }
                final Double _tmpCheckoutLongitude;
                if (_cursor.isNull(_cursorIndexOfCheckoutLongitude)) {
                  _tmpCheckoutLongitude = null;
                } else {
                  _tmpCheckoutLongitude = _cursor.getDouble(_cursorIndexOfCheckoutLongitude);
                }
                final String _tmpStartDateTime;
                if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
                  _tmpStartDateTime = null;
                } else {
                  _tmpStartDateTime = _cursor.getString(_cursorIndexOfStartDateTime);
                }
                final String _tmpEndDateTime;
                if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
                  _tmpEndDateTime = null;
                } else {
                  _tmpEndDateTime = _cursor.getString(_cursorIndexOfEndDateTime);
                }
                final String _tmpExceptionReport;
                if (_cursor.isNull(_cursorIndexOfExceptionReport)) {
                  _tmpExceptionReport = null;
                } else {
                  _tmpExceptionReport = _cursor.getString(_cursorIndexOfExceptionReport);
                }
                final boolean _tmpIsSynced;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynced);
                _tmpIsSynced = _tmp_1 != 0;
                final boolean _tmpCanJustify;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfCanJustify);
                _tmpCanJustify = _tmp_2 != 0;
                final Double _tmpJustificationLatitude;
                if (_cursor.isNull(_cursorIndexOfJustificationLatitude)) {
                  _tmpJustificationLatitude = null;
                } else {
                  _tmpJustificationLatitude = _cursor.getDouble(_cursorIndexOfJustificationLatitude);
                }
                final Double _tmpJustificationLongitude;
                if (_cursor.isNull(_cursorIndexOfJustificationLongitude)) {
                  _tmpJustificationLongitude = null;
                } else {
                  _tmpJustificationLongitude = _cursor.getDouble(_cursorIndexOfJustificationLongitude);
                }
                final Boolean _tmpIsJustificationGPSCompliant;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfIsJustificationGPSCompliant)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getInt(_cursorIndexOfIsJustificationGPSCompliant);
                }
                if (_tmp_3 == null) {
                  _tmpIsJustificationGPSCompliant = null;
                } else {
                  _tmpIsJustificationGPSCompliant = _tmp_3 != 0;
                }
                final String _tmpJustificationDateTime;
                if (_cursor.isNull(_cursorIndexOfJustificationDateTime)) {
                  _tmpJustificationDateTime = null;
                } else {
                  _tmpJustificationDateTime = _cursor.getString(_cursorIndexOfJustificationDateTime);
                }
                final String _tmpRouteFinishJustification;
                if (_cursor.isNull(_cursorIndexOfRouteFinishJustification)) {
                  _tmpRouteFinishJustification = null;
                } else {
                  _tmpRouteFinishJustification = _cursor.getString(_cursorIndexOfRouteFinishJustification);
                }
                final int _tmpCountTotalTasks;
                _tmpCountTotalTasks = _cursor.getInt(_cursorIndexOfCountTotalTasks);
                final boolean _tmpCanBeReopened;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfCanBeReopened);
                _tmpCanBeReopened = _tmp_4 != 0;
                final boolean _tmpIsReopened;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsReopened);
                _tmpIsReopened = _tmp_5 != 0;
                final int _tmpCountTotalTasks_1;
                _tmpCountTotalTasks_1 = _cursor.getInt(_cursorIndexOfCountTotalTasks_1);
                _tmpLinkedVisitEntity = new VisitEntity(_tmpId,_tmpVisitId,_tmpBdrId,_tmpAccountId,_tmpDeliveryCenterId,_tmpSectorId,_tmpPriority,_tmpStatus,_tmpType,_tmpVisitDate,_tmpIsGPSCompliant,_tmpCheckinLatitude,_tmpCheckinLongitude,_tmpCheckoutLatitude,_tmpCheckoutLongitude,_tmpStartDateTime,_tmpEndDateTime,_tmpExceptionReport,_tmpIsSynced,_tmpCanJustify,_tmpJustificationLatitude,_tmpJustificationLongitude,_tmpIsJustificationGPSCompliant,_tmpJustificationDateTime,_tmpRouteFinishJustification,_tmpCountTotalTasks,_tmpCanBeReopened,_tmpIsReopened);
              }
              final AccountEntity _tmpAccountEntity = _collectionAccountEntity.getOrDefault(_cursor.getString(_cursorIndexOfAccountId), null);
              ArrayList<AccountFlagEntity> _tmpFlagsCollection_1 = _collectionFlags.getOrDefault(_cursor.getString(_cursorIndexOfAccountId), null);
              if (_tmpFlagsCollection_1 == null) {
                _tmpFlagsCollection_1 = new ArrayList<AccountFlagEntity>();
              }
              _item_1 = new CompleteVisitModel(_tmpLinkedVisitEntity,_tmpAccountEntity,_tmpFlagsCollection_1);
              _result.add(_item_1);
            }
            // Commits the read transaction once the list is complete.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed on each run; the statement stays bound for the next
            // re-run.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Returns one VisitEntity for the account, or null when it has none. With several visits for the
  // account, whichever row SQLite returns first wins, because the query has no ORDER BY.
  @Override
  public Object getByAccountId(final String accountId,
      final Continuation<? super VisitEntity> $completion) {
    final String _sql = "SELECT * FROM visits WHERE account_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null accountId binds NULL and matches no row, so the result is null.
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false: a single read needs no transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<VisitEntity>() {
      @Override
      public VisitEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_id");
          final int _cursorIndexOfBdrId = CursorUtil.getColumnIndexOrThrow(_cursor, "bdr_id");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfDeliveryCenterId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_center_id");
          final int _cursorIndexOfSectorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sector_id");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfVisitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_date");
          final int _cursorIndexOfIsGPSCompliant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_gps_compliant");
          final int _cursorIndexOfCheckinLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_latitude");
          final int _cursorIndexOfCheckinLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_longitude");
          final int _cursorIndexOfCheckoutLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout_latitude");
          final int _cursorIndexOfCheckoutLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout_longitude");
          final int _cursorIndexOfStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date_time");
          final int _cursorIndexOfEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date_time");
          final int _cursorIndexOfExceptionReport = CursorUtil.getColumnIndexOrThrow(_cursor, "exception_report");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final int _cursorIndexOfCanJustify = CursorUtil.getColumnIndexOrThrow(_cursor, "can_justify");
          final int _cursorIndexOfJustificationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "justification_latitude");
          final int _cursorIndexOfJustificationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "justification_longitude");
          final int _cursorIndexOfIsJustificationGPSCompliant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_justification_gps_compliant");
          final int _cursorIndexOfJustificationDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "justification_date_time");
          final int _cursorIndexOfRouteFinishJustification = CursorUtil.getColumnIndexOrThrow(_cursor, "route_finish_justification");
          final int _cursorIndexOfCountTotalTasks = CursorUtil.getColumnIndexOrThrow(_cursor, "count_total_tasks");
          final int _cursorIndexOfCanBeReopened = CursorUtil.getColumnIndexOrThrow(_cursor, "can_be_reopened");
          final int _cursorIndexOfIsReopened = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reopened");
          final VisitEntity _result;
          // Only the first row is decoded; any further rows are ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpVisitId;
            if (_cursor.isNull(_cursorIndexOfVisitId)) {
              _tmpVisitId = null;
            } else {
              _tmpVisitId = _cursor.getString(_cursorIndexOfVisitId);
            }
            final String _tmpBdrId;
            if (_cursor.isNull(_cursorIndexOfBdrId)) {
              _tmpBdrId = null;
            } else {
              _tmpBdrId = _cursor.getString(_cursorIndexOfBdrId);
            }
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final String _tmpDeliveryCenterId;
            if (_cursor.isNull(_cursorIndexOfDeliveryCenterId)) {
              _tmpDeliveryCenterId = null;
            } else {
              _tmpDeliveryCenterId = _cursor.getString(_cursorIndexOfDeliveryCenterId);
            }
            final String _tmpSectorId;
            if (_cursor.isNull(_cursorIndexOfSectorId)) {
              _tmpSectorId = null;
            } else {
              _tmpSectorId = _cursor.getString(_cursorIndexOfSectorId);
            }
            final float _tmpPriority;
            _tmpPriority = _cursor.getFloat(_cursorIndexOfPriority);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpVisitDate;
            if (_cursor.isNull(_cursorIndexOfVisitDate)) {
              _tmpVisitDate = null;
            } else {
              _tmpVisitDate = _cursor.getString(_cursorIndexOfVisitDate);
            }
            final Boolean _tmpIsGPSCompliant;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsGPSCompliant)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsGPSCompliant);
            }
            if (_tmp == null) {
              _tmpIsGPSCompliant = null;
            } else {
              _tmpIsGPSCompliant = _tmp != 0;
            }
            final Double _tmpCheckinLatitude;
            if (_cursor.isNull(_cursorIndexOfCheckinLatitude)) {
              _tmpCheckinLatitude = null;
            } else {
              _tmpCheckinLatitude = _cursor.getDouble(_cursorIndexOfCheckinLatitude);
            }
            final Double _tmpCheckinLongitude;
            if (_cursor.isNull(_cursorIndexOfCheckinLongitude)) {
              _tmpCheckinLongitude = null;
            } else {
              _tmpCheckinLongitude = _cursor.getDouble(_cursorIndexOfCheckinLongitude);
            }
            final Double _tmpCheckoutLatitude;
            if (_cursor.isNull(_cursorIndexOfCheckoutLatitude)) {
              _tmpCheckoutLatitude = null;
            } else {
              _tmpCheckoutLatitude = _cursor.getDouble(_cursorIndexOfCheckoutLatitude);
            }
            final Double _tmpCheckoutLongitude;
            if (_cursor.isNull(_cursorIndexOfCheckoutLongitude)) {
              _tmpCheckoutLongitude = null;
            } else {
              _tmpCheckoutLongitude = _cursor.getDouble(_cursorIndexOfCheckoutLongitude);
            }
            final String _tmpStartDateTime;
            if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
              _tmpStartDateTime = null;
            } else {
              _tmpStartDateTime = _cursor.getString(_cursorIndexOfStartDateTime);
            }
            final String _tmpEndDateTime;
            if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
              _tmpEndDateTime = null;
            } else {
              _tmpEndDateTime = _cursor.getString(_cursorIndexOfEndDateTime);
            }
            final String _tmpExceptionReport;
            if (_cursor.isNull(_cursorIndexOfExceptionReport)) {
              _tmpExceptionReport = null;
            } else {
              _tmpExceptionReport = _cursor.getString(_cursorIndexOfExceptionReport);
            }
            final boolean _tmpIsSynced;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_1 != 0;
            final boolean _tmpCanJustify;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCanJustify);
            _tmpCanJustify = _tmp_2 != 0;
            final Double _tmpJustificationLatitude;
            if (_cursor.isNull(_cursorIndexOfJustificationLatitude)) {
              _tmpJustificationLatitude = null;
            } else {
              _tmpJustificationLatitude = _cursor.getDouble(_cursorIndexOfJustificationLatitude);
            }
            final Double _tmpJustificationLongitude;
            if (_cursor.isNull(_cursorIndexOfJustificationLongitude)) {
              _tmpJustificationLongitude = null;
            } else {
              _tmpJustificationLongitude = _cursor.getDouble(_cursorIndexOfJustificationLongitude);
            }
            final Boolean _tmpIsJustificationGPSCompliant;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsJustificationGPSCompliant)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsJustificationGPSCompliant);
            }
            if (_tmp_3 == null) {
              _tmpIsJustificationGPSCompliant = null;
            } else {
              _tmpIsJustificationGPSCompliant = _tmp_3 != 0;
            }
            final String _tmpJustificationDateTime;
            if (_cursor.isNull(_cursorIndexOfJustificationDateTime)) {
              _tmpJustificationDateTime = null;
            } else {
              _tmpJustificationDateTime = _cursor.getString(_cursorIndexOfJustificationDateTime);
            }
            final String _tmpRouteFinishJustification;
            if (_cursor.isNull(_cursorIndexOfRouteFinishJustification)) {
              _tmpRouteFinishJustification = null;
            } else {
              _tmpRouteFinishJustification = _cursor.getString(_cursorIndexOfRouteFinishJustification);
            }
            final int _tmpCountTotalTasks;
            _tmpCountTotalTasks = _cursor.getInt(_cursorIndexOfCountTotalTasks);
            final boolean _tmpCanBeReopened;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfCanBeReopened);
            _tmpCanBeReopened = _tmp_4 != 0;
            final boolean _tmpIsReopened;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsReopened);
            _tmpIsReopened = _tmp_5 != 0;
            _result = new VisitEntity(_tmpId,_tmpVisitId,_tmpBdrId,_tmpAccountId,_tmpDeliveryCenterId,_tmpSectorId,_tmpPriority,_tmpStatus,_tmpType,_tmpVisitDate,_tmpIsGPSCompliant,_tmpCheckinLatitude,_tmpCheckinLongitude,_tmpCheckoutLatitude,_tmpCheckoutLongitude,_tmpStartDateTime,_tmpEndDateTime,_tmpExceptionReport,_tmpIsSynced,_tmpCanJustify,_tmpJustificationLatitude,_tmpJustificationLongitude,_tmpIsJustificationGPSCompliant,_tmpJustificationDateTime,_tmpRouteFinishJustification,_tmpCountTotalTasks,_tmpCanBeReopened,_tmpIsReopened);
          } else {
            // Returned when the cursor is empty, meaning the account has no visit row.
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

  // A Flow of today's visits (local date), each with its account and flags. Its Task count is per
  // visit_id and excludes the listed sub types.
  @Override
  public Flow<List<CompleteVisitModel>> getTodaysVisitsQueryByVisitId(
      final List<String> listOfSubTypesToFilterRequiredTasks) {
    // The count keeps tasks of unlisted sub types and tasks with a NULL sub_type.
    final StringBuilder _stringBuilder = StringFormatter.newStringBuilder("\n"
            + "    SELECT *, ( \n"
            + "        SELECT COUNT(id) FROM Task\n"
            + "            WHERE visit_id = Visits.visit_id\n"
            + "            AND (executed_date = ''\n"
            + "            OR STRFTIME('%Y-%m-%d', executed_date) = date('now', 'localtime'))\n"
            + "            AND date('now', 'localtime') >= date(start_date) \n"
            + "            AND date('now', 'localtime') <= date(end_date)\n"
            + "            AND (sub_type NOT IN (");
    // Beyond closing the sub-type list and the subquery, the suffix adds the outer WHERE that
    // limits visits to today's local date.
    final int _inputSize = ParamChecks.appendPlaceholders(listOfSubTypesToFilterRequiredTasks, _stringBuilder,
            ") OR sub_type IS NULL)\n"
            + ") as count_total_tasks FROM Visits\n"
            + " WHERE STRFTIME('%Y-%m-%d', visit_date) = DATE('now', 'localtime')");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The argument count is the number of sub types, because the date filter binds nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : listOfSubTypesToFilterRequiredTasks) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The Callable re-runs when any of these four tables changes. Visits, Task, Accounts and
    // SollaLio are exactly the tables this query and its two relation fetches read.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"Accounts",
        "SollaLio","Task","Visits"}, new Callable<List<CompleteVisitModel>>() {
      // Releases the shared statement when the Callable is garbage collected, since every emission
      // reuses it.
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<CompleteVisitModel> call() throws Exception {
        // Each emission reads within a transaction, so its relations match its visit rows.
        __db.beginTransaction();
        try {
          // Copying is allowed because the cursor is read twice.
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_id");
            final int _cursorIndexOfBdrId = CursorUtil.getColumnIndexOrThrow(_cursor, "bdr_id");
            final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
            final int _cursorIndexOfDeliveryCenterId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_center_id");
            final int _cursorIndexOfSectorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sector_id");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfVisitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_date");
            final int _cursorIndexOfIsGPSCompliant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_gps_compliant");
            final int _cursorIndexOfCheckinLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_latitude");
            final int _cursorIndexOfCheckinLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_longitude");
            final int _cursorIndexOfCheckoutLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout_latitude");
            final int _cursorIndexOfCheckoutLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout_longitude");
            final int _cursorIndexOfStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date_time");
            final int _cursorIndexOfEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date_time");
            final int _cursorIndexOfExceptionReport = CursorUtil.getColumnIndexOrThrow(_cursor, "exception_report");
            final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
            final int _cursorIndexOfCanJustify = CursorUtil.getColumnIndexOrThrow(_cursor, "can_justify");
            final int _cursorIndexOfJustificationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "justification_latitude");
            final int _cursorIndexOfJustificationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "justification_longitude");
            final int _cursorIndexOfIsJustificationGPSCompliant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_justification_gps_compliant");
            final int _cursorIndexOfJustificationDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "justification_date_time");
            final int _cursorIndexOfRouteFinishJustification = CursorUtil.getColumnIndexOrThrow(_cursor, "route_finish_justification");
            final int _cursorIndexOfCountTotalTasks = CursorUtil.getColumnIndexOrThrow(_cursor, "count_total_tasks");
            final int _cursorIndexOfCanBeReopened = CursorUtil.getColumnIndexOrThrow(_cursor, "can_be_reopened");
            final int _cursorIndexOfIsReopened = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reopened");
            // This index is used only in the all-NULL test.
            final int _cursorIndexOfCountTotalTasks_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "count_total_tasks");
            final ArrayMap<String, AccountEntity> _collectionAccountEntity = new ArrayMap<String, AccountEntity>();
            final ArrayMap<String, ArrayList<AccountFlagEntity>> _collectionFlags = new ArrayMap<String, ArrayList<AccountFlagEntity>>();
            // Collects the account keys before the relation queries run.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfAccountId);
              _collectionAccountEntity.put(_tmpKey, null);
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfAccountId);
              ArrayList<AccountFlagEntity> _tmpFlagsCollection = _collectionFlags.getOrDefault(_tmpKey_1, null);
              if (_tmpFlagsCollection == null) {
                _tmpFlagsCollection = new ArrayList<AccountFlagEntity>();
                _collectionFlags.put(_tmpKey_1, _tmpFlagsCollection);
              }
            }
            // Rewinds for the building pass.
            _cursor.moveToPosition(-1);
            __fetchRelationshipAccountsAscomAbiOntapDatasourceAccountEntityAccountEntity(_collectionAccountEntity);
            __fetchRelationshipSollaLioAscomAbiOntapDatasourceSollalioEntityAccountFlagEntity(_collectionFlags);
            final List<CompleteVisitModel> _result = new ArrayList<CompleteVisitModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final CompleteVisitModel _item_1;
              final VisitEntity _tmpLinkedVisitEntity;
              // The visit entity is omitted only for an all-NULL row.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfVisitId) && _cursor.isNull(_cursorIndexOfBdrId) && _cursor.isNull(_cursorIndexOfAccountId) && _cursor.isNull(_cursorIndexOfDeliveryCenterId) && _cursor.isNull(_cursorIndexOfSectorId) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfVisitDate) && _cursor.isNull(_cursorIndexOfIsGPSCompliant) && _cursor.isNull(_cursorIndexOfCheckinLatitude) && _cursor.isNull(_cursorIndexOfCheckinLongitude) && _cursor.isNull(_cursorIndexOfCheckoutLatitude) && _cursor.isNull(_cursorIndexOfCheckoutLongitude) && _cursor.isNull(_cursorIndexOfStartDateTime) && _cursor.isNull(_cursorIndexOfEndDateTime) && _cursor.isNull(_cursorIndexOfExceptionReport) && _cursor.isNull(_cursorIndexOfIsSynced) && _cursor.isNull(_cursorIndexOfCanJustify) && _cursor.isNull(_cursorIndexOfJustificationLatitude) && _cursor.isNull(_cursorIndexOfJustificationLongitude) && _cursor.isNull(_cursorIndexOfIsJustificationGPSCompliant) && _cursor.isNull(_cursorIndexOfJustificationDateTime) && _cursor.isNull(_cursorIndexOfRouteFinishJustification) && _cursor.isNull(_cursorIndexOfCountTotalTasks) && _cursor.isNull(_cursorIndexOfCanBeReopened) && _cursor.isNull(_cursorIndexOfIsReopened) && _cursor.isNull(_cursorIndexOfCountTotalTasks_1)) {
                _tmpLinkedVisitEntity = null;
              } else {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpVisitId;
                if (_cursor.isNull(_cursorIndexOfVisitId)) {
                  _tmpVisitId = null;
                } else {
                  _tmpVisitId = _cursor.getString(_cursorIndexOfVisitId);
                }
                final String _tmpBdrId;
                if (_cursor.isNull(_cursorIndexOfBdrId)) {
                  _tmpBdrId = null;
                } else {
                  _tmpBdrId = _cursor.getString(_cursorIndexOfBdrId);
                }
                final String _tmpAccountId;
                if (_cursor.isNull(_cursorIndexOfAccountId)) {
                  _tmpAccountId = null;
                } else {
                  _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
                }
                final String _tmpDeliveryCenterId;
                if (_cursor.isNull(_cursorIndexOfDeliveryCenterId)) {
                  _tmpDeliveryCenterId = null;
                } else {
                  _tmpDeliveryCenterId = _cursor.getString(_cursorIndexOfDeliveryCenterId);
                }
                final String _tmpSectorId;
                if (_cursor.isNull(_cursorIndexOfSectorId)) {
                  _tmpSectorId = null;
                } else {
                  _tmpSectorId = _cursor.getString(_cursorIndexOfSectorId);
                }
                final float _tmpPriority;
                _tmpPriority = _cursor.getFloat(_cursorIndexOfPriority);
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                  _tmpStatus = null;
                } else {
                  _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmpType = null;
                } else {
                  _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpVisitDate;
                if (_cursor.isNull(_cursorIndexOfVisitDate)) {
                  _tmpVisitDate = null;
                } else {
                  _tmpVisitDate = _cursor.getString(_cursorIndexOfVisitDate);
                }
                final Boolean _tmpIsGPSCompliant;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsGPSCompliant)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getInt(_cursorIndexOfIsGPSCompliant);
                }
                if (_tmp == null) {
                  _tmpIsGPSCompliant = null;
                } else {
                  _tmpIsGPSCompliant = _tmp != 0;
                }
                final Double _tmpCheckinLatitude;
                if (_cursor.isNull(_cursorIndexOfCheckinLatitude)) {
                  _tmpCheckinLatitude = null;
                } else {
                  _tmpCheckinLatitude = _cursor.getDouble(_cursorIndexOfCheckinLatitude);
                }
                final Double _tmpCheckinLongitude;
                if (_cursor.isNull(_cursorIndexOfCheckinLongitude)) {
                  _tmpCheckinLongitude = null;
                } else {
                  _tmpCheckinLongitude = _cursor.getDouble(_cursorIndexOfCheckinLongitude);
                }
                final Double _tmpCheckoutLatitude;
                if (_cursor.isNull(_cursorIndexOfCheckoutLatitude)) {
                  _tmpCheckoutLatitude = null;
                } else {
                  _tmpCheckoutLatitude = _cursor.getDouble(_cursorIndexOfCheckoutLatitude);
                }
                final Double _tmpCheckoutLongitude;
                if (_cursor.isNull(_cursorIndexOfCheckoutLongitude)) {
                  _tmpCheckoutLongitude = null;
                } else {
                  _tmpCheckoutLongitude = _cursor.getDouble(_cursorIndexOfCheckoutLongitude);
                }
                final String _tmpStartDateTime;
                if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
                  _tmpStartDateTime = null;
                } else {
                  _tmpStartDateTime = _cursor.getString(_cursorIndexOfStartDateTime);
                }
                final String _tmpEndDateTime;
                if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
                  _tmpEndDateTime = null;
                } else {
                  _tmpEndDateTime = _cursor.getString(_cursorIndexOfEndDateTime);
                }
                final String _tmpExceptionReport;
                if (_cursor.isNull(_cursorIndexOfExceptionReport)) {
                  _tmpExceptionReport = null;
                } else {
                  _tmpExceptionReport = _cursor.getString(_cursorIndexOfExceptionReport);
                }
                final boolean _tmpIsSynced;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynced);
                _tmpIsSynced = _tmp_1 != 0;
                final boolean _tmpCanJustify;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfCanJustify);
                _tmpCanJustify = _tmp_2 != 0;
                final Double _tmpJustificationLatitude;
                if (_cursor.isNull(_cursorIndexOfJustificationLatitude)) {
                  _tmpJustificationLatitude = null;
                } else {
                  _tmpJustificationLatitude = _cursor.getDouble(_cursorIndexOfJustificationLatitude);
                }
                final Double _tmpJustificationLongitude;
                if (_cursor.isNull(_cursorIndexOfJustificationLongitude)) {
                  _tmpJustificationLongitude = null;
                } else {
                  _tmpJustificationLongitude = _cursor.getDouble(_cursorIndexOfJustificationLongitude);
                }
                final Boolean _tmpIsJustificationGPSCompliant;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfIsJustificationGPSCompliant)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getInt(_cursorIndexOfIsJustificationGPSCompliant);
                }
                if (_tmp_3 == null) {
                  _tmpIsJustificationGPSCompliant = null;
                } else {
                  _tmpIsJustificationGPSCompliant = _tmp_3 != 0;
                }
                final String _tmpJustificationDateTime;
                if (_cursor.isNull(_cursorIndexOfJustificationDateTime)) {
                  _tmpJustificationDateTime = null;
                } else {
                  _tmpJustificationDateTime = _cursor.getString(_cursorIndexOfJustificationDateTime);
                }
                final String _tmpRouteFinishJustification;
                if (_cursor.isNull(_cursorIndexOfRouteFinishJustification)) {
                  _tmpRouteFinishJustification = null;
                } else {
                  _tmpRouteFinishJustification = _cursor.getString(_cursorIndexOfRouteFinishJustification);
                }
                final int _tmpCountTotalTasks;
                _tmpCountTotalTasks = _cursor.getInt(_cursorIndexOfCountTotalTasks);
                final boolean _tmpCanBeReopened;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfCanBeReopened);
                _tmpCanBeReopened = _tmp_4 != 0;
                final boolean _tmpIsReopened;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsReopened);
                _tmpIsReopened = _tmp_5 != 0;
                final int _tmpCountTotalTasks_1;
                _tmpCountTotalTasks_1 = _cursor.getInt(_cursorIndexOfCountTotalTasks_1);
                _tmpLinkedVisitEntity = new VisitEntity(_tmpId,_tmpVisitId,_tmpBdrId,_tmpAccountId,_tmpDeliveryCenterId,_tmpSectorId,_tmpPriority,_tmpStatus,_tmpType,_tmpVisitDate,_tmpIsGPSCompliant,_tmpCheckinLatitude,_tmpCheckinLongitude,_tmpCheckoutLatitude,_tmpCheckoutLongitude,_tmpStartDateTime,_tmpEndDateTime,_tmpExceptionReport,_tmpIsSynced,_tmpCanJustify,_tmpJustificationLatitude,_tmpJustificationLongitude,_tmpIsJustificationGPSCompliant,_tmpJustificationDateTime,_tmpRouteFinishJustification,_tmpCountTotalTasks,_tmpCanBeReopened,_tmpIsReopened);
              }
              // The account comes from the filled map, or is null when Accounts had no match.
              final AccountEntity _tmpAccountEntity = _collectionAccountEntity.getOrDefault(_cursor.getString(_cursorIndexOfAccountId), null);
              ArrayList<AccountFlagEntity> _tmpFlagsCollection_1 = _collectionFlags.getOrDefault(_cursor.getString(_cursorIndexOfAccountId), null);
              if (_tmpFlagsCollection_1 == null) {
                _tmpFlagsCollection_1 = new ArrayList<AccountFlagEntity>();
              }
              _item_1 = new CompleteVisitModel(_tmpLinkedVisitEntity,_tmpAccountEntity,_tmpFlagsCollection_1);
              _result.add(_item_1);
            }
            // Commits once the whole emission has been built.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor closes per emission; the statement lives until finalize.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // The same query as getTodaysVisitsQueryByVisitId, returned as plain VisitEntity rows; no
  // accounts or flags are read.
  @Override
  public Flow<List<VisitEntity>> getTodaysVisitsWithoutAssociateAccountQueryByVisitId(
      final List<String> listOfSubTypesToFilterRequiredTasks) {
    // Same count rule: today's open or today-executed tasks for this visit_id, outside the listed
    // sub types.
    final StringBuilder _stringBuilder = StringFormatter.newStringBuilder("\n"
            + "    SELECT *, ( \n"
            + "        SELECT COUNT(id) FROM Task\n"
            + "            WHERE visit_id = Visits.visit_id\n"
            + "            AND (executed_date = ''\n"
            + "            OR STRFTIME('%Y-%m-%d', executed_date) = date('now', 'localtime'))\n"
            + "            AND date('now', 'localtime') >= date(start_date) \n"
            + "            AND date('now', 'localtime') <= date(end_date)\n"
            + "            AND (sub_type NOT IN (");
    // This suffix also adds the today-only outer filter.
    final int _inputSize = ParamChecks.appendPlaceholders(listOfSubTypesToFilterRequiredTasks, _stringBuilder,
            ") OR sub_type IS NULL)\n"
            + ") as count_total_tasks FROM Visits\n"
            + " WHERE STRFTIME('%Y-%m-%d', visit_date) = DATE('now', 'localtime')");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : listOfSubTypesToFilterRequiredTasks) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // false: a single query needs no transaction. Only Task and Visits are observed, the two
    // tables this SQL reads.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Task","Visits"}, new Callable<List<VisitEntity>>() {
      // As in the other Flows, the statement outlives each run and is released on finalize.
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<VisitEntity> call() throws Exception {
        // No copy is needed, because the cursor is read once.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_id");
          final int _cursorIndexOfBdrId = CursorUtil.getColumnIndexOrThrow(_cursor, "bdr_id");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfDeliveryCenterId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_center_id");
          final int _cursorIndexOfSectorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sector_id");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfVisitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_date");
          final int _cursorIndexOfIsGPSCompliant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_gps_compliant");
          final int _cursorIndexOfCheckinLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_latitude");
          final int _cursorIndexOfCheckinLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_longitude");
          final int _cursorIndexOfCheckoutLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout_latitude");
          final int _cursorIndexOfCheckoutLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout_longitude");
          final int _cursorIndexOfStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date_time");
          final int _cursorIndexOfEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date_time");
          final int _cursorIndexOfExceptionReport = CursorUtil.getColumnIndexOrThrow(_cursor, "exception_report");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final int _cursorIndexOfCanJustify = CursorUtil.getColumnIndexOrThrow(_cursor, "can_justify");
          final int _cursorIndexOfJustificationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "justification_latitude");
          final int _cursorIndexOfJustificationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "justification_longitude");
          final int _cursorIndexOfIsJustificationGPSCompliant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_justification_gps_compliant");
          final int _cursorIndexOfJustificationDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "justification_date_time");
          final int _cursorIndexOfRouteFinishJustification = CursorUtil.getColumnIndexOrThrow(_cursor, "route_finish_justification");
          final int _cursorIndexOfCountTotalTasks = CursorUtil.getColumnIndexOrThrow(_cursor, "count_total_tasks");
          final int _cursorIndexOfCanBeReopened = CursorUtil.getColumnIndexOrThrow(_cursor, "can_be_reopened");
          final int _cursorIndexOfIsReopened = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reopened");
          // This index is read but not passed to the entity, which receives the first count index.
          final int _cursorIndexOfCountTotalTasks_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "count_total_tasks");
          // An empty day yields an empty list, not null.
          final List<VisitEntity> _result = new ArrayList<VisitEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VisitEntity _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpVisitId;
            if (_cursor.isNull(_cursorIndexOfVisitId)) {
              _tmpVisitId = null;
            } else {
              _tmpVisitId = _cursor.getString(_cursorIndexOfVisitId);
            }
            final String _tmpBdrId;
            if (_cursor.isNull(_cursorIndexOfBdrId)) {
              _tmpBdrId = null;
            } else {
              _tmpBdrId = _cursor.getString(_cursorIndexOfBdrId);
            }
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final String _tmpDeliveryCenterId;
            if (_cursor.isNull(_cursorIndexOfDeliveryCenterId)) {
              _tmpDeliveryCenterId = null;
            } else {
              _tmpDeliveryCenterId = _cursor.getString(_cursorIndexOfDeliveryCenterId);
            }
            final String _tmpSectorId;
            if (_cursor.isNull(_cursorIndexOfSectorId)) {
              _tmpSectorId = null;
            } else {
              _tmpSectorId = _cursor.getString(_cursorIndexOfSectorId);
            }
            final float _tmpPriority;
            _tmpPriority = _cursor.getFloat(_cursorIndexOfPriority);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpVisitDate;
            if (_cursor.isNull(_cursorIndexOfVisitDate)) {
              _tmpVisitDate = null;
            } else {
              _tmpVisitDate = _cursor.getString(_cursorIndexOfVisitDate);
            }
            final Boolean _tmpIsGPSCompliant;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsGPSCompliant)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsGPSCompliant);
            }
            if (_tmp == null) {
              _tmpIsGPSCompliant = null;
            } else {
              _tmpIsGPSCompliant = _tmp != 0;
            }
            final Double _tmpCheckinLatitude;
            if (_cursor.isNull(_cursorIndexOfCheckinLatitude)) {
              _tmpCheckinLatitude = null;
            } else {
              _tmpCheckinLatitude = _cursor.getDouble(_cursorIndexOfCheckinLatitude);
            }
            final Double _tmpCheckinLongitude;
            if (_cursor.isNull(_cursorIndexOfCheckinLongitude)) {
              _tmpCheckinLongitude = null;
            } else {
              _tmpCheckinLongitude = _cursor.getDouble(_cursorIndexOfCheckinLongitude);
            }
            final Double _tmpCheckoutLatitude;
            if (_cursor.isNull(_cursorIndexOfCheckoutLatitude)) {
              _tmpCheckoutLatitude = null;
            } else {
              _tmpCheckoutLatitude = _cursor.getDouble(_cursorIndexOfCheckoutLatitude);
            }
            final Double _tmpCheckoutLongitude;
            if (_cursor.isNull(_cursorIndexOfCheckoutLongitude)) {
              _tmpCheckoutLongitude = null;
            } else {
              _tmpCheckoutLongitude = _cursor.getDouble(_cursorIndexOfCheckoutLongitude);
            }
            final String _tmpStartDateTime;
            if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
              _tmpStartDateTime = null;
            } else {
              _tmpStartDateTime = _cursor.getString(_cursorIndexOfStartDateTime);
            }
            final String _tmpEndDateTime;
            if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
              _tmpEndDateTime = null;
            } else {
              _tmpEndDateTime = _cursor.getString(_cursorIndexOfEndDateTime);
            }
            final String _tmpExceptionReport;
            if (_cursor.isNull(_cursorIndexOfExceptionReport)) {
              _tmpExceptionReport = null;
            } else {
              _tmpExceptionReport = _cursor.getString(_cursorIndexOfExceptionReport);
            }
            final boolean _tmpIsSynced;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_1 != 0;
            final boolean _tmpCanJustify;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCanJustify);
            _tmpCanJustify = _tmp_2 != 0;
            final Double _tmpJustificationLatitude;
            if (_cursor.isNull(_cursorIndexOfJustificationLatitude)) {
              _tmpJustificationLatitude = null;
            } else {
              _tmpJustificationLatitude = _cursor.getDouble(_cursorIndexOfJustificationLatitude);
            }
            final Double _tmpJustificationLongitude;
            if (_cursor.isNull(_cursorIndexOfJustificationLongitude)) {
              _tmpJustificationLongitude = null;
            } else {
              _tmpJustificationLongitude = _cursor.getDouble(_cursorIndexOfJustificationLongitude);
            }
            final Boolean _tmpIsJustificationGPSCompliant;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsJustificationGPSCompliant)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsJustificationGPSCompliant);
            }
            if (_tmp_3 == null) {
              _tmpIsJustificationGPSCompliant = null;
            } else {
              _tmpIsJustificationGPSCompliant = _tmp_3 != 0;
            }
            final String _tmpJustificationDateTime;
            if (_cursor.isNull(_cursorIndexOfJustificationDateTime)) {
              _tmpJustificationDateTime = null;
            } else {
              _tmpJustificationDateTime = _cursor.getString(_cursorIndexOfJustificationDateTime);
            }
            final String _tmpRouteFinishJustification;
            if (_cursor.isNull(_cursorIndexOfRouteFinishJustification)) {
              _tmpRouteFinishJustification = null;
            } else {
              _tmpRouteFinishJustification = _cursor.getString(_cursorIndexOfRouteFinishJustification);
            }
            final int _tmpCountTotalTasks;
            _tmpCountTotalTasks = _cursor.getInt(_cursorIndexOfCountTotalTasks);
            final boolean _tmpCanBeReopened;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfCanBeReopened);
            _tmpCanBeReopened = _tmp_4 != 0;
            final boolean _tmpIsReopened;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsReopened);
            _tmpIsReopened = _tmp_5 != 0;
            final int _tmpCountTotalTasks_1;
            _tmpCountTotalTasks_1 = _cursor.getInt(_cursorIndexOfCountTotalTasks_1);
            // The entity's count comes from the first count_total_tasks index found.
            _item_1 = new VisitEntity(_tmpId,_tmpVisitId,_tmpBdrId,_tmpAccountId,_tmpDeliveryCenterId,_tmpSectorId,_tmpPriority,_tmpStatus,_tmpType,_tmpVisitDate,_tmpIsGPSCompliant,_tmpCheckinLatitude,_tmpCheckinLongitude,_tmpCheckoutLatitude,_tmpCheckoutLongitude,_tmpStartDateTime,_tmpEndDateTime,_tmpExceptionReport,_tmpIsSynced,_tmpCanJustify,_tmpJustificationLatitude,_tmpJustificationLongitude,_tmpIsJustificationGPSCompliant,_tmpJustificationDateTime,_tmpRouteFinishJustification,_tmpCountTotalTasks,_tmpCanBeReopened,_tmpIsReopened);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // Closing only the cursor leaves the statement ready for the next emission.
          _cursor.close();
        }
      }
    });
  }

  // Returns a plain VisitEntity list for today's visits (local date) whose status is in
  // statusList. The Task count matches per account_id, and no relations are loaded.
  @Override
  public Object getTodayVisitsByStatusWithoutAssociate(final List<String> statusList,
      final Continuation<? super List<VisitEntity>> $completion) {
    // Fixed SQL up to `status IN (`; placeholders follow.
    final StringBuilder _stringBuilder = StringFormatter.newStringBuilder("\n"
            + "    SELECT *, ( \n"
            + "        SELECT COUNT(id) FROM Task\n"
            + "            WHERE account_id = Visits.account_id\n"
            + "            AND (executed_date = ''\n"
            + "            OR STRFTIME('%Y-%m-%d', executed_date) = date('now', 'localtime'))\n"
            + "            AND date('now', 'localtime') >= date(start_date) \n"
            + "            AND date('now', 'localtime') <= date(end_date)\n"
            + ") as count_total_tasks FROM Visits\n"
            + " WHERE \n"
            + "                STRFTIME('%Y-%m-%d', visit_date) =  DATE('now', 'localtime')  \n"
            + "                AND status IN (");
    // Appends one placeholder per status and returns how many.
    final int _inputSize = ParamChecks.appendPlaceholders(statusList, _stringBuilder, ")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null status binds NULL and selects nothing under IN.
    for (String _item : statusList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false: one read, no transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<VisitEntity>>() {
      @Override
      public List<VisitEntity> call() throws Exception {
        // The cursor is read once, so it is not copied.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_id");
          final int _cursorIndexOfBdrId = CursorUtil.getColumnIndexOrThrow(_cursor, "bdr_id");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfDeliveryCenterId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_center_id");
          final int _cursorIndexOfSectorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sector_id");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfVisitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_date");
          final int _cursorIndexOfIsGPSCompliant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_gps_compliant");
          final int _cursorIndexOfCheckinLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_latitude");
          final int _cursorIndexOfCheckinLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_longitude");
          final int _cursorIndexOfCheckoutLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout_latitude");
          final int _cursorIndexOfCheckoutLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout_longitude");
          final int _cursorIndexOfStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date_time");
          final int _cursorIndexOfEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date_time");
          final int _cursorIndexOfExceptionReport = CursorUtil.getColumnIndexOrThrow(_cursor, "exception_report");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final int _cursorIndexOfCanJustify = CursorUtil.getColumnIndexOrThrow(_cursor, "can_justify");
          final int _cursorIndexOfJustificationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "justification_latitude");
          final int _cursorIndexOfJustificationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "justification_longitude");
          final int _cursorIndexOfIsJustificationGPSCompliant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_justification_gps_compliant");
          final int _cursorIndexOfJustificationDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "justification_date_time");
          final int _cursorIndexOfRouteFinishJustification = CursorUtil.getColumnIndexOrThrow(_cursor, "route_finish_justification");
          final int _cursorIndexOfCountTotalTasks = CursorUtil.getColumnIndexOrThrow(_cursor, "count_total_tasks");
          final int _cursorIndexOfCanBeReopened = CursorUtil.getColumnIndexOrThrow(_cursor, "can_be_reopened");
          final int _cursorIndexOfIsReopened = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reopened");
          // Used nowhere after this lookup except for being read.
          final int _cursorIndexOfCountTotalTasks_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "count_total_tasks");
          final List<VisitEntity> _result = new ArrayList<VisitEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VisitEntity _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpVisitId;
            if (_cursor.isNull(_cursorIndexOfVisitId)) {
              _tmpVisitId = null;
            } else {
              _tmpVisitId = _cursor.getString(_cursorIndexOfVisitId);
            }
            final String _tmpBdrId;
            if (_cursor.isNull(_cursorIndexOfBdrId)) {
              _tmpBdrId = null;
            } else {
              _tmpBdrId = _cursor.getString(_cursorIndexOfBdrId);
            }
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final String _tmpDeliveryCenterId;
            if (_cursor.isNull(_cursorIndexOfDeliveryCenterId)) {
              _tmpDeliveryCenterId = null;
            } else {
              _tmpDeliveryCenterId = _cursor.getString(_cursorIndexOfDeliveryCenterId);
            }
            final String _tmpSectorId;
            if (_cursor.isNull(_cursorIndexOfSectorId)) {
              _tmpSectorId = null;
            } else {
              _tmpSectorId = _cursor.getString(_cursorIndexOfSectorId);
            }
            final float _tmpPriority;
            _tmpPriority = _cursor.getFloat(_cursorIndexOfPriority);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpVisitDate;
            if (_cursor.isNull(_cursorIndexOfVisitDate)) {
              _tmpVisitDate = null;
            } else {
              _tmpVisitDate = _cursor.getString(_cursorIndexOfVisitDate);
            }
            final Boolean _tmpIsGPSCompliant;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsGPSCompliant)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsGPSCompliant);
            }
            if (_tmp == null) {
              _tmpIsGPSCompliant = null;
            } else {
              _tmpIsGPSCompliant = _tmp != 0;
            }
            final Double _tmpCheckinLatitude;
            if (_cursor.isNull(_cursorIndexOfCheckinLatitude)) {
              _tmpCheckinLatitude = null;
            } else {
              _tmpCheckinLatitude = _cursor.getDouble(_cursorIndexOfCheckinLatitude);
            }
            final Double _tmpCheckinLongitude;
            if (_cursor.isNull(_cursorIndexOfCheckinLongitude)) {
              _tmpCheckinLongitude = null;
            } else {
              _tmpCheckinLongitude = _cursor.getDouble(_cursorIndexOfCheckinLongitude);
            }
            final Double _tmpCheckoutLatitude;
            if (_cursor.isNull(_cursorIndexOfCheckoutLatitude)) {
              _tmpCheckoutLatitude = null;
            } else {
              _tmpCheckoutLatitude = _cursor.getDouble(_cursorIndexOfCheckoutLatitude);
            }
            final Double _tmpCheckoutLongitude;
            if (_cursor.isNull(_cursorIndexOfCheckoutLongitude)) {
              _tmpCheckoutLongitude = null;
            } else {
              _tmpCheckoutLongitude = _cursor.getDouble(_cursorIndexOfCheckoutLongitude);
            }
            final String _tmpStartDateTime;
            if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
              _tmpStartDateTime = null;
            } else {
              _tmpStartDateTime = _cursor.getString(_cursorIndexOfStartDateTime);
            }
            final String _tmpEndDateTime;
            if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
              _tmpEndDateTime = null;
            } else {
              _tmpEndDateTime = _cursor.getString(_cursorIndexOfEndDateTime);
            }
            final String _tmpExceptionReport;
            if (_cursor.isNull(_cursorIndexOfExceptionReport)) {
              _tmpExceptionReport = null;
            } else {
              _tmpExceptionReport = _cursor.getString(_cursorIndexOfExceptionReport);
            }
            final boolean _tmpIsSynced;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_1 != 0;
            final boolean _tmpCanJustify;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCanJustify);
            _tmpCanJustify = _tmp_2 != 0;
            final Double _tmpJustificationLatitude;
            if (_cursor.isNull(_cursorIndexOfJustificationLatitude)) {
              _tmpJustificationLatitude = null;
            } else {
              _tmpJustificationLatitude = _cursor.getDouble(_cursorIndexOfJustificationLatitude);
            }
            final Double _tmpJustificationLongitude;
            if (_cursor.isNull(_cursorIndexOfJustificationLongitude)) {
              _tmpJustificationLongitude = null;
            } else {
              _tmpJustificationLongitude = _cursor.getDouble(_cursorIndexOfJustificationLongitude);
            }
            final Boolean _tmpIsJustificationGPSCompliant;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsJustificationGPSCompliant)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsJustificationGPSCompliant);
            }
            if (_tmp_3 == null) {
              _tmpIsJustificationGPSCompliant = null;
            } else {
              _tmpIsJustificationGPSCompliant = _tmp_3 != 0;
            }
            final String _tmpJustificationDateTime;
            if (_cursor.isNull(_cursorIndexOfJustificationDateTime)) {
              _tmpJustificationDateTime = null;
            } else {
              _tmpJustificationDateTime = _cursor.getString(_cursorIndexOfJustificationDateTime);
            }
            final String _tmpRouteFinishJustification;
            if (_cursor.isNull(_cursorIndexOfRouteFinishJustification)) {
              _tmpRouteFinishJustification = null;
            } else {
              _tmpRouteFinishJustification = _cursor.getString(_cursorIndexOfRouteFinishJustification);
            }
            final int _tmpCountTotalTasks;
            _tmpCountTotalTasks = _cursor.getInt(_cursorIndexOfCountTotalTasks);
            final boolean _tmpCanBeReopened;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfCanBeReopened);
            _tmpCanBeReopened = _tmp_4 != 0;
            final boolean _tmpIsReopened;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsReopened);
            _tmpIsReopened = _tmp_5 != 0;
            final int _tmpCountTotalTasks_1;
            _tmpCountTotalTasks_1 = _cursor.getInt(_cursorIndexOfCountTotalTasks_1);
            _item_1 = new VisitEntity(_tmpId,_tmpVisitId,_tmpBdrId,_tmpAccountId,_tmpDeliveryCenterId,_tmpSectorId,_tmpPriority,_tmpStatus,_tmpType,_tmpVisitDate,_tmpIsGPSCompliant,_tmpCheckinLatitude,_tmpCheckinLongitude,_tmpCheckoutLatitude,_tmpCheckoutLongitude,_tmpStartDateTime,_tmpEndDateTime,_tmpExceptionReport,_tmpIsSynced,_tmpCanJustify,_tmpJustificationLatitude,_tmpJustificationLongitude,_tmpIsJustificationGPSCompliant,_tmpJustificationDateTime,_tmpRouteFinishJustification,_tmpCountTotalTasks,_tmpCanBeReopened,_tmpIsReopened);
            _result.add(_item_1);
          }
          // The list is in cursor order.
          return _result;
        } finally {
          _cursor.close();
          // Released after the single run; this suspending call cannot be repeated with the same
          // query object.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Like getTodayVisitsByStatusWithoutAssociate, but the Task count matches on visit_id. The
  // result is plain VisitEntity rows.
  @Override
  public Object getTodayVisitsByStatusWithoutAssociateAccountQueryByVisitId(
      final List<String> statusList, final Continuation<? super List<VisitEntity>> $completion) {
    // The count subquery joins on visit_id; the outer filter keeps today's visits with a listed
    // status.
    final StringBuilder _stringBuilder = StringFormatter.newStringBuilder("\n"
            + "    SELECT *, ( \n"
            + "        SELECT COUNT(id) FROM Task\n"
            + "            WHERE visit_id = Visits.visit_id\n"
            + "            AND (executed_date = ''\n"
            + "            OR STRFTIME('%Y-%m-%d', executed_date) = date('now', 'localtime'))\n"
            + "            AND date('now', 'localtime') >= date(start_date) \n"
            + "            AND date('now', 'localtime') <= date(end_date)\n"
            + ") as count_total_tasks FROM Visits\n"
            + " WHERE \n"
            + "                STRFTIME('%Y-%m-%d', visit_date) =  DATE('now', 'localtime')  \n"
            + "                AND status IN (");
    // One placeholder per status is appended.
    final int _inputSize = ParamChecks.appendPlaceholders(statusList, _stringBuilder, ")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Statuses bind in list order, starting at 1.
    for (String _item : statusList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false: a single read, with no transaction around it.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<VisitEntity>>() {
      @Override
      public List<VisitEntity> call() throws Exception {
        // Read in one pass, without copying.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_id");
          final int _cursorIndexOfBdrId = CursorUtil.getColumnIndexOrThrow(_cursor, "bdr_id");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfDeliveryCenterId = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_center_id");
          final int _cursorIndexOfSectorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sector_id");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfVisitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_date");
          final int _cursorIndexOfIsGPSCompliant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_gps_compliant");
          final int _cursorIndexOfCheckinLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_latitude");
          final int _cursorIndexOfCheckinLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin_longitude");
          final int _cursorIndexOfCheckoutLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout_latitude");
          final int _cursorIndexOfCheckoutLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout_longitude");
          final int _cursorIndexOfStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date_time");
          final int _cursorIndexOfEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date_time");
          final int _cursorIndexOfExceptionReport = CursorUtil.getColumnIndexOrThrow(_cursor, "exception_report");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final int _cursorIndexOfCanJustify = CursorUtil.getColumnIndexOrThrow(_cursor, "can_justify");
          final int _cursorIndexOfJustificationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "justification_latitude");
          final int _cursorIndexOfJustificationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "justification_longitude");
          final int _cursorIndexOfIsJustificationGPSCompliant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_justification_gps_compliant");
          final int _cursorIndexOfJustificationDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "justification_date_time");
          final int _cursorIndexOfRouteFinishJustification = CursorUtil.getColumnIndexOrThrow(_cursor, "route_finish_justification");
          final int _cursorIndexOfCountTotalTasks = CursorUtil.getColumnIndexOrThrow(_cursor, "count_total_tasks");
          final int _cursorIndexOfCanBeReopened = CursorUtil.getColumnIndexOrThrow(_cursor, "can_be_reopened");
          final int _cursorIndexOfIsReopened = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reopened");
          final int _cursorIndexOfCountTotalTasks_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "count_total_tasks");
          final List<VisitEntity> _result = new ArrayList<VisitEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VisitEntity _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpVisitId;
            if (_cursor.isNull(_cursorIndexOfVisitId)) {
              _tmpVisitId = null;
            } else {
              _tmpVisitId = _cursor.getString(_cursorIndexOfVisitId);
            }
            final String _tmpBdrId;
            if (_cursor.isNull(_cursorIndexOfBdrId)) {
              _tmpBdrId = null;
            } else {
              _tmpBdrId = _cursor.getString(_cursorIndexOfBdrId);
            }
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final String _tmpDeliveryCenterId;
            if (_cursor.isNull(_cursorIndexOfDeliveryCenterId)) {
              _tmpDeliveryCenterId = null;
            } else {
              _tmpDeliveryCenterId = _cursor.getString(_cursorIndexOfDeliveryCenterId);
            }
            final String _tmpSectorId;
            if (_cursor.isNull(_cursorIndexOfSectorId)) {
              _tmpSectorId = null;
            } else {
              _tmpSectorId = _cursor.getString(_cursorIndexOfSectorId);
            }
            final float _tmpPriority;
            _tmpPriority = _cursor.getFloat(_cursorIndexOfPriority);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpVisitDate;
            if (_cursor.isNull(_cursorIndexOfVisitDate)) {
              _tmpVisitDate = null;
            } else {
              _tmpVisitDate = _cursor.getString(_cursorIndexOfVisitDate);
            }
            final Boolean _tmpIsGPSCompliant;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsGPSCompliant)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsGPSCompliant);
            }
            if (_tmp == null) {
              _tmpIsGPSCompliant = null;
            } else {
              _tmpIsGPSCompliant = _tmp != 0;
            }
            final Double _tmpCheckinLatitude;
            if (_cursor.isNull(_cursorIndexOfCheckinLatitude)) {
              _tmpCheckinLatitude = null;
            } else {
              _tmpCheckinLatitude = _cursor.getDouble(_cursorIndexOfCheckinLatitude);
            }
            final Double _tmpCheckinLongitude;
            if (_cursor.isNull(_cursorIndexOfCheckinLongitude)) {
              _tmpCheckinLongitude = null;
            } else {
              _tmpCheckinLongitude = _cursor.getDouble(_cursorIndexOfCheckinLongitude);
            }
            final Double _tmpCheckoutLatitude;
            if (_cursor.isNull(_cursorIndexOfCheckoutLatitude)) {
              _tmpCheckoutLatitude = null;
            } else {
              _tmpCheckoutLatitude = _cursor.getDouble(_cursorIndexOfCheckoutLatitude);
            }
            final Double _tmpCheckoutLongitude;
            if (_cursor.isNull(_cursorIndexOfCheckoutLongitude)) {
              _tmpCheckoutLongitude = null;
            } else {
              _tmpCheckoutLongitude = _cursor.getDouble(_cursorIndexOfCheckoutLongitude);
            }
            final String _tmpStartDateTime;
            if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
              _tmpStartDateTime = null;
            } else {
              _tmpStartDateTime = _cursor.getString(_cursorIndexOfStartDateTime);
            }
            final String _tmpEndDateTime;
            if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
              _tmpEndDateTime = null;
            } else {
              _tmpEndDateTime = _cursor.getString(_cursorIndexOfEndDateTime);
            }
            final String _tmpExceptionReport;
            if (_cursor.isNull(_cursorIndexOfExceptionReport)) {
              _tmpExceptionReport = null;
            } else {
              _tmpExceptionReport = _cursor.getString(_cursorIndexOfExceptionReport);
            }
            final boolean _tmpIsSynced;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_1 != 0;
            final boolean _tmpCanJustify;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCanJustify);
            _tmpCanJustify = _tmp_2 != 0;
            final Double _tmpJustificationLatitude;
            if (_cursor.isNull(_cursorIndexOfJustificationLatitude)) {
              _tmpJustificationLatitude = null;
            } else {
              _tmpJustificationLatitude = _cursor.getDouble(_cursorIndexOfJustificationLatitude);
            }
            final Double _tmpJustificationLongitude;
            if (_cursor.isNull(_cursorIndexOfJustificationLongitude)) {
              _tmpJustificationLongitude = null;
            } else {
              _tmpJustificationLongitude = _cursor.getDouble(_cursorIndexOfJustificationLongitude);
            }
            final Boolean _tmpIsJustificationGPSCompliant;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsJustificationGPSCompliant)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsJustificationGPSCompliant);
            }
            if (_tmp_3 == null) {
              _tmpIsJustificationGPSCompliant = null;
            } else {
              _tmpIsJustificationGPSCompliant = _tmp_3 != 0;
            }
            final String _tmpJustificationDateTime;
            if (_cursor.isNull(_cursorIndexOfJustificationDateTime)) {
              _tmpJustificationDateTime = null;
            } else {
              _tmpJustificationDateTime = _cursor.getString(_cursorIndexOfJustificationDateTime);
            }
            final String _tmpRouteFinishJustification;
            if (_cursor.isNull(_cursorIndexOfRouteFinishJustification)) {
              _tmpRouteFinishJustification = null;
            } else {
              _tmpRouteFinishJustification = _cursor.getString(_cursorIndexOfRouteFinishJustification);
            }
            final int _tmpCountTotalTasks;
            _tmpCountTotalTasks = _cursor.getInt(_cursorIndexOfCountTotalTasks);
            final boolean _tmpCanBeReopened;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfCanBeReopened);
            _tmpCanBeReopened = _tmp_4 != 0;
            final boolean _tmpIsReopened;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsReopened);
            _tmpIsReopened = _tmp_5 != 0;
            final int _tmpCountTotalTasks_1;
            _tmpCountTotalTasks_1 = _cursor.getInt(_cursorIndexOfCountTotalTasks_1);
            _item_1 = new VisitEntity(_tmpId,_tmpVisitId,_tmpBdrId,_tmpAccountId,_tmpDeliveryCenterId,_tmpSectorId,_tmpPriority,_tmpStatus,_tmpType,_tmpVisitDate,_tmpIsGPSCompliant,_tmpCheckinLatitude,_tmpCheckinLongitude,_tmpCheckoutLatitude,_tmpCheckoutLongitude,_tmpStartDateTime,_tmpEndDateTime,_tmpExceptionReport,_tmpIsSynced,_tmpCanJustify,_tmpJustificationLatitude,_tmpJustificationLongitude,_tmpIsJustificationGPSCompliant,_tmpJustificationDateTime,_tmpRouteFinishJustification,_tmpCountTotalTasks,_tmpCanBeReopened,_tmpIsReopened);
            _result.add(_item_1);
          }
          // The list follows the cursor's row order.
          return _result;
        } finally {
          _cursor.close();
          // The pooled query is released after one use.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Answers whether the account has a visit dated today (local date). EXISTS yields one row
  // holding 1 or 0, so in practice the Boolean is true or false; null would only come from an
  // empty cursor or a NULL cell.
  @Override
  public Object hasVisitOnTodaysRouteFor(final String accountId,
      final Continuation<? super Boolean> $completion) {
    // EXISTS stops at the first matching visit, and a null accountId never matches, giving false.
    final String _sql = "SELECT EXISTS ( \n"
            + "    SELECT v.id \n"
            + "    FROM Visits as v \n"
            + "    WHERE STRFTIME('%Y-%m-%d', visit_date) = DATE('now', 'localtime')\n"
            + " AND v.account_id = ? )";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // The integer converts to a Boolean: 0 becomes false, anything else true, and NULL
            // becomes null.
            _result = _tmp == null ? null : _tmp != 0;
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

  // Lists the visit_id of every row whose can_justify is 0. A NULL visit_id comes back as a null
  // element and is not skipped.
  @Override
  public Object getVisitIdsWithCanJustifyFalse(final Continuation<? super List<String>> $completion) {
    // The adapters always store can_justify as 0 or 1, so `= 0` picks every row written with
    // false.
    final String _sql = "SELECT visit_id FROM Visits WHERE can_justify = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // An empty table or no match gives an empty list.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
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

  // Returns exception_report for the row with this id. A null result means either that no such row
  // exists or that the report is NULL; callers cannot tell the two apart.
  @Override
  public Object getSelneDor(final String visitId,
      final Continuation<? super String> $completion) {
    final String _sql = "SELECT exception_report FROM Visits WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (visitId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, visitId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final String _result;
          // Only the first row is read; id is expected to pick at most one.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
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

  @Override
  public Object updateCanJustifyVisit(final String visitId, final boolean canJustify,
      final Continuation<? super Unit> $completion) {
    // true: runs on the transaction executor, since call() opens a transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
          // Acquired inside call(), so the shared statement is bound and executed on the
          // executor's thread.
          final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCanJustifyVisit.acquire();
          int _argIndex = 1;
          // Placeholder 1 gets the new value as 0 or 1.
          final int _tmp = canJustify ? 1 : 0;
          _stmt.bindLong(_argIndex, _tmp);
          _argIndex = 2;
          // A null visitId binds NULL, so `visit_id = NULL` matches nothing and no row changes.
          if (visitId == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, visitId);
          }
          _argIndex = 3;
          // Placeholder 3 gets the same 0 or 1 as placeholder 1, so the WHERE skips rows that
          // already hold it.
          final int _tmp_1 = canJustify ? 1 : 0;
          _stmt.bindLong(_argIndex, _tmp_1);
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
            // The release follows endTransaction, returning the statement for the next caller.
            __preparedStmtOfUpdateCanJustifyVisit.release(_stmt);
          }
      }
    }, $completion);
  }

  // Sets can_be_reopened on every visit whose visit_id is in the list, leaving out rows that
  // already hold the requested value.
  @Override
  public Object updateCanReopenVisitList(final List<String> visitIdList, final boolean canReopen,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
          // Built on every call because the number of ids varies. It is compiled directly with
          // compileStatement and not shared.
          final StringBuilder _stringBuilder = StringFormatter.newStringBuilder("UPDATE visits SET can_be_reopened = ? WHERE visit_id in (");
          // Placeholder layout: 1 is the new flag, 2 to n+1 are the ids, and n+2 is the flag
          // again. For example, three ids use indexes 1, 2–4 and 5.
          final int _inputSize = ParamChecks.appendPlaceholders(visitIdList, _stringBuilder, ") AND can_be_reopened <> ?");
          final String _sql = _stringBuilder.toString();
          final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
          int _argIndex = 1;
          final int _tmp = canReopen ? 1 : 0;
          _stmt.bindLong(_argIndex, _tmp);
          _argIndex = 2;
          // A null id binds NULL, which IN never matches.
          for (String _item : visitIdList) {
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
          }
          // The index is recomputed from the returned count rather than taken from the loop
          // counter; both come to 2 + n.
          _argIndex = 2 + _inputSize;
          final int _tmp_1 = canReopen ? 1 : 0;
          _stmt.bindLong(_argIndex, _tmp_1);
          // A single transaction covers the one statement, so it either commits fully or not at
          // all.
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
      }
    }, $completion);
  }

  // Sets the route-finish status on every row that has a route_finish_justification, in one
  // transaction.
  @Override
  public Object updateVisitsToEndRouteStatus(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
          // No arguments to bind, so the acquired statement runs as compiled.
          final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVisitsToEndRouteStatus.acquire();
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
            // Released after the transaction ends, in the finally.
            __preparedStmtOfUpdateVisitsToEndRouteStatus.release(_stmt);
          }
      }
    }, $completion);
  }

  // Clears justification_date_time and route_finish_justification on every row in one statement.
  @Override
  public Object clearUnfinishedEndRouteVisitsStatus(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
          // A shared statement with nothing to bind.
          final SupportSQLiteStatement _stmt = __preparedStmtOfClearUnfinishedEndRouteVisitsStatus.acquire();
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
            // The release comes after the transaction ends, whether or not the update threw.
            __preparedStmtOfClearUnfinishedEndRouteVisitsStatus.release(_stmt);
          }
      }
    }, $completion);
  }

  // Stores the justification in exception_report for the row with this id and marks that row
  // unsynced. A null justification writes NULL and so clears the text.
  @Override
  public Object saveSelneDorAnswer(final String id, final String justification,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
          final SupportSQLiteStatement _stmt = __preparedStmtOfSaveSelneDorAnswer.acquire();
          int _argIndex = 1;
          // The text binds to placeholder 1; null writes SQL NULL.
          if (justification == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, justification);
          }
          _argIndex = 2;
          // A null id matches no row, so nothing is stored.
          if (id == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, id);
          }
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
            // The statement goes back for reuse once the transaction has ended.
            __preparedStmtOfSaveSelneDorAnswer.release(_stmt);
          }
      }
    }, $completion);
  }

  // Clears exception_report on unsynced rows whose status differs from the argument. A null
  // argument clears nothing, because SQL comparisons with NULL are never true.
  @Override
  public Object clearUnfinishedSelneDorAnswer(final String status,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
          final SupportSQLiteStatement _stmt = __preparedStmtOfClearUnfinishedSelneDorAnswer.acquire();
          int _argIndex = 1;
          // The status binds to the single placeholder.
          if (status == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, status);
          }
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
            // Released after the transaction, in the finally.
            __preparedStmtOfClearUnfinishedSelneDorAnswer.release(_stmt);
          }
      }
    }, $completion);
  }

  // Empty: this DAO needs no TypeConverter class. The JSON-like Accounts columns are turned into
  // lists through direct GsonHelper calls instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Replaces each key's value in _map with the Accounts row whose account_id equals the key; keys
  // without a row keep null. Large maps are split into chunks, and this method calls itself once
  // per chunk.
  private void __fetchRelationshipAccountsAscomAbiOntapDatasourceAccountEntityAccountEntity(
      final ArrayMap<String, AccountEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // Nothing to fetch, so no query is built and `IN ()` never runs without placeholders.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into chunks so each query stays under the bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // The chunk map is refilled up to the limit. For example, with a limit of 999 and 2,100
      // keys, the recursive calls see 999, 999 and 102 keys.
      ArrayMap<String, AccountEntity> _tmpInnerMap = new ArrayMap<String, AccountEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Keys are copied with null values, and the recursive call fills them in.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipAccountsAscomAbiOntapDatasourceAccountEntityAccountEntity(_tmpInnerMap);
          // Copies the filled values back onto the same keys in _map, overwriting the nulls. The
          // cast only widens the declared type so that putAll accepts it.
          _map.putAll((java.util.Map<String, AccountEntity>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, AccountEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial chunk. When the key count is an exact multiple of the limit,
      // _tmpIndex is 0 here and nothing runs twice.
      if (_tmpIndex > 0) {
        __fetchRelationshipAccountsAscomAbiOntapDatasourceAccountEntityAccountEntity(_tmpInnerMap);
        _map.putAll((java.util.Map<String, AccountEntity>) _tmpInnerMap);
      }
      // Returns so that the single-query path below never runs with more keys than the limit.
      return;
    }
    // The column order in this SELECT fixes the numeric indexes used below: account_id is 0 and
    // credit_payment_terms_termPeriod is 33.
    final StringBuilder _stringBuilder = StringFormatter.newStringBuilder("SELECT `account_id`,`bees_account_id`,`name`,`delivery_center_id`,`sector_id`,`tax_id`,`segmentSubsegmentExhibition`,`potential`,`contacts`,`is_synced`,`challenge_id`,`deliveryScheduleId`,`deliveryWindows`,`deliveryWindowLastUpdate`,`address`,`city`,`latitude`,`longitude`,`state`,`zip_code`,`owner_email`,`owner_first_name`,`owner_last_name`,`owner_phone`,`credit_available`,`credit_balance`,`credit_overdue`,`credit_payment_method`,`credit_total`,`credit_class_id`,`credit_number_fridges`,`credit_consumption`,`credit_payment_terms_type`,`credit_payment_terms_termPeriod` FROM `Accounts` WHERE `account_id` IN (");
    final int _inputSize = __mapKeySet.size();
    // Adds one comma-separated question mark per key, and the next line closes the list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set order, one per placeholder, starting at 1.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // false: no copy. The cursor is read once, inside whatever transaction the caller holds.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // Returns without filling anything when the result has no account_id column, in which case
      // every value stays null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "account_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions are used instead of name lookups because the SELECT lists its columns
      // explicitly. Changing that list means renumbering these.
      final int _cursorIndexOfAccountId = 0;
      final int _cursorIndexOfBeesAccountId = 1;
      final int _cursorIndexOfName = 2;
      final int _cursorIndexOfDeliveryCenterId = 3;
      final int _cursorIndexOfSectorId = 4;
      final int _cursorIndexOfTaxId = 5;
      final int _cursorIndexOfSegmentSubsegmentExhibition = 6;
      final int _cursorIndexOfPotential = 7;
      final int _cursorIndexOfContacts = 8;
      final int _cursorIndexOfIsSynced = 9;
      final int _cursorIndexOfIdChallenge = 10;
      final int _cursorIndexOfDeliverySchedules = 11;
      final int _cursorIndexOfDeliveryWindows = 12;
      final int _cursorIndexOfDeliveryWindowLastUpdate = 13;
      final int _cursorIndexOfCepCity = 14;
      final int _cursorIndexOfCep = 15;
      final int _cursorIndexOfLatitude = 16;
      final int _cursorIndexOfLongitude = 17;
      final int _cursorIndexOfNeighborhood = 18;
      final int _cursorIndexOfState = 19;
      final int _cursorIndexOfEmail = 20;
      final int _cursorIndexOfFirstName = 21;
      final int _cursorIndexOfLastName = 22;
      final int _cursorIndexOfPhone = 23;
      final int _cursorIndexOfCreditAvailable = 24;
      final int _cursorIndexOfBalance = 25;
      final int _cursorIndexOfOverdue = 26;
      final int _cursorIndexOfPaymentMethod = 27;
      final int _cursorIndexOfTotal = 28;
      final int _cursorIndexOfClassId = 29;
      final int _cursorIndexOfNumberFridges = 30;
      final int _cursorIndexOfConsumption = 31;
      final int _cursorIndexOfPaymentTermsType = 32;
      final int _cursorIndexOfPaymentTermsTermPeriod = 33;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Only requested keys are filled; a row whose account_id is not a key of _map is skipped.
        if (_map.containsKey(_tmpKey)) {
          final AccountEntity _item_1;
          final String _tmpAccountId;
          if (_cursor.isNull(_cursorIndexOfAccountId)) {
            _tmpAccountId = null;
          } else {
            _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
          }
          final String _tmpBeesAccountId;
          if (_cursor.isNull(_cursorIndexOfBeesAccountId)) {
            _tmpBeesAccountId = null;
          } else {
            _tmpBeesAccountId = _cursor.getString(_cursorIndexOfBeesAccountId);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpDeliveryCenterId;
          if (_cursor.isNull(_cursorIndexOfDeliveryCenterId)) {
            _tmpDeliveryCenterId = null;
          } else {
            _tmpDeliveryCenterId = _cursor.getString(_cursorIndexOfDeliveryCenterId);
          }
          final String _tmpSectorId;
          if (_cursor.isNull(_cursorIndexOfSectorId)) {
            _tmpSectorId = null;
          } else {
            _tmpSectorId = _cursor.getString(_cursorIndexOfSectorId);
          }
          final String _tmpTaxId;
          if (_cursor.isNull(_cursorIndexOfTaxId)) {
            _tmpTaxId = null;
          } else {
            _tmpTaxId = _cursor.getString(_cursorIndexOfTaxId);
          }
          final String _tmpSegmentSubsegmentExhibition;
          if (_cursor.isNull(_cursorIndexOfSegmentSubsegmentExhibition)) {
            _tmpSegmentSubsegmentExhibition = null;
          } else {
            _tmpSegmentSubsegmentExhibition = _cursor.getString(_cursorIndexOfSegmentSubsegmentExhibition);
          }
          final String _tmpPotential;
          if (_cursor.isNull(_cursorIndexOfPotential)) {
            _tmpPotential = null;
          } else {
            _tmpPotential = _cursor.getString(_cursorIndexOfPotential);
          }
          final List<ContactEntity> _tmpContacts;
          final String _tmpInput;
          if (_cursor.isNull(_cursorIndexOfContacts)) {
            _tmpInput = null;
          } else {
            _tmpInput = _cursor.getString(_cursorIndexOfContacts);
          }
          // The contacts column holds text that GsonHelper.stringContactsToList turns into the
          // list. A NULL cell is passed on as null.
          _tmpContacts = GsonHelper.stringContactsToList(_tmpInput);
          final boolean _tmpIsSynced;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
          // is_synced is a primitive flag here too, so any non-zero value reads as true.
          _tmpIsSynced = _tmp != 0;
          final String _tmpIdChallenge;
          if (_cursor.isNull(_cursorIndexOfIdChallenge)) {
            _tmpIdChallenge = null;
          } else {
            _tmpIdChallenge = _cursor.getString(_cursorIndexOfIdChallenge);
          }
          final String _tmpDeliverySchedules;
          if (_cursor.isNull(_cursorIndexOfDeliverySchedules)) {
            _tmpDeliverySchedules = null;
          } else {
            _tmpDeliverySchedules = _cursor.getString(_cursorIndexOfDeliverySchedules);
          }
          final List<DeliveryWindowEntity> _tmpDeliveryWindows;
          final String _tmpInput_1;
          if (_cursor.isNull(_cursorIndexOfDeliveryWindows)) {
            _tmpInput_1 = null;
          } else {
            _tmpInput_1 = _cursor.getString(_cursorIndexOfDeliveryWindows);
          }
          // The delivery windows are decoded from their stored text through GsonHelper; NULL is
          // passed on as null.
          _tmpDeliveryWindows = GsonHelper.deliveryWindowsToList(_tmpInput_1);
          final String _tmpDeliveryWindowLastUpdate;
          if (_cursor.isNull(_cursorIndexOfDeliveryWindowLastUpdate)) {
            _tmpDeliveryWindowLastUpdate = null;
          } else {
            _tmpDeliveryWindowLastUpdate = _cursor.getString(_cursorIndexOfDeliveryWindowLastUpdate);
          }
          final AddressEntity _tmpAddress;
          // The address is null only when all six of its columns are NULL. Otherwise it is built,
          // with any NULL columns kept as nulls.
          if (_cursor.isNull(_cursorIndexOfCepCity) && _cursor.isNull(_cursorIndexOfCep) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfNeighborhood) && _cursor.isNull(_cursorIndexOfState)) {
            _tmpAddress = null;
          } else {
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCepCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCepCity);
            }
            final String _tmpCep;
            if (_cursor.isNull(_cursorIndexOfCep)) {
              _tmpCep = null;
            } else {
              _tmpCep = _cursor.getString(_cursorIndexOfCep);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final String _tmpNeighborhood;
            if (_cursor.isNull(_cursorIndexOfNeighborhood)) {
              _tmpNeighborhood = null;
            } else {
              _tmpNeighborhood = _cursor.getString(_cursorIndexOfNeighborhood);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            // In order, the arguments are the address, city, latitude, longitude, state and
            // zip_code columns (indexes 14 to 19), whatever the local variable names suggest.
            _tmpAddress = new AddressEntity(_tmpCity,_tmpCep,_tmpLatitude,_tmpLongitude,_tmpNeighborhood,_tmpState);
          }
          final OwnerEntity _tmpOwner;
          // The owner is built from owner_email, owner_first_name, owner_last_name and
          // owner_phone, and is null only when all four are NULL.
          if (_cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfPhone)) {
            _tmpOwner = null;
          } else {
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            _tmpOwner = new OwnerEntity(_tmpEmail,_tmpFirstName,_tmpLastName,_tmpPhone);
          }
          final CreditEntity _tmpCredit;
          // Credit is null only when all ten credit columns, indexes 24 to 33, are NULL.
          if (_cursor.isNull(_cursorIndexOfCreditAvailable) && _cursor.isNull(_cursorIndexOfBalance) && _cursor.isNull(_cursorIndexOfOverdue) && _cursor.isNull(_cursorIndexOfPaymentMethod) && _cursor.isNull(_cursorIndexOfTotal) && _cursor.isNull(_cursorIndexOfClassId) && _cursor.isNull(_cursorIndexOfNumberFridges) && _cursor.isNull(_cursorIndexOfConsumption) && _cursor.isNull(_cursorIndexOfPaymentTermsType) && _cursor.isNull(_cursorIndexOfPaymentTermsTermPeriod)) {
            _tmpCredit = null;
          } else {
            final Double _tmpAvailable;
            if (_cursor.isNull(_cursorIndexOfCreditAvailable)) {
              _tmpAvailable = null;
            } else {
              _tmpAvailable = _cursor.getDouble(_cursorIndexOfCreditAvailable);
            }
            final Double _tmpBalance;
            if (_cursor.isNull(_cursorIndexOfBalance)) {
              _tmpBalance = null;
            } else {
              _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
            }
            final Double _tmpOverdue;
            if (_cursor.isNull(_cursorIndexOfOverdue)) {
              _tmpOverdue = null;
            } else {
              _tmpOverdue = _cursor.getDouble(_cursorIndexOfOverdue);
            }
            final List<String> _tmpPaymentMethod;
            final String _tmpInput_2;
            if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
              _tmpInput_2 = null;
            } else {
              _tmpInput_2 = _cursor.getString(_cursorIndexOfPaymentMethod);
            }
            // The payment method text is converted into a string list by GsonHelper; NULL is
            // passed on as null.
            _tmpPaymentMethod = GsonHelper.jsonStringToStringList(_tmpInput_2);
            final Double _tmpTotal;
            if (_cursor.isNull(_cursorIndexOfTotal)) {
              _tmpTotal = null;
            } else {
              _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
            }
            final Integer _tmpClassId;
            if (_cursor.isNull(_cursorIndexOfClassId)) {
              _tmpClassId = null;
            } else {
              _tmpClassId = _cursor.getInt(_cursorIndexOfClassId);
            }
            final Integer _tmpNumberFridges;
            if (_cursor.isNull(_cursorIndexOfNumberFridges)) {
              _tmpNumberFridges = null;
            } else {
              _tmpNumberFridges = _cursor.getInt(_cursorIndexOfNumberFridges);
            }
            final Double _tmpConsumption;
            if (_cursor.isNull(_cursorIndexOfConsumption)) {
              _tmpConsumption = null;
            } else {
              _tmpConsumption = _cursor.getDouble(_cursorIndexOfConsumption);
            }
            final PaymentTermsEntity _tmpPaymentTerms;
            // A credit can exist with null payment terms when both terms columns are NULL.
            if (_cursor.isNull(_cursorIndexOfPaymentTermsType) && _cursor.isNull(_cursorIndexOfPaymentTermsTermPeriod)) {
              _tmpPaymentTerms = null;
            } else {
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfPaymentTermsType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfPaymentTermsType);
              }
              final String _tmpTermPeriod;
              if (_cursor.isNull(_cursorIndexOfPaymentTermsTermPeriod)) {
                _tmpTermPeriod = null;
              } else {
                _tmpTermPeriod = _cursor.getString(_cursorIndexOfPaymentTermsTermPeriod);
              }
              _tmpPaymentTerms = new PaymentTermsEntity(_tmpType,_tmpTermPeriod);
            }
            // The constructor order differs from the column order: payment terms come fourth and
            // the payment method list fifth.
            _tmpCredit = new CreditEntity(_tmpAvailable,_tmpBalance,_tmpOverdue,_tmpPaymentTerms,_tmpPaymentMethod,_tmpTotal,_tmpClassId,_tmpNumberFridges,_tmpConsumption);
          }
          // The nested address, owner and credit objects go in right after sector_id; contacts and
          // the delivery fields come last.
          _item_1 = new AccountEntity(_tmpAccountId,_tmpBeesAccountId,_tmpName,_tmpDeliveryCenterId,_tmpSectorId,_tmpAddress,_tmpOwner,_tmpTaxId,_tmpSegmentSubsegmentExhibition,_tmpPotential,_tmpCredit,_tmpContacts,_tmpIsSynced,_tmpIdChallenge,_tmpDeliverySchedules,_tmpDeliveryWindows,_tmpDeliveryWindowLastUpdate);
          // put replaces the null placeholder. If two Accounts rows share an account_id, the later
          // row wins.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // Only the cursor is closed here; the pooled query object is not released in this method.
      _cursor.close();
    }
  }

  // Appends each SollaLio row to the list already stored under its account_id. Those lists are
  // the same objects the caller put in the map, so filling them in place is what makes the flags
  // visible to the caller. Values are never replaced, and nothing is returned.
  private void __fetchRelationshipSollaLioAscomAbiOntapDatasourceSollalioEntityAccountFlagEntity(
      final ArrayMap<String, ArrayList<AccountFlagEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set returns at once, before any SQL is built.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into chunks so each query stays under the bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each chunk entry keeps the caller's list object, so the recursive call appends straight
      // into the lists in _map. Unlike the account fetcher, nothing needs copying back.
      ArrayMap<String, ArrayList<AccountFlagEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<AccountFlagEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipSollaLioAscomAbiOntapDatasourceSollalioEntityAccountFlagEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<AccountFlagEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Handles the leftover keys after the last full chunk.
      if (_tmpIndex > 0) {
        __fetchRelationshipSollaLioAscomAbiOntapDatasourceSollalioEntityAccountFlagEntity(_tmpInnerMap);
      }
      return;
    }
    // Three columns, read below by the fixed positions 0, 1 and 2.
    final StringBuilder _stringBuilder = StringFormatter.newStringBuilder("SELECT `account_id`,`flag_id`,`value` FROM `SollaLio` WHERE `account_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Read once, with no copy.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // With no account_id column in the result, the lists stay as they were.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "account_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfAccountId = 0;
      final int _cursorIndexOfId = 1;
      final int _cursorIndexOfValue = 2;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // A row whose key has no list in _map is skipped.
        final ArrayList<AccountFlagEntity> _tmpRelation = _map.getOrDefault(_tmpKey, null);
        if (_tmpRelation != null) {
          final AccountFlagEntity _item_1;
          final String _tmpAccountId;
          if (_cursor.isNull(_cursorIndexOfAccountId)) {
            _tmpAccountId = null;
          } else {
            _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
          }
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final int _tmpValue;
          // value is read as a primitive int, so it has no null case.
          _tmpValue = _cursor.getInt(_cursorIndexOfValue);
          // flag_id becomes the entity's second argument.
          _item_1 = new AccountFlagEntity(_tmpAccountId,_tmpId,_tmpValue);
          // Every row is appended; duplicate flag rows for one account appear more than once in
          // its list.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed whether or not decoding succeeded.
      _cursor.close();
    }
  }
}
