/*
 * Converts flat lists of StorageEntry or RecordEntity into a BucketGroup that holds one root
 * Download, whose children are group Downloads each listing leaf Downloads, and flattens such a
 * tree back into lists. Group and root sizes are running sums of the entries they cover. The
 * BucketGroup's totalSize comes from ScanListener2.CategoryHelper.totalBytes over its listeners.
 * buildGroupedTree groups by hits and buildTreeByName by label. toEntries and toStorageEntries
 * read only the first listener and number groups from one.
 */
package evlenia;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ItemTree {
    @Nullable
    public static final BucketGroup buildGroupedTree(@Nullable List<StorageEntry> list) {
        // Null or empty input gives null rather than an empty group.
        if (list == null || list.isEmpty()) {
            return null;
        }

        BucketGroup node = new BucketGroup(134);
        NodeProcessor processor = new NodeProcessor();
        // LinkedHashMap keeps the groups in the order their hits value first appears in list.
        Map<Integer, List<StorageEntry>> groups = new LinkedHashMap<>();
        Iterator<StorageEntry> iterator = list.iterator();

        while (iterator.hasNext()) {
            StorageEntry item = iterator.next();
            List<StorageEntry> value = groups.get(item.hits);
            if (value == null) {
                value = new ArrayList<>();
                groups.put(item.hits, value);
            }

            value.add(item);
        }

        Download rootFileNode = new Download();
        rootFileNode.subItems = new CopyOnWriteArrayList<>();
        rootFileNode.label = ByteStringDecoder.decoder.decode(new byte[0], new byte[0]);
        rootFileNode.retryCount = 34;
        rootFileNode.ready = false;
        rootFileNode.selected = false;
        rootFileNode.size = 0L;
        rootFileNode.valid = false;

        for (Map.Entry<Integer, List<StorageEntry>> entry : groups.entrySet()) {
            // Only groups with more than one entry are kept
            if (entry.getValue().size() <= 1) {
                // For hits 3, 5, 3, 7, 7, 7 the group for 5 is dropped, leaving a 3 group of two
                // entries and a 7 group of three, in that order.
                continue;
            }

            Iterable<StorageEntry> iterable = entry.getValue();
            Download datesGroupNode = new Download();
            datesGroupNode.selected = false;
            datesGroupNode.valid = false;
            datesGroupNode.retryCount = 37;
            datesGroupNode.size = 0L;
            rootFileNode.ready = false;
            datesGroupNode.subItems = new CopyOnWriteArrayList<>();

            for (StorageEntry recordEntity : iterable) {
                Download fileNode = new Download();
                fileNode.selected = false;
                fileNode.valid = false;
                fileNode.text = recordEntity.label;
                fileNode.ready = true;
                fileNode.size = recordEntity.sizeBytes;
                fileNode.retryCount = 35;
                fileNode.startTime = recordEntity.timestamp;
                // Group size is the sum of its leaf sizes; for example, leaves of 10 and 20 bytes
                // give 30.
                datesGroupNode.size += fileNode.size;
                List<Download> fileNodes = datesGroupNode.subItems;
                fileNodes.add(fileNode);
            }

            if (!datesGroupNode.subItems.isEmpty()) {
                // process runs on the filled group before the group's startTime is formatted into
                // its label.
                processor.process(datesGroupNode);
                datesGroupNode.label = DateUtils3.formatter.format(datesGroupNode.startTime);
                // Root size accumulates group sizes, so it covers only entries in kept groups.
                rootFileNode.size += datesGroupNode.size;
                List<Download> groupNodes = rootFileNode.subItems;
                groupNodes.add(datesGroupNode);
            }
        }

        // finish runs once on all kept groups after the loop; if every group was a singleton, the
        // root is still returned with no children.
        processor.finish(rootFileNode.subItems);
        node.listeners.add(rootFileNode);
        node.totalSize = ScanListener2.CategoryHelper.totalBytes(node.listeners);
        return node;
    }

    @Nullable
    public static final BucketGroup buildTreeByName(@Nullable List<RecordEntity> list) {
        if (list != null && !list.isEmpty()) {
            BucketGroup node = new BucketGroup(135);
            Download root = new Download();
            root.selected = false;
            root.valid = false;
            root.size = 0L;
            root.label = ByteStringDecoder.decoder.decode(new byte[0], new byte[0]);
            root.retryCount = 49;
            root.ready = false;
            root.subItems = new CopyOnWriteArrayList<>();
            // TreeMap orders folders by label in natural String order, so the root's children come
            // out sorted: labels b, a, b give folder a, then folder b with two records.
            TreeMap<String, Download> folders = new TreeMap<>();

            try {
                for (RecordEntity file : list) {
                    // A null label makes TreeMap.get throw; the catch below ends the loop there,
                    // but the folders built so far are still attached to the root.
                    Download folder = folders.get(file.label);
                    if (folder == null) {
                        String name = file.label;
                        folder = new Download();
                        folder.selected = false;
                        folder.valid = false;
                        folder.size = 0L;
                        folder.label = name;
                        folder.retryCount = 51;
                        folder.ready = false;
                        folder.subItems = new CopyOnWriteArrayList<>();
                        folders.put(file.label, folder);
                    }

                    // expiresAt serves as the size here and is added to both the folder and the
                    // root.
                    folder.size += file.expiresAt;
                    List<Download> children = folder.subItems;
                    if (children != null) {
                        children.add(ScanListener2.CategoryHelper.toCacheRecord(file));
                    }

                    root.size += file.expiresAt;
                }
            } catch (Throwable e) {
            }

            List<Download> rootChildren = root.subItems;
            if (rootChildren != null) {
                rootChildren.addAll(folders.values());
            }

            node.listeners.add(root);
            node.totalSize = ScanListener2.CategoryHelper.totalBytes(node.listeners);
            return node;
        } else {
            return null;
        }
    }

    /**
     * Each leaf becomes a RecordEntity whose count is the 1-based index of its group among
     * non-empty groups: groups of 2, 0 and 3 leaves give counts 1, 1, 2, 2, 2.
     */
    @NotNull
    public static final List<RecordEntity> toEntries(@NotNull BucketGroup group) {
        List<RecordEntity> entries = new ArrayList<>();
        // Only the first listener is read; an empty group, a root without subItems, or groups
        // without leaves give an empty list.
        if (group.listeners.size() > 0) {
            Download root = group.listeners.get(0);
            List<Download> items;
            if (root.subItems != null) {
                items = root.subItems;
                if (items.size() > 0) {
                    items = root.subItems;
                    int groupNumber = 1;

                    for (Download datesNode : items) {
                        List<Download> fileNodes = datesNode.subItems;
                        if (fileNodes != null) {
                            if (fileNodes.size() > 0) {
                                fileNodes = datesNode.subItems;

                                for (Download fileNode : fileNodes) {
                                    RecordEntity entry = new RecordEntity();
                                    entry.visible = fileNode.selected;
                                    entry.enabled = fileNode.valid;
                                    entry.label = fileNode.text;
                                    entry.active = fileNode.ready;
                                    entry.expiresAt = fileNode.size;
                                    // retryCount goes into sortOrder and size into expiresAt,
                                    // matching how buildTreeByName reads expiresAt as a size.
                                    entry.sortOrder = fileNode.retryCount;
                                    entry.createdAt = fileNode.startTime;
                                    entry.count = groupNumber;
                                    // label is assigned twice and this later assignment wins, so
                                    // the entry keeps the node's description, not its text.
                                    entry.label = fileNode.description;
                                    entries.add(entry);
                                }
                                groupNumber++;
                            }
                        }
                    }
                }
            }
        }

        return entries;
    }

    /**
     * Same walk as toEntries but producing StorageEntry; hits is set to the group index, so after
     * buildGroupedTree the original hits values become 1, 2 and so on in group order.
     */
    @NotNull
    public static final List<StorageEntry> toStorageEntries(@NotNull BucketGroup group) {
        List<StorageEntry> entries = new ArrayList<>();
        if (group.listeners.size() > 0) {
            Download root = group.listeners.get(0);
            List<Download> items;
            if (root.subItems != null) {
                items = root.subItems;
                if (items.size() > 0) {
                    items = root.subItems;
                    int groupNumber = 1;

                    for (Download datesNode : items) {
                        List<Download> fileNodes = datesNode.subItems;
                        if (fileNodes != null) {
                            if (fileNodes.size() > 0) {
                                fileNodes = datesNode.subItems;

                                for (Download fileNode : fileNodes) {
                                    StorageEntry entry = new StorageEntry();
                                    // selected maps to hidden, valid to flagged, and retryCount to
                                    // level.
                                    entry.hidden = fileNode.selected;
                                    entry.flagged = fileNode.valid;
                                    entry.label = fileNode.text;
                                    entry.enabled = fileNode.ready;
                                    entry.sizeBytes = fileNode.size;
                                    entry.level = fileNode.retryCount;
                                    entry.timestamp = fileNode.startTime;
                                    entry.hits = groupNumber;
                                    entries.add(entry);
                                }
                                groupNumber++;
                            }
                        }
                    }
                }
            }
        }

        return entries;
    }
}
