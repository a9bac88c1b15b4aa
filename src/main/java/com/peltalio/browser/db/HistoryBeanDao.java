package com.peltalio.browser.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.Flowable;

import java.util.List;

/**
 * 数据库历史纪录表操作接口。
 */
@Dao
public interface HistoryBeanDao {

    /**
     * 插入信息，允许多条数据同时插入，若出现 URL 重复则替换，保证 URL 的唯一性。
     *
     * @param historyBeans 需要插入数据表的历史记录实例
     * @return 代表了完成什么时候发出信号，如果出错调用 onError 的异步执行的工作单元。
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(HistoryBean... historyBeans);

    /**
     * 获得所有历史记录
     *
     * @return SQL查询后的历史记录，使用 RxJava2 的 Single 类型包装。
     */
    @Query("SELECT * FROM HistoryBean")
    Single<List<HistoryBean>> getAllHistory();

    /**
     * 获得所有历史记录
     *
     * @return SQL查询后的历史记录，使用 RxJava2 的 Single 类型包装，按照时间降序。
     */
    @Query("SELECT * FROM HistoryBean ORDER BY open_time DESC")
    Single<List<HistoryBean>> getAllHistoryDesc();

    /**
     * 按页面标题模糊查询
     *
     * @param str 查询关键词
     * @return 模糊查询后的结果。
     */
    @Query("SELECT * FROM HistoryBean WHERE page_title LIKE (:str)")
    Flowable<List<HistoryBean>> getMatchHistory(String str);

    /**
     * 删除历史记录。
     *
     * @param page_url 需要删除历史记录的地址。
     * @return 代表了完成什么时候发出信号，如果出错调用 onError 的异步执行的工作单元。
     */
    @Query("DELETE FROM HistoryBean WHERE page_url=(:page_url)")
    Completable deleteHistory(String page_url);

    /**
     * 删除所有历史。
     *
     * @return 代表了完成什么时候发出信号，如果出错调用 onError 的异步执行的工作单元。
     */
    @Query("DELETE FROM HistoryBean")
    Completable deleteAllHistory();
}
