/*
 * Combines a list of downloads into one synthetic parent Download of type 49. Items are first kept
 * only if isIncluded accepts their text. The survivors then go to a resolver, which returns them
 * keyed by string. The parent's size is the sum of the resolved items, and those items become its
 * sub-items in key order.
 */
package evlenia;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ResultMerger extends MergeStrategy {

    @NotNull
    public final ResultTracker tracker = new ResultTracker();
    /**
     * Depends on tracker being initialised first, because fields initialise in declaration order;
     * swapping the two declarations would call createResolver on null.
     */
    @NotNull
    public final ResultResolver resolver = tracker.createResolver();

    public ResultMerger() {
    }

    @Override
    @Nullable
    public Download merge(@NotNull CopyOnWriteArrayList<Download> results) {

        ArrayList<Download> normal = new ArrayList<Download>();
        // A CopyOnWriteArrayList iterator walks a snapshot, so items added during the merge are
        // not seen in this pass.
        for (Iterator localIterator1 = results.iterator(); localIterator1.hasNext();) {
            Download item = (Download)localIterator1.next();
            boolean br = isIncluded(item.text);
            if (br) {
                normal.add(item);
            }
        }
        Download combinedItem= new Download();
        combinedItem.selected = false;
        combinedItem.expanded = false;
        // Starts at zero so the loop below gives the exact total; for example, resolved sizes 100
        // and 250 give 350.
        combinedItem.size = 0L;
        combinedItem.title = ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{});
        combinedItem.type = 49;
        combinedItem.hidden = false;
        combinedItem.subItems = new CopyOnWriteArrayList<Download>();

       // There is one chosen download per key, and TreeMap ordering makes the sub-item order
       // follow the sorted keys.
       TreeMap<String,Download> chosen = resolver.resolve(normal);
       for(Map.Entry<String,Download> entry : chosen.entrySet()) {
           combinedItem.size += entry.getValue().size;
       }

       if(combinedItem.subItems!=null) {
           combinedItem.subItems.addAll(chosen.values());
       }
       // Never null here. When nothing is included, the parent still comes back with size 0 and no
       // sub-items.
       return combinedItem;
    }

    @Override
    public void reset() {
        // Delegates to the resolver, so whatever state it keeps is cleared between merges.
        resolver.reset();
    }




}
