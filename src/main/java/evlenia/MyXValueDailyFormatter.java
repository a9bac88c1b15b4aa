/*
 * Formats chart x-axis values as day labels by using each value as an index into a list of daily
 * forecasts and reformatting that forecast's date string. formatFloat routes through
 * formatDefault, which supplies the month/day pattern, and formatDate does the parsing.
 */
package evlenia;

import android.annotation.SuppressLint;

import com.garralia.weather.model.DailyForecast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@SourceDebugInfo("SMAP\nMyXValueDailyFormatter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 MyXValueDailyFormatter.kt\ncom/browser/weather/ui/mikchart/MyXValueDailyFormatter\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,33:1\n1#2:34\n*E\n")
public final class MyXValueDailyFormatter extends FloatFormatter {

    @NeverNull
    public final List<DailyForecast> forecasts;

    public MyXValueDailyFormatter(@NeverNull List<DailyForecast> list) {
        this.forecasts = list;
    }

    @SuppressLint({"SimpleDateFormat"})
    @NeverNull
    public final String formatDate(@MaybeNull String str, @NeverNull String pattern) {
        // Null or empty input gives an empty label without parsing.
        if (str == null || str.length() == 0) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        // Input must match this layout; anything else throws ParseException and yields an empty
        // string.
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        String format = null;
        try {
            Date parse = sdf2.parse(str);
            if (parse != null) {
                format = sdf.format(parse);
            }
            if (format == null) {
                return "";
            }
            return format;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    @NeverNull
    public String formatFloat(float value) {
        String date = "";
        try {
            Result.Companion com = Result.Companion;
            // The float is truncated to an index, so 2.7f picks forecasts.get(2); an out-of-range
            // index throws and the catch returns the empty label.
            date = MyXValueDailyFormatter.formatDefault(this, this.forecasts.get((int) value).getDate(), null, 2, null);
            return date;
        } catch (Throwable e) {
            Result.Companion com2 = Result.Companion;
            Result.constructor_impl(ResultKt.createFailure(e));
            return date;
        }
    }


    public static String formatDefault(MyXValueDailyFormatter myXValueDailyFormatter, String dateStr, String str2, int i, Object obj) {
        // Bit value 2 in i replaces str2 with MM/dd; formatFloat always passes 2.
        if ((i & 2) != 0) {
            str2 = "MM/dd";
        }
        return myXValueDailyFormatter.formatDate(dateStr, str2);
    }

}
