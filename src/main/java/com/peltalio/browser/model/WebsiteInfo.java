/*
 * Mutable holder for one page's record: a bitmap image, an int id, a title and a site string, each
 * with a plain getter and setter and no checks.
 */
package com.peltalio.browser.model;

import android.graphics.Bitmap;

public class WebsiteInfo {
    /**
     * The field is named Bitmap, which hides the android.graphics.Bitmap type in this class, so
     * the accessors spell the type out in full.
     */
    private Bitmap Bitmap;
    private int webPageId;
    private String webPageTitle;
    private String webPageSite;

    public android.graphics.Bitmap getBitmap() {
        return Bitmap;
    }

    public int getWebPageId() {
        return webPageId;
    }

    public String getWebPageSite() {
        return webPageSite;
    }

    public String getWebPageTitle() {
        return webPageTitle;
    }

    public void setBitmap(android.graphics.Bitmap bitmap) {
        Bitmap = bitmap;
    }

    public void setWebPageId(int webPageId) {
        this.webPageId = webPageId;
    }

    public void setWebPageSite(String webPageSite) {
        this.webPageSite = webPageSite;
    }

    public void setWebPageTitle(String webPageTitle) {
        this.webPageTitle = webPageTitle;
    }
}
