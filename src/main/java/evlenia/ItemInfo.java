/*
 * Mutable Parcelable record of two ints and four strings that describe an item, so it can be
 * written to a Parcel and rebuilt through CREATOR.
 */
package evlenia;

import android.os.Parcel;
import android.os.Parcelable;

public class ItemInfo implements Parcelable {

    public int index;
    public int level;
    public String name;
    public String url;
    public String description;
    public String label;

    public ItemInfo() {

    }

    public void setName(String s) {
        this.name = s;
    }

    public String getName() {
        return name;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return this.level;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return this.url;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that the Parcel constructor reads back exactly.
        // Adding or reordering a field means changing both places together.
        dest.writeInt(index);
        dest.writeInt(level);
        dest.writeString(name);
        dest.writeString(url);
        dest.writeString(description);
        dest.writeString(label);
    }

    public ItemInfo(Parcel in) {
        index = in.readInt();
        level = in.readInt();
        // readString returns null where null was written, so unset strings survive the round trip.
        name = in.readString();
        url = in.readString();
        description = in.readString();
        label = in.readString();
    }

    public static String placeholder() {
        return null;
    }

    public static final Creator<ItemInfo> CREATOR = new Creator<ItemInfo>() {

        @Override
        public ItemInfo createFromParcel(Parcel source) {
            // Used by the Android framework to unparcel. newArray supplies a typed array of the
            // requested size.
            return new ItemInfo(source);
        }

        @Override
        public ItemInfo[] newArray(int size) {
            return new ItemInfo[size];
        }
    };
}
