/*
 * Stores SelneDor option rows in a Room table and reads them back either all at once or one row by
 * key. One database handle, one replace-style insert adapter and one shared delete statement are
 * created in the constructor and reused by every call. Writes and the full read go through Room's
 * coroutine helper, with each write wrapped in its own transaction. The lookup by key instead
 * queries directly on the caller's thread.
 */
package com.priratra.ontap.datasource.selnedor.dao;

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

import pridato.SelneDorOptionEntity;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

/**
 * Room implementation of SelneDorDao over the SelneDor table of id, key and
 * description text columns. Most calls suspend, but getSelneDorSelected blocks the
 * calling thread.
 */
public final class SelneDorDaoImpl implements SelneDorDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<SelneDorOptionEntity> __insertionAdapterOfSelneDorOptionEntity;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public SelneDorDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // OR REPLACE means a row that clashes on a unique or primary key overwrites the stored
        // one, so re-inserting an option updates it instead of failing or being skipped.
        this.__insertionAdapterOfSelneDorOptionEntity = new EntityInsertionAdapter<SelneDorOptionEntity>(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "INSERT OR REPLACE INTO `SelneDor` (`id`,`key`,`description`) VALUES (?,?,?)";
            }

            // Each of the three columns binds SQL NULL when its getter returns null, and bind
            // positions follow the column list in createQuery.
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, SelneDorOptionEntity entity) {
                if (entity.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, entity.getId());
                }
                if (entity.getKey() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, entity.getKey());
                }
                if (entity.getDescription() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, entity.getDescription());
                }
            }
        };
        // Shared statement reused by deleteAll; every acquire must be paired with a release.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM SelneDor";
            }
        };
    }

    /**
     * No Room type converters are needed, since every column is plain text.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // com.priratra.ontap.datasource.selnedor.dao.SelneDorDao
    public Object insert(final List<SelneDorOptionEntity> visitJustifications, Continuation<? super Unit> continuation) {
        // Inserts the whole list in one transaction. If the adapter throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row in the
        // batch. An empty list simply commits an empty transaction.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SelneDorDaoImpl.this.__db.beginTransaction();
                try {
                    SelneDorDaoImpl.this.__insertionAdapterOfSelneDorOptionEntity.insert(visitJustifications);
                    SelneDorDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SelneDorDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // com.priratra.ontap.datasource.selnedor.dao.SelneDorDao
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired before the transaction and released after endTransaction inside
                // finally, so the statement goes back for reuse even if the delete throws.
                SupportSQLiteStatement _stmt = SelneDorDaoImpl.this.__preparedStmtOfDeleteAll.acquire();
                SelneDorDaoImpl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    SelneDorDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SelneDorDaoImpl.this.__db.endTransaction();
                    SelneDorDaoImpl.this.__preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, continuation);
    }

    // Runs the interface's default delete-and-insert inside a single transaction.
    @Override // com.priratra.ontap.datasource.selnedor.dao.SelneDorDao
    public Object deleteAndInsertAll(List<SelneDorOptionEntity> list, Continuation<? super Unit> continuation) {
        // Any DAO call made by the default method joins this outer transaction, so a failure in a
        // later step undoes the earlier ones.
        return RoomDatabaseKt.withTransaction(this.__db, __cont -> SelneDorDao.super.deleteAndInsertAll(list, __cont), continuation);
    }

    @Override // com.priratra.ontap.datasource.selnedor.dao.SelneDorDao
    public SelneDorOptionEntity getSelneDorSelected(String key) {
        SelneDorOptionEntity _result;
        // The column name key is backquoted because KEY is an SQL keyword; the single placeholder
        // is bound just below.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SelneDor WHERE `key` = ?", 1);
        // A null key binds NULL, and `key` = NULL is never true in SQL, so a null key always makes
        // this method return null.
        if (key == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, key);
        }
        // Room throws here if the method is called inside a suspending withTransaction block,
        // because this blocking query cannot run in that transaction.
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            // Only the first matching row is used: with no match the result is null, and with
            // several matches the first one in cursor order wins.
            if (_cursor.moveToFirst()) {
                String tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                String tmpKey = _cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey);
                String tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
                _result = new SelneDorOptionEntity(tmpId, tmpKey, tmpDescription);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor and pooled query are freed in finally on both the found and not-found
            // paths, and also if a column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override // com.priratra.ontap.datasource.selnedor.dao.SelneDorDao
    public Object getAll(Continuation<? super List<SelneDorOptionEntity>> $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SelneDor", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // Runs the read with no transaction and with a cancellation signal, so cancelling the
        // calling coroutine can stop the query.
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<SelneDorOptionEntity>>() {
            @Override
            public List<SelneDorOptionEntity> call() throws Exception {
                Cursor _cursor = DBUtil.query(SelneDorDaoImpl.this.__db, _statement, false);
                ArrayList<SelneDorOptionEntity> arrayList;
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    // An empty table gives an empty list. Rows keep cursor order, which this query
                    // leaves unspecified because it has no ORDER BY.
                    arrayList = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                        String tmpKey = _cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey);
                        String tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
                        SelneDorOptionEntity item = new SelneDorOptionEntity(tmpId, tmpKey, tmpDescription);
                        arrayList.add(item);
                    }
                } finally {
                    _cursor.close();
                    _statement.release();
                }
                return arrayList;
            }
        }, $completion);
    }
}
