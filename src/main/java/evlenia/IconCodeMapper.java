/*
 * Maps integer weather condition codes to drawable resource ids for icons, titles, descriptions
 * and badges, and answers category membership questions. Icon and title lookups test the code
 * against static Integer arrays in a fixed chain and fall back to a cloudy resource. The getIcon
 * and getTitleRes overloads that take SunInfo ask WeatherManager whether it is day and pick the
 * day or night variant. Description and badge lookups use their own literal codes and ranges
 * instead of the arrays, so editing an array changes icons, titles and the is*Code checks but not
 * descriptions or badges. All arrays are set once in the static initializer.
 */
package evlenia;

import com.garralia.weather.model.SunInfo;
import com.peltalio.browser.R;

import kotlin.collections.ArraysKt;
import kotlin.ranges.IntRange;

public final class IconCodeMapper {
    @NonNull
    public static final IconCodeMapper INSTANCE;
    /**
     * The arrays tested in the icon and title chains are pairwise disjoint. RAIN_CODES and
     * SNOW_CODES are unions of some of them, and WIND_CODES has the same contents as
     * TORNADO_CODES.
     */
    @NonNull
    public static final Integer[] CLEAR_CODES;
    @NonNull
    public static final Integer[] CLOUDY_CODES;
    @NonNull
    public static final Integer[] RAIN_CODES;
    @NonNull
    public static final Integer[] SNOW_CODES;
    /**
     * Only isWindCode reads this array; for the same code the icon chains test TORNADO_CODES
     * instead.
     */
    @NonNull
    public static final Integer[] WIND_CODES;
    @NonNull
    public static final Integer[] FOG_CODES;
    @NonNull
    public static final Integer[] STORM_CODES_A;
    @NonNull
    public static final Integer[] THUNDER_CODES_A;
    @NonNull
    public static final Integer[] HAIL_CODES;
    @NonNull
    public static final Integer[] THUNDER_CODES_B;
    @NonNull
    public static final Integer[] MIST_CODES;
    @NonNull
    public static final Integer[] SLEET_CODES;
    @NonNull
    public static final Integer[] TORNADO_CODES;
    @NonNull
    public static final Integer[] SEVERE_STORM_CODES;
    @NonNull
    public static final Integer[] DRIZZLE_CODES;
    @NonNull
    public static final Integer[] FREEZING_CODES;
    @NonNull
    public static final Integer[] ICE_CODES;

    /**
     * Applies a default for isOled: when the bit worth 2 is set in mask i, the passed z is ignored
     * and true is used before getDayIcon runs. Example: mask 2 with z false still yields the OLED
     * clear icon for code 1.
     */
    public static int getDayIconDefault(IconCodeMapper mapper, Integer integer, boolean z, int i, Object obj) {
        if ((i & 2) != 0) z = true;
        return mapper.getDayIcon(integer, z);
    }

    /**
     * Same default scheme for getIcon, where isOled is the third argument and so is flagged by the
     * bit worth 4.
     */
    public static int getIconDefault(IconCodeMapper mapper, SunInfo sunInfo, Integer integer, boolean z, int i, Object obj) {
        if ((i & 4) != 0) z = true;
        return mapper.getIcon(sunInfo, integer, z);
    }

    /**
     * Night counterpart of getDayIconDefault: the bit worth 2 forces isOled to true.
     */
    public static int getNightIconDefault(IconCodeMapper mapper, Integer integer, boolean z, int i, Object obj) {
        if ((i & 2) != 0) z = true;
        return mapper.getNightIcon(integer, z);
    }

    /**
     * WeatherManager alone decides day or night from sunInfo; the code-to-icon work is left to the
     * two lookups below.
     */
    public final int getIcon(@Nullable SunInfo sunInfo, @Nullable Integer iCode, boolean isOled) {
        if (WeatherManager.INSTANCE.isDayTime(sunInfo)) {
            return getDayIcon(iCode, isOled);
        }
        return getNightIcon(iCode, isOled);
    }

    /**
     * Returns the first array that contains the code. Because the arrays tested here do not
     * overlap, the order of checks only matters if a code is later added to two of them. Only the
     * clear result depends on isOled. A null or unlisted code, for example 9 or 30, matches
     * nothing and ends at the cloudy icon.
     */
    public final int getDayIcon(Integer iCode, boolean isOled) {
        if (ArraysKt.contains(CLEAR_CODES, iCode)) {
            return isOled ? R.drawable.ic_day_clear_oled : R.drawable.ic_day_clear;
        }
        // Codes 33 to 36 share the clear icon, including its OLED variant.
        if (ArraysKt.contains(SEVERE_STORM_CODES, iCode)) {
            return isOled ? R.drawable.ic_day_clear_oled : R.drawable.ic_day_clear;
        }
        if (ArraysKt.contains(CLOUDY_CODES, iCode)) {
            return R.drawable.ic_day_cloudy;
        }
        if (ArraysKt.contains(FOG_CODES, iCode)) {
            return R.drawable.ic_day_fog;
        }
        if (ArraysKt.contains(STORM_CODES_A, iCode)) {
            return R.drawable.ic_day_storm;
        }
        if (ArraysKt.contains(THUNDER_CODES_A, iCode)) {
            return R.drawable.ic_day_thunder;
        }
        if (ArraysKt.contains(HAIL_CODES, iCode)) {
            return R.drawable.ic_day_hail;
        }
        // Codes 20, 21 and 23 get the hail icon, the same as 19 and 22.
        if (ArraysKt.contains(THUNDER_CODES_B, iCode)) {
            return R.drawable.ic_day_hail;
        }
        if (ArraysKt.contains(MIST_CODES, iCode)) {
            return R.drawable.ic_day_mist;
        }
        if (ArraysKt.contains(SLEET_CODES, iCode)) {
            return R.drawable.ic_day_sleet;
        }
        // Code 32 lands here, so it shows the tornado icon even though isWindCode also reports it
        // as wind.
        if (ArraysKt.contains(TORNADO_CODES, iCode)) {
            return R.drawable.ic_day_tornado;
        }
        if (ArraysKt.contains(DRIZZLE_CODES, iCode)) {
            return R.drawable.ic_day_cloudy;
        }
        // Codes 39 to 42 take the thunder icon and 43 and 44 the hail icon, although isRainCode
        // and isSnowCode count them as rain and snow.
        if (ArraysKt.contains(FREEZING_CODES, iCode)) {
            return R.drawable.ic_day_thunder;
        }
        if (ArraysKt.contains(ICE_CODES, iCode)) {
            return R.drawable.ic_day_hail;
        }
        return R.drawable.ic_day_cloudy;
    }

    /**
     * Follows getDayIcon branch for branch with night drawables, so a code falls in the same
     * category by day and by night.
     */
    public final int getNightIcon(Integer iCode, boolean isOled) {
        if (ArraysKt.contains(CLEAR_CODES, iCode)) {
            return isOled ? R.drawable.ic_night_clear_oled : R.drawable.ic_night_clear;
        }
        if (ArraysKt.contains(SEVERE_STORM_CODES, iCode)) {
            return isOled ? R.drawable.ic_night_clear_oled : R.drawable.ic_night_clear;
        }
        if (ArraysKt.contains(CLOUDY_CODES, iCode)) {
            return R.drawable.ic_night_cloudy;
        }
        if (ArraysKt.contains(FOG_CODES, iCode)) {
            return R.drawable.ic_night_fog;
        }
        if (ArraysKt.contains(STORM_CODES_A, iCode)) {
            return R.drawable.ic_night_storm;
        }
        if (ArraysKt.contains(THUNDER_CODES_A, iCode)) {
            return R.drawable.ic_night_thunder;
        }
        if (ArraysKt.contains(HAIL_CODES, iCode)) {
            return R.drawable.ic_night_hail;
        }
        if (ArraysKt.contains(THUNDER_CODES_B, iCode)) {
            return R.drawable.ic_night_hail;
        }
        if (ArraysKt.contains(MIST_CODES, iCode)) {
            return R.drawable.ic_night_mist;
        }
        if (ArraysKt.contains(SLEET_CODES, iCode)) {
            return R.drawable.ic_night_sleet;
        }
        if (ArraysKt.contains(TORNADO_CODES, iCode)) {
            return R.drawable.ic_night_tornado;
        }
        if (ArraysKt.contains(DRIZZLE_CODES, iCode)) {
            return R.drawable.ic_night_cloudy;
        }
        if (ArraysKt.contains(FREEZING_CODES, iCode)) {
            return R.drawable.ic_night_thunder;
        }
        if (ArraysKt.contains(ICE_CODES, iCode)) {
            return R.drawable.ic_night_hail;
        }
        return R.drawable.ic_night_cloudy;
    }

    /**
     * Same day/night dispatch as getIcon, delegating to the two title lookups.
     */
    public final int getTitleRes(@Nullable SunInfo sunInfo, @Nullable Integer iCode) {
        if (WeatherManager.INSTANCE.isDayTime(sunInfo)) {
            return getTitleRes(iCode);
        }
        return getNightTitleRes(iCode);
    }

    /**
     * Takes no isOled flag. Severe-storm codes 33 to 36 are tested after tornado here, which
     * changes nothing because the sets are disjoint, and they map to the clear title. Null or
     * unlisted codes end at the cloudy title.
     */
    public final int getTitleRes(Integer iCode) {
        if (ArraysKt.contains(CLEAR_CODES, iCode)) {
            return R.drawable.title_day_clear;
        }
        if (ArraysKt.contains(CLOUDY_CODES, iCode)) {
            return R.drawable.title_day_cloudy;
        }
        if (ArraysKt.contains(FOG_CODES, iCode)) {
            return R.drawable.title_day_fog;
        }
        if (ArraysKt.contains(STORM_CODES_A, iCode)) {
            return R.drawable.title_day_storm;
        }
        if (ArraysKt.contains(THUNDER_CODES_A, iCode)) {
            return R.drawable.title_day_thunder;
        }
        if (ArraysKt.contains(HAIL_CODES, iCode)) {
            return R.drawable.title_day_hail;
        }
        if (ArraysKt.contains(THUNDER_CODES_B, iCode)) {
            return R.drawable.title_day_hail;
        }
        if (ArraysKt.contains(MIST_CODES, iCode)) {
            return R.drawable.title_day_mist;
        }
        if (ArraysKt.contains(SLEET_CODES, iCode)) {
            return R.drawable.title_day_sleet;
        }
        if (ArraysKt.contains(TORNADO_CODES, iCode)) {
            return R.drawable.title_day_tornado;
        }
        if (ArraysKt.contains(SEVERE_STORM_CODES, iCode)) {
            return R.drawable.title_day_clear;
        }
        if (ArraysKt.contains(DRIZZLE_CODES, iCode)) {
            return R.drawable.title_day_cloudy;
        }
        if (ArraysKt.contains(FREEZING_CODES, iCode)) {
            return R.drawable.title_day_thunder;
        }
        if (ArraysKt.contains(ICE_CODES, iCode)) {
            return R.drawable.title_day_hail;
        }
        return R.drawable.title_day_cloudy;
    }

    /**
     * Night counterpart of getTitleRes(Integer), branch for branch.
     */
    public final int getNightTitleRes(Integer iCode) {
        if (ArraysKt.contains(CLEAR_CODES, iCode)) {
            return R.drawable.title_night_clear;
        }
        if (ArraysKt.contains(CLOUDY_CODES, iCode)) {
            return R.drawable.title_night_cloudy;
        }
        if (ArraysKt.contains(FOG_CODES, iCode)) {
            return R.drawable.title_night_fog;
        }
        if (ArraysKt.contains(STORM_CODES_A, iCode)) {
            return R.drawable.title_night_storm;
        }
        if (ArraysKt.contains(THUNDER_CODES_A, iCode)) {
            return R.drawable.title_night_thunder;
        }
        if (ArraysKt.contains(HAIL_CODES, iCode)) {
            return R.drawable.title_night_hail;
        }
        if (ArraysKt.contains(THUNDER_CODES_B, iCode)) {
            return R.drawable.title_night_hail;
        }
        if (ArraysKt.contains(MIST_CODES, iCode)) {
            return R.drawable.title_night_mist;
        }
        if (ArraysKt.contains(SLEET_CODES, iCode)) {
            return R.drawable.title_night_sleet;
        }
        if (ArraysKt.contains(TORNADO_CODES, iCode)) {
            return R.drawable.title_night_tornado;
        }
        if (ArraysKt.contains(SEVERE_STORM_CODES, iCode)) {
            return R.drawable.title_night_clear;
        }
        if (ArraysKt.contains(DRIZZLE_CODES, iCode)) {
            return R.drawable.title_night_cloudy;
        }
        if (ArraysKt.contains(FREEZING_CODES, iCode)) {
            return R.drawable.title_night_thunder;
        }
        if (ArraysKt.contains(ICE_CODES, iCode)) {
            return R.drawable.title_night_hail;
        }
        return R.drawable.title_night_cloudy;
    }

    /**
     * Range tests treat a null code as 0, which no range contains, so null ends at desc_cloudy.
     * Example: 40 fails every earlier test and matches 39..42 in the final expression, giving
     * desc_rain.
     */
    public final int getDescriptionRes(@Nullable Integer iCode) {
        if (new IntRange(1, 4).contains(iCode == null ? 0 : iCode.intValue())) {
            return R.drawable.desc_clear;
        }
        if (new IntRange(5, 8).contains(iCode == null ? 0 : iCode.intValue())) {
            return R.drawable.desc_cloudy;
        }
        boolean likeCode = iCode != null && iCode.intValue() == 11;
        // z starts true and is cleared below unless the code is 29, so it ends up meaning code
        // equals 29.
        boolean z = true;
        if (likeCode) {
            return R.drawable.desc_fog;
        }
        if (new IntRange(12, 18).contains(iCode == null ? 0 : iCode.intValue())) {
            return R.drawable.desc_rain;
        }
        if (new IntRange(19, 23).contains(iCode == null ? 0 : iCode.intValue())) {
            return R.drawable.desc_snow;
        }
        if (iCode != null && iCode.intValue() == 24) {
            return R.drawable.desc_mist;
        }
        boolean likeCode2 = (iCode != null && iCode.intValue() == 25) || (iCode != null && iCode.intValue() == 26);
        if (iCode == null || iCode.intValue() != 29) {
            z = false;
        }
        if (likeCode2 || z) {
            return R.drawable.desc_sleet;
        }
        // Remaining checks in order: 32 wind, 33..36 severe storm, 37 or 38 drizzle, 39..42 rain,
        // 43 or 44 snow. Any other code, such as 9 or 30, gives desc_cloudy.
        return (iCode != null && iCode.intValue() == 32) ? R.drawable.desc_wind : new IntRange(33, 36).contains(iCode == null ? 0 : iCode.intValue()) ? R.drawable.desc_severe_storm : (iCode != null && iCode.intValue() == 37) || (iCode != null && iCode.intValue() == 38) ? R.drawable.desc_drizzle : new IntRange(39, 42).contains(iCode == null ? 0 : iCode.intValue()) ? R.drawable.desc_rain : ((iCode != null && iCode.intValue() == 43) || (iCode != null && iCode.intValue() == 44)) ? R.drawable.desc_snow : R.drawable.desc_cloudy;
    }

    /**
     * Groups codes the same way as getDescriptionRes, except that 32 maps to the mist badge and
     * unmatched or null codes fall back to badge_clear. The split rain and snow tests return one
     * badge for every code in 12..18 and in 19..23.
     */
    public final int getBadgeRes(@Nullable Integer iCode) {
        if (new IntRange(1, 4).contains(iCode == null ? 0 : iCode.intValue())) {
            return R.drawable.badge_clear;
        }
        if (new IntRange(5, 8).contains(iCode == null ? 0 : iCode.intValue())) {
            return R.drawable.badge_cloudy;
        }
        boolean likeCode = iCode != null && iCode.intValue() == 11;
        if (likeCode) {
            return R.drawable.badge_fog;
        }
        boolean likeCode2 = (iCode != null && iCode.intValue() == 12) || (iCode != null && iCode.intValue() == 15)
                || (iCode != null && iCode.intValue() == 18);
        if (likeCode2) {
            return R.drawable.badge_rain;
        }
        boolean likeCode3 = (iCode != null && iCode.intValue() == 13) || (iCode != null && iCode.intValue() == 14);
        if (likeCode3 || (iCode != null && iCode.intValue() == 16) || (iCode != null && iCode.intValue() == 17)) {
            return R.drawable.badge_rain;
        }
        boolean likeCode4 = (iCode != null && iCode.intValue() == 19) || (iCode != null && iCode.intValue() == 22);
        if (likeCode4) {
            return R.drawable.badge_snow;
        }
        if ((iCode != null && iCode.intValue() == 20) || (iCode != null && iCode.intValue() == 21)
                || (iCode != null && iCode.intValue() == 23)) {
            return R.drawable.badge_snow;
        }
        if (iCode != null && iCode.intValue() == 24) {
            return R.drawable.badge_mist;
        }
        boolean likeCode5 = (iCode != null && iCode.intValue() == 25) || (iCode != null && iCode.intValue() == 26)
                || (iCode != null && iCode.intValue() == 29);
        if (likeCode5) {
            return R.drawable.badge_sleet;
        }
        return (iCode != null && iCode.intValue() == 32) ? R.drawable.badge_mist : new IntRange(33, 36).contains(iCode == null ? 0 : iCode.intValue()) ? R.drawable.badge_severe_storm : (iCode != null && iCode.intValue() == 37) || (iCode != null && iCode.intValue() == 38) ? R.drawable.badge_drizzle : new IntRange(39, 42).contains(iCode == null ? 0 : iCode.intValue()) ? R.drawable.badge_rain : (iCode != null && iCode.intValue() == 43) || (iCode != null && iCode.intValue() == 44) ? R.drawable.badge_snow : R.drawable.badge_clear;
    }

    /**
     * Null yields false before the array test. RAIN_CODES spans 12..18 and 39..42, so it includes
     * codes that the icon chains draw with storm, thunder and freezing-group drawables.
     */
    public final boolean isRainCode(@Nullable Integer code) {
        return code != null && ArraysKt.contains(RAIN_CODES, code);
    }

    public final boolean isCloudyCode(@Nullable Integer iCode) {
        return iCode != null && ArraysKt.contains(CLOUDY_CODES, iCode);
    }

    public final boolean isClearCode(@Nullable Integer iCode) {
        return iCode != null && ArraysKt.contains(CLEAR_CODES, iCode);
    }

    public final boolean isWindCode(@Nullable Integer iCode) {
        return iCode != null && ArraysKt.contains(WIND_CODES, iCode);
    }

    /**
     * SNOW_CODES is 19..23 plus 43 and 44, the union of the hail, second thunder and ice groups.
     */
    public final boolean isSnowCode(@Nullable Integer code) {
        return code != null && ArraysKt.contains(SNOW_CODES, code);
    }

    public final boolean isSleetCode(@Nullable Integer iCode) {
        return iCode != null && ArraysKt.contains(SLEET_CODES, iCode);
    }

    public final boolean isSevereStormCode(@Nullable Integer iCode) {
        return iCode != null && ArraysKt.contains(SEVERE_STORM_CODES, iCode);
    }

    /**
     * Returns the static array itself rather than a copy, so writing into it changes what
     * isRainCode accepts for every caller.
     */
    @NonNull
    public final Integer[] getRainCodes() {
        return RAIN_CODES;
    }

    static {
        IconCodeMapper iconCodeMapper = new IconCodeMapper();
        INSTANCE = iconCodeMapper;
        // Codes 9, 10, 27, 28, 30 and 31, and values below 1 or above 44, appear in no array or
        // range, so every lookup sends them to its fallback.
        CLEAR_CODES = new Integer[]{1, 2, 3, 4};
        CLOUDY_CODES = new Integer[]{5, 6, 7, 8};
        RAIN_CODES = new Integer[]{12, 13, 14, 15, 16, 17, 18, 39, 40, 41, 42};
        SNOW_CODES = new Integer[]{19, 20, 21, 22, 23, 43, 44};
        WIND_CODES = new Integer[]{32};
        FOG_CODES = new Integer[]{11};
        Integer[] numArr = {12, 15, 18};
        STORM_CODES_A = numArr;
        Integer[] numArr2 = {13, 14, 16, 17};
        THUNDER_CODES_A = numArr2;
        Integer[] numArr3 = {19, 22};
        HAIL_CODES = numArr3;
        Integer[] numArr4 = {20, 21, 23};
        THUNDER_CODES_B = numArr4;
        MIST_CODES = new Integer[]{24};
        SLEET_CODES = new Integer[]{25, 26, 29};
        TORNADO_CODES = new Integer[]{32};
        SEVERE_STORM_CODES = new Integer[]{33, 34, 35, 36};
        DRIZZLE_CODES = new Integer[]{37, 38};
        Integer[] numArr5 = {39, 40, 41, 42};
        FREEZING_CODES = numArr5;
        ICE_CODES = new Integer[]{43, 44};
    }
}
