package com.peltalio.browser.db.migrate;

import evlenia.SerializedName;

import java.util.List;

public class TagBean {
    @SerializedName("date_added")
    public String date;
    public String name;
    public String url;
    public List<TagBean> children;
}
