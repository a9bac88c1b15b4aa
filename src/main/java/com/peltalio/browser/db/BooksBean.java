package com.peltalio.browser.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 数据库书签表实体类。
 */
@Entity
public class BooksBean {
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
}
