/*
 * Stores and reads the justification options kept in the EndRoute table. Writes pass through an
 * insertion adapter whose INSERT OR REPLACE statement binds five columns per entity. Clearing
 * reuses one shared DELETE statement, and reading maps each cursor row back into a new entity.
 * Each method hands its work to CoroutinesRoom.execute together with the caller's Continuation,
 * and writes run as transaction work. deleteAndInsertAll wraps the interface's own default in
 * withTransaction, so everything it does through the DAO commits or rolls back as one unit.
 */
package com.priratra.ontap.datasource.endroute.dao;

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

import app.endroute.justification.EndRouteJustificationOptionEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class EndRouteJustificationDao implements EndRouteDao {
    /**
     * Every adapter, shared statement and query in this class is built on or run against this
     * database, which is passed into the constructor.
     */
    private final RoomDatabase __db;
    /**
     * Built once in the constructor so that the compiled insert statement is reused on each call
     * to insert.
     */
    private final EntityInsertionAdapter<EndRouteJustificationOptionEntity> __insertionAdapterOfEndRouteJustificationOptionEntity;
    /**
     * A shared statement follows an acquire and release cycle: a caller takes the cached compiled
     * DELETE and must hand it back, as deleteAll does in its finally block.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public EndRouteJustificationDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfEndRouteJustificationOptionEntity = new EntityInsertionAdapter<EndRouteJustificationOptionEntity>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that clashes with a stored row on a unique constraint
                // overwrites it instead of aborting the whole batch.
                return "INSERT OR REPLACE INTO `EndRoute` (`id`,`key`,`description`,`extra_description`,`visible`) VALUES (?,?,?,?,?)";
            }

            // Placeholders are numbered from 1 in the column order of the query above. A null
            // string goes through bindNull because the platform's bindString refuses null.
            @Override
            public void bind(SupportSQLiteStatement statement,
                    EndRouteJustificationOptionEntity value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getKey() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getKey());
                }
                if (value.getDescription() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getDescription());
                }
                if (value.getExtraDescription() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getExtraDescription());
                }
                // SQLite has no boolean type, so true is stored as 1 and false as 0; getAll turns
                // any nonzero value back into true.
                final int _tmp = value.getVisible() ? 1 : 0;
                statement.bindLong(5, _tmp);
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM EndRoute";
                return _query;
            }
        };
    }

    @Override
    public Object insert(final List<EndRouteJustificationOptionEntity> endRouteJustifications,
            final Continuation<? super Unit> continuation) {
        // The true flag marks this as transaction work, so Room runs the block on its transaction
        // executor rather than the query executor.
        return CoroutinesRoom.execute(__db, true, () -> {
            __db.beginTransaction();
                        // If insert throws, setTransactionSuccessful is skipped and endTransaction
                        // rolls the work back, so a list is stored all or nothing: a failure on
                        // the third of three entities leaves none of them in the table.
                        try {
                            // An empty list binds nothing and simply commits an empty transaction.
                            __insertionAdapterOfEndRouteJustificationOptionEntity.insert(endRouteJustifications);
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
            // The statement is acquired outside the try block, and the finally block releases it
            // only after endTransaction, so it is handed back even when the delete fails.
            final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                        __db.beginTransaction();
                        try {
                            // The count of deleted rows that this call returns is ignored; the
                            // caller only gets Unit.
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
     * withTransaction supplies its own continuation, and calls made through that continuation join
     * the same transaction as the default method's work.
     */
    @Override
    public Object deleteAndInsertAll(final List<EndRouteJustificationOptionEntity> list,
            final Continuation<? super Unit> continuation) {
        // Runs the interface's default implementation inside one transaction.
        return RoomDatabaseKt.withTransaction(__db,
                (transactionContinuation) -> EndRouteDao.super.deleteAndInsertAll(list, transactionContinuation),
                continuation);
    }

    @Override
    public Object getAll(final Continuation<? super List<EndRouteJustificationOptionEntity>> continuation) {
        final String _sql = "SELECT * FROM EndRoute";
        // The 0 is the number of bind arguments. The pooled query object taken here is given back
        // by release in the finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Passed to execute so that cancelling the calling coroutine can also cancel the running
        // query.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // The false flag means no transaction is needed for this plain read.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, () -> {
            // The false argument leaves the cursor as returned by the database rather than asking
            // for a copy.
            final Cursor _cursor = DBUtil.query(__db, _statement, false);
                        try {
                            // Column indexes are resolved by name once, before the loop.
                            // getColumnIndexOrThrow fails if the table lacks any of these five
                            // columns.
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                            final int _cursorIndexOfExtraDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_description");
                            final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
                            // Sizing the list to the row count avoids regrowing it. An empty table
                            // gives an empty list, not null.
                            final List<EndRouteJustificationOptionEntity> _result = new ArrayList<EndRouteJustificationOptionEntity>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final EndRouteJustificationOptionEntity _item;
                                final String _tmpId;
                                // The isNull check is what keeps a SQL NULL as a Java null instead
                                // of reading it as a string.
                                if (_cursor.isNull(_cursorIndexOfId)) {
                                    _tmpId = null;
                                } else {
                                    _tmpId = _cursor.getString(_cursorIndexOfId);
                                }
                                final String _tmpKey;
                                if (_cursor.isNull(_cursorIndexOfKey)) {
                                    _tmpKey = null;
                                } else {
                                    _tmpKey = _cursor.getString(_cursorIndexOfKey);
                                }
                                final String _tmpDescription;
                                if (_cursor.isNull(_cursorIndexOfDescription)) {
                                    _tmpDescription = null;
                                } else {
                                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                                }
                                final String _tmpExtraDescription;
                                if (_cursor.isNull(_cursorIndexOfExtraDescription)) {
                                    _tmpExtraDescription = null;
                                } else {
                                    _tmpExtraDescription = _cursor.getString(_cursorIndexOfExtraDescription);
                                }
                                final boolean _tmpVisible;
                                final int _tmp;
                                // The stored integer becomes a boolean here: 1 gives true and 0
                                // gives false.
                                _tmp = _cursor.getInt(_cursorIndexOfVisible);
                                _tmpVisible = _tmp != 0;
                                // The arguments must follow the constructor's parameter order of
                                // id, key, description, extra description and visible.
                                _item = new EndRouteJustificationOptionEntity(_tmpId,_tmpKey,_tmpDescription,_tmpExtraDescription,_tmpVisible);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            // The cursor is closed and the query returned to its pool even when
                            // mapping a row throws.
                            _cursor.close();
                            _statement.release();
                        }
        }, continuation);
    }

    /**
     * This DAO needs no type converter classes, because its values are converted by the direct
     * calls in its own code.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
