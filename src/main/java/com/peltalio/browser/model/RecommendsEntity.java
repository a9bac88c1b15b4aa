package com.peltalio.browser.model;

/**
 * One recommended site of the top-sites list.
 */
public class RecommendsEntity {
    private String name;
    private String url;
    private String image;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }
}
