/*
 * Persists profile rows keyed by bdr_id and reads one back by that id, with a photo column that
 * can be set for one row or cleared for all. The insert adapter binds five entity fields, mapping
 * the nullable boolean to NULL, 1 or 0, and two shared UPDATE statements handle the photo changes.
 * Each write suspends the caller and runs in its own transaction through CoroutinesRoom, acquiring
 * its shared statement before the transaction and releasing it after. The lookup binds the id into
 * a pooled query, maps the first matching row back into an entity and returns null when none
 * matches.
 */
package com.priratra.ontap.datasource.profile.dao;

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

import bdr.BdrProfileEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class BdrProfileDaoImpl implements ProfileDao {
  /**
   * The database used by the adapter, both shared statements and every transaction and query in
   * this class.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BdrProfileEntity> __insertionAdapterOfBdrProfileEntity;

  /**
   * Compiled once and reused by updateProfilePhoto, which rebinds both arguments on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateProfilePhoto;

  /**
   * Compiled once and reused by removeProfilePhoto; it takes no arguments.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveProfilePhoto;

  public BdrProfileDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBdrProfileEntity = new EntityInsertionAdapter<BdrProfileEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert that clashes with a stored row on a key or unique column
        // replace that row instead of failing.
        return "INSERT OR REPLACE INTO `BdrProfile` (`bdr_id`,`name`,`profile_photo`,`profile_photo_content_type`,`third_party_bdr`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final BdrProfileEntity entity) {
        // Each nullable string is bound as SQL NULL when absent, so placeholders 1 to 4 always get
        // a value in column order.
        if (entity.getBdrId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getBdrId());
        }
        if (entity.getBdrName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBdrName());
        }
        if (entity.getBdrProfilePhoto() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBdrProfilePhoto());
        }
        if (entity.getBdrProfilePhotoContentType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getBdrProfilePhotoContentType());
        }
        // The Integer step keeps three states apart: null stores NULL, true stores 1 and false
        // stores 0, so an unknown value is not saved as false.
        final Integer _tmp;
        if (entity.isThirdPartyBdr() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isThirdPartyBdr() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
      }
    };
    this.__preparedStmtOfUpdateProfilePhoto = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE BdrProfile SET profile_photo = ? WHERE bdr_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveProfilePhoto = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, this sets profile_photo to NULL in every row of the table.
        final String _query = "UPDATE BdrProfile SET profile_photo = null";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final BdrProfileEntity bdrProfile,
      final Continuation<? super Unit> continuation) {
    // The single entity is written in a transaction, and if the insert throws, it is rolled back
    // before the error reaches the caller.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBdrProfileEntity.insert(bdrProfile);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getByBdrId(final String bdrId, final Continuation<? super BdrProfileEntity> continuation) {
    // In SQLite, == means the same as =. A null bdrId is bound as NULL, which matches no row, so
    // the method returns null.
    final String _sql = "SELECT * FROM BdrProfile WHERE bdr_id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bdrId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bdrId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BdrProfileEntity>() {
      @Override
      public BdrProfileEntity call() throws Exception {
        // The cursor is opened only when the callable runs, and the finally block closes it before
        // releasing the pooled query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Columns are found by name, and the lookup throws if the result lacks one of the five.
          final int _cursorIndexOfBdrId = CursorUtil.getColumnIndexOrThrow(_cursor, "bdr_id");
          final int _cursorIndexOfBdrName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBdrProfilePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_photo");
          final int _cursorIndexOfBdrProfilePhotoContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_photo_content_type");
          final int _cursorIndexOfIsThirdPartyBdr = CursorUtil.getColumnIndexOrThrow(_cursor, "third_party_bdr");
          final BdrProfileEntity _result;
          // Only the first row is mapped, and no match gives null.
          if (_cursor.moveToFirst()) {
            final String _tmpBdrId;
            if (_cursor.isNull(_cursorIndexOfBdrId)) {
              _tmpBdrId = null;
            } else {
              _tmpBdrId = _cursor.getString(_cursorIndexOfBdrId);
            }
            final String _tmpBdrName;
            if (_cursor.isNull(_cursorIndexOfBdrName)) {
              _tmpBdrName = null;
            } else {
              _tmpBdrName = _cursor.getString(_cursorIndexOfBdrName);
            }
            final String _tmpBdrProfilePhoto;
            if (_cursor.isNull(_cursorIndexOfBdrProfilePhoto)) {
              _tmpBdrProfilePhoto = null;
            } else {
              _tmpBdrProfilePhoto = _cursor.getString(_cursorIndexOfBdrProfilePhoto);
            }
            final String _tmpBdrProfilePhotoContentType;
            if (_cursor.isNull(_cursorIndexOfBdrProfilePhotoContentType)) {
              _tmpBdrProfilePhotoContentType = null;
            } else {
              _tmpBdrProfilePhotoContentType = _cursor.getString(_cursorIndexOfBdrProfilePhotoContentType);
            }
            final Boolean _tmpIsThirdPartyBdr;
            final Integer _tmp;
            // Reading back mirrors the write: NULL gives null, 0 gives false, and any other value
            // such as 1 gives true.
            if (_cursor.isNull(_cursorIndexOfIsThirdPartyBdr)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsThirdPartyBdr);
            }
            if (_tmp == null) {
              _tmpIsThirdPartyBdr = null;
            } else {
              _tmpIsThirdPartyBdr = _tmp != 0;
            }
            // The arguments must follow the constructor's parameter order, which here is id, name,
            // photo, content type, third-party flag.
            _result = new BdrProfileEntity(_tmpBdrId,_tmpBdrName,_tmpBdrProfilePhoto,_tmpBdrProfilePhotoContentType,_tmpIsThirdPartyBdr);
          } else {
            _result = null;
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
  public Object removeProfilePhoto(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is taken before the transaction and released in finally after it ends, so
        // a failing update still returns it to be reused.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveProfilePhoto.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemoveProfilePhoto.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateProfilePhoto(final String bdrId, final String profilePhoto,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProfilePhoto.acquire();
        // The photo goes to placeholder 1 and the id to placeholder 2, matching the SET-then-WHERE
        // order of the query. Swapping them would write the id into the photo column.
        int _argIndex = 1;
        // A null photo is stored as NULL for the matching row, which clears it for that profile
        // only.
        if (profilePhoto == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, profilePhoto);
        }
        _argIndex = 2;
        // A null bdrId binds NULL, and bdr_id = NULL matches no row, so nothing is updated.
        if (bdrId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, bdrId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateProfilePhoto.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * No converter classes are needed, since every column maps to a string or an integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
