package evlenia;

import java.util.ArrayList;
import java.util.TreeMap;

/** A list of codes and a code-to-code map, with a switch for test runs. */
public abstract class CodeTable {
    public final ArrayList<Integer> ids = new ArrayList<>();
    public final TreeMap<Integer, Integer> idMap = new TreeMap<>();
    public boolean testMode;

    public ArrayList<Integer> getIds() {
        return ids;
    }

    public TreeMap<Integer, Integer> getIdMap() {
        return idMap;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }
}
