/*
 * Parcelable pair of a name and a long counter. The value is an AtomicLong so adds and sets from
 * several threads do not lose updates, and the parcel stores the name first and then the current
 * value. The Parcel constructor must read them back in that same order.
 */
package evlenia;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicLong;

public class NamedCounter implements Parcelable {
    public final String name;
    public final AtomicLong value;

    public NamedCounter(@NonNull String name) {
        this.name = name;
        value = new AtomicLong(0L);
    }

    /**
     * The read order must match writeToParcel, string first and then long, or the fields are
     * filled from the wrong data.
     */
    public NamedCounter(Parcel in) {
        name = in.readString();
        value = new AtomicLong(in.readLong());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeLong(value.get());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NamedCounter> CREATOR = new Creator<NamedCounter>() {
        @Override
        public NamedCounter createFromParcel(Parcel in) {
            return new NamedCounter(in);
        }

        @Override
        public NamedCounter[] newArray(int size) {
            return new NamedCounter[size];
        }
    };

    @NonNull
    public String getName() {
        return this.name;
    }

    public long getValue() {
        return value.get();
    }

    /**
     * {@link evlenia.NamedCounter#value} value的增加
     *
     * @param value value
     */
    public void addValue(long value) {
        // A single atomic add, so a negative argument lowers the counter.
        this.value.addAndGet(value);
    }

    public void setValue(long value) {
        this.value.set(value);
    }

}
