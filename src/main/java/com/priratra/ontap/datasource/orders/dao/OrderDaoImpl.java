/*
 * Stores and queries orders in the local `Orders` table through Room, often joined with `Accounts`
 * and, for daily planning, with `Visits`. Writes (bulk insert, delete all, mark for cancellation)
 * use statements built once in the constructor and run as write transactions through
 * `CoroutinesRoom.execute`. Most reads follow one pattern: build and bind a pooled
 * `RoomSQLiteQuery` on the caller's thread, map cursor rows to entities inside a `Callable` on
 * Room's executor, then release the query in `finally`. The `items` and `cancellation` columns
 * hold strings that `GsonHelper` produces when writing and parses back when reading.
 * `getLast30DaysByStatus` and `countLast30DaysByStatus` share one filter, and the planned-visit
 * count and the Flow share one subquery, so their SQL must be changed together.
 */
package com.priratra.ontap.datasource.orders.dao;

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
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.json2.GsonHelper;

import app.entity.AccountAndLastOrderDateEntity;
import app.entity.ItemEntity;
import app.entity.OrderAndAccountNameEntity;
import app.entity.OrderCancellationEntity;
import app.entity.OrderEntity;
import app.entity.OrderStatusCountEntity;

import params.ParamChecks;

import text.StringFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements `OrderDao` against one `RoomDatabase`. Every public method returns either a suspend
 * result (the `Object` plus `Continuation` pair) or a `Flow`, so callers never touch the database
 * on their own thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderDaoImpl implements OrderDao {
  // Database that every query, transaction and shared statement in this class runs against; set
  // once in the constructor.
  private final RoomDatabase __db;

  // Turns each `OrderEntity` into one bound `INSERT OR REPLACE` row; `insertOrders` uses it for
  // whole lists.
  private final EntityInsertionAdapter<OrderEntity> __insertionAdapterOfOrderEntity;

  // Reusable compiled `DELETE FROM Orders`. It is acquired and released around each `deleteAll`
  // call, so it is never held between calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable compiled status update for a single order number. `setOrderAsCancelled` binds the
  // number on each call and releases the statement afterwards.
  private final SharedSQLiteStatement __preparedStmtOfSetOrderAsCancelled;

  // Builds the insertion adapter and the two shared statements once for this database. Their SQL
  // is compiled lazily by Room when first acquired, not here.
  public OrderDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The adapter's `bind` must fill exactly the 13 placeholders of `createQuery`, in the same
    // column order. Adding an `Orders` column means changing both places together.
    this.__insertionAdapterOfOrderEntity = new EntityInsertionAdapter<OrderEntity>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // `OR REPLACE` means a new row that clashes with an existing row on the table's primary
        // key or a unique constraint deletes that row first. Inserting an order that is already
        // stored therefore overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `Orders` (`accountId`,`channel`,`deliveryDate`,`discount`,`orderNumber`,`paymentMethod`,`placementDate`,`status`,`subtotal`,`tax`,`total`,`items`,`cancellation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one entity to positions 1–13. String fields that are null become SQL NULL. The four
      // money fields are primitive doubles, so they are always bound, and 0.0 is a real value
      // rather than a missing one.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final OrderEntity entity) {
        // Position 1 matches `accountId`, the column the read queries join to
        // `Accounts.account_id`. An order stored with a null account id never appears in those
        // joined results.
        if (entity.getAccountId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAccountId());
        }
        if (entity.getChannel() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getChannel());
        }
        if (entity.getDeliveryDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDeliveryDate());
        }
        // `discount` is a primitive, so it needs no null branch, unlike the string columns around
        // it.
        statement.bindDouble(4, entity.getDiscount());
        if (entity.getOrderNumber() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getOrderNumber());
        }
        if (entity.getPaymentMethod() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPaymentMethod());
        }
        if (entity.getPlacementDate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPlacementDate());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getStatus());
        }
        statement.bindDouble(9, entity.getSubtotal());
        statement.bindDouble(10, entity.getTax());
        statement.bindDouble(11, entity.getTotal());
        // The item list is stored as a single string column. If `GsonHelper` returns null for the
        // list, the column is stored as NULL, and the readers pass that NULL back to
        // `stringToItemEntityList`.
        final String _tmp = GsonHelper.INSTANCE.itemEntityListToString(entity.getItems());
        if (_tmp == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp);
        }
        // The cancellation details are stored as one string in the last position (13), using the
        // same null-to-NULL rule as the items.
        final String _tmp_1 = GsonHelper.INSTANCE.cancellationEntityToString(entity.getCancellation());
        if (_tmp_1 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_1);
        }
      }
    };
    // Unconditional delete with no placeholders, so acquiring the statement needs no binding
    // before it executes.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Orders";
        return _query;
      }
    };
    // Shared statement with one placeholder, the order number. It is reused across calls, so each
    // call must rebind it before executing.
    this.__preparedStmtOfSetOrderAsCancelled = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Changes only `status`, and only to 'PENDING_CANCELLATION'. The `cancellation` column and
        // every other field keep their stored values. Matching is exact equality on `orderNumber`.
        final String _query = "UPDATE Orders SET status='PENDING_CANCELLATION'  WHERE orderNumber = ?";
        return _query;
      }
    };
  }

  // Returns an empty list. The converters this class needs are reached through
  // `GsonHelper.INSTANCE` directly in `bind` and in the row mappers.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }

  // Inserts the whole list in one write transaction. If any row throws, `setTransactionSuccessful`
  // is skipped and `endTransaction` rolls back every row in the list, not only the failing one.
  @Override
  public Object insertOrders(final List<OrderEntity> orders,
      final Continuation<? super Unit> $completion) {
    // Passing `true` tells Room that the callable writes inside a transaction, so it runs on
    // Room's transaction path for this database.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The explicit transaction also lets all rows commit together rather than one at a time.
        // For a list of 500 orders that is one commit instead of 500.
        __db.beginTransaction();
        try {
          // Binds and executes each element through the adapter's `bind`. The `INSERT OR REPLACE`
          // rule applies row by row within this one transaction.
          __insertionAdapterOfOrderEntity.insert(orders);
          // Marks the transaction for commit. It is only reached when every insert returned
          // without throwing.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Commits if marked successful and rolls back otherwise. Because it sits in `finally`,
          // it also runs when an insert throws.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes every row from `Orders` in a write transaction. `Accounts` and `Visits` are untouched,
  // so the joined reads simply return nothing afterwards.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquiring the shared statement before `beginTransaction` keeps the acquire/release pair
        // outside the transaction bracket.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // Runs the delete. The number of affected rows is ignored and the method always
          // completes with `Unit`.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Releases the shared statement after the transaction ends, including when the delete
          // threw, so the next `deleteAll` can reuse it.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns one page of joined order/account rows placed within the last 30 local days, filtered
  // by status, by role-dependent channel and by search text, sorted by one of four named date
  // orders. `limit` and `offset` select the page.
  @Override
  public Object getLast30DaysByStatus(final List<String> statuses, final String accountManagerRole,
      final String searchNameOrNoOrEmail, final String sortOrder, final int limit, final int offset,
      final Continuation<? super List<OrderAndAccountNameEntity>> $completion) {
    // Selects every `Orders` column plus four `Accounts` columns under aliases. The mapper looks
    // these columns up by name, so renaming an alias here breaks the matching
    // `getColumnIndexOrThrow` call. `pocId` comes from `a.account_id`, so the inner join condition
    // makes it equal to the order's `accountId`.
    final StringBuilder _stringBuilder = StringFormatter.newStringBuilder("\n        \n   SELECT o.*, a.name as accountName, a.account_id as pocId, a.challenge_id as challengeId, a.bees_account_id as beesAccountId\n   FROM Orders o\n   INNER JOIN Accounts a ON o.accountId = a.account_id\n\n        WHERE status IN (");
    // Appends one placeholder per status and then the fixed tail, returning the status count. A
    // role other than 'BDR' or 'POC' keeps every channel, 'BDR' keeps only 'B2B_FORCE' orders, and
    // 'POC' keeps every other channel. The 30-day window is inclusive at both ends, so it covers
    // today and the 30 days before it: 31 local calendar days. The search text matches a substring
    // of the account name, order number, challenge id or account id.
    final int _inputSize = ParamChecks.appendPlaceholders(statuses, _stringBuilder, ")\n        AND ((? != 'BDR' AND ? != 'POC') OR\n            (? = 'BDR' AND o.channel = 'B2B_FORCE') OR\n            (? = 'POC' AND o.channel != 'B2B_FORCE'))\n        AND DATE(o.placementDate, 'localtime')\n        BETWEEN DATE('now', 'localtime', '-30 days') AND DATE('now', 'localtime')\n        AND (\n            accountName LIKE \"%\" || ? || \"%\"\n                OR orderNumber LIKE \"%\" || ? || \"%\"\n                OR challengeId LIKE \"%\" || ? || \"%\"\n                OR accountId LIKE \"%\" || ? || \"%\"\n        )\n        ORDER BY \n            CASE ? WHEN 'PLACEMENT_DATE_CLOSEST' THEN placementDate END DESC,\n            CASE ? WHEN 'DELIVERY_DATE_CLOSEST' THEN deliveryDate END ASC,\n            CASE ? WHEN 'PLACEMENT_DATE_FARTHEST' THEN placementDate END ASC,\n            CASE ? WHEN 'DELIVERY_DATE_FARTHEST' THEN deliveryDate END DESC\n        LIMIT ? OFFSET ?\n    ");
    final String _sql = _stringBuilder.toString();
    // Fourteen fixed placeholders follow the status list: 4 for role, 4 for search, 4 for sort,
    // then limit and offset. With three statuses that gives 17 placeholders: statuses at 1–3, role
    // at 4–7, search at 8–11, sort at 12–15, limit at 16 and offset at 17.
    final int _argCount = _inputSize + 14;
    // Takes a query object from Room's pool sized for `_argCount` bindings. It must be released
    // exactly once, which the callable does in `finally`.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the statuses in list order to positions 1 through `_inputSize`. This relies on
    // `appendPlaceholders` having written the same number of `?` marks.
    for (String _item : statuses) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Role, search text and sort option each fill four placeholders, in that order.
    if (accountManagerRole == null) {
      // A null role makes every role comparison NULL in SQL, so the whole channel condition is not
      // true and no row passes. A null role therefore returns an empty page.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountManagerRole);
    }
    _argIndex++;
    if (accountManagerRole == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountManagerRole);
    }
    _argIndex++;
    if (accountManagerRole == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountManagerRole);
    }
    _argIndex++;
    if (accountManagerRole == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountManagerRole);
    }
    _argIndex++;
    // A null search text makes each `"%" || ? || "%"` NULL, so every LIKE is NULL and no row
    // matches. A non-null text such as "12" matches any of the four columns containing "12".
    if (searchNameOrNoOrEmail == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchNameOrNoOrEmail);
    }
    _argIndex++;
    if (searchNameOrNoOrEmail == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchNameOrNoOrEmail);
    }
    _argIndex++;
    if (searchNameOrNoOrEmail == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchNameOrNoOrEmail);
    }
    _argIndex++;
    if (searchNameOrNoOrEmail == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchNameOrNoOrEmail);
    }
    _argIndex++;
    // Each sort binding feeds one `CASE ? WHEN ...`. Only the CASE whose label equals the bound
    // value yields a date; the others yield NULL for every row and so add no ordering. With
    // 'DELIVERY_DATE_CLOSEST', rows are ordered by `deliveryDate` ascending. A value matching none
    // of the four labels leaves the row order to SQLite.
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex++;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex++;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex++;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex++;
    // `limit` and `offset` are bound as integers. For page 3 with 20 rows per page, a caller would
    // pass limit 20 and offset 40.
    _statement.bindLong(_argIndex, limit);
    _argIndex++;
    _statement.bindLong(_argIndex, offset);
    // Handed to `CoroutinesRoom.execute` together with the read so the query is tied to the
    // calling coroutine's cancellation.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // `false`: a plain read with no transaction; the cursor mapping below runs when Room executes
    // the callable.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OrderAndAccountNameEntity>>() {
      @Override
      @NonNull
      public List<OrderAndAccountNameEntity> call() throws Exception {
        // `false` means the cursor is not copied into memory first. Rows are read straight from it
        // and it is closed in `finally`.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name once per query. A missing name throws before
          // any row is read, so the SQL aliases and these strings must stay in step.
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
          final int _cursorIndexOfDeliveryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryDate");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumber");
          final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
          final int _cursorIndexOfPlacementDate = CursorUtil.getColumnIndexOrThrow(_cursor, "placementDate");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
          final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
          final int _cursorIndexOfCancellation = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellation");
          // The next four columns come from `Accounts` through the SELECT aliases, not from the
          // `Orders` entity.
          final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "accountName");
          final int _cursorIndexOfPocId = CursorUtil.getColumnIndexOrThrow(_cursor, "pocId");
          final int _cursorIndexOfChallengeId = CursorUtil.getColumnIndexOrThrow(_cursor, "challengeId");
          final int _cursorIndexOfBeesAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "beesAccountId");
          // The list is presized to the cursor's row count, which is at most `limit`.
          final List<OrderAndAccountNameEntity> _result = new ArrayList<OrderAndAccountNameEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrderEntity _tmpOrderEntity;
            // `OrderEntity` is built only when at least one of its 13 columns is non-null; if all
            // are null, the wrapper carries a null order. With the inner join on `o.accountId`, a
            // returned row always has a non-null `accountId`, so in this query the order part is
            // built for every row.
            if (!(_cursor.isNull(_cursorIndexOfAccountId) && _cursor.isNull(_cursorIndexOfChannel) && _cursor.isNull(_cursorIndexOfDeliveryDate) && _cursor.isNull(_cursorIndexOfDiscount) && _cursor.isNull(_cursorIndexOfOrderNumber) && _cursor.isNull(_cursorIndexOfPaymentMethod) && _cursor.isNull(_cursorIndexOfPlacementDate) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfSubtotal) && _cursor.isNull(_cursorIndexOfTax) && _cursor.isNull(_cursorIndexOfTotal) && _cursor.isNull(_cursorIndexOfItems) && _cursor.isNull(_cursorIndexOfCancellation))) {
              final String _tmpAccountId;
              if (_cursor.isNull(_cursorIndexOfAccountId)) {
                _tmpAccountId = null;
              } else {
                _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
              }
              final String _tmpChannel;
              if (_cursor.isNull(_cursorIndexOfChannel)) {
                _tmpChannel = null;
              } else {
                _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
              }
              final String _tmpDeliveryDate;
              if (_cursor.isNull(_cursorIndexOfDeliveryDate)) {
                _tmpDeliveryDate = null;
              } else {
                _tmpDeliveryDate = _cursor.getString(_cursorIndexOfDeliveryDate);
              }
              final double _tmpDiscount;
              // The numeric columns are read with `getDouble` and no null check, because the
              // entity fields are primitive doubles.
              _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
              final String _tmpOrderNumber;
              if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
                _tmpOrderNumber = null;
              } else {
                _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
              }
              final String _tmpPaymentMethod;
              if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
                _tmpPaymentMethod = null;
              } else {
                _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
              }
              final String _tmpPlacementDate;
              if (_cursor.isNull(_cursorIndexOfPlacementDate)) {
                _tmpPlacementDate = null;
              } else {
                _tmpPlacementDate = _cursor.getString(_cursorIndexOfPlacementDate);
              }
              final String _tmpStatus;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              }
              final double _tmpSubtotal;
              _tmpSubtotal = _cursor.getDouble(_cursorIndexOfSubtotal);
              final double _tmpTax;
              _tmpTax = _cursor.getDouble(_cursorIndexOfTax);
              final double _tmpTotal;
              _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
              final List<ItemEntity> _tmpItems;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfItems)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfItems);
              }
              // The stored string, or null, is handed to `GsonHelper` to rebuild the item list.
              // The result is whatever that converter returns for the value.
              _tmpItems = GsonHelper.INSTANCE.stringToItemEntityList(_tmp);
              final OrderCancellationEntity _tmpCancellation;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfCancellation)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfCancellation);
              }
              // Rebuilds the cancellation details the same way. A NULL column passes null into the
              // converter.
              _tmpCancellation = GsonHelper.INSTANCE.stringToCancellationEntity(_tmp_1);
              _tmpOrderEntity = new OrderEntity(_tmpAccountId,_tmpChannel,_tmpDeliveryDate,_tmpDiscount,_tmpOrderNumber,_tmpPaymentMethod,_tmpPlacementDate,_tmpStatus,_tmpSubtotal,_tmpTax,_tmpTotal,_tmpItems,_tmpCancellation);
            }  else  {
              _tmpOrderEntity = null;
            }
            final String _tmpAccountName;
            if (_cursor.isNull(_cursorIndexOfAccountName)) {
              _tmpAccountName = null;
            } else {
              _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName);
            }
            final String _tmpPocId;
            if (_cursor.isNull(_cursorIndexOfPocId)) {
              _tmpPocId = null;
            } else {
              _tmpPocId = _cursor.getString(_cursorIndexOfPocId);
            }
            final String _tmpChallengeId;
            if (_cursor.isNull(_cursorIndexOfChallengeId)) {
              _tmpChallengeId = null;
            } else {
              _tmpChallengeId = _cursor.getString(_cursorIndexOfChallengeId);
            }
            final String _tmpBeesAccountId;
            if (_cursor.isNull(_cursorIndexOfBeesAccountId)) {
              _tmpBeesAccountId = null;
            } else {
              _tmpBeesAccountId = _cursor.getString(_cursorIndexOfBeesAccountId);
            }
            // Pairs the order with the joined account fields. Rows keep the cursor's order, that
            // is, the ORDER BY chosen by `sortOrder`.
            _result.add(new OrderAndAccountNameEntity(_tmpOrderEntity,_tmpAccountName,_tmpPocId,_tmpChallengeId,_tmpBeesAccountId));
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query returned even if mapping or a converter
          // throws. The query object is not valid after `release`.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns every order that has a matching account, with the same joined columns as the paged
  // query, but without filters, paging or ORDER BY. Orders whose `accountId` has no `Accounts` row
  // are left out by the inner join.
  @Override
  public Object getAll(final Continuation<? super List<OrderAndAccountNameEntity>> $completion) {
    // This projection and join are the same as in `getLast30DaysByStatus`, and the same by-name
    // column lookups below rely on that.
    final String _sql = "\n   SELECT o.*, a.name as accountName, a.account_id as pocId, a.challenge_id as challengeId, a.bees_account_id as beesAccountId\n   FROM Orders o\n   INNER JOIN Accounts a ON o.accountId = a.account_id\n";
    // No placeholders, so the pooled query is acquired with zero bindings and nothing is bound
    // before it runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OrderAndAccountNameEntity>>() {
      @Override
      @NonNull
      public List<OrderAndAccountNameEntity> call() throws Exception {
        // Row mapping here repeats the paged query's mapping. A change to the `OrderEntity`
        // constructor must be made in both.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
          final int _cursorIndexOfDeliveryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryDate");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumber");
          final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
          final int _cursorIndexOfPlacementDate = CursorUtil.getColumnIndexOrThrow(_cursor, "placementDate");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
          final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
          final int _cursorIndexOfCancellation = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellation");
          final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "accountName");
          final int _cursorIndexOfPocId = CursorUtil.getColumnIndexOrThrow(_cursor, "pocId");
          final int _cursorIndexOfChallengeId = CursorUtil.getColumnIndexOrThrow(_cursor, "challengeId");
          final int _cursorIndexOfBeesAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "beesAccountId");
          final List<OrderAndAccountNameEntity> _result = new ArrayList<OrderAndAccountNameEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrderEntity _tmpOrderEntity;
            // The same all-columns-null check as the paged query decides whether the wrapper gets
            // an `OrderEntity` or null.
            if (!(_cursor.isNull(_cursorIndexOfAccountId) && _cursor.isNull(_cursorIndexOfChannel) && _cursor.isNull(_cursorIndexOfDeliveryDate) && _cursor.isNull(_cursorIndexOfDiscount) && _cursor.isNull(_cursorIndexOfOrderNumber) && _cursor.isNull(_cursorIndexOfPaymentMethod) && _cursor.isNull(_cursorIndexOfPlacementDate) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfSubtotal) && _cursor.isNull(_cursorIndexOfTax) && _cursor.isNull(_cursorIndexOfTotal) && _cursor.isNull(_cursorIndexOfItems) && _cursor.isNull(_cursorIndexOfCancellation))) {
              final String _tmpAccountId;
              if (_cursor.isNull(_cursorIndexOfAccountId)) {
                _tmpAccountId = null;
              } else {
                _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
              }
              final String _tmpChannel;
              if (_cursor.isNull(_cursorIndexOfChannel)) {
                _tmpChannel = null;
              } else {
                _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
              }
              final String _tmpDeliveryDate;
              if (_cursor.isNull(_cursorIndexOfDeliveryDate)) {
                _tmpDeliveryDate = null;
              } else {
                _tmpDeliveryDate = _cursor.getString(_cursorIndexOfDeliveryDate);
              }
              final double _tmpDiscount;
              _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
              final String _tmpOrderNumber;
              if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
                _tmpOrderNumber = null;
              } else {
                _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
              }
              final String _tmpPaymentMethod;
              if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
                _tmpPaymentMethod = null;
              } else {
                _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
              }
              final String _tmpPlacementDate;
              if (_cursor.isNull(_cursorIndexOfPlacementDate)) {
                _tmpPlacementDate = null;
              } else {
                _tmpPlacementDate = _cursor.getString(_cursorIndexOfPlacementDate);
              }
              final String _tmpStatus;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              }
              final double _tmpSubtotal;
              _tmpSubtotal = _cursor.getDouble(_cursorIndexOfSubtotal);
              final double _tmpTax;
              _tmpTax = _cursor.getDouble(_cursorIndexOfTax);
              final double _tmpTotal;
              _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
              final List<ItemEntity> _tmpItems;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfItems)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfItems);
              }
              _tmpItems = GsonHelper.INSTANCE.stringToItemEntityList(_tmp);
              final OrderCancellationEntity _tmpCancellation;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfCancellation)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfCancellation);
              }
              _tmpCancellation = GsonHelper.INSTANCE.stringToCancellationEntity(_tmp_1);
              _tmpOrderEntity = new OrderEntity(_tmpAccountId,_tmpChannel,_tmpDeliveryDate,_tmpDiscount,_tmpOrderNumber,_tmpPaymentMethod,_tmpPlacementDate,_tmpStatus,_tmpSubtotal,_tmpTax,_tmpTotal,_tmpItems,_tmpCancellation);
            }  else  {
              _tmpOrderEntity = null;
            }
            final String _tmpAccountName;
            if (_cursor.isNull(_cursorIndexOfAccountName)) {
              _tmpAccountName = null;
            } else {
              _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName);
            }
            final String _tmpPocId;
            if (_cursor.isNull(_cursorIndexOfPocId)) {
              _tmpPocId = null;
            } else {
              _tmpPocId = _cursor.getString(_cursorIndexOfPocId);
            }
            final String _tmpChallengeId;
            if (_cursor.isNull(_cursorIndexOfChallengeId)) {
              _tmpChallengeId = null;
            } else {
              _tmpChallengeId = _cursor.getString(_cursorIndexOfChallengeId);
            }
            final String _tmpBeesAccountId;
            if (_cursor.isNull(_cursorIndexOfBeesAccountId)) {
              _tmpBeesAccountId = null;
            } else {
              _tmpBeesAccountId = _cursor.getString(_cursorIndexOfBeesAccountId);
            }
            _result.add(new OrderAndAccountNameEntity(_tmpOrderEntity,_tmpAccountName,_tmpPocId,_tmpChallengeId,_tmpBeesAccountId));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Counts today's rows of the planned-visit query that `getAccountsWithoutOrdersToday` streams,
  // as a one-shot suspend call rather than a Flow.
  @Override
  public Object countTodaysAccountsWithoutOrders(final Continuation<? super Integer> $completion) {
    // The inner query is the streamed query wrapped in `COUNT(*)`, so both must be edited
    // together. DISTINCT runs over all five selected columns, and `visitId` is one of them. An
    // account with two planned visits today therefore counts 2, not 1.
    final String _sql = "SELECT COUNT(*) FROM (\n    SELECT DISTINCT\n      a.account_id as accountId,\n      a.name as accountName,\n      v.status as visitStatus,\n      v.id as visitId,\n      (\n        SELECT MAX(DATE(o.placementDate, 'localtime'))\n        FROM Orders o\n        WHERE o.accountId = a.account_id\n      ) as lastPlacementDate\n    FROM Visits v JOIN Accounts a ON v.account_id = a.account_id\n    WHERE STRFTIME('%Y-%m-%d', v.visit_date) = DATE('now', 'localtime')\n      AND a.latitude IS NOT NULL\n      AND a.latitude <> 0\n      AND a.longitude IS NOT NULL\n      AND a.longitude <> 0\n      AND v.type = \"PLANNED\"\n      AND (lastPlacementDate <> DATE('now', 'localtime') OR lastPlacementDate IS NULL)\n)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // `COUNT(*)` always yields exactly one row, so the null branches only matter if the SQL
          // is changed. The count of matching visits is returned as an `Integer`.
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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

  // Streams the planned-visit rows for today that have no local-date order today. The list is
  // re-queried whenever `Orders`, `Visits` or `Accounts` changes.
  @Override
  public Flow<List<AccountAndLastOrderDateEntity>> getAccountsWithoutOrdersToday() {
    // Keeps visits whose `visit_date` has the date part of today's local date (the visit date is
    // formatted as stored, without 'localtime'), whose type is "PLANNED", and whose account has
    // non-null, non-zero latitude and longitude. `lastPlacementDate` is the latest local order
    // date for the account. The row is kept when that date is not today or when the account has no
    // orders (NULL).
    final String _sql = "\n    SELECT DISTINCT\n      a.account_id as accountId,\n      a.name as accountName,\n      v.status as visitStatus,\n      v.id as visitId,\n      (\n        SELECT MAX(DATE(o.placementDate, 'localtime'))\n        FROM Orders o\n        WHERE o.accountId = a.account_id\n      ) as lastPlacementDate\n    FROM Visits v JOIN Accounts a ON v.account_id = a.account_id\n    WHERE STRFTIME('%Y-%m-%d', v.visit_date) = DATE('now', 'localtime')\n      AND a.latitude IS NOT NULL\n      AND a.latitude <> 0\n      AND a.longitude IS NOT NULL\n      AND a.longitude <> 0\n      AND v.type = \"PLANNED\"\n      AND (lastPlacementDate <> DATE('now', 'localtime') OR lastPlacementDate IS NULL)\n";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array is what Room watches for invalidation. A table added to the SQL without
    // being listed here would not trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Orders","Visits","Accounts"}, new Callable<List<AccountAndLastOrderDateEntity>>() {
      @Override
      @NonNull
      public List<AccountAndLastOrderDateEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // The rows are read by position, not name, so columns 0–4 must stay in the SELECT order:
          // account id, name, visit status, visit id, last placement date.
          final List<AccountAndLastOrderDateEntity> _result = new ArrayList<AccountAndLastOrderDateEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AccountAndLastOrderDateEntity _item;
            final String _tmpAccountId;
            // The visit id, at index 3, is read as a string whatever type the column stores.
            if (_cursor.isNull(0)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(0);
            }
            final String _tmpAccountName;
            if (_cursor.isNull(1)) {
              _tmpAccountName = null;
            } else {
              _tmpAccountName = _cursor.getString(1);
            }
            final String _tmpVisitStatus;
            if (_cursor.isNull(2)) {
              _tmpVisitStatus = null;
            } else {
              _tmpVisitStatus = _cursor.getString(2);
            }
            final String _tmpVisitId;
            if (_cursor.isNull(3)) {
              _tmpVisitId = null;
            } else {
              _tmpVisitId = _cursor.getString(3);
            }
            final String _tmpLastPlacementDate;
            if (_cursor.isNull(4)) {
              _tmpLastPlacementDate = null;
            } else {
              _tmpLastPlacementDate = _cursor.getString(4);
            }
            _item = new AccountAndLastOrderDateEntity(_tmpAccountId,_tmpAccountName,_tmpVisitStatus,_tmpVisitId,_tmpLastPlacementDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The callable runs again on every emission with the same bound query. The pooled query is
      // therefore released only when the callable object is finalized, not after each run.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Counts the rows that `getLast30DaysByStatus` would return across all pages, using the same
  // status, role, window and search filters, but no sort, limit or offset.
  @Override
  public Object countLast30DaysByStatus(final List<String> statuses,
      final String accountManagerRole, final String searchNameOrNoOrEmail,
      final Continuation<? super Integer> $completion) {
    // Wraps the same projection and filter in `COUNT(*)`. The alias `accountName` is needed for
    // the LIKE clause, which is why the joined columns are selected even though only the count is
    // returned.
    final StringBuilder _stringBuilder = StringFormatter.newStringBuilder("\n        SELECT COUNT(*) FROM\n        (\n   SELECT o.*, a.name as accountName, a.account_id as pocId, a.challenge_id as challengeId, a.bees_account_id as beesAccountId\n   FROM Orders o\n   INNER JOIN Accounts a ON o.accountId = a.account_id\n\n        WHERE status IN (");
    final int _inputSize = ParamChecks.appendPlaceholders(statuses, _stringBuilder, ")\n        AND ((? != 'BDR' AND ? != 'POC') OR\n            (? = 'BDR' AND o.channel = 'B2B_FORCE') OR\n            (? = 'POC' AND o.channel != 'B2B_FORCE'))\n        AND DATE(o.placementDate, 'localtime')\n        BETWEEN DATE('now', 'localtime', '-30 days') AND DATE('now', 'localtime')\n        AND (\n            accountName LIKE \"%\" || ? || \"%\"\n                OR orderNumber LIKE \"%\" || ? || \"%\"\n                OR challengeId LIKE \"%\" || ? || \"%\"\n                OR accountId LIKE \"%\" || ? || \"%\"\n        ))\n    ");
    final String _sql = _stringBuilder.toString();
    // Eight fixed placeholders follow the statuses: 4 for role, then 4 for search. With two
    // statuses, role binds 3–6 and search binds 7–10, for 10 in total.
    final int _argCount = _inputSize + 8;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : statuses) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The role is bound four times, in the same order as the paged query. A null role makes the
    // count 0, just as it empties the page.
    if (accountManagerRole == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountManagerRole);
    }
    _argIndex++;
    if (accountManagerRole == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountManagerRole);
    }
    _argIndex++;
    if (accountManagerRole == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountManagerRole);
    }
    _argIndex++;
    if (accountManagerRole == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountManagerRole);
    }
    _argIndex++;
    // The search text is bound four times. It is the last binding, so no index increment follows
    // the final one.
    if (searchNameOrNoOrEmail == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchNameOrNoOrEmail);
    }
    _argIndex++;
    if (searchNameOrNoOrEmail == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchNameOrNoOrEmail);
    }
    _argIndex++;
    if (searchNameOrNoOrEmail == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchNameOrNoOrEmail);
    }
    _argIndex++;
    if (searchNameOrNoOrEmail == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchNameOrNoOrEmail);
    }
    // The count is read in the callable the same way as in `countTodaysAccountsWithoutOrders`.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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

  // Returns one row per status that has orders, with an account match, placed in the last 31 local
  // calendar days (inclusive). A requested status with no such orders is absent from the list
  // rather than returned with a count of 0.
  @Override
  public Object getOrderStatusCount(final List<String> statuses,
      final Continuation<? super List<OrderStatusCountEntity>> $completion) {
    // Only the status filter and the inner join apply here. There is no role, channel or search
    // filter, so these counts can be larger than what `countLast30DaysByStatus` returns for the
    // same statuses.
    final StringBuilder _stringBuilder = StringFormatter.newStringBuilder("\n        SELECT status, COUNT(*) AS count \n        FROM Orders o\n        INNER JOIN Accounts a ON o.accountId = a.account_id\n        WHERE status IN (");
    // `placementDate` is unqualified, but only `Orders` has that column in this join, so it refers
    // to `o.placementDate`.
    final int _inputSize = ParamChecks.appendPlaceholders(statuses, _stringBuilder, ") \n        AND DATE(placementDate, 'localtime')\n        BETWEEN DATE('now', 'localtime', '-30 days') \n        AND DATE('now', 'localtime') \n        GROUP BY status\n        ");
    final String _sql = _stringBuilder.toString();
    // Every placeholder comes from the status list, so the argument count is just the list size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : statuses) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OrderStatusCountEntity>>() {
      @Override
      @NonNull
      public List<OrderStatusCountEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Reads by position: column 0 is the status and column 1 is `COUNT(*)`, named `count`. A
          // GROUP BY row always has a count of at least 1.
          final List<OrderStatusCountEntity> _result = new ArrayList<OrderStatusCountEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrderStatusCountEntity _item_1;
            final String _tmpStatus;
            if (_cursor.isNull(0)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(0);
            }
            final int _tmpCount;
            // The count is read as a primitive int; `COUNT(*)` is never NULL.
            _tmpCount = _cursor.getInt(1);
            _item_1 = new OrderStatusCountEntity(_tmpStatus,_tmpCount);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the stored orders for one account whose status is in the list, newest `placementDate`
  // first. There is no join, so orders are returned even when no `Accounts` row matches.
  @Override
  public Object getOrdersByStatusAndAccountId(final List<String> status,
      final String accountId, final Continuation<? super List<OrderEntity>> $completion) {
    final StringBuilder _stringBuilder = StringFormatter.newStringBuilder("SELECT * FROM Orders  WHERE status IN (");
    // `accountId` is compared with LIKE, and no wildcards are added around it, so it matches the
    // whole value. LIKE treats ASCII letters without regard to case, and any '%' or '_' inside the
    // argument acts as a wildcard. The sort on `placementDate` compares the stored strings.
    final int _inputSize = ParamChecks.appendPlaceholders(status, _stringBuilder, ") AND accountId like ?\n          ORDER BY placementDate DESC");
    final String _sql = _stringBuilder.toString();
    // One placeholder for the account id follows the status placeholders. With 2 statuses, the
    // account id binds at position 3.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : status) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // A null account id makes `accountId LIKE NULL` NULL, so the result is an empty list.
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OrderEntity>>() {
      @Override
      @NonNull
      public List<OrderEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
          final int _cursorIndexOfDeliveryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryDate");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumber");
          final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
          final int _cursorIndexOfPlacementDate = CursorUtil.getColumnIndexOrThrow(_cursor, "placementDate");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
          final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
          final int _cursorIndexOfCancellation = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellation");
          // Rows map directly to `OrderEntity`. There is no joined wrapper and no all-null check,
          // because every row comes from `Orders` itself.
          final List<OrderEntity> _result = new ArrayList<OrderEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrderEntity _item_1;
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final String _tmpChannel;
            if (_cursor.isNull(_cursorIndexOfChannel)) {
              _tmpChannel = null;
            } else {
              _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
            }
            final String _tmpDeliveryDate;
            if (_cursor.isNull(_cursorIndexOfDeliveryDate)) {
              _tmpDeliveryDate = null;
            } else {
              _tmpDeliveryDate = _cursor.getString(_cursorIndexOfDeliveryDate);
            }
            final double _tmpDiscount;
            _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
            final String _tmpOrderNumber;
            if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
              _tmpOrderNumber = null;
            } else {
              _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
            }
            final String _tmpPaymentMethod;
            if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
              _tmpPaymentMethod = null;
            } else {
              _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
            }
            final String _tmpPlacementDate;
            if (_cursor.isNull(_cursorIndexOfPlacementDate)) {
              _tmpPlacementDate = null;
            } else {
              _tmpPlacementDate = _cursor.getString(_cursorIndexOfPlacementDate);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final double _tmpSubtotal;
            _tmpSubtotal = _cursor.getDouble(_cursorIndexOfSubtotal);
            final double _tmpTax;
            _tmpTax = _cursor.getDouble(_cursorIndexOfTax);
            final double _tmpTotal;
            _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
            final List<ItemEntity> _tmpItems;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfItems)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfItems);
            }
            _tmpItems = GsonHelper.INSTANCE.stringToItemEntityList(_tmp);
            final OrderCancellationEntity _tmpCancellation;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCancellation)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCancellation);
            }
            _tmpCancellation = GsonHelper.INSTANCE.stringToCancellationEntity(_tmp_1);
            _item_1 = new OrderEntity(_tmpAccountId,_tmpChannel,_tmpDeliveryDate,_tmpDiscount,_tmpOrderNumber,_tmpPaymentMethod,_tmpPlacementDate,_tmpStatus,_tmpSubtotal,_tmpTax,_tmpTotal,_tmpItems,_tmpCancellation);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Runs the `OrderDao` default implementation of this method inside a single Room transaction, so
  // all of its database work commits together or rolls back together.
  @Override
  public Object deleteAndInsertAll(final List<OrderEntity> orders,
      final Continuation<? super Unit> $completion) {
    // `withTransaction` passes its own continuation to the default body. A suspending call inside
    // that body therefore stays in the same transaction until it returns.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> OrderDao.super.deleteAndInsertAll(orders, __cont), $completion);
  }

  // Marks one order, found by exact order number, as 'PENDING_CANCELLATION' in a write
  // transaction. If no order has that number, nothing changes and the call still completes
  // normally.
  @Override
  public Object setOrderAsCancelled(final String orderNumber,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is rebound on each call because it keeps its previous binding
        // between calls.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetOrderAsCancelled.acquire();
        int _argIndex = 1;
        // A null order number makes `orderNumber = NULL` NULL, so no row is updated.
        if (orderNumber == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, orderNumber);
        }
        // The value is bound before the transaction opens. Only the update itself runs between
        // `beginTransaction` and `endTransaction`.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Returns the shared statement after the transaction closes, even when the update threw,
          // so later calls can acquire it again.
          __preparedStmtOfSetOrderAsCancelled.release(_stmt);
        }
      }
    }, $completion);
  }
}
