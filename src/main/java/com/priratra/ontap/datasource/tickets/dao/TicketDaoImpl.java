/*
 * Stores and reads ticket rows through Room, with every public operation running as a suspending
 * call. The constructor prepares an insert adapter that ignores rows breaking a table constraint
 * and a reusable DELETE statement. insertAll and deleteAll each wrap their single statement in an
 * explicit transaction. deleteAndInsertAll runs TicketDao's default body inside withTransaction,
 * so the calls it makes commit or roll back together. getByStatus builds its IN list at call time
 * to fit the number of account ids.
 */
package com.priratra.ontap.datasource.tickets.dao;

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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ticket.TicketEntity;

/**
 * Room access to the Tickets table, in the form Room generates for TicketDao. The statements name
 * the table and columns as AppDatabase_Impl creates them.
 */
public final class TicketDaoImpl implements TicketDao {
  private final RoomDatabase __db;

  /**
   * Binds one TicketEntity per row into the prepared INSERT OR IGNORE; a row that hits a
   * constraint is skipped rather than failing the batch.
   */
  private final EntityInsertionAdapter<TicketEntity> __insertionAdapterOfTicketEntity;

  /**
   * One compiled DELETE shared across calls; each use must acquire it and then release it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TicketDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTicketEntity = new EntityInsertionAdapter<TicketEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `Tickets` (`id`,`requesterId`,`accountId`,`subject`,`description`,`status`,`createDate`,`updateDate`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final TicketEntity entity) {
        // Parameters 1 to 8 follow the column list order; only requesterId, description and
        // updateDate go through bindNullable, while the other five are bound as plain strings.
        statement.bindString(1, entity.getId());
        bindNullable(statement, 2, entity.getRequesterId());
        statement.bindString(3, entity.getAccountId());
        statement.bindString(4, entity.getSubject());
        bindNullable(statement, 5, entity.getDescription());
        statement.bindString(6, entity.getStatus());
        statement.bindString(7, entity.getCreateDate());
        bindNullable(statement, 8, entity.getUpdateDate());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Tickets";
      }
    };
  }

  /**
   * Writes SQL NULL for a null value and text otherwise, so the optional columns keep their
   * absence.
   */
  private static void bindNullable(final SupportSQLiteStatement statement, final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  @Override
  public Object insertAll(final List<TicketEntity> tickets, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction makes the batch all-or-nothing: if any insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls every row back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTicketEntity.insert(tickets);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is taken before the transaction and handed back in the finally block, so
        // it returns to the pool even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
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
  public Object deleteAndInsertAll(final List<TicketEntity> tickets, final Continuation<? super Unit> $completion) {
    // withTransaction keeps the default delete-then-insert in one transaction, so readers never
    // see an empty table between the two steps.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> TicketDao.super.deleteAndInsertAll(tickets, __cont), $completion);
  }

  @Override
  public Object getByStatus(final List<String> accountIds, final String status,
      final Continuation<? super List<TicketEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Tickets WHERE accountId IN (");
    // For three ids the SQL becomes "... accountId IN (?,?,?) AND status = ?" with four arguments:
    // ids at 1 to 3 and status at 4. With no ids the list is IN (), which SQLite accepts and which
    // matches no row.
    final int _inputSize = accountIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND status = ?");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize + 1);
    int _argIndex = 1;
    for (String _item : accountIds) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    _statement.bindString(_argIndex, status);
    // Cancelling the calling coroutine signals this object, which lets the running query be
    // aborted.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TicketEntity>>() {
      @Override
      public List<TicketEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, and a missing one throws instead of reading the wrong
          // index.
          final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _requesterId = CursorUtil.getColumnIndexOrThrow(_cursor, "requesterId");
          final int _accountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _subject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _description = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _status = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _createDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
          final int _updateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
          // Pre-sized to the cursor's row count.
          final List<TicketEntity> _result = new ArrayList<TicketEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // The three nullable columns are checked with isNull so a stored NULL maps back to
            // null rather than a string.
            _result.add(new TicketEntity(_cursor.getString(_id),
                _cursor.isNull(_requesterId) ? null : _cursor.getString(_requesterId),
                _cursor.getString(_accountId), _cursor.getString(_subject),
                _cursor.isNull(_description) ? null : _cursor.getString(_description),
                _cursor.getString(_status), _cursor.getString(_createDate),
                _cursor.isNull(_updateDate) ? null : _cursor.getString(_updateDate)));
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query run even if building an entity throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * No type converters are needed, because every column is bound and read as a string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
