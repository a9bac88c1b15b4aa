/*
 * Carries phone storage figures for display: a used percentage, and the total and used sizes as
 * preformatted strings. The defaults are 0 and empty strings, and the setters enforce no range and
 * no consistency between the three values.
 */
package com.manage.file.db.bean;

/**
 * 手机存储空间信息
 */

public class TurboPhoneStorage {

    private int usedPercentage = 0;  //已使用比例
    private String totalStorageGB = ""; //总空间
    private String usedStorageGB = "";    //已使用空间

    public String getTotalStorageGB() {
        return totalStorageGB;
    }

    public int getUsedPercentage() {
        return usedPercentage;
    }

    public String getUsedStorageGB() {
        return usedStorageGB;
    }

    public void setTotalStorageGB(String totalStorageGB) {
        this.totalStorageGB = totalStorageGB;
    }

    public void setUsedPercentage(int usedPercentage) {
        this.usedPercentage = usedPercentage;
    }

    public void setUsedStorageGB(String usedStorageGB) {
        this.usedStorageGB = usedStorageGB;
    }
}
