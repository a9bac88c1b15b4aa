/*
 * Folds duplicate sub-items under each Download of a BucketGroup. The key combines the label with
 * a level, where levels 0, 1 and 2 share one bucket. The first item with a key survives and
 * absorbs the hit counts, tags, attachments and sub-items of later matches. Each sub-item list is
 * then replaced by the survivors in key order.
 */
package evlenia;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ItemMerger {
    @NotNullValue
    public static final ItemMerger INSTANCE;

    static {
        byte[] bs = {28, -101, 2, -123, 45, -82, 49, -74, 7, -114, 11, -98};
        ByteDecoder.decoder.decode(bs, new byte[]{88, -38});
        INSTANCE = new ItemMerger();
    }

    @StaticBridge
    public static final void mergeDuplicates(@NonNullArgument BucketGroup bucketGroup) {
        // Works one level deep: nested sub-items are appended to the survivor but are not
        // deduplicated themselves.
        for (Download cacheRecord : bucketGroup.listeners) {
            CopyOnWriteArrayList<Download> subItems = cacheRecord.subItems;
            if (subItems == null) {
                continue;
            }
            // sub items with the same label and level key are folded into one
            TreeMap<String, Download> treeMap = new TreeMap<>();
            for (Download next : subItems) {
                String label = next.label;
                // A null label builds the same key as an empty label, so the two merge.
                String key = INSTANCE.buildKey(label == null ? "" : label, next.level);
                Download existing = treeMap.get(key);
                if (existing == null) {
                    // The first occurrence is kept by reference and mutated in place, so anyone
                    // else holding it sees the merged counts.
                    treeMap.put(key, next);
                } else {
                    existing.hits += next.hits;
                    Collection<String> collection = next.tags;
                    if (!(collection == null || collection.isEmpty())) {
                        if (existing.tags == null) {
                            existing.tags = new LinkedHashSet<>();
                        }
                        Set<String> set = existing.tags;
                        // LinkedHashSet drops repeated tags and keeps insertion order.
                        set.addAll(next.tags);
                    }
                    Collection<Download.Attachment> collection2 = next.attachments;
                    if (!(collection2 == null || collection2.isEmpty())) {
                        if (existing.attachments == null) {
                            existing.attachments = new LinkedHashSet<>();
                        }
                        Set<Download.Attachment> set2 = existing.attachments;
                        set2.addAll(next.attachments);
                    }
                    Collection<Download> collection3 = next.subItems;
                    if (!(collection3 == null || collection3.isEmpty())) {
                        if (existing.subItems == null) {
                            existing.subItems = new CopyOnWriteArrayList<>();
                        }
                        CopyOnWriteArrayList<Download> mergedItems = existing.subItems;
                        CopyOnWriteArrayList<Download> addedItems = next.subItems;
                        // Sub-items are appended to a list, so repeats are kept.
                        mergedItems.addAll(addedItems);
                    }
                }
            }
            // TreeMap iterates in key-string order, not original order. For example, "a_3" sorts
            // after "a_10", and "b_0" sorts after both.
            cacheRecord.subItems = new CopyOnWriteArrayList<>(treeMap.values());
        }
    }

    @NotNullValue
    public final String buildKey(@NotNullValue String label, int i) {
        // Levels 0 to 2 collapse to 0. So "x" at level 1 and level 2 both key to "x_0", while
        // level 3 keys to "x_3".
        if (i == 0 || i == 1 || i == 2) {
            i = 0;
        }
        return label + '_' + i;
    }
}
