/*
 * Holds ad and feature settings as static final literals: tb_-prefixed placement key names, ad
 * unit id strings, sixteen-character id strings, digit strings, empty strings, event tokens and
 * boolean flags. Each is a compile-time constant, so javac copies its value into every class that
 * reads it, and changing one means recompiling those readers. Many differently named constants
 * hold the same literal, and equal literals are interned, so such pairs compare equal even with
 * ==. Besides the constants there is a static getInstance() that forwards to AppManager, a Builder
 * that makes bare instances, and one per-instance data field.
 */
package evlenia;

/**
 * 广告位键名、广告单元及其他配置常量。
 */
public final class AppConfig {
    // The config/router, which the callers reach under this name too
    public static AppManager getInstance() {
        // Nothing is cached here: every call forwards to AppManager.getInstance() and returns an
        // AppManager, not an AppConfig.
        return AppManager.getInstance();
    }

    // The ad SDK's config BrowserApp keeps (BrowserApp.setConfig): its data only
    public Object data;

    /**
     * The builder holds no settings, so build() is its only use.
     */
    public static class Builder {
        public AppConfig build() {
            // Makes a new AppConfig on every call. Data set on one instance is never seen by
            // another.
            return new AppConfig();
        }
    }

    /** The last-action time a throttle (ActionThrottle) reads when none is stored: never. */
    public static final long DEFAULT_TIME = 0L;
    /**
     * unsetValue1 through unsetValue44 all hold the same literal, so each is the same interned
     * String object as the rest.
     */
    public static final String unsetValue1 = "";
    /**
     * The ad unit id strings share one leading part and differ only in the last segment, and the
     * numbers in their names do not follow that segment: admobUnitId1, 3, 6 and 7, for example,
     * are the same string.
     */
    public static final String admobUnitId1 = "ca-app-pub-0000000000000000/0000000001";
    /**
     * The numericCode constants are digit strings, not ints. Arithmetic or numeric ordering needs
     * Integer.parseInt, and comparing them as strings goes character by character.
     */
    public static final String numericCode1 = "526";
    public static final String admobUnitId2 = "ca-app-pub-0000000000000000/0000000002";
    /**
     * Placement keys follow the form tb_ plus a screen name plus a kind suffix such as _native,
     * _inter, _rew or _appopen. Several screens have one key per kind; for example,
     * junkScanNativeKey and junkScanInterKey differ only in the suffix, so a lookup must use the
     * exact suffix.
     */
    public static final String mainFunctionNativeKey = "tb_main_function_native";
    public static final String numericCode2 = "526";
    /**
     * The adPlacementId constants are 16-character strings kept as text so that their leading
     * zeros survive. adPlacementId33, 42, 49, 51 and 70 contain letters, and Long.parseLong in
     * base 10 would throw NumberFormatException on them.
     */
    public static final String adPlacementId1 = "0000000000000001";
    public static final String numericCode3 = "536";
    public static final String unsetValue2 = "";
    public static final String unsetValue3 = "";
    public static final String junkScanNativeKey = "tb_junkscan_native";
    public static final String adPlacementId2 = "0000000000000002";
    public static final String adPlacementId3 = "0000000000000003";
    public static final String admobUnitId3 = "ca-app-pub-0000000000000000/0000000001";
    public static final String unsetValue4 = "";
    public static final String unsetValue5 = "";
    /**
     * adPlacementId4 repeats adPlacementId1's value, one of many such repeats. Code that maps a
     * value back to a constant name cannot tell these entries apart.
     */
    public static final String adPlacementId4 = "0000000000000001";
    public static final String numericCode4 = "526";
    public static final String adPlacementId5 = "0000000000000001";
    public static final String admobUnitId4 = "ca-app-pub-0000000000000000/0000000002";
    public static final String unsetValue6 = "";
    /**
     * The daily, airquality, warn, sports and hourly weather detail screens each have both a
     * native key and an inter key. weatherDetailNativeKey has no inter counterpart.
     */
    public static final String weatherDailyNativeKey = "tb_weather_detail_daily_native";
    public static final String admobUnitId5 = "ca-app-pub-0000000000000000/0000000003";
    public static final String numericCode5 = "524";
    public static final String adPlacementId6 = "0000000000000002";
    public static final String adPlacementId7 = "0000000000000002";
    public static final String adPlacementId8 = "0000000000000002";
    public static final String numericCode6 = "526";
    public static final String unsetValue7 = "";
    /**
     * Each of the telegram, facebook, tiktok, whatsapp, large files, videos and deep cleaner
     * native keys has a matching scan inter key further down.
     */
    public static final String telegramCleanerNativeKey = "tb_telegram_cleaner_native";
    public static final String adPlacementId9 = "0000000000000002";
    public static final String outNoticeAppOpenKey = "tb_outnotice_appopen";
    public static final String admobUnitId6 = "ca-app-pub-0000000000000000/0000000001";
    public static final String admobUnitId7 = "ca-app-pub-0000000000000000/0000000001";
    /**
     * ecpmHighInterKey sits alongside firstEcpmInterKey, secondEcpmInterKey and thirdEcpmInterKey.
     * All four are distinct strings.
     */
    public static final String ecpmHighInterKey = "tb_ecpm_high_inter";
    public static final String adPlacementId10 = "0000000000000004";
    public static final String adPlacementId11 = "0000000000000001";
    /**
     * eventToken1 to eventToken4 are the only token constants, and they hold four distinct
     * strings.
     */
    public static final String eventToken1 = "token1";
    public static final String articleSummaryRewKey = "tb_article_summary_rew";
    public static final String unsetValue8 = "";
    public static final String historyCleanInterKey = "tb_history_clean_inter";
    public static final String webVpnRewardedInterKey = "tb_webvpnreward_reawrdedinterstitial";
    public static final String adPlacementId12 = "0000000000000001";
    public static final String admobUnitId8 = "ca-app-pub-0000000000000000/0000000004";
    public static final String deepCleanerNativeKey = "tb_deep_cleaner_native";
    public static final String adPlacementId13 = "0000000000000005";
    public static final String networkShowInterKey = "tb_network_show_inter";
    public static final String videoDownloadRewKey = "tb_video_download_rew";
    public static final String admobUnitId9 = "ca-app-pub-0000000000000000/0000000002";
    public static final String numericCode7 = "526";
    public static final String admobUnitId10 = "ca-app-pub-0000000000000000/0000000001";
    public static final String facebookCleanerNativeKey = "tb_facebok_cleaner_native";
    public static final String unsetValue9 = "";
    public static final String adPlacementId14 = "0000000000000001";
    public static final String adPlacementId15 = "0000000000000002";
    public static final String adPlacementId16 = "0000000000000001";
    public static final String adPlacementId17 = "0000000000000001";
    public static final String adPlacementId18 = "0000000000000002";
    /**
     * featureFlag1 is the only flag set to true; featureFlag2 to featureFlag5 are false. Because
     * these are compile-time constants, javac may leave code guarded by a false flag out of the
     * reading class entirely.
     */
    public static final boolean featureFlag1 = true;
    public static final String admobUnitId11 = "ca-app-pub-0000000000000000/0000000002";
    public static final String admobUnitId12 = "ca-app-pub-0000000000000000/0000000003";
    public static final String weatherAirQualityNativeKey = "tb_weather_detail_airquality_native";
    public static final String weatherShowInterKey = "tb_weather_show_inter";
    public static final String adPlacementId19 = "0000000000000002";
    public static final String eventToken2 = "token2";
    public static final String admobUnitId13 = "ca-app-pub-0000000000000000/0000000002";
    public static final String admobUnitId14 = "ca-app-pub-0000000000000000/0000000002";
    public static final String coolNativeKey = "tb_cool_native";
    public static final String unsetValue10 = "";
    public static final String adPlacementId20 = "0000000000000006";
    public static final String adPlacementId21 = "0000000000000006";
    public static final String adPlacementId22 = "0000000000000001";
    public static final String unsetValue11 = "";
    public static final String numericCode8 = "523";
    public static final String numericCode9 = "526";
    public static final String admobUnitId15 = "ca-app-pub-0000000000000000/0000000002";
    public static final String manageNativeKey = "tb_manage_native";
    public static final String adPlacementId23 = "0000000000000007";
    public static final String admobUnitId16 = "ca-app-pub-0000000000000000/0000000001";
    public static final String adPlacementId24 = "0000000000000002";
    public static final String adPlacementId25 = "0000000000000001";
    public static final String videoSummaryRewKey = "tb_video_summary_rew";
    public static final String coolInterKey = "tb_cool_inter";
    public static final String adPlacementId26 = "0000000000000004";
    public static final String admobUnitId17 = "ca-app-pub-0000000000000000/0000000001";
    public static final String progressNativeKey = "tb_progress_native";
    public static final String admobUnitId18 = "ca-app-pub-0000000000000000/0000000002";
    public static final String unsetValue12 = "";
    public static final String adPlacementId27 = "0000000000000002";
    public static final String manageInterKey = "tb_manage_inter";
    public static final String admobUnitId19 = "ca-app-pub-0000000000000000/0000000003";
    public static final String admobUnitId20 = "ca-app-pub-0000000000000000/0000000002";
    public static final String admobUnitId21 = "ca-app-pub-0000000000000000/0000000001";
    public static final String facebookScanInterKey = "tb_facebook_scan_inter";
    public static final String unsetValue13 = "";
    public static final String adPlacementId28 = "0000000000000001";
    public static final String admobUnitId22 = "ca-app-pub-0000000000000000/0000000001";
    public static final String unsetValue14 = "";
    public static final String admobUnitId23 = "ca-app-pub-0000000000000000/0000000002";
    public static final String adPlacementId29 = "0000000000000001";
    public static final String deepScanInterKey = "tb_deep_scan_inter";
    public static final String unsetValue15 = "";
    public static final String unsetValue16 = "";
    public static final String admobUnitId24 = "ca-app-pub-0000000000000000/0000000001";
    public static final String startAdFalseInterKey = "tb_start_ad_false_inter";
    public static final String admobUnitId25 = "ca-app-pub-0000000000000000/0000000002";
    public static final String admobUnitId26 = "ca-app-pub-0000000000000000/0000000005";
    public static final String adPlacementId30 = "0000000000000008";
    public static final String numericCode10 = "534";
    public static final String adPlacementId31 = "0000000000000002";
    public static final String adPlacementId32 = "0000000000000009";
    public static final String numericCode11 = "527";
    public static final String adPlacementId33 = "000000000000000a";
    public static final String unsetValue17 = "";
    public static final String admobUnitId27 = "ca-app-pub-0000000000000000/0000000002";
    public static final String numericCode12 = "527";
    public static final String numericCode13 = "527";
    public static final String unsetValue18 = "";
    public static final String unsetValue19 = "";
    public static final String admobUnitId28 = "ca-app-pub-0000000000000000/0000000004";
    public static final String unsetValue20 = "";
    public static final String admobUnitId29 = "ca-app-pub-0000000000000000/0000000001";
    public static final String admobUnitId30 = "ca-app-pub-0000000000000000/0000000002";
    public static final String unsetValue21 = "";
    public static final String admobUnitId31 = "ca-app-pub-0000000000000000/0000000002";
    public static final String adPlacementId34 = "0000000000000001";
    public static final String numericCode14 = "533";
    /**
     * Compare buildType with equals() or a switch on String. == holds only against another
     * interned literal.
     */
    public static final String buildType = "release";
    public static final String adPlacementId35 = "0000000000000001";
    public static final String admobUnitId32 = "ca-app-pub-0000000000000000/0000000002";
    public static final String adPlacementId36 = "0000000000000002";
    public static final String admobUnitId33 = "ca-app-pub-0000000000000000/0000000001";
    public static final String unsetValue22 = "";
    public static final String unsetValue23 = "";
    public static final String admobUnitId34 = "ca-app-pub-0000000000000000/0000000001";
    public static final String newsPageNativeKey = "tb_news_page_native";
    public static final String adPlacementId37 = "0000000000000002";
    public static final String adPlacementId38 = "0000000000000004";
    public static final String admobUnitId35 = "ca-app-pub-0000000000000000/0000000003";
    public static final String adPlacementId39 = "0000000000000001";
    public static final String newsShowInterKey = "tb_news_show_inter";
    public static final String admobUnitId36 = "ca-app-pub-0000000000000000/0000000006";
    public static final String tiktokCleanerNativeKey = "tb_tiktok_cleaner_native";
    public static final String adPlacementId40 = "0000000000000008";
    public static final String historyCleanNativeKey = "tb_history_clean_native";
    public static final String adPlacementId41 = "0000000000000001";
    public static final String fileOpenInterKey = "tb_file_open_inter";
    public static final String admobUnitId37 = "ca-app-pub-0000000000000000/0000000003";
    public static final String adPlacementId42 = "000000000000000b";
    public static final String adPlacementId43 = "0000000000000001";
    public static final String numericCode15 = "530";
    public static final String adPlacementId44 = "0000000000000001";
    public static final String numericCode16 = "528";
    public static final String adPlacementId45 = "0000000000000002";
    public static final String admobUnitId38 = "ca-app-pub-0000000000000000/0000000001";
    public static final String adPlacementId46 = "0000000000000002";
    public static final String admobUnitId39 = "ca-app-pub-0000000000000000/0000000002";
    public static final String numericCode17 = "533";
    public static final String admobUnitId40 = "ca-app-pub-0000000000000000/0000000002";
    public static final String unsetValue24 = "";
    public static final String adPlacementId47 = "0000000000000001";
    public static final String batteryInterKey = "tb_battery_inter";
    public static final String fortuneShowInterKey = "tb_fortune_show_inter";
    public static final String quizInterKey = "tb_quiz_inter";
    public static final String numericCode18 = "537";
    /**
     * apiBaseUrl has no trailing slash, so any path appended to it must start with its own '/'.
     */
    public static final String apiBaseUrl = "https://api.ads-config.example";
    public static final String appOpenStartKey = "tb_appopen_start";
    public static final String adPlacementId48 = "0000000000000001";
    public static final String adPlacementId49 = "000000000000000c";
    public static final String adPlacementId50 = "0000000000000002";
    public static final String unsetValue25 = "";
    public static final String unsetValue26 = "";
    public static final String weatherDetailNativeKey = "tb_weather_detail_native";
    public static final String adPlacementId51 = "000000000000000d";
    public static final boolean featureFlag2 = false;
    public static final String numericCode19 = "526";
    public static final String batteryNativeKey = "tb_battery_native";
    public static final String adPlacementId52 = "0000000000000001";
    public static final String newsListItemNativeKey = "tb_news_list_item_native";
    public static final String numericCode20 = "531";
    public static final String largeFilesCleanerNativeKey = "tb_large_files_cleaner_native";
    public static final String admobUnitId41 = "ca-app-pub-0000000000000000/0000000002";
    public static final String admobUnitId42 = "ca-app-pub-0000000000000000/0000000001";
    public static final String admobUnitId43 = "ca-app-pub-0000000000000000/0000000002";
    public static final String unsetValue27 = "";
    public static final String admobUnitId44 = "ca-app-pub-0000000000000000/0000000002";
    public static final String numericCode21 = "525";
    public static final String unsetValue28 = "";
    public static final String admobUnitId45 = "ca-app-pub-0000000000000000/0000000001";
    public static final String weatherWarnInterKey = "tb_weather_detail_warn_inter";
    public static final String unsetValue29 = "";
    public static final String unsetValue30 = "";
    public static final String admobUnitId46 = "ca-app-pub-0000000000000000/0000000002";
    public static final String adPlacementId53 = "0000000000000001";
    public static final boolean featureFlag3 = false;
    public static final String networkNativeKey = "tb_network_native";
    public static final String unsetValue31 = "";
    public static final String thirdEcpmInterKey = "tb_third_ecpm_inter";
    public static final String admobUnitId47 = "ca-app-pub-0000000000000000/0000000001";
    public static final String weatherAirQualityInterKey = "tb_weather_detail_airquality_inter";
    public static final String whatsappCleanerNativeKey = "tb_whatsapp_cleaner_native";
    public static final String unsetValue32 = "";
    public static final String admobUnitId48 = "ca-app-pub-0000000000000000/0000000007";
    public static final String adPlacementId54 = "0000000000000001";
    public static final String divinationNewsNativeKey = "tb_divination_news_native";
    public static final String taluoGuideInterKey = "tb_taluo_guide_inter";
    public static final String admobUnitId49 = "ca-app-pub-0000000000000000/0000000002";
    public static final String startInterKey = "tb_start_inter";
    public static final String adPlacementId55 = "0000000000000002";
    public static final String numericCode22 = "536";
    public static final String unsetValue33 = "";
    public static final String numericCode23 = "526";
    public static final String junkScanInterKey = "tb_junkscan_inter";
    public static final String admobUnitId50 = "ca-app-pub-0000000000000000/0000000002";
    public static final String firstEcpmInterKey = "tb_first_ecpm_inter";
    public static final String unsetValue34 = "";
    public static final String firstScanInterKey = "tb_first_scan_inter";
    public static final String weatherSportsNativeKey = "tb_weather_detail_sports_native";
    public static final String adPlacementId56 = "0000000000000002";
    public static final String weatherWarnNativeKey = "tb_weather_detail_warn_native";
    public static final String admobUnitId51 = "ca-app-pub-0000000000000000/0000000002";
    public static final String admobUnitId52 = "ca-app-pub-0000000000000000/0000000001";
    /**
     * weatherCommonKey breaks the tb_ pattern and uses a dot as its separator, so any filtering of
     * keys by the tb_ prefix passes it over.
     */
    public static final String weatherCommonKey = "weather.common";
    public static final String unsetValue35 = "";
    public static final String adPlacementId57 = "0000000000000003";
    public static final String admobUnitId53 = "ca-app-pub-0000000000000000/0000000002";
    public static final String videosScanInterKey = "tb_videos_scan_inter";
    public static final String unsetValue36 = "";
    public static final String admobUnitId54 = "ca-app-pub-0000000000000000/0000000001";
    public static final String adPlacementId58 = "0000000000000002";
    public static final String admobUnitId55 = "ca-app-pub-0000000000000000/0000000002";
    public static final String newsNativeKey = "tb_news_native";
    public static final String unsetValue37 = "";
    public static final String adPlacementId59 = "0000000000000002";
    public static final boolean featureFlag4 = false;
    public static final String adPlacementId60 = "0000000000000001";
    public static final String numericCode24 = "526";
    public static final String unsetValue38 = "";
    public static final String admobUnitId56 = "ca-app-pub-0000000000000000/0000000001";
    public static final String weatherDailyInterKey = "tb_weather_detail_daily_inter";
    public static final String adPlacementId61 = "0000000000000002";
    public static final String admobUnitId57 = "ca-app-pub-0000000000000000/0000000001";
    /**
     * numericCode25 has eight digits, while every other numericCode has three. It still fits in an
     * int, but as a string it sorts first: "10391160" comes before "523" because '1' precedes '5'.
     */
    public static final String numericCode25 = "10391160";
    public static final String adPlacementId62 = "0000000000000001";
    public static final String numericCode26 = "536";
    public static final String unsetValue39 = "";
    public static final String adPlacementId63 = "0000000000000003";
    public static final String weatherSportsInterKey = "tb_weather_detail_sports_inter";
    public static final String admobUnitId58 = "ca-app-pub-0000000000000000/0000000002";
    /**
     * Holds the same string as weatherShowInterKey, so the two name the same placement key and are
     * == to each other.
     */
    public static final String weatherShowInterKey2 = "tb_weather_show_inter";
    public static final String unsetValue40 = "";
    public static final String telegramScanInterKey = "tb_telegram_scan_inter";
    public static final String admobUnitId59 = "ca-app-pub-0000000000000000/0000000001";
    public static final String tiktokScanInterKey = "tb_tiktok_scan_inter";
    public static final String secondEcpmInterKey = "tb_second_ecpm_inter";
    public static final String whatsappScanInterKey = "tb_whatsapp_scan_inter";
    public static final String eventToken3 = "token3";
    public static final String adPlacementId64 = "0000000000000001";
    public static final String adPlacementId65 = "0000000000000002";
    public static final boolean featureFlag5 = false;
    public static final String admobUnitId60 = "ca-app-pub-0000000000000000/0000000001";
    public static final String admobUnitId61 = "ca-app-pub-0000000000000000/0000000002";
    public static final String admobUnitId62 = "ca-app-pub-0000000000000000/0000000001";
    public static final String webpageProcessInterKey = "tb_webpage_process_inter";
    public static final String numericCode27 = "536";
    public static final String adPlacementId66 = "0000000000000002";
    public static final String adPlacementId67 = "0000000000000002";
    public static final String adPlacementId68 = "0000000000000002";
    public static final String unsetValue41 = "";
    public static final String adPlacementId69 = "0000000000000009";
    public static final String eventToken4 = "token4";
    public static final String cleanProcessInterKey = "tb_clean_process_inter";
    public static final String weatherHourlyNativeKey = "tb_weather_detail_hourly_native";
    /**
     * unitUnderInterKey and weatherCommonKey are the only key names without the tb_ prefix.
     */
    public static final String unitUnderInterKey = "unit_under_inter";
    public static final String numericCode28 = "527";
    public static final String admobUnitId63 = "ca-app-pub-0000000000000000/0000000001";
    public static final String viewDownloadInfoInterKey = "tb_view_download_info_inter";
    public static final String unsetValue42 = "";
    public static final String admobUnitId64 = "ca-app-pub-0000000000000000/0000000001";
    public static final String firstStartInterKey = "tb_first_start_inter";
    public static final String adPlacementId70 = "000000000000000e";
    public static final String unsetValue43 = "";
    public static final String weatherHourlyInterKey = "tb_weather_detail_hourly_inter";
    public static final String numericCode29 = "529";
    public static final String admobUnitId65 = "ca-app-pub-0000000000000000/0000000001";
    public static final String admobUnitId66 = "ca-app-pub-0000000000000000/0000000001";
    public static final String numericCode30 = "527";
    public static final String quizRewardedInterKey = "tb_quiz_rewardedinter";
    public static final String weatherMainNativeKey = "tb_weather_main_native";
    public static final String adPlacementId71 = "0000000000000003";
    public static final String videosCleanerNativeKey = "tb_videos_cleaner_native";
    public static final String numericCode31 = "532";
    public static final String largeFilesScanInterKey = "tb_large_files_scan_inter";
    /**
     * admobUnitId26, 36, 48 and 67 are the only unit ids whose last segment appears just once.
     * Every other unit id shares its value with at least one more constant.
     */
    public static final String admobUnitId67 = "ca-app-pub-0000000000000000/0000000008";
    public static final String admobUnitId68 = "ca-app-pub-0000000000000000/0000000001";
    public static final String unsetValue44 = "";
    public static final String admobUnitId69 = "ca-app-pub-0000000000000000/0000000002";
    public static final String adPlacementId72 = "0000000000000002";
    public static final String admobUnitId70 = "ca-app-pub-0000000000000000/0000000001";
    public static final String adPlacementId73 = "0000000000000001";
}
