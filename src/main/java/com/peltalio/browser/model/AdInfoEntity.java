/*
 * Holds two ad unit identifiers, admobAdId and maxAdId, with getters and setters; the constructor
 * takes admobAdId first, the reverse of the field order.
 */
package com.peltalio.browser.model;

public class AdInfoEntity {
    private String maxAdId;
    private String admobAdId;

    public AdInfoEntity(String admobAdId, String maxAdId) {
        this.maxAdId = maxAdId;
        this.admobAdId = admobAdId;
    }

    public String getAdmobAdId() {
        return admobAdId;
    }

    public String getMaxAdId() {
        return maxAdId;
    }

    public void setAdmobAdId(String admobAdId) {
        this.admobAdId = admobAdId;
    }

    public void setMaxAdId(String maxAdId) {
        this.maxAdId = maxAdId;
    }
}
