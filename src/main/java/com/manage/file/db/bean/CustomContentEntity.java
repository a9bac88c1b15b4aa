/*
 * Carries one piece of custom content (title, description, image URL, link URL and a type string)
 * as a Serializable value that can be passed whole through Java serialization. The constructor
 * sets every field, and each can be replaced with its setter.
 */
package com.manage.file.db.bean;

import evlenia.StringDecoder;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping fields changes it, and previously serialized copies then fail to deserialize.
 */
public class CustomContentEntity implements Serializable{
    private String title;
    private String des;
    private String img_url;
    private String url;
    private String type;

    public CustomContentEntity(String title, String des, String img_url, String url, String type) {
        this.title = title;
        this.des = des;
        this.img_url = img_url;
        this.url = url;
        this.type = type;
    }

    public String getDes() {
        return des;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Every field, including the last, is followed by an apostrophe, and the string ends with
        // a brace. Null fields print as "null".
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + title + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + des + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + img_url + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + url + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + type + "'}";
    }
}
