/*
 * Stores and reads one rewards row per account in the Rewards table through Room, and each
 * operation is a suspending call that CoroutinesRoom runs off the caller's thread. Scalar fields
 * are bound directly. The four list fields are turned into strings by GsonHelper on write and
 * parsed back by the matching GsonHelper calls on read, so both directions must change together.
 * Writes open their own database transaction. deleteAndInsertAll instead runs the interface's
 * default method through withTransaction, so anything that method does commits or rolls back as
 * one unit.
 */
package com.priratra.ontap.datasource.rewards.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import kotlin.coroutines.Continuation;

import app.json2.GsonHelper;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.rewards.CompletedChallengeEntity;
import app.rewards.OpenChallengeEntity;
import app.rewards.RecentRedemptionEntity;
import app.rewards.RedemptionSuggestionEntity;
import app.rewards.RewardsEntity;

import kotlin.Unit;

public final class RewardsDaoImpl implements RewardsDao {
  /**
   * Database that every statement and query here runs against; also the object used to begin and
   * end each transaction.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the upsert statement for RewardsEntity; insertAll passes it the whole list,
   * and each entity is bound into that one statement in turn.
   */
  private final EntityInsertionAdapter<RewardsEntity> __insertionAdapterOfRewardsEntity;

  /**
   * Shared compiled DELETE statement: each use must acquire it and then release it, so later calls
   * can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RewardsDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRewardsEntity = new EntityInsertionAdapter<RewardsEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE makes a row that clashes with a stored row on a unique or primary-key
        // constraint overwrite that row instead of failing the insert.
        return "INSERT OR REPLACE INTO `Rewards` (`accountId`,`actualPoints`,`startDate`,`listOfRecentRedemptions`,`completedChallenges`,`earnedPointsOfCompletedChallenges`,`listOfCompletedChallenges`,`listOfRedemptionSuggestions`,`listOfOpenChallenges`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RewardsEntity entity) {
        // Placeholder indexes 1 to 9 follow the column list in createQuery, so adding or moving a
        // column means changing both; each nullable field binds SQL NULL when absent.
        if (entity.getAccountId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAccountId());
        }
        if (entity.getActualPoints() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getActualPoints());
        }
        if (entity.getStartDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getStartDate());
        }
        final GsonHelper _gsonHelper = GsonHelper.INSTANCE;
        // Each list is stored as a single string column, and a null string from GsonHelper is
        // stored as NULL.
        final String _tmp = _gsonHelper.recentRedemptionsListToString(entity.getListOfRecentRedemptions());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        // The two counts are bound as plain numbers with no null check, unlike the fields around
        // them.
        statement.bindLong(5, entity.getCompletedChallenges());
        statement.bindLong(6, entity.getEarnedPointsOfCompletedChallenges());
        final String _tmp_1 = _gsonHelper.completedChallengesListToString(entity.getListOfCompletedChallenges());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
        final String _tmp_2 = _gsonHelper.redemptionsSuggestionsListToString(entity.getListOfRedemptionSuggestions());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_2);
        }
        final String _tmp_3 = _gsonHelper.openChallengesListToString(entity.getListOfOpenChallenges());
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_3);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Rewards";
        return _query;
      }
    };
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // The true flag tells CoroutinesRoom that the callable runs a transaction, so it is sent to
    // Room's transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @Nullable
      public Unit call() throws Exception {
        // Acquired before the transaction and released in the finally block after it ends, so the
        // shared statement is returned even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          // Without this mark endTransaction rolls back, so an exception from the delete leaves
          // every row in place.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAndInsertAll(final List<RewardsEntity> list,
      final Continuation<? super Unit> $completion) {
    // Runs the interface's default implementation inside a single transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> RewardsDao.super.deleteAndInsertAll(list, __cont), $completion);
  }

  @Override
  public Object getByAccountId(final String accountId,
      final Continuation<? super RewardsEntity> $completion) {
    final String _sql = "SELECT * FROM Rewards WHERE accountId = ?";
    // Pooled query with one argument slot; it is released in the finally below, after the cursor
    // is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null accountId binds NULL, and accountId = NULL is never true in SQL, so the call then
    // returns null.
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    // Lets cancelling the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RewardsEntity>() {
      @Override
      @Nullable
      public RewardsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Columns are found by name, so the SELECT * column order does not matter, but a column
          // missing from the table throws here.
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfActualPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "actualPoints");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfListOfRecentRedemptions = CursorUtil.getColumnIndexOrThrow(_cursor, "listOfRecentRedemptions");
          final int _cursorIndexOfCompletedChallenges = CursorUtil.getColumnIndexOrThrow(_cursor, "completedChallenges");
          final int _cursorIndexOfEarnedPointsOfCompletedChallenges = CursorUtil.getColumnIndexOrThrow(_cursor, "earnedPointsOfCompletedChallenges");
          final int _cursorIndexOfListOfCompletedChallenges = CursorUtil.getColumnIndexOrThrow(_cursor, "listOfCompletedChallenges");
          final int _cursorIndexOfListOfRedemptionSuggestions = CursorUtil.getColumnIndexOrThrow(_cursor, "listOfRedemptionSuggestions");
          final int _cursorIndexOfListOfOpenChallenges = CursorUtil.getColumnIndexOrThrow(_cursor, "listOfOpenChallenges");
          final RewardsEntity _result;
          // Only the first matching row is read; an empty result gives null, and any further rows
          // are ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final Integer _tmpActualPoints;
            if (_cursor.isNull(_cursorIndexOfActualPoints)) {
              _tmpActualPoints = null;
            } else {
              _tmpActualPoints = _cursor.getInt(_cursorIndexOfActualPoints);
            }
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final List<RecentRedemptionEntity> _tmpListOfRecentRedemptions;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfListOfRecentRedemptions)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfListOfRecentRedemptions);
            }
            // The raw string, NULL included, goes to GsonHelper to rebuild the list; what a null
            // string turns into is decided there.
            _tmpListOfRecentRedemptions = GsonHelper.INSTANCE.stringRecentRedemptionsToList(_tmp);
            final int _tmpCompletedChallenges;
            // Read without a null check because the entity takes a primitive int for this field.
            _tmpCompletedChallenges = _cursor.getInt(_cursorIndexOfCompletedChallenges);
            final int _tmpEarnedPointsOfCompletedChallenges;
            _tmpEarnedPointsOfCompletedChallenges = _cursor.getInt(_cursorIndexOfEarnedPointsOfCompletedChallenges);
            final List<CompletedChallengeEntity> _tmpListOfCompletedChallenges;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfListOfCompletedChallenges)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfListOfCompletedChallenges);
            }
            _tmpListOfCompletedChallenges = GsonHelper.INSTANCE.stringCompletedChallengesToList(_tmp_1);
            final List<RedemptionSuggestionEntity> _tmpListOfRedemptionSuggestions;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfListOfRedemptionSuggestions)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfListOfRedemptionSuggestions);
            }
            _tmpListOfRedemptionSuggestions = GsonHelper.INSTANCE.stringRedemptionsSuggestionsToList(_tmp_2);
            final List<OpenChallengeEntity> _tmpListOfOpenChallenges;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfListOfOpenChallenges)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfListOfOpenChallenges);
            }
            _tmpListOfOpenChallenges = GsonHelper.INSTANCE.stringOpenChallengesToList(_tmp_3);
            // Arguments must follow RewardsEntity's constructor order; swapping two fields of the
            // same type would still compile but mix up the data.
            _result = new RewardsEntity(_tmpAccountId,_tmpActualPoints,_tmpStartDate,_tmpListOfRecentRedemptions,_tmpCompletedChallenges,_tmpEarnedPointsOfCompletedChallenges,_tmpListOfCompletedChallenges,_tmpListOfRedemptionSuggestions,_tmpListOfOpenChallenges);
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
  public Object insertAll(final List<RewardsEntity> rewardsEntity,
      final Continuation<? super Unit> $completion) {
    // All entities go in one transaction: if any insert throws, setTransactionSuccessful is
    // skipped and every row from this call is rolled back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @Nullable
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRewardsEntity.insert(rewardsEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Reports no type converters; the list columns are converted by direct GsonHelper calls in the
    // bind and read code.
    return Collections.emptyList();
  }
}
