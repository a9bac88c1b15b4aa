package com.peltalio.browser.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * 数据库书签表操作接口。
 */
@Dao
public interface BooksDao {

    /**
     * 获得所有书签，返回值为 Single。
     *
     * @return SQL查询后的书签列表，使用 RxJava2 的 Single 类型包装。
     */
    @Query("SELECT * FROM BooksBean")
    Single<List<BooksBean>> getAllBookmark();

    /**
     * 插入书签，允许多个书签同时插入，冲突使用替换策略。
     *
     * @param booksBeans 插入的书签表实例。
     * @return 代表了完成什么时候发出信号，如果出错调用 onError 的异步执行的工作单元。
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(BooksBean... booksBeans);

    /**
     * 删除书签。
     *
     * @param bookmark_url 需要删除的书签地址。
     * @return 代表了完成什么时候发出信号，如果出错调用 onError 的异步执行的工作单元。
     */
    @Query("DELETE FROM BooksBean WHERE page_url=(:bookmark_url)")
    Completable deleteBookmark(String bookmark_url);

    /**
     * 删除所有书签。
     *
     * @return 代表了完成什么时候发出信号，如果出错调用 onError 的异步执行的工作单元。
     */
    @Query("DELETE FROM BooksBean")
    Completable deleteAllBookmark();
}
