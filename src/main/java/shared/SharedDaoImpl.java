package shared;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import app.flags.FlagProvider;
import kotlin.coroutines.Continuation;

/**
 * Room access for the shared DAO, in the form Room generates. isEnabled answers whether any
 * account, visit or task row is still waiting to be synced (is_synced = 0), the check made before
 * logging off.
 */
public final class SharedDaoImpl implements FlagProvider {
  private final RoomDatabase __db;

  public SharedDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Object isEnabled(final Continuation<? super Boolean> $completion) {
    final String _sql = "SELECT EXISTS(SELECT 1 FROM Accounts WHERE is_synced = 0) OR EXISTS(SELECT 1 FROM Visits WHERE is_synced = 0) OR EXISTS(SELECT 1 FROM Task WHERE is_synced = 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final boolean _result;
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0) != 0;
          } else {
            _result = false;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
