package evlenia;

/** Name lists the scans consult; thirdList: paths whose files are collected rather than deleted. No file fills it. */
public final class ResourceLists {
    public static String[] thirdList = {};
}
