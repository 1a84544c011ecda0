/*
 * Keeps per-account flag rows, each an account id, a flag id and an integer value, in the SollaLio
 * table through Room. The constructor builds the insertion adapter and the shared delete statement
 * once, and insert and deleteAll reuse them, each inside a transaction. insert replaces rows on
 * key conflict. selectAll and selectAllByAccount build the same entities from the same three
 * columns and differ only in the WHERE filter.
 */
package com.priratra.ontap.datasource.sollalio.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import account.flag.AccountFlagEntity;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import kotlin.coroutines.Continuation;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

/**
 * Room DAO for the SollaLio table. Each operation takes a Continuation and returns the
 * coroutine result object, not the data.
 */
public final class AccountFlagDaoImpl implements SollaLioDao {
    /**
     * Binds account_id, flag_id and value to positions 1 to 3 of the INSERT OR REPLACE; each
     * insert call reuses it.
     */
    private final EntityInsertionAdapter<AccountFlagEntity> __insertionAdapterOfAccountFlagEntity;
    private final RoomDatabase __db;
    /**
     * Reusable compiled DELETE, handed out by acquire and given back by release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public AccountFlagDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAccountFlagEntity = new EntityInsertionAdapter<AccountFlagEntity>(__db) {
            @Override
            public String createQuery() {
                // A row that conflicts on a unique or primary key replaces the stored row instead
                // of failing the batch.
                return "INSERT OR REPLACE INTO `SollaLio` (`account_id`,`flag_id`,`value`) VALUES (?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                             final AccountFlagEntity value) {
                // Null ids are bound as SQL NULL; positions match the column list in createQuery.
                if (value.getAccountId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getAccountId());
                }
                if (value.getFlagId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getFlagId());
                }
                // The flag value is an int, bound as a long with no null check.
                statement.bindLong(3, value.getValue());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM SollaLio";
            }
        };
    }

    /**
     * Returns an empty list, since the entity needs no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insert(final List<AccountFlagEntity> sollaLio,
                         final Continuation<? super Unit> continuation) {
        // Runs as a write inside a transaction, so an exception thrown while inserting rolls back
        // every row of the list.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // An empty list executes nothing, but the transaction still commits.
                    __insertionAdapterOfAccountFlagEntity.insert(sollaLio);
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
            public Unit call() throws Exception {
                // Acquired before the transaction and released after endTransaction in finally, so
                // the shared statement comes back even when the delete fails.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    // Without this call, endTransaction would roll back the delete.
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
    public Object selectAll(final Continuation<? super List<AccountFlagEntity>> continuation) {
        // A pooled query with zero arguments; it is released in the finally block of the callable.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SollaLio", 0);
        // Cancelling the calling coroutine cancels the query through this signal.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AccountFlagEntity>>() {
            @Override
            public List<AccountFlagEntity> call() throws Exception {
                // The false flag leaves the cursor uncopied; it is consumed and closed inside this
                // callable.
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    // Indexes are resolved by name before the loop and throw if a column is
                    // absent.
                    final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
                    final int _cursorIndexOfFlagId = CursorUtil.getColumnIndexOrThrow(_cursor, "flag_id");
                    final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                    final List<AccountFlagEntity> _result = new ArrayList<AccountFlagEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpAccountId;
                        if (_cursor.isNull(_cursorIndexOfAccountId)) {
                            _tmpAccountId = null;
                        } else {
                            _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
                        }
                        final String _tmpFlagId;
                        if (_cursor.isNull(_cursorIndexOfFlagId)) {
                            _tmpFlagId = null;
                        } else {
                            _tmpFlagId = _cursor.getString(_cursorIndexOfFlagId);
                        }
                        final int _tmpValue;
                        // Read with getInt and no NULL check, since the entity field is an int.
                        _tmpValue = _cursor.getInt(_cursorIndexOfValue);
                        _result.add(new AccountFlagEntity(_tmpAccountId, _tmpFlagId, _tmpValue));
                    }
                    // An empty table gives an empty list, not null.
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object selectAllByAccount(final String accountId,
                                     final Continuation<? super List<AccountFlagEntity>> continuation) {
        // The single placeholder is bound before execute. A null accountId is bound as NULL, and
        // because "= NULL" matches no row in SQL, the result is then an empty list.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SollaLio WHERE account_id = ?", 1);
        if (accountId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, accountId);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AccountFlagEntity>>() {
            @Override
            public List<AccountFlagEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    // The column mapping is the same as in selectAll; only the WHERE filter
                    // differs.
                    final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
                    final int _cursorIndexOfFlagId = CursorUtil.getColumnIndexOrThrow(_cursor, "flag_id");
                    final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                    final List<AccountFlagEntity> _result = new ArrayList<AccountFlagEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpAccountId;
                        if (_cursor.isNull(_cursorIndexOfAccountId)) {
                            _tmpAccountId = null;
                        } else {
                            _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
                        }
                        final String _tmpFlagId;
                        if (_cursor.isNull(_cursorIndexOfFlagId)) {
                            _tmpFlagId = null;
                        } else {
                            _tmpFlagId = _cursor.getString(_cursorIndexOfFlagId);
                        }
                        final int _tmpValue;
                        _tmpValue = _cursor.getInt(_cursorIndexOfValue);
                        _result.add(new AccountFlagEntity(_tmpAccountId, _tmpFlagId, _tmpValue));
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the query returned to the pool whether the mapping
                    // succeeds or throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}
