/*
 * Holds a public list of groups, each a list of profile snapshots.
 */
package evlenia;

import java.util.ArrayList;
import java.util.List;

public final class NodeGroupHolder {
    @ExposedField
    public ArrayList<List<ProfileSnapshot>> groups;
}
