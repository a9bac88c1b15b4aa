/*
 * Implements the history DAO on Room. Writes are wrapped as Completables that run an adapter or
 * shared statement inside a transaction. Reads acquire a pooled RoomSQLiteQuery and map each
 * cursor row into a new HistoryBean, looking up the three column indices once per query. Nothing
 * touches the database until the returned Rx type is subscribed. The database, the insertion
 * adapter and the two reusable delete statements are shared across calls, and each binds its
 * arguments by 1-based position.
 */
package com.peltalio.browser.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import evlenia.StringDecoder;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryBeanDao_Impl implements HistoryBeanDao {
  private final RoomDatabase __db;

  // Binds each HistoryBean's page URL, title and open time to parameters 1, 2 and 3 of the
  // adapter's insert statement, so this order must match the placeholders in createQuery.
  private final EntityInsertionAdapter<HistoryBean> __insertionAdapterOfHistoryBean;

  // Reusable statement: every acquire must be paired with a release, which deleteAllHistory does
  // in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHistory;

  // Reusable statement with one parameter, which deleteHistory binds on each call before executing
  // it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteHistory;

  public HistoryBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryBean = new EntityInsertionAdapter<HistoryBean>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryBean value) {
        // A null string is bound as SQL NULL through bindNull, and a non-null value goes through
        // bindString.
        if (value.pageUrl == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.pageUrl);
        }
        if (value.pageTitle == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.pageTitle);
        }
        // openTime is a primitive long, so it is always bound and is never NULL.
        stmt.bindLong(3, value.openTime);
      }
    };
    this.__preparedStmtOfDeleteAllHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = StringDecoder.decode(new byte[]{}, new byte[]{});
        return StringDecoder.decode(new byte[]{}, new byte[]{});
      }
    };
    this.__preparedStmtOfDeleteHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = StringDecoder.decode(new byte[]{}, new byte[]{});
        return StringDecoder.decode(new byte[]{}, new byte[]{});
      }
    };
  }

  @Override
  public Completable insert(final HistoryBean... historyBean) {
    // fromCallable defers the work until subscription. An empty varargs array still opens and ends
    // a transaction but writes no rows.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfHistoryBean.insert(historyBean);
          // The transaction is marked successful only after every bean has been inserted. If
          // insert throws, endTransaction in the finally block rolls back the whole batch.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteAllHistory() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired before the transaction and released after endTransaction in
        // the finally block, so it goes back to the pool even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHistory.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllHistory.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteHistory(final String page_url) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHistory.acquire();
        // The statement's single parameter sits at position 1, and a null page_url is bound as
        // NULL rather than as a string.
        int _argIndex = 1;
        if (page_url == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, page_url);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteHistory.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<HistoryBean>> getAllHistory() {
    final String _sql = StringDecoder.decode(new byte[]{}, new byte[]{});
    // The query is acquired with zero bind arguments when the method is called, not at
    // subscription. It is returned to Room's pool only in the callable's finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<HistoryBean>>() {
      @Override
      public List<HistoryBean> call() throws Exception {
        // Passing false means no cancellation signal. The cursor is closed in the finally block,
        // including when a column lookup throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is resolved once per query, and a missing column makes
          // getColumnIndexOrThrow throw before any row is read.
          final int _cursorIndexOfPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfPageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
          // The list is sized to the row count so it does not grow while rows are appended. An
          // empty result yields an empty list, not null.
          final List<HistoryBean> _result = new ArrayList<HistoryBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HistoryBean _item;
            _item = new HistoryBean();
            if (_cursor.isNull(_cursorIndexOfPageUrl)) {
              _item.pageUrl = null;
            } else {
              _item.pageUrl = _cursor.getString(_cursorIndexOfPageUrl);
            }
            if (_cursor.isNull(_cursorIndexOfPageTitle)) {
              _item.pageTitle = null;
            } else {
              _item.pageTitle = _cursor.getString(_cursorIndexOfPageTitle);
            }
            // openTime is read without a null check, unlike the two string columns.
            _item.openTime = _cursor.getLong(_cursorIndexOfOpenTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // This runs only when the callable is garbage-collected, and it is the sole place the pooled
      // query is released.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<HistoryBean>> getAllHistoryDesc() {
    // Uses the same acquire, row mapping and release steps as getAllHistory.
    final String _sql = StringDecoder.decode(new byte[]{}, new byte[]{});
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<HistoryBean>>() {
      @Override
      public List<HistoryBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfPageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
          final List<HistoryBean> _result = new ArrayList<HistoryBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HistoryBean _item;
            _item = new HistoryBean();
            if (_cursor.isNull(_cursorIndexOfPageUrl)) {
              _item.pageUrl = null;
            } else {
              _item.pageUrl = _cursor.getString(_cursorIndexOfPageUrl);
            }
            if (_cursor.isNull(_cursorIndexOfPageTitle)) {
              _item.pageTitle = null;
            } else {
              _item.pageTitle = _cursor.getString(_cursorIndexOfPageTitle);
            }
            _item.openTime = _cursor.getLong(_cursorIndexOfOpenTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<HistoryBean>> getMatchHistory(final String str) {
    final String _sql = StringDecoder.decode(new byte[]{}, new byte[]{});
    // The query takes one bind argument, bound here at call time. Every run of the Flowable's
    // callable therefore queries with this same value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (str == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, str);
    }
    // Each run opens a fresh cursor over the already-bound statement and maps rows the same way
    // the Single readers do.
    return RxRoom.createFlowable(__db, false, new String[]{}, new Callable<List<HistoryBean>>() {
      @Override
      public List<HistoryBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfPageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
          final int _cursorIndexOfOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
          final List<HistoryBean> _result = new ArrayList<HistoryBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HistoryBean _item;
            _item = new HistoryBean();
            if (_cursor.isNull(_cursorIndexOfPageUrl)) {
              _item.pageUrl = null;
            } else {
              _item.pageUrl = _cursor.getString(_cursorIndexOfPageUrl);
            }
            if (_cursor.isNull(_cursorIndexOfPageTitle)) {
              _item.pageTitle = null;
            } else {
              _item.pageTitle = _cursor.getString(_cursorIndexOfPageTitle);
            }
            _item.openTime = _cursor.getLong(_cursorIndexOfOpenTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are needed, because every mapped field is a String or a long read directly
  // from the cursor.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
