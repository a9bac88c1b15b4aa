package evlenia;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Represents a month.
 */
public final class CalendarMonth implements Comparable<CalendarMonth>, Parcelable {
    @NonNull
    public final Calendar calendar;

    public final int month;
    public final int year;
    public final int daysInWeek;
    public final int daysInMonth;

    // Time of the first day of this month.
    public final long firstDayMillis;

    @Nullable public String title;

    public CalendarMonth(@NonNull Calendar calendar) {
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        this.calendar = CalendarUtils.copyOf(calendar);
        month = this.calendar.get(Calendar.MONTH);
        year = this.calendar.get(Calendar.YEAR);
        daysInWeek = this.calendar.getMaximum(Calendar.DAY_OF_WEEK);
        daysInMonth = this.calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        firstDayMillis = this.calendar.getTimeInMillis();
    }

    /**
     * Returns a CalendarMonth instance that represents the given {@code year} and {@code month}.
     *
     * @param year  The year in {@link Calendar} format.
     * @param month The month in {@link Calendar} format.
     */
    @NonNull
    public static CalendarMonth of(int year, int month) {
        Calendar calendar = CalendarUtils.newCalendar();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        return new CalendarMonth(calendar);
    }

    /**
     * Returns a CalendarMonth instance that represents the {@code month} which contains the given
     * {@code timeInMillis}.
     *
     * @param timeInMillis The time in milliseconds.
     */
    @NonNull
    public static CalendarMonth fromTimeInMillis(long timeInMillis) {
        Calendar calendar = CalendarUtils.newCalendar();
        calendar.setTimeInMillis(timeInMillis);
        return new CalendarMonth(calendar);
    }

    /**
     * Returns the month that is {@code months} after or before the current {@link CalendarMonth}.
     *
     * @param months The number of months after or before this month.
     */
    @NonNull
    public CalendarMonth plusMonths(int months) {
        Calendar calendar = CalendarUtils.copyOf(this.calendar);
        calendar.add(Calendar.MONTH, months);
        return new CalendarMonth(calendar);
    }

    /**
     * Returns the number of days to offset after this month's first day, when laying out this
     * month in calendar form.
     */
    public int getFirstDayOffset() {
        int offset = (calendar.get(Calendar.DAY_OF_WEEK) - calendar.getFirstDayOfWeek());
        if (offset < 0) {
            offset += daysInWeek;
        }
        return offset;
    }

    /**
     * Returns the formatted title for this month, computed once.
     */
    @NonNull
    public String getTitle() {
        if (title == null) {
            title = DateFormatter.format(calendar.getTimeInMillis());
        }
        return title;
    }

    /**
     * Checks only the {@link #month} and {@link #year} fields.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CalendarMonth)) {
            return false;
        }
        CalendarMonth other = (CalendarMonth) obj;
        return month == other.month && year == other.year;
    }

    /**
     * Uses only the {@link #month} and {@link #year} fields.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {month, year});
    }

    /**
     * Returns the time in milliseconds of the given {@code day} of this month.
     */
    public long getDayMillis(int day) {
        Calendar calendar = CalendarUtils.copyOf(this.calendar);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return calendar.getTimeInMillis();
    }

    /** Returns the day of month corresponding to the given {@code timeInMillis}. */
    public int getDayOfMonth(long timeInMillis) {
        Calendar calendar = CalendarUtils.copyOf(this.calendar);
        calendar.setTimeInMillis(timeInMillis);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /** Returns the month difference between this and {@code other}. */
    public int monthsDifference(@NonNull CalendarMonth other) {
        // This algorithm only works for Gregorian calendars.
        if (!(calendar instanceof GregorianCalendar)) {
            throw new IllegalArgumentException("Only Gregorian calendars are supported.");
        }

        return (other.year - year) * 12 + (other.month - month);
    }

    /**
     * Returns the current month.
     */
    @NonNull
    public static CalendarMonth now() {
        return new CalendarMonth(CalendarUtils.todayCalendar());
    }

    @Override
    public int compareTo(@NonNull CalendarMonth other) {
        return calendar.compareTo(other.calendar);
    }

    public long getTimeInMillis() {
        return calendar.getTimeInMillis();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(
            @NonNull Parcel dest, int flags) {
        dest.writeInt(year);
        dest.writeInt(month);
    }

    public static final Parcelable.Creator<CalendarMonth> CREATOR = new Parcelable.Creator<CalendarMonth>() {
        @Override
        @NonNull
        public CalendarMonth createFromParcel(@NonNull Parcel source) {
            return CalendarMonth.of(source.readInt(), source.readInt());
        }

        @NonNull
        @Override
        public CalendarMonth[] newArray(int size) {
            return new CalendarMonth[size];
        }
    };
}
