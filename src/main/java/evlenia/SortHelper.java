/*
 * Sorts the leaf lists of a TreeNode tree in place with a caller's comparator, through the shared
 * SORTER instance. Interior lists keep their own order and are only descended into.
 */
package evlenia;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;

public final class SortHelper {

    @NeverNull
    public static final Sorter SORTER = new Sorter();

    public static final class Sorter {
        // Lists whose first node has children are descended into; leaf lists are sorted.
        public final void sortRecursively(ArrayList<TreeNode> list, Comparator<TreeNode> comparator) {
            if (list == null || list.isEmpty()) {
                return;
            }
            // Only the first node's children decide the case, and null child lists end the
            // recursion at the empty check above.
            Collection<TreeNode> children = list.get(0).getChildren();
            if (!(children == null || children.isEmpty())) {
                Iterator<TreeNode> it = list.iterator();
                while (it.hasNext()) {
                    SORTER.sortRecursively(it.next().getChildren(), comparator);
                }
                return;
            }
            CollectionUtils.sortWith(list, comparator);
        }
    }
}
