package evlenia;

/**
 * What a scan looks at: all, the quick and deep scans, the file kinds and the apps whose caches
 * and media it cleans. The flag is the int a category travels as in a Message (arg1).
 * UNKNOW is ordinal 0: the ordinal switches of FileScanner3 and CategoryHelper start at 1, and FileScanner3's
 * group codes (6001 deep clean, 6002 WeChat...) put DEEP_CLEAN at 3, FACEBOOK (6005) at 16 and LINE (6011) at 18.
 */
public enum ScanCategory {
    UNKNOW, ALL, FAST_SCAN, DEEP_CLEAN, WECHAT, QQ, WHATSAPP, RESIDUAL, IMAGE, DUPLICATE_FILE, BIG_FILE,
    APK, VIDEO, AUDIO, DOWNLOAD, DOCUMENT, FACEBOOK, SDCARD_INDEX_SCAN, LINE, KAKAO_TALK, TELEGRAM, VIBER, TIKTOK,
    YOUTUBE, INSTAGRAM, SNAPCHAT, MESSENGER, NETFLIX, SPOTIFY, PINTEREST, MICROSOFT_TEAMS,
    GOOGLE_MAPS, UBER, HULU, TWITTER, SKYPE, AIRBNB, LINKEDIN;

    public int getFlag() {
        return ordinal();
    }
}
