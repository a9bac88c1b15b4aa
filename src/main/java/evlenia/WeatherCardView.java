/*
 * Home-screen card that inflates its layout into itself on construction and displays a
 * ResponseWeatherForecast. Callers store the forecast and a LifecycleOwner through the setters and
 * then call bindData. bindData picks a day or night background and writes the current temperature
 * and unit, the first daily forecast's maximum and minimum, the weather text and the wind. It then
 * logs an exposure event. Setters only store values, so nothing is redrawn until bindData runs,
 * and the max, min and wind bindings are skipped while no LifecycleOwner is set.
 */
package evlenia;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LifecycleOwner;

import com.garralia.weather.model.DailyForecast;
import com.garralia.weather.model.ExtraInfo;
import com.garralia.weather.model.ResponseWeatherForecast;
import com.garralia.weather.model.SunInfo;
import com.garralia.weather.model.Temperature;
import com.garralia.weather.model.TemperatureInfo;
import com.garralia.weather.model.TemperatureValue;
import com.garralia.weather.model.UnitInfo;
import com.garralia.weather.model.WeatherForecast;
import com.garralia.weather.model.WindInfo;
import com.peltalio.browser.R;

import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * 主页天气卡片
 * 类型1 UI
 */
@SourceDebugExtension("SMAP\nHomeWeatherCardOne.kt\nKotlin\n*S Kotlin\n*F\n+ 1 HomeWeatherCardOne.kt\ncom/peltalio/browser/view/card/HomeWeatherCardOne\n+ 2 CommonExt.kt\nweather/common/utils/CommonExt\n*L\n1#1,110:1\n41#2,3:111\n*S KotlinDebug\n*F\n+ 1 HomeWeatherCardOne.kt\ncom/peltalio/browser/view/card/HomeWeatherCardOne\n*L\n88#1:111,3\n*E\n")
public final class WeatherCardView extends FrameLayout {
    /**
     * Read by each update method, all of which tolerate null.
     */
    @Nullable
    public ResponseWeatherForecast forecast;
    /**
     * Becomes true only after the event has been logged, so missing consent or a failure lets a
     * later bindData retry.
     */
    public boolean exposureLogged;

    /**
     * Passed to TemperatureHelper for the max, min and wind texts; while it is null those three
     * stay unbound.
     */
    @Nullable
    public LifecycleOwner lifecycleOwner;

    /**
     * Set by the three-argument constructor, which every other constructor reaches, so it exists
     * before any update call.
     */
    @NonNull
    public HomeWeatherCardOneBinding binding;

    // 默认参数构造：mask 中的位表示对应参数使用默认值
    public WeatherCardView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // With mask 6 (bits 2 and 4) this becomes (context, null, 0); with mask 4 only
        // defStyleAttr is replaced by 0 and attrs is kept.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
    @JvmOverloads
    public WeatherCardView(@NonNull Context context) {
        this(context, null, 0, 6, null);
    }
    @JvmOverloads
    public WeatherCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }
    @JvmOverloads
    public WeatherCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing attachToRoot as true makes the inflated views children of this card.
        binding = HomeWeatherCardOneBinding.inflate(inflater, this, true);

    }

    // ---------------------------------------------------------
    // 更新，数据绑定
    // ---------------------------------------------------------

    /**
     * 更新天气的背景
     */
    public final void updateBackground() {
        // Stays null when the forecast or its extra is missing, and isDayTime then decides from
        // null.
        SunInfo sunInfo = null;
        ExtraInfo extra;
        if (forecast != null) {
            extra = forecast.getExtra();
            if (extra != null) {
                sunInfo = extra.getSun();
            }
        }
        // Daytime selects drawable x6 for the container, and any other result selects x7.
        if (WeatherManager.INSTANCE.isDayTime(sunInfo)) {
            HomeWeatherCardOneBinding weatherCardBinding = binding;
            if (weatherCardBinding != null) {
                ViewGroup container = weatherCardBinding.container;
                if (container != null) {
                    container.setBackgroundResource(R.drawable.x6);
                }
            }
        }else{
            HomeWeatherCardOneBinding weatherCardBinding = binding;
            if (weatherCardBinding != null) {
                ViewGroup container = weatherCardBinding.container;
                if (container != null) {
                    container.setBackgroundResource(R.drawable.x7);
                }
            }
        }
    }

    /**
     * 更新当前气温的显示
     */
    public final void updateTemperature(){
        WeatherForecastUtils instance = WeatherForecastUtils.INSTANCE;
        // A null temperature skips the update, leaving the previous text on screen.
        Temperature currentTemper = instance.getCurrentTemperature(this.forecast);
        if(currentTemper != null){
            Object result;
            String tempStr;
            String unitStr;
            // Any Throwable here is caught into a failed Result that is boxed and dropped. A
            // failure after the first setText can therefore leave the temperature updated but the
            // unit stale.
            try {
                Result.Companion companion = Result.Companion;
                TemperatureHelper bounds = TemperatureHelper.INSTANCE;
                tempStr = bounds.formatTemperature(currentTemper);
                // Uses the LiveData's current value; if none is set yet, the unit text is set to
                // null, which TextView shows as empty.
                UnitInfo  temperatureUnit = (UnitInfo) bounds.getUnitLiveData(SettingKey.TEMPERATURE).getValue();
                unitStr = temperatureUnit != null ? temperatureUnit.getUnitStr() :  null;
                HomeWeatherCardOneBinding weatherCardBinding = binding;
                TextView temperatureText = weatherCardBinding != null  ? weatherCardBinding.temperatureText : null;
                if (temperatureText != null) {
                    temperatureText.setText(tempStr);
                }
                HomeWeatherCardOneBinding cardBinding = binding;
                TextView unitText = cardBinding != null ? cardBinding.unitText : null;
                if (unitText!= null) {
                    unitText.setText(unitStr);
                }
                result = Result.constructor_impl(Unit.INSTANCE);
            } catch (Throwable th) {
                Result.Companion companion2 = Result.Companion;
                result = Result.constructor_impl(ResultKt.createFailure(th));
            }
            Result.box_impl(result);
        }
    }

    /**
     * 记录一次仅日志
     */
    public final void logExposureOnce() {
        // Exceptions from the consent check or the logger are swallowed without setting the flag.
        try {
            Result.Companion companion = Result.Companion;
            if(!this.exposureLogged){
                boolean consentGiven = ConsentChecker.isConsentGiven(this);
                if(consentGiven){
                    EventLogger.logEventPair(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
                    this.exposureLogged = true;
                }
            }
            Result.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            Result.constructor_impl(ResultKt.createFailure(th));
        }
    }

    public final void bindData() {
        DailyForecast dailyForecast;
        // The background and current temperature come first, followed by the daily values, the
        // weather text, the wind and finally the exposure log.
        updateBackground();
        updateTemperature();
        WeatherForecast daily = null;
        //最高气温绑定
        if(this.forecast!= null){
            daily = this.forecast.getDaily();
        }
        List<DailyForecast> dailyForecasts = daily != null ? daily.getDailyForecasts() : null;
        List<DailyForecast> list = dailyForecasts;
        // Only the first daily forecast is used, and a null or empty list leaves the max text
        // untouched.
        TemperatureInfo temperatureVal = list != null && (dailyForecast = CollectionsKt.firstOrNull(dailyForecasts)) != null ? dailyForecast.getTemperature() : null;
        if (temperatureVal != null) {
            //绑定 temperatureVal max值
            TemperatureValue maxValue = temperatureVal.getMaximum();
            if(maxValue != null && this.lifecycleOwner != null){
                HomeWeatherCardOneBinding cardBinding = binding;
                if(cardBinding != null){
                    TextView maxTempText = cardBinding.maxTempText;
                    if(maxTempText != null){
                        TemperatureHelper.INSTANCE.setTemperature(maxTempText, lifecycleOwner, maxValue);
                    }
                }
            }
        }
        // Repeats the same first-day lookup, this time for the minimum.
        TemperatureInfo temperatureVal2 = list != null && (dailyForecast = CollectionsKt.firstOrNull(dailyForecasts)) != null ? dailyForecast.getTemperature() : null;
        if (temperatureVal2 != null) {
            //绑定 temperatureVal2 min值
            TemperatureValue minValue = temperatureVal2.getMinimum();
            if(minValue != null && this.lifecycleOwner != null){
                HomeWeatherCardOneBinding cardBinding = binding;
                if(cardBinding != null){
                    TextView minTempText = cardBinding.minTempText;
                    if(minTempText != null){
                        TemperatureHelper.INSTANCE.setTemperature(minTempText, lifecycleOwner, minValue);
                    }
                }
            }
        }
        //绑定天气信息描述
        HomeWeatherCardOneBinding cardBinding = binding;
        TextView weatherText = cardBinding != null ? cardBinding.weatherText : null;
        if(weatherText!= null){
            // The helper receives the forecast as it is, possibly null.
            weatherText.setText(WeatherForecastUtils.INSTANCE.getCurrentWeatherText(this.forecast));
        }
        //绑定风的信息
        WindInfo windInfo = WeatherForecastUtils.INSTANCE.getWindInfo(this.forecast);
        // Without an owner, the wind text is not updated.
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        if(lifecycleOwner != null){
            HomeWeatherCardOneBinding cardBinding2 = binding;
            if(cardBinding2 != null) {
                AppCompatTextView windText = cardBinding2.windText;
                if(windText != null) {
                    TemperatureHelper.INSTANCE.setWind(windText, lifecycleOwner, windInfo);
                }
            }
        }
    //仅日志
        logExposureOnce();
    }

    // ---------------------------------------------------------
    // Getters/Setters
    // ---------------------------------------------------------

    @Nullable
    public final ResponseWeatherForecast getForecast() {
        return this.forecast;
    }
    /**
     * Only stores the value; call bindData to show it.
     */
    public final void setForecast(@Nullable ResponseWeatherForecast forecast) {
        this.forecast = forecast;
    }
    /**
     * Takes effect for the max, min and wind texts on the next bindData.
     */
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }
    @Nullable
    public final LifecycleOwner getLifecycleOwner() {
        return this.lifecycleOwner;
    }

}
