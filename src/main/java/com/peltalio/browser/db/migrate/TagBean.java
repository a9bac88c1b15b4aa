/*
 * Gson node of the bookmark tree; date reads from the JSON key date_added.
 */
package com.peltalio.browser.db.migrate;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TagBean {
    @SerializedName("date_added")
    public String date;
    public String name;
    public String url;
    public List<TagBean> children;
}
