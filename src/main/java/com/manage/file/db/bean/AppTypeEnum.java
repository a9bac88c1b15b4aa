package com.manage.file.db.bean;

/** Kind of an installed app, as AppScanner.appTypeOf sorts them. */
public enum AppTypeEnum {
    System,
    PotentiallyUseful,
    Ordinary
}
