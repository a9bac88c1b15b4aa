package evlenia;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntRange;

import java.util.Arrays;

public class ClockTime implements Parcelable {

    public static final Parcelable.Creator<ClockTime> CREATOR =
            new Parcelable.Creator<ClockTime>() {
                public ClockTime createFromParcel(Parcel p) {
                    return new ClockTime(p);
                }

                public ClockTime[] newArray(int size) {
                    return new ClockTime[size];
                }
            };
    public static final String EMPTY_PREFIX = "", EMPTY_SUFFIX = "";
    public final NumericWheel minutes;
    public final NumericWheel hours;
    public int hour;
    public int minute;
    public int amPm;
    public final int format;
    public int second;

    /**
     * Formats the numeric value of {@code time} with the given pattern.
     *
     * @param suffix Format pattern applied to the parsed value.
     */
    public static String formatTimeWith(Resources res, CharSequence time, String suffix) {
        return String.format(res.getConfiguration().locale, suffix,
                Integer.parseInt(String.valueOf(time)));
    }
    /**
     * Formats the numeric value of {@code time} with the default pattern.
     *
     * @return The formatted string.
     */

    public static String formatTime(Resources res, CharSequence time) {
        return formatTimeWith(res, time, "%02d");
    }
    /**
     * Get am/pm value of the hour provided.
     *
     * @param hour Hour of which to get the am/pm value of.
     * @return 1 ("pm") if given hour is >= 12, 0 ("am") otherwise.
     * */
    @IntRange(from = 0, to = 1)
    public static int amPmOf(int hour) {
        return hour >= 12 ? 1 : 0;
    }

    public ClockTime() {
        this(0);
    }

    public ClockTime(int format) {
        this(0, 0, 10, format);
    }

    public ClockTime(int hour, int minute, int second, int format) {
        this.hour = hour;
        this.minute = minute;
        this.second = second;
        this.format = format;
        this.amPm = amPmOf(hour);
        minutes = new NumericWheel(59);
        hours = new NumericWheel(format == 1 ? 24 : 12);
    }

    public ClockTime(Parcel dest) {
        this(dest.readInt(), dest.readInt(), dest.readInt(), dest.readInt());
    }

    /**
     * Set am/pm and convert hour accordingly. Do nothing if the value is the same as old one.
     *
     * @param amPm 0 for "am", or 1 for "pm"
     */
    public void setAmPm(int amPm) {
        if (amPm == this.amPm) return;
        this.amPm = amPm;
        if (hour < 12 && amPm == 1) {
            hour += 12;
        } else if (hour >= 12 && amPm == 0) {
            hour -= 12;
        }
    }

    /**
     * Get the currently set hour based on the clock format used.
     *
     * @return If the clock is set to 24-hour format, it returns the hour as-is.
     * If the clockFormat is 12-hour then if the time is am, the hour as-is is returned
     * If time is pm, then original hour minus 12 is returned.
     */
    public int displayHour() {
        if (format == 1) {
            return hour % 24;
        } else if (hour % 12 == 0) {
            return 12;
        } else {
            return amPm == 1 ? hour - 12 : hour;
        }
    }

    /**
     * Set the hour and derive am/pm from it.
     *
     * @param hour Hour to set.
     */
    public void setHour(int hour) {
        amPm = amPmOf(hour);
        this.hour = hour;
    }

    /**
     * Set the hour, converting it to 12-hour mode as necessary.
     *
     * @param hour Hour in 24-hour if 24-hour clock, otherwise 12-hour format.
     */
    public void setDisplayHour(int hour) {
        if (format == 1) {
            this.hour = hour;
        } else {
            this.hour = hour % 12 + (amPm == 1 ? 12 : 0);
        }
    }

    /**
     * Set the minute.
     *
     * @param minute Minute to set.
     */
    public void setMinute(@IntRange(from = 0, to = 59) int minute) {
        this.minute = minute % 60;
    }

    /**
     * @return A {@link NumericWheel} instance for the hour.
     */
    public NumericWheel getHoursWheel() {
        return hours;
    }

    /**
     * @return A {@link NumericWheel} instance for the minutes.
     */
    public NumericWheel getMinutesWheel() {
        return minutes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ClockTime)) return false;
        ClockTime clockTime = (ClockTime) o;
        return hour == clockTime.hour && minute == clockTime.minute &&
                format == clockTime.format && second == clockTime.second;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{format, hour, minute, second});
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(hour);
        dest.writeInt(minute);
        dest.writeInt(second);
        dest.writeInt(format);
    }
}
