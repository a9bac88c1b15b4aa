/*
 * Reads a process's cgroup file and parses each line into an entry, so a controller name can be
 * looked up. The object can also be passed through a Parcel.
 */
package evlenia;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public final class ProcCgroup extends ProcFile {
    public static final Parcelable.Creator<ProcCgroup> CREATOR = new Parcelable.Creator<ProcCgroup>() {
        @Override
        public ProcCgroup createFromParcel(Parcel source) {
            return new ProcCgroup(source);
        }

        @Override
        public ProcCgroup[] newArray(int size) {
            return new ProcCgroup[size];
        }
    };
    public final ArrayList<CgroupEntry> groups;

    /**
     * Returns the first entry whose comma-separated names include the controller exactly. For
     * example, "cpu" matches "cpu,cpuacct". Returns null when no entry matches.
     */
    public CgroupEntry getGroup(String controller) {
        CgroupEntry entry = null;
        Iterator it = groups.iterator();
        while (it.hasNext()) {
            CgroupEntry group = (CgroupEntry) it.next();
            String[] split = group.names.split(",");
            int length = split.length;
            int i = 0;
            while (i < length) {
                if (split[i].equals(controller)) {
                    entry = group;
                    break;
                }
                i++;
            }
            if (entry != null) {
                break;
            }
        }
        return entry;
    }

    public static ProcCgroup get(int pid) throws IOException {
        // A fixed English locale keeps the pid in ASCII digits whatever the device locale is.
        return new ProcCgroup(String.format(Locale.ENGLISH, "/proc/%d/cgroup", Integer.valueOf(pid)));
    }

    public ProcCgroup(String filename) throws IOException {
        super(filename);
        String[] lines = this.content.split("\n");
        this.groups = new ArrayList();
        int length = lines.length;
        int i = 0;
        while (i < length) {
            try {
                // A line whose parsing throws is dropped, so groups can hold fewer entries than
                // the file has lines.
                this.groups.add(new CgroupEntry(lines[i]));
            } catch (Exception e) {
            }
            i++;
        }
    }

    public ProcCgroup(Parcel in) {
        super(in);
        // The read order must match writeToParcel: the parent's fields first, then the typed list.
        this.groups = in.createTypedArrayList(CgroupEntry.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.groups);
    }
}
