/*
 * A media reminder item that keeps every parent field but reports the header row type, 1, instead
 * of normal.
 */
package com.manage.file.db.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class MediaNotifyItemHeaderBean extends MediaNotifyItemBean implements Serializable, DailyNewsType {

    @Override
    public int getItemDailyNewsType() {
        return ITEM_DAILY_NEWS_HEADER;
    }

}
