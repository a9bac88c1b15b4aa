/*
 * Shows a short weather summary for a forecast response. bindForecast gives a list adapter the
 * daily forecasts passed through ListUtils.take with 3, counts the days whose day icon is among
 * IconCodeMapper's codes, and shows the temperature. Every view is reached through the nullable
 * binding, so a step is skipped when the binding or its view is null. The constructor attaches a
 * throttled click listener that runs whatever clickAction holds at the moment of the click.
 */
package evlenia;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.garralia.weather.model.DailyForecast;
import com.garralia.weather.model.DayInfo;
import com.garralia.weather.model.ResponseWeatherForecast;
import com.garralia.weather.model.Temperature;
import com.garralia.weather.model.WeatherForecast;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示今和明天的天气
 */
@DebugSourceMap(
   "SMAP\nA2TodayTomorrow.kt\nKotlin\n*S Kotlin\n*F\n+ 1 A2TodayTomorrow.kt\ncom/browser/weather/ui/view/A2TodayTomorrow\n+ 2 CommonExt.kt\nweather/common/utils/CommonExt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,46:1\n65#2,9:47\n766#3:56\n857#3,2:57\n*S KotlinDebug\n*F\n+ 1 A2TodayTomorrow.kt\ncom/browser/weather/ui/view/A2TodayTomorrow\n*L\n22#1:47,9\n33#1:56\n33#1:57,2\n*E\n"
)
public final class TodayTomorrowView extends ForecastViewBase {
   @NonNull
   public final Context context;
   @NonNull
   public final LifecycleOwner lifecycleOwner;
   @Nullable
   public final TodayTomorrowBinding binding;
   /**
    * This field is mutable and is read by SingleClickListener on each click, so it can stay null
    * until a caller sets it.
    */
   @Nullable
   public Action<VoidResult> clickAction;

   public TodayTomorrowView(@NonNull Context context, @NonNull LifecycleOwner lifecycleOwner, @Nullable TodayTomorrowBinding binding, @Nullable Action<VoidResult> clickAction) {
      this.context = context;
      this.lifecycleOwner = lifecycleOwner;
      this.binding = binding;
      this.clickAction = clickAction;
      TodayTomorrowBinding currentBinding = this.binding;
      if (currentBinding != null) {
         View contentLayout = currentBinding.contentLayout;
         if (contentLayout != null) {
            // The throttle window is 800 ms, and the listener keeps a reference to this view so
            // that it can read clickAction later.
            contentLayout.setOnClickListener(new SingleClickListener(contentLayout, 800L, this));
         }
      }

   }

   @Override
   public void bindForecast(@Nullable ResponseWeatherForecast forecast) {
      // The base class binds the forecast first, and then this view fills its own widgets.
      super.bindForecast(forecast);
      // This stays null when the response, its daily part or its list is null, and the adapter
      // then receives null.
      List forecasts = null;
      if (forecast != null) {
         WeatherForecast daily = forecast.getDaily();
         if (daily != null) {
            List<DailyForecast> dailyForecasts = daily.getDailyForecasts();
            if (dailyForecasts != null) {
               forecasts = ListUtils.take(dailyForecasts, 3);
            }
         }
      }

      TodayTomorrowBinding listBinding = this.binding;
      RecyclerView recyclerView;
      if (listBinding != null) {
         recyclerView = listBinding.recyclerView;
      } else {
         recyclerView = null;
      }

      if (recyclerView != null) {
         // A new adapter replaces the old one on every bind, including when forecasts is null.
         recyclerView.setAdapter(new ForecastAdapter(this.context, this.lifecycleOwner, forecasts));
      }

      Integer dayCount = null;
      if (forecast != null) {
         WeatherForecast daily = forecast.getDaily();
         if (daily != null) {
            Iterable dailyForecasts = daily.getDailyForecasts();
            if (dailyForecasts != null) {
               ArrayList matchingForecasts = new ArrayList<>();
               // The count covers the full daily list, not only the forecasts handed to the
               // adapter; for example, 7 days of which 2 have a matching icon give "2 Days".
               for (Object element : dailyForecasts) {
                  DailyForecast dailyForecast = (DailyForecast) element;
                  Integer[] iconCodes = IconCodeMapper.INSTANCE.getIconCodes();
                  DayInfo day = dailyForecast.getDay();
                  // A forecast with no DayInfo passes a null icon to the lookup.
                  if (ArrayHelper.contains(iconCodes, day != null ? day.getIcon() : null)) {
                     matchingForecasts.add(element);
                  }
               }

               dayCount = matchingForecasts.size();
            }
         }
      }

      TodayTomorrowBinding textBinding = this.binding;
      TextView dayCountText;
      if (textBinding != null) {
         dayCountText = textBinding.dayCountText;
      } else {
         dayCountText = null;
      }

      if (dayCountText != null) {
         // If dayCount stayed null, string concatenation writes it as the word null before "
         // Days".
         dayCountText.setText(dayCount + " Days");
      }

      // The whole response is passed, even when it is null, and the temperature is shown only if a
      // non-null value comes back.
      Temperature temperature = WeatherForecastUtils.INSTANCE.getTemperature(forecast);
      if (temperature != null) {
         TodayTomorrowBinding temperatureBinding = this.binding;
         AppCompatTextView temperatureText;
         if (temperatureBinding != null) {
            temperatureText = temperatureBinding.temperatureText;
         } else {
            temperatureText = null;
         }

         if (temperatureText != null) {
            TemperatureHelper.INSTANCE.showTemperature(temperatureText, this.lifecycleOwner, temperature);
         }
      }

   }

   @Nullable
   public final Action<VoidResult> getClickAction() {
      // SingleClickListener calls this on every accepted click.
      return this.clickAction;
   }

   public final void setClickAction(@Nullable Action<VoidResult> clickAction) {
      // Setting null makes later accepted clicks do nothing.
      this.clickAction = clickAction;
   }

   @Nullable
   public final TodayTomorrowBinding getBinding() {
      return this.binding;
   }
}
