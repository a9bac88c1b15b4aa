/*
 * Implements the bookmark DAO on top of one RoomDatabase. The constructor builds an insertion
 * adapter and two reusable delete statements, all tied to that database. Each write method wraps
 * its work in a Callable inside Completable.fromCallable, so nothing runs until subscription, and
 * runs it in a transaction that commits only when the statement finishes without throwing. The
 * read method prepares a RoomSQLiteQuery up front, and RxRoom.createSingle runs it later, turning
 * each cursor row into a BooksBean.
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

import io.reactivex.Completable;
import evlenia.StringDecoder;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 数据库书签表操作接口实现类。
 */
public final class BooksDao_Impl implements BooksDao {
    /**
     * 由 RoomDataBase 管理的数据库
     */
    private final RoomDatabase __db;
    /**
     * 插入信息时候调用
     */
    private final EntityInsertionAdapter<BooksBean> __insertionAdapterOfBooksBean;
    /**
     * 删除全部书签时候使用
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllBookmark;
    /**
     * 删除单个书签使用
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteBookmark;

    /**
     * BooksDao 构造方法
     *
     * @param __db 由 Room 管理的数据库
     */
    public BooksDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // bind fills placeholder 1 with the URL and placeholder 2 with the title, so this order
        // must match the column order in the statement text returned by createQuery.
        this.__insertionAdapterOfBooksBean = new EntityInsertionAdapter<BooksBean>(__db) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BooksBean value) {
                if (value.pageUrl == null) {
                    stmt.bindNull(1);        //书签页面路径为空，SQL 执行插入值为 null
                } else {
                    stmt.bindString(1, value.pageUrl);  //不为空
                }

                if (value.pageTitle == null) {
                    stmt.bindNull(2);   // 书签页面标题为空，SQL 插入标题值为 null
                } else {
                    stmt.bindString(2, value.pageTitle);    // 不为空
                }
            }
        };
        // A SharedSQLiteStatement keeps one compiled statement that each call borrows with acquire
        // and hands back with release, instead of compiling it again.
        this.__preparedStmtOfDeleteAllBookmark = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        };
        this.__preparedStmtOfDeleteBookmark = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        };
    }

    @Override
    public Single<List<BooksBean>> getAllBookmark() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String _sql = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The second argument is the bind-argument count, zero here because the select takes no
        // parameters.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<BooksBean>>() {
            @Override
            public List<BooksBean> call() throws Exception {
                // Runs the query with maybeCopy false and no cancellation signal, so the raw
                // cursor is read directly.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are looked up once, before the loop; if a column is missing
                    // this throws, the Single fails, and the finally block still closes the
                    // cursor.
                    final int _cursorIndexOfPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    final int _cursorIndexOfPageTitle = CursorUtil.getColumnIndexOrThrow(_cursor,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The list is pre-sized to the row count; an empty table gives an empty list,
                    // never null.
                    final List<BooksBean> _result = new ArrayList<BooksBean>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BooksBean _item;
                        _item = new BooksBean();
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
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The query is released only when this Callable is finalized by the garbage
                // collector, not right after the read.
                _statement.release();
            }
        });
    }

    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed because both columns are plain strings.
        return Collections.emptyList();
    }

    @Override
    public Completable deleteAllBookmark() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The statement is acquired before the transaction starts and released in the
                // finally block, so it is handed back even when the delete throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBookmark.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    // This is reached only if executeUpdateDelete did not throw; otherwise
                    // endTransaction ends the transaction without committing, so nothing is
                    // deleted.
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAllBookmark.release(_stmt);
                }
                // Void forces a null return; the Completable only signals completion or error.
                return null;
            }
        });
    }

    @Override
    public Completable deleteBookmark(final String bookmark_url) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookmark.acquire();
                // The URL fills placeholder 1, and a null URL is bound as SQL NULL.
                if (bookmark_url == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, bookmark_url);
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteBookmark.release(_stmt);
                }
                return null;
            }
        });
    }

    @Override
    public Completable insert(final BooksBean... booksBeans) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // Every element of the varargs array is inserted inside this single
                    // transaction, so either all rows are committed or none; an empty array
                    // commits no rows.
                    __insertionAdapterOfBooksBean.insert(booksBeans);

                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                }
                return null;
            }
        });
    }
}
