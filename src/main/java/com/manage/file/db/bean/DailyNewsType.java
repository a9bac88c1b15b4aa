package com.manage.file.db.bean;

/**
 * @Describe 每日资讯类型接口
 */
public interface DailyNewsType {

    /**
     * 头部
     */
    int ITEM_DAILY_NEWS_HEADER = 1;

    /**
     * 正常
     */
    int ITEM_DAILY_NEWS_NORMAL = 0;

    /**
     * 获取type
     *
     * @return int
     */
    int getItemDailyNewsType();

}
