package com.peltalio.browser.model;

/**
 * One news channel tab of the home page, as stored in the remote config's JSON list.
 */
public class NewsTabEntity {
    private String title;
    private String channel;

    public String getTitle() {
        return title;
    }

    public String getChannel() {
        return channel;
    }
}
