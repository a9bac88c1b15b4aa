/*
 * Plays looping weather animations from the app's assets. Each apply method picks one fixed pair
 * of paths under lot/, an images folder and a data.json, and passes them to loadLoopingAnimation,
 * which configures the given view and starts playback. The public constants name the same paths.
 * The apply methods repeat the string literals instead of reading those constants, so changing a
 * constant alone does not change what is played.
 */
package evlenia;

import com.airbnb.lottie.LottieAnimationView;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;

@SourceDebugExtension("SMAP\nLottieUtils.kt\nKotlin\n*S Kotlin\n*F\n+ 1 LottieUtils.kt\ncom/browser/weather/utils/LottieUtils\n+ 2 CommonExt.kt\nweather/common/utils/CommonExt\n*L\n1#1,77:1\n50#2,2:78\n50#2,2:80\n50#2,2:82\n50#2,2:84\n50#2,2:86\n50#2,2:88\n50#2,2:90\n50#2,2:92\n*S KotlinDebug\n*F\n+ 1 LottieUtils.kt\ncom/browser/weather/utils/LottieUtils\n*L\n36#1:78,2\n41#1:80,2\n46#1:82,2\n51#1:84,2\n56#1:86,2\n61#1:88,2\n66#1:90,2\n71#1:92,2\n*E\n")
public final class LottieUtils {
    @NotNull
    public static final String NIGHT_SUN_DATA = "lot/night_sun/data.json";
    @NotNull
    public static final String CLOUDY_SNOW_DATA = "lot/uni_cloudy_snow/data.json";
    @NotNull
    public static final String CLOUDY_DATA = "lot/uni_cloudy/data.json";
    @NotNull
    public static final String CLOUDY_SNOW_IMAGES = "lot/uni_cloudy_snow/images";
    @NotNull
    public static final String DAY_SUN_DATA = "lot/day_sun/data.json";
    @NotNull
    public static final String CLOUDY_RAIN_IMAGES = "lot/uni_cloudy_rain/images";
    @NotNull
    public static final String CLOUDY_RAIN_DATA = "lot/uni_cloudy_rain/data.json";
    @NotNull
    public static final String RAIN_SNOW_DATA = "lot/uni_rain_snow/data.json";
    @NotNull
    public static final String RAIN_SNOW_IMAGES = "lot/uni_rain_snow/images";
    @NotNull
    public static final String DAY_SUN_IMAGES = "lot/day_sun/images";
    @NotNull
    public static final String WIND_IMAGES = "lot/uni_wind/images";
    @NotNull
    public static final String NIGHT_SUN_IMAGES = "lot/night_sun/images";
    @NotNull
    public static final String CLOUDY_IMAGES = "lot/uni_cloudy/images";
    @NotNull
    public static final String WIND_DATA = "lot/uni_wind/data.json";
    /**
     * Shared instance for callers; the class keeps no fields besides string constants, so calls
     * through it share nothing but the view passed in.
     */
    @NotNull
    public static final LottieUtils INSTANCE = new LottieUtils();

    /**
     * str is the images folder and str2 the animation JSON, both relative to the assets root; the
     * folder is set first so it is in place before the animation file is loaded.
     */
    public final void loadLoopingAnimation(@NotNull LottieAnimationView lottieAnimationView, @NotNull String str, @NotNull String str2) {
        lottieAnimationView.setImageAssetsFolder(str);
        lottieAnimationView.setAnimation(str2);
        // -1 keeps the animation repeating
        lottieAnimationView.setRepeatCount(-1);
        // Playback starts at once, and calling another apply method on the same view loads the new
        // files and restarts playback.
        lottieAnimationView.playAnimation();
    }

    public final void applyCloudSnow(@NotNull LottieAnimationView lottieAnimationView) {
        // These strings match CLOUDY_SNOW_IMAGES and CLOUDY_SNOW_DATA; each other apply method
        // pairs its folder and data file from one directory in the same way.
        loadLoopingAnimation(lottieAnimationView, "lot/uni_cloudy_snow/images", "lot/uni_cloudy_snow/data.json");
    }

    public final void applyCloudy(@NotNull LottieAnimationView lottieAnimationView) {
        loadLoopingAnimation(lottieAnimationView, "lot/uni_cloudy/images", "lot/uni_cloudy/data.json");
    }

    public final void applyCloudyRain(@NotNull LottieAnimationView lottieAnimationView) {
        loadLoopingAnimation(lottieAnimationView, "lot/uni_cloudy_rain/images", "lot/uni_cloudy_rain/data.json");
    }

    public final void applyDaySun(@NotNull LottieAnimationView lottieAnimationView) {
        loadLoopingAnimation(lottieAnimationView, "lot/day_sun/images", "lot/day_sun/data.json");
    }

    public final void applyNightSun(@NotNull LottieAnimationView lottieAnimationView) {
        loadLoopingAnimation(lottieAnimationView, "lot/night_sun/images", "lot/night_sun/data.json");
    }

    public final void applyRainSnow(@NotNull LottieAnimationView lottieAnimationView) {
        loadLoopingAnimation(lottieAnimationView, "lot/uni_rain_snow/images", "lot/uni_rain_snow/data.json");
    }

    public final void applyWind(@NotNull LottieAnimationView lottieAnimationView) {
        // Wind uses the uni_wind directory, matching WIND_IMAGES and WIND_DATA.
        loadLoopingAnimation(lottieAnimationView, "lot/uni_wind/images", "lot/uni_wind/data.json");
    }
}
