/*
 * Holds one news entry: link URL, image, title, branding text and a tag. It is a Serializable
 * value whose fields are all set by the constructor and can each be replaced through setters.
 * toString renders every field for logging.
 */
package com.manage.file.db.bean;

import evlenia.StringDecoder;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so changing the field set alters the JVM-computed id and breaks
 * reading previously serialized instances.
 */
public class NewsBean implements Serializable {

    private String url;
    private String img;
    private String title;
    private String branding;
    private String tag;

    public NewsBean(String url, String img, String title, String branding, String tag) {
        this.url = url;
        this.img = img;
        this.title = title;
        this.branding = branding;
        this.tag = tag;
    }


    public String getBranding() {
        return branding;
    }

    public String getImg() {
        return img;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setBranding(String branding) {
        this.branding = branding;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    @Override
    public String toString() {
        // url, img, title and branding are each followed by an apostrophe. tag gets its apostrophe
        // from the closing "'}" literal, so the result ends with a quote and a brace. Null fields
        // print as "null".
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + url + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + img + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + title + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + branding + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + tag +
                "'}";
    }
}
