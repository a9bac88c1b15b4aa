package evlenia;

import android.graphics.drawable.Drawable;

/**
 * An app archive as AppInfoCache reads it: its package name (url, the key of the by-package cache),
 * label, icon, path, versions, SDK levels and whether it is a system app.
 */
public final class PageInfo {
    public final String url;
    public final String name;
    public final Drawable icon;
    public final String path;
    public final String versionName;
    public final int versionCode;
    public final int minSdk;
    public final int targetSdk;
    public final boolean isSystem;

    public PageInfo(String url, String name, Drawable icon, String path, String versionName, int versionCode,
                    int minSdk, int targetSdk, boolean isSystem) {
        this.url = url;
        this.name = name;
        this.icon = icon;
        this.path = path;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.minSdk = minSdk;
        this.targetSdk = targetSdk;
        this.isSystem = isSystem;
    }
}
