package com.peltalio.browser.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 数据库历史记录表实体类。
 */
@Entity
public class HistoryBean {
    /**
     * 页面 URL
     */
    @NonNull
    @ColumnInfo(name = "page_url")
    @PrimaryKey
    public String pageUrl;
    /**
     * 页面标题
     */
    @ColumnInfo(name = "page_title")
    public String pageTitle;
    /**
     * 打开历史记录时间，作为排序凭据。
     */
    @ColumnInfo(name = "open_time")
    public long openTime;
}
