/*
 * Holds one app's package name, display label, icon bitmap and AppTypeEnum category. All four are
 * set once by the constructor and there are no setters, so the references never change after
 * construction.
 */
package com.manage.file.db.bean;

import android.graphics.Bitmap;

import evlenia.StringDecoder;

public class AppInfoOfRun {
    //应用包名
    private String packageName;
    //应用名
    private CharSequence name;
    //应用图标
    private Bitmap icon;
    //应用类型
    private AppTypeEnum type;

    public AppInfoOfRun(String packageName, CharSequence name, Bitmap icon, AppTypeEnum type) {
        this.packageName = packageName;
        this.name = name;
        this.icon = icon;
        this.type = type;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public CharSequence getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public AppTypeEnum getType() {
        return type;
    }

    @Override
    public String toString() {
        // Builds a debug string by alternating decoded label strings with each field. packageName
        // and name are each followed by an apostrophe, icon and type print through their own
        // toString (null prints as "null"), and a brace closes the string.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + name + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + icon +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + type +
                '}';
    }
}
