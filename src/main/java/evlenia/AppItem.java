package evlenia;

import java.io.File;
import java.util.ArrayList;

/** App junk found by the junk scan: the leftover folder of one package, with its size. */
public class AppItem {
    public final String packageName;
    public final File file;
    public long size;

    public AppItem(String packageName, File file, long size) {
        this.packageName = packageName;
        this.file = file;
        this.size = size;
    }

    public String getGroupName() {
        return packageName;
    }

    public long getSize() {
        return size;
    }

    public int getCount() {
        return 1;
    }

    public ArrayList<AppItem> getChildren() {
        return null;
    }
}
