/*
 * Describes one media reminder item: playback URL, cover image, name, duration text, description
 * and a displayed flag. It reports itself as a normal daily-news row through DailyNewsType, so a
 * list can tell it apart from header rows. @Keep stops code shrinking from removing or renaming
 * the class.
 */
package com.manage.file.db.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * @Describe 媒体提醒Bean
 */
@Keep
public class MediaNotifyItemBean implements Serializable, DailyNewsType {

    /**
     * Starts false and changes only through setDisplayed.
     */
    private boolean isDisplayed;
    private String url;
    private String cover;
    private String name;
    private String durationText;
    private String description;

    public String getCover() {
        return cover;
    }

    public String getDescription() {
        return description;
    }

    public String getDurationText() {
        return durationText;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public boolean isDisplayed() {
        return isDisplayed;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayed(boolean displayed) {
        isDisplayed = displayed;
    }

    public void setDurationText(String durationText) {
        this.durationText = durationText;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int getItemDailyNewsType() {
        // Returns ITEM_DAILY_NEWS_NORMAL (0). The header subclass overrides this to return
        // ITEM_DAILY_NEWS_HEADER (1).
        return ITEM_DAILY_NEWS_NORMAL;
    }
}
