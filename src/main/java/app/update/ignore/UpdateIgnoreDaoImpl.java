/*
 * Implements the ignored-version DAO on top of a RoomDatabase. Each write runs in its own
 * transaction and commits only when the statement finishes without throwing. The count query
 * borrows a pooled RoomSQLiteQuery and a cursor, and both are released in a finally block. The
 * insert adapter and the delete statement are built once in the constructor and reused by every
 * later call.
 */
package app.update.ignore;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.shell.config.UpdateIgnoreBean;

import java.util.Collections;
import java.util.List;

public final class UpdateIgnoreDaoImpl extends UpdateIgnoreDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<UpdateIgnoreBean> insertAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public UpdateIgnoreDaoImpl(RoomDatabase database) {
    this.database = database;
    // Binds the single verCode column of each bean into the INSERT OR REPLACE statement. A row
    // with a matching key is replaced rather than raising a constraint error.
    this.insertAdapter = new EntityInsertionAdapter<UpdateIgnoreBean>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `update_ignore` (`verCode`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateIgnoreBean value) {
        // A null version code is stored as SQL NULL. Unboxing it for bindLong would throw
        // NullPointerException.
        if (value.getVerCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getVerCode());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "delete from update_ignore";
        return _query;
      }
    };
  }

  @Override
  public void insert(final UpdateIgnoreBean bean) {
    // Room rejects blocking DAO calls while a suspending transaction is active on this thread. The
    // explicit transaction is rolled back by endTransaction if the insert throws before
    // setTransactionSuccessful.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(bean);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int countByVerCode(final Integer verCode) {
    final String _sql = "select count(*) from update_ignore where verCode=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null argument the query compares verCode=NULL, which SQL never treats as true, so the
    // count comes out 0.
    if (verCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, verCode);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // count(*) always yields one row. The 0 fallback only guards a cursor that unexpectedly has
      // none.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing hands the query object back to Room's shared pool, so it must not be touched
      // after this point.
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and given back in finally, so later
    // deleteAll calls can reuse it.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  /**
   * Always returns the same immutable empty list.
   */
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }
}
