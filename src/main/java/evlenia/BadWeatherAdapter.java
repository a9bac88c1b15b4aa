/*
 * Shows country weather alerts in a RecyclerView, one row per alert. setAlerts fills the alerts
 * list and redraws. getItemCount reports the list's size. onBindViewHolder fills each row from the
 * alert at its position, using only the alert's first area for the times and summary and the
 * alert's color name for the background. Time strings go through formatDate, which calls
 * getTimeZoneId and then parseDateInZone before formatting with the shared dateFormat; null or
 * unparseable input always ends as an empty label.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garralia.weather.model.AlertWeather;
import com.garralia.weather.model.Area;
import com.garralia.weather.model.Color;
import com.garralia.weather.model.CountryAlert;
import com.garralia.weather.model.Description;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nBadWeatherAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 BadWeatherAdapter.kt\ncom/browser/weather/ui/adapter/BadWeatherAdapter\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,190:1\n1855#2:191\n1856#2:193\n1#3:192\n*S KotlinDebug\n*F\n+ 1 BadWeatherAdapter.kt\ncom/browser/weather/ui/adapter/BadWeatherAdapter\n*L\n64#1:191\n64#1:193\n*E\n")
public final class BadWeatherAdapter extends RecyclerView.Adapter<BadWeatherAdapter.ViewHolder> {

    /**
     * Backing list for the rows; setAlerts replaces its contents in place and never adds null
     * entries, so row positions map directly onto its indexes.
     */
    @NonNull
    public final ArrayList<CountryAlert> alerts = new ArrayList<>();

    @Nullable
    public Function1<? super AlertWeather, Unit> onAlertClick;

    @NonNull
    public Context context;

    /**
     * Shared by every bound row; no time zone is set on it, so it writes times in the default zone
     * taken when it was constructed, with month names in the default locale.
     */
    @NonNull
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy HH:mm");

    public static final class ViewHolder extends BindingViewHolder<ItemBadWeatherBinding> {

        @NonNull
        public ItemBadWeatherBinding binding;

        public ViewHolder(@NonNull ItemBadWeatherBinding binding) {
            super(binding);
            this.binding = binding;
        }

        @NonNull
        public final ItemBadWeatherBinding getItemBinding() {
            return this.binding;
        }

        public final void setItemBinding(@NonNull ItemBadWeatherBinding binding) {
            this.binding = binding;
        }
    }

    public BadWeatherAdapter(@NonNull Context context) {
        this.context = context;
    }

    @NonNull
    public final Context getContext() {
        return this.context;
    }

    public final void setContext(@NonNull Context context) {
        this.context = context;
    }

    @NonNull
    public final SimpleDateFormat getDateFormat() {
        return this.dateFormat;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemBadWeatherBinding binding = ItemBadWeatherBinding.inflate(LayoutInflater.from(this.context), viewGroup, false);
        return new ViewHolder(binding);
    }

    @Override
    @SuppressLint({"", "SimpleDateFormat"})
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        List<Area> areas;
        Area area2;
        ItemBadWeatherBinding binding = viewHolder.getBinding();
        // getOrNull returns null for a position outside the list instead of throwing, and each
        // later step carries that null through to empty text and the default background.
        CountryAlert countryAlert = CollectionsKt.getOrNull(this.alerts, i);
        String colorName = null;
        if (countryAlert == null || (areas = countryAlert.getArea()) == null) {
            area2 = null;
        } else {
            // Only the first area is shown; an alert with an empty area list also leaves area2
            // null.
            area2 = CollectionsKt.getOrNull(areas, 0);
        }
        Description description = countryAlert != null ? countryAlert.getDescription() : null;
        // When the alert or its description is missing, the title format receives null as its
        // argument.
        binding.alertTitle.setText(this.context.getString(WeatherResources.Strings.alertTitleFormat, new Object[]{description != null ? description.getLocalized() : null}));
        TextView startTimeView = binding.alertStartTime;
        Context ctx = this.context;
        int startFormat = WeatherResources.Strings.alertStartFormat;
        Object[] startArgs = new Object[1];
        // formatDate turns a missing area or time into an empty string, so the format always gets
        // one argument.
        startArgs[0] = formatDate(area2 != null ? area2.getStartTime() : null);
        startTimeView.setText(ctx.getString(startFormat, startArgs));
        TextView endTimeView = binding.alertEndTime;
        Context ctx2 = this.context;
        int endFormat = WeatherResources.Strings.alertEndFormat;
        Object[] endArgs = new Object[1];
        endArgs[0] = formatDate(area2 != null ? area2.getEndTime() : null);
        endTimeView.setText(ctx2.getString(endFormat, endArgs));
        binding.alertSummary.setText(area2 != null ? area2.getSummary() : null);
        if (countryAlert != null) {
            Color color = countryAlert.getColor();
            if (color != null) {
                colorName = color.getName();
            }
        }
        // colorName stays null unless both the alert and its color exist, and colorResource maps
        // null to the default background.
        binding.alertBackground.setBackgroundResource(colorResource(colorName));
    }

    public final void setOnAlertClick(@Nullable Function1<? super AlertWeather, Unit> function1) {
        this.onAlertClick = function1;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public final Function1<AlertWeather, Unit> getOnAlertClick() {
        return (Function1<AlertWeather, Unit>) this.onAlertClick;
    }

    /**
     * Copies the non-null entries of list in order, so a list of a, null and b gives two rows, a
     * and b. notifyDataSetChanged then rebinds every visible row, because no finer change is
     * reported.
     */
    public final void setAlerts(@NonNull List<CountryAlert> list) {
        this.alerts.clear();
        Iterator<CountryAlert> it = list.iterator();
        while (it.hasNext()) {
            CountryAlert weatherAlert = it.next();
            if (weatherAlert != null) {
                this.alerts.add(weatherAlert);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.alerts.size();
    }

    /**
     * Parses timeString with an ISO-8601 pattern whose XXX part reads an offset such as +02:00 or
     * Z, then returns the ID of the time zone the formatter reports. A ParseException prints its
     * stack trace and yields null.
     */
    public final String getTimeZoneId(String timeString) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX");
        try {
            format.parse(timeString);
            TimeZone timeZone = format.getTimeZone();
            return timeZone.getID();
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Parses str, writes the parsed instant as text in timeZone, and parses that text again with
     * the same pattern; since the pattern includes the offset, the second parse reads back the
     * instant that was written. Returns null if either parse fails.
     */
    public final Date parseDateInZone(String str, TimeZone timeZone) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX");
        try {
            Date parse = simpleDateFormat.parse(str);
            simpleDateFormat.setTimeZone(timeZone);
            String dateTimeString = simpleDateFormat.format(parse);
            return simpleDateFormat.parse(dateTimeString);
        } catch (ParseException e) {
            return null;
        }
    }

    public final int colorResource(String str) {
        // Lowering with Locale.ROOT makes the match ignore case on any device locale; for example
        // "Red" gives the red drawable, while "green" or null gives the default.
        String lower = str != null ? str.toLowerCase(Locale.ROOT) : null;
        if (lower != null) {
            // Each case still checks equals, so only the exact words yellow, red and blue select
            // their drawables; any other string falls out of the switch to the default.
            switch (lower.hashCode()) {
                case -734239628:
                    if (lower.equals("yellow")) {
                        return WeatherResources.Drawables.alertBackgroundYellow;
                    }
                    break;
                case 112785:
                    if (lower.equals("red")) {
                        return WeatherResources.Drawables.alertBackgroundRed;
                    }
                    break;
                case 3027034:
                    if (lower.equals("blue")) {
                        return WeatherResources.Drawables.alertBackgroundBlue;
                    }
                    break;
            }
        }
        return WeatherResources.Drawables.alertBackgroundDefault;
    }

    public final String formatDate(String str) {
        if (str == null) {
            return "";
        }
        // Unparseable times fall back to an empty label
        String zoneId = getTimeZoneId(str);
        // getTimeZoneId returns null when parsing fails, so this check stops before
        // parseDateInZone runs.
        if (zoneId == null) {
            return "";
        }
        Date date = parseDateInZone(str, TimeZone.getTimeZone(zoneId));
        if (date == null) {
            return "";
        }
        return this.dateFormat.format(date);
    }
}
