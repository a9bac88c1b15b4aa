/*
 * Room data-access implementation of Snapshot for two entity types, StorageEntry and RecordEntity.
 * Every SQL text and column name is produced at run time by ByteStringDecoder.decoder rather than
 * written as a literal. Inserts go through EntityInsertionAdapter instances that bind fields by
 * position, and the two bulk deletes reuse SharedSQLiteStatement instances. Reads map cursor
 * columns back to entities by name. Keyed deletes build SQL with one placeholder per key. Every
 * method first asserts that no suspending transaction is open, and every write runs inside its own
 * transaction.
 */
package evlenia;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class SettingsDao implements Snapshot {
  public final RoomDatabase database;

  /**
   * Binds nine StorageEntry fields at positions 1 to 9, storing each boolean as 1 or 0.
   */
  public final EntityInsertionAdapter<StorageEntry> storageEntryInsertAdapter;

  /**
   * Binds ten RecordEntity fields; label and str may be null and then bind as SQL NULL.
   */
  public final EntityInsertionAdapter<RecordEntity> recordEntityInsertAdapter;

  /**
   * Shared statement used by clearCacheEntries. It is acquired and released on each call so Room
   * can reuse one compiled statement.
   */
  public final SharedSQLiteStatement deleteStatement;

  /**
   * Shared statement used by deleteAll, handled with the same acquire and release pattern as
   * deleteStatement.
   */
  public final SharedSQLiteStatement deleteAllStatement;

  public SettingsDao(RoomDatabase __db) {
    this.database = __db;
    this.storageEntryInsertAdapter = new EntityInsertionAdapter<StorageEntry>(__db) {
      @Override
      public String createQuery() {
        final byte[] _k = {};
        // The insert text comes from the decoder, so the positions bound in bind below must match
        // the placeholders of whatever text this call yields.
        return ByteStringDecoder.decoder.decode(_k, new byte[] {-57, 78});
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StorageEntry value) {
        // Positions follow field order; changing the order here without changing the decoded query
        // would store values in the wrong columns.
        stmt.bindLong(1, value.rowId);
        // Booleans are written as 1 or 0; getAllCacheEntries turns any nonzero value back into
        // true.
        final int _tmp = value.hidden ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1 = value.flagged ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        if (value.label == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.label);
        }
        final int _tmp_2 = value.enabled ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        // getAllCacheEntries reads sizeBytes through _cursorIndexOfAccessTime, level through
        // _cursorIndexOfCount and hits through _cursorIndexOfPriority, so the index variable names
        // differ from the fields they fill.
        stmt.bindLong(6, value.sizeBytes);
        stmt.bindLong(7, value.level);
        stmt.bindLong(8, value.timestamp);
        stmt.bindLong(9, value.hits);
      }
    };
    this.recordEntityInsertAdapter = new EntityInsertionAdapter<RecordEntity>(__db) {
      @Override
      public String createQuery() {
        final byte[] _k = {};
        return ByteStringDecoder.decoder.decode(_k, new byte[] {});
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordEntity value) {
        // Same 1-or-0 boolean encoding as the StorageEntry adapter, plus a tenth position for str.
        stmt.bindLong(1, value.recordId);
        final int _tmp = value.visible ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1 = value.enabled ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        if (value.label == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.label);
        }
        final int _tmp_2 = value.active ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        // getAllExtras reads expiresAt through _cursorIndexOfAccessTime, sortOrder through
        // _cursorIndexOfCount and count through _cursorIndexOfPriority.
        stmt.bindLong(6, value.expiresAt);
        stmt.bindLong(7, value.sortOrder);
        stmt.bindLong(8, value.createdAt);
        stmt.bindLong(9, value.count);
        if (value.str == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.str);
        }
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final byte[] _k1 = {};
        StringDecoder3 _decoder = ByteStringDecoder.decoder;
        _decoder.decode(_k1, new byte[] {});
        return _decoder.decode(new byte[] {}, new byte[] {});
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final byte[] _k1 = {};
        StringDecoder3 _decoder = ByteStringDecoder.decoder;
        _decoder.decode(_k1, new byte[] {});
        return _decoder.decode(new byte[] {}, new byte[] {});
      }
    };
  }

  @Override
  public void insertCacheEntries(final List<StorageEntry> entries) {
    // Room throws here before any work if a suspending transaction already holds the database, so
    // this blocking call cannot interleave with it.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The whole list goes in one transaction, so an exception on any entry leaves none of the
      // batch committed.
      this.storageEntryInsertAdapter.insert(entries);
      this.database.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached; otherwise the batch
      // is rolled back.
      this.database.endTransaction();
    }
  }

  @Override
  public void insertExtras(final List<RecordEntity> entities) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Same single-transaction batch rule as insertCacheEntries, applied to RecordEntity rows.
      this.recordEntityInsertAdapter.insert(entities);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void clearCacheEntries() {
    this.database.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after
    // endTransaction, so it returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    // Same acquire, execute and release order as clearCacheEntries, using the second shared
    // statement.
    final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public List<StorageEntry> getAllCacheEntries() {
    final byte[] _k1 = {};
    StringDecoder3 _decoder = ByteStringDecoder.decoder;
    _decoder.decode(_k1, new byte[] {});
    final String _sql = _decoder.decode(new byte[] {}, new byte[] {});
    // Zero bind arguments, so the decoded query must take no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    // maybeCopy is false and no cancellation signal is passed, so this is the live cursor and it
    // must be closed in finally.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up by decoded name once, before the loop; a missing column
      // throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor,
          _decoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor,
          _decoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfFlagged = CursorUtil.getColumnIndexOrThrow(_cursor,
          _decoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor,
          _decoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor,
          _decoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfAccessTime = CursorUtil.getColumnIndexOrThrow(_cursor,
          _decoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor,
          _decoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor,
          _decoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor,
          _decoder.decode(new byte[] {}, new byte[] {}));
      // The list is presized to the row count; an empty table yields an empty list, not null.
      final List<StorageEntry> _result = new ArrayList<StorageEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StorageEntry _item;
        _item = new StorageEntry();
        _item.rowId = _cursor.getInt(_cursorIndexOfRowId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHidden);
        // Any nonzero stored value maps to true, matching the 1-or-0 encoding used by the insert
        // adapter.
        _item.hidden = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFlagged);
        _item.flagged = _tmp_1 != 0;
        // Label is the only nullable StorageEntry column; isNull keeps SQL NULL apart from an
        // empty string.
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _item.label = null;
        } else {
          _item.label = _cursor.getString(_cursorIndexOfKey);
        }
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnabled);
        _item.enabled = _tmp_2 != 0;
        _item.sizeBytes = _cursor.getLong(_cursorIndexOfAccessTime);
        _item.level = _cursor.getInt(_cursorIndexOfCount);
        _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.hits = _cursor.getInt(_cursorIndexOfPriority);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled RoomSQLiteQuery released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RecordEntity> getAllExtras() {
    // Mirrors getAllCacheEntries for RecordEntity rows, with a tenth nullable column mapped into
    // str.
    final byte[] _k1 = {};
    StringDecoder3 _decoder = ByteStringDecoder.decoder;
    _decoder.decode(_k1, new byte[] {});
    final String _sql = _decoder.decode(new byte[] {}, new byte[] {});
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor,
          _decoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor,
          _decoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor,
          _decoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor,
          _decoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor,
          _decoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfAccessTime = CursorUtil.getColumnIndexOrThrow(_cursor,
          _decoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor,
          _decoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor,
          _decoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor,
          _decoder.decode(new byte[] {}, new byte[] {}));
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor,
          _decoder.decode(new byte[] {}, new byte[] {}));
      // Presized to the row count, so an empty table gives an empty list.
      final List<RecordEntity> _result = new ArrayList<RecordEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordEntity _item;
        _item = new RecordEntity();
        _item.recordId = _cursor.getInt(_cursorIndexOfRowId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _item.visible = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
        _item.enabled = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _item.label = null;
        } else {
          _item.label = _cursor.getString(_cursorIndexOfKey);
        }
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
        _item.active = _tmp_2 != 0;
        _item.expiresAt = _cursor.getLong(_cursorIndexOfAccessTime);
        _item.sortOrder = _cursor.getInt(_cursorIndexOfCount);
        _item.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item.count = _cursor.getInt(_cursorIndexOfPriority);
        // Like label, str maps SQL NULL to null instead of an empty string.
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _item.str = null;
        } else {
          _item.str = _cursor.getString(_cursorIndexOfExtra);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor closes, so the pooled query is not reused while rows are still
      // being read.
      _statement.release();
    }
  }

  @Override
  public void deleteCacheEntriesByKeys(final List<String> keys) {
    this.database.assertNotSuspendingTransaction();
    // The SQL is built as decoded prefix, then one placeholder per key, then decoded suffix; with
    // three keys, appendPlaceholders writes ?,?,? between them.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    final byte[] _k1 = {};
    StringDecoder3 _decoder = ByteStringDecoder.decoder;
    _stringBuilder.append(_decoder.decode(_k1, new byte[] {}));
    // An empty key list writes no placeholders, leaving only the prefix and suffix.
    StringUtil.appendPlaceholders(_stringBuilder, keys.size());
    _stringBuilder.append(_decoder.decode(new byte[] {}, new byte[] {}));
    final String _sql = _stringBuilder.toString();
    // Compiled on each call rather than shared, because the placeholder count depends on
    // keys.size().
    final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
    // SQLite bind positions start at 1, so the n-th key binds at position n; a null key binds SQL
    // NULL.
    int _startIndex = 1;
    for (String _item : keys) {
      if (_item == null) {
        _stmt.bindNull(_startIndex);
      } else {
        _stmt.bindString(_startIndex, _item);
      }
      _startIndex++;
    }
    // Binding happens before the transaction opens; only the delete itself runs inside it.
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteExtrasByKeys(final List<String> keys) {
    // Same placeholder building, binding and transaction steps as deleteCacheEntriesByKeys,
    // applied to the decoded extras query text.
    this.database.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    final byte[] _k1 = {};
    StringDecoder3 _decoder = ByteStringDecoder.decoder;
    _stringBuilder.append(_decoder.decode(_k1, new byte[] {}));
    StringUtil.appendPlaceholders(_stringBuilder, keys.size());
    _stringBuilder.append(_decoder.decode(new byte[] {}, new byte[] {}));
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
    // Positions start at 1 and advance once per key, null or not, so every placeholder gets
    // exactly one value.
    int _startIndex = 1;
    for (String _item : keys) {
      if (_item == null) {
        _stmt.bindNull(_startIndex);
      } else {
        _stmt.bindString(_startIndex, _item);
      }
      _startIndex++;
    }
    this.database.beginTransaction();
    try {
      // Runs inside a transaction, so the delete commits only if it completes without throwing.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}
