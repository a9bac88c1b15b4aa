/*
 * Wraps Android's SparseBooleanArray so that int-to-boolean maps can travel in a Parcel.
 * writeToParcel flattens the entries into a size, a key array and a value array, and CREATOR reads
 * them back in that same order to rebuild the map. The copy constructor fills a new instance from
 * any SparseBooleanArray.
 */
package evlenia;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseBooleanArray;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class BooleanSparseArray extends SparseBooleanArray implements Parcelable {
    public BooleanSparseArray() {
    }

    public BooleanSparseArray(int initialCapacity) {
        super(initialCapacity);
    }

    public BooleanSparseArray(@NonNull SparseBooleanArray other) {
        // Sizing to other.size() lets every entry be added without the backing arrays growing;
        // keyAt/valueAt walk keys in ascending order, so each put goes in at the end.
        super(other.size());
        for (int i = 0; i < other.size(); i++) {
            put(other.keyAt(i), other.valueAt(i));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Keys and values are copied into parallel arrays, so index i in both describes the same
        // entry.
        int[] keys = new int[size()];
        boolean[] values = new boolean[size()];

        for (int i = 0; i < size(); i++) {
            keys[i] = keyAt(i);
            values[i] = valueAt(i);
        }

        // The size goes first so that createFromParcel can allocate arrays of the right length
        // before reading them; the three writes must stay in step with the three reads below.
        dest.writeInt(size());
        dest.writeIntArray(keys);
        dest.writeBooleanArray(values);
    }

    public static final Creator<BooleanSparseArray> CREATOR = new Creator<BooleanSparseArray>() {
        @NonNull
        @Override
        public BooleanSparseArray createFromParcel(@NonNull Parcel in) {
            int size = in.readInt();
            BooleanSparseArray result = new BooleanSparseArray(size);
            int[] keys = new int[size];
            boolean[] values = new boolean[size];
            // readIntArray and readBooleanArray fill arrays that are already allocated, which is
            // why keys and values are created with the size that was just read.
            in.readIntArray(keys);
            in.readBooleanArray(values);
            for (int i = 0; i < size; i++) {
                result.put(keys[i], values[i]);
            }
            return result;
        }

        @NonNull
        @Override
        public BooleanSparseArray[] newArray(int size) {
            return new BooleanSparseArray[size];
        }
    };
}
