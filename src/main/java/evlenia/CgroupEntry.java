/*
 * Parses one colon-separated line into a numeric id and two strings, and carries them across
 * processes as a Parcelable. The line constructor and the Parcel constructor fill the same three
 * fields; writeToParcel writes them in the order the Parcel constructor reads them back.
 */
package evlenia;

import android.os.Parcel;
import android.os.Parcelable;

/** One line of /proc/[pid]/cgroup, "id:controllers:path": names is the comma-separated controller list. */
public class CgroupEntry implements Parcelable {
    public static final Parcelable.Creator<CgroupEntry> CREATOR = new Parcelable.Creator<CgroupEntry>() {
        @Override
        public CgroupEntry createFromParcel(Parcel source) {
            return new CgroupEntry(source);
        }

        @Override
        public CgroupEntry[] newArray(int size) {
            return new CgroupEntry[size];
        }
    };
    public final int id;
    public final String names;
    public final String group;

    public CgroupEntry(String line) {
        // Example: "4:cpu,cpuacct:/apps" gives id 4, names "cpu,cpuacct", group "/apps". split
        // drops trailing empty strings, so "3:cpu:" yields two fields and fields[2] throws
        // ArrayIndexOutOfBoundsException; a non-numeric id throws NumberFormatException.
        String[] fields = line.split(":");
        this.id = Integer.parseInt(fields[0]);
        this.names = fields[1];
        this.group = fields[2];
    }

    /**
     * Reads int, string, string, the exact order writeToParcel writes; reordering either side
     * mixes up the fields.
     */
    public CgroupEntry(Parcel in) {
        this.id = in.readInt();
        this.names = in.readString();
        this.group = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(names);
        dest.writeString(group);
    }
}
