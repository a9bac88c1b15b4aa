package com.manage.file.db.bean;

import androidx.annotation.Keep;

import java.util.List;

/** The media list reply: data holds one page of records (also the cache file's form). */
@Keep
public class MediaNotifySourceBean {
    private PagingBean data;

    public PagingBean getData() {
        return data;
    }

    @Keep
    public static class PagingBean {
        private List<MediaNotifyItemBean> records;

        public List<MediaNotifyItemBean> getRecords() {
            return records;
        }

        public void setRecords(List<MediaNotifyItemBean> records) {
            this.records = records;
        }
    }
}
