package evlenia;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class CacheLoader {

    static {
        ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{5, 90});
    }

    // One segment of a stored path; leaf nodes carry the record they belong to.
    public static class Node {
        public String name;
        public HashMap<String, Node> children;
        public BrowserSettings2 item = null;

        public Node() {
        }
    }

    public List<BrowserSettings2> load(Context context, CacheKey2 cacheKey, String[] customNames) {
        String sql = ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{});
        DbQuery dbQuery = new DbQuery(context, CacheConfigs.secondaryConfig.resolvePath(context));
        HashMap<String, Node> root = new HashMap<>();
        List<BrowserSettings2> settingsList = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = dbQuery.run(sql, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    BrowserSettings2 settings = readRow(cursor, null);
                    settingsList.add(settings);
                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable th) {
                }
            }
        } catch (Exception e) {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable th2) {
                }
            }
        } catch (Throwable th3) {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable th4) {
                }
            }
            throw th3;
        }
        dbQuery.close();
        String[] namesToUse = null;
        int maxDepth = 0;
        Iterator it = settingsList.iterator();

        // Build a tree of path segments from every record's path key.
        while (it.hasNext()) {
            BrowserSettings2 settings2 = (BrowserSettings2) it.next();
            String pathKey = settings2.pathKey;
            if (!TextUtils.isEmpty(pathKey)) {
                namesToUse = pathKey.split(ByteStringDecoder.decoder.decode(new byte[]{42, 73}, new byte[]{}));
                if (namesToUse != null && namesToUse.length != 0) {
                    if (namesToUse.length > maxDepth) {
                        maxDepth = namesToUse.length;
                    }
                    HashMap<String, Node> current = root;
                    for (int i = 0; i < namesToUse.length; i++) {
                        Node node = current.get(namesToUse[i]);
                        boolean isLast = i == namesToUse.length - 1;
                        if (node == null) {
                            node = new Node();
                            node.name = namesToUse[i];
                            current.put(node.name, node);
                        }
                        if (isLast) {
                            node.item = settings2;
                        }
                        HashMap<String, Node> children = node.children;
                        if (children == null) {
                            children = new HashMap<>();
                            node.children = children;
                        }
                        current = children;
                    }
                }
            }
        }
        List<BrowserSettings2> finalList = null;
        if (!settingsList.isEmpty()) {
            attachFiles(cacheKey.name, root, customNames);
            finalList = new ArrayList<>();
            Iterator it2 = settingsList.iterator();
            while (it2.hasNext()) {
                BrowserSettings2 settings3 = (BrowserSettings2) it2.next();
                if (!TextUtils.isEmpty(settings3.path)) {
                    settings3.label = settings3.path.substring(cacheKey.name.length());
                    finalList.add(settings3);
                }
            }
        }
        if (finalList == null || finalList.isEmpty()) {
            return finalList;
        }
        Set<BrowserSettings2> referencedSet = new HashSet<>();
        Map<Long, List<EntryRef>> entryMap = new HashMap<>();
        Map<Long, List<TreeSet>> sizeMap = new HashMap<>();
        indexEntries(finalList, entryMap, sizeMap);

        List<BrowserSettings2> currentList = finalList;
        while (true) {
            if (currentList.isEmpty()) {
                break;
            }
            List rb = queryChildren(context, cacheKey, currentList, referencedSet);
            if (rb.isEmpty()) {
                break;
            }
            HashMap<String, String> pathNodes = new HashMap<>();
            BrowserSettings2 parent = null;
            Iterator it3 = rb.iterator();
            while (it3.hasNext()) {
                BrowserSettings2 settings4 = (BrowserSettings2) it3.next();
                BrowserSettings2 settingsParent = settings4.parent;
                if (settingsParent == null) {
                    throw new RuntimeException(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{-12, 7}) + settings4);
                }
                if (parent != settingsParent) {
                    tbrtCall(settingsParent, pathNodes);
                    parent = settingsParent;
                }
                if (TextUtils.isEmpty(settings4.label)) {
                    String parsedName = ResourceSyncHelper.PathTemplate.parse(settings4.pathKey).resolve(pathNodes);
                    if (!TextUtils.isEmpty(parsedName)) {
                        settings4.label = parsedName;
                        settings4.path = UrlUtils.helper.addTrailingSlash(cacheKey.name + settings4.label);
                    }
                }
                resolveItems(cacheKey, parent, pathNodes);
                if (TextUtils.isEmpty(settings4.label) || !new File(settings4.path).exists()) {
                    it3.remove();
                } else {
                    parent.pending.add(settings4);
                }
            }
            indexEntries(currentList, entryMap, sizeMap);
            currentList = rb;
        }
        resolveAllItems(context, cacheKey, referencedSet);
        indexEntries(referencedSet, entryMap, sizeMap);
        resolveAllItems(context, cacheKey, currentList);
        indexEntries(currentList, entryMap, sizeMap);

        Map<Long, List<EntryRef>> entryCopy = entryMap;
        String entryQuery = ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}) + SqlInClause.buildInClause(entryMap.keySet(), false) + ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{});
        DbQuery entryDb = new DbQuery(context, CacheConfigs.secondaryConfig.resolvePath(context));
        Cursor entryCursor = null;
        try {
            entryCursor = entryDb.run(entryQuery, null);
            if (entryCursor != null && entryCursor.moveToFirst()) {
                do {
                    int idIndex = entryCursor.getColumnIndex(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{-72, -59}));
                    long id = idIndex > -1 ? entryCursor.getInt(idIndex) : 0L;
                    int guidIndex = entryCursor.getColumnIndex(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}));
                    String guid = guidIndex > -1 ? entryCursor.getString(guidIndex) : null;
                    List<EntryRef> refs = entryCopy.get(id);
                    if (refs != null) {
                        Iterator<EntryRef> view = refs.iterator();
                        while (view.hasNext())
                            view.next().value = guid;
                    }
                    entryCopy.remove(Long.valueOf(id));
                } while (entryCursor.moveToNext());
            }
            try {
                if (entryCursor != null) entryCursor.close();
            } catch (Throwable th6) {}
        } catch (Throwable th5) {
            try {
                if (entryCursor != null) entryCursor.close();
            } catch (Throwable th7) {}
        }
        entryDb.close();
        entryCopy.isEmpty();
        String sizeQuery = ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}) + SqlInClause.buildInClause(sizeMap.keySet(), false) + ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{});
        DbQuery sizeDb = new DbQuery(context, CacheConfigs.secondaryConfig.resolvePath(context));
        Cursor sizeCursor = null;
        try {
            sizeCursor = sizeDb.run(sizeQuery, null);
            if (sizeCursor != null && sizeCursor.moveToFirst()) {
                do {
                    int idIndex2 = sizeCursor.getColumnIndex(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{17, 102}));
                    long id2 = idIndex2 > -1 ? sizeCursor.getInt(idIndex2) : 0L;
                    int sizeIndex = sizeCursor.getColumnIndex(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}));
                    String sizeValue = sizeIndex > -1 ? sizeCursor.getString(sizeIndex) : null;
                    List<TreeSet> tree = sizeMap.get(id2);
                    if (tree != null) {
                        Iterator<TreeSet> set = tree.iterator();
                        while (set.hasNext())
                            set.next().add(sizeValue);
                    }
                    sizeMap.remove(Long.valueOf(id2));
                } while (sizeCursor.moveToNext());
            }
            try {
                if (sizeCursor != null) sizeCursor.close();
            } catch (Throwable th8) {}
        } catch (Throwable th9) {
            try {
                if (sizeCursor != null) sizeCursor.close();
            } catch (Throwable th10) {}
        }
        sizeDb.close();
        sizeMap.isEmpty();

        Iterator it4 = finalList.iterator();
        while (it4.hasNext()) {
            BrowserSettings2 settings6 = (BrowserSettings2) it4.next();

        }
        return finalList;
    }

    private void tbrtCall(BrowserSettings2 parent, HashMap<String, String> pathNodes) {
        buildNameMap(parent.label, parent.path, pathNodes);
    }

    public static void attachFiles(String path, HashMap<String, Node> map, String[] customNames) {
        File file = new File(path);
        String[] names;
        if (!file.exists()) {
            return;
        }
        if (customNames == null) {
            names = FileOps.fileUtils.listChildNames(file);
        } else {
            names = customNames;
        }
        if (names == null) {
            return;
        }
        int i = 0;
        while (i < names.length) {
            if (!new File(file, names[i]).isFile()) {
                Node node = map.get(HashUtils2.HASHER.digestHex(names[i]));
                if (node != null) {
                    File childFile = new File(file, names[i]);
                    if (node.item != null) {
                        node.item.path = UrlUtils.helper.addTrailingSlash(childFile.getAbsolutePath());
                    }
                    if (node.children != null && !node.children.isEmpty()) {
                        attachFiles(UrlUtils.helper.addTrailingSlash(childFile.getAbsolutePath()), node.children, null);
                    }
                }
            }
            i++;
        }
    }

    // Maps the hash of each name to the name itself, from the label and, for short labels, from the directory listing.
    public final HashMap buildNameMap(String rawPath, String path, HashMap pathNodes) {
        pathNodes.clear();
        String[] pathNames = rawPath.split(ByteStringDecoder.decoder.decode(new byte[]{94}, new byte[]{}));
        if (pathNames != null && pathNames.length > 0) {
            for (int i = 0; i < pathNames.length; i++) {
                pathNodes.put(HashUtils2.HASHER.digestHex(pathNames[i]), pathNames[i]);
            }
        }
        if (pathNames.length >= 2) {
            return pathNodes;
        }
        String[] childNames = FileOps.fileUtils.listChildNames(new File(path));
        if (childNames != null && childNames.length > 0) {
            for (int i = 0; i < childNames.length; i++) {
                pathNodes.put(HashUtils2.HASHER.digestHex(childNames[i]), childNames[i]);
            }
        }
        return pathNodes;
    }

    public List queryChildren(Context context, CacheKey2 cacheKey, List<BrowserSettings2> srcList, Set<BrowserSettings2> removedSet) {
        Map<Integer, BrowserSettings2.FeedItem> feedForId = new HashMap<>();
        Map<Integer, BrowserSettings2> recForId = new HashMap<>();
        Map<String, BrowserSettings2> recForPathKey = new HashMap<>();
        removedSet.addAll(srcList);
        for (BrowserSettings2 settings : srcList) {
            if (!TextUtils.isEmpty(settings.entryIds) && settings.items == null) {
                String[] ids = PathUtils.splitPath(settings.entryIds);
                if (ids.length > 0) {
                    if (settings.items == null) {
                        settings.items = new ArrayList<>();
                    }
                    for (int i = 0; i < ids.length; i++) {
                        BrowserSettings2.FeedItem item = new BrowserSettings2.FeedItem();
                        item.priority = Integer.parseInt(ids[i]);
                        feedForId.put(Integer.valueOf(item.priority), item);
                        settings.items.add(item);
                    }
                }
            }
            if (!TextUtils.isEmpty(settings.tagsSource) && ((settings.tagList == null || settings.tagList.isEmpty()) && settings.pending == null)) {
                settings.pending = new ArrayList();
                String[] ids2 = PathUtils.splitPath(settings.tagsSource);
                if (ids2.length > 0) {
                    for (String str2 : ids2) {
                        BrowserSettings2 settings2 = new BrowserSettings2();
                        settings2.bitMask = Integer.parseInt(str2);
                        settings2.parent = settings;
                        recForId.put(Integer.valueOf(settings2.bitMask), settings2);
                    }
                }
            }
            if (!TextUtils.isEmpty(settings.tagsSource) && settings.tagList != null && !settings.tagList.isEmpty() && settings.pending == null) {
                settings.pending = new ArrayList();
                for (String tag : settings.tagList) {
                    if (!ByteStringDecoder.decoder.decode(new byte[]{-97}, new byte[]{}).equals(tag) && !ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
                        BrowserSettings2 settings3 = new BrowserSettings2();
                        settings3.parent = settings;
                        settings3.label = settings.label + ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}) + tag;
                        settings3.path = UrlUtils.helper.addTrailingSlash(cacheKey.name + settings3.label);
                        settings3.pathKey = UrlUtils.helper.buildUrl(settings3.label);
                        recForPathKey.put(settings3.pathKey, settings3);
                    }
                }
            }
        }
        Set<Integer> idSet = new HashSet<>();
        idSet.addAll(recForId.keySet());
        idSet.addAll(feedForId.keySet());
        String query = ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}) + SqlInClause.buildInClause(idSet, false) + ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{});
        String dbName = CacheConfigs.secondaryConfig.resolvePath(context);
        DbQuery dbq = new DbQuery(context, dbName);
        List<BrowserSettings2> recs = new ArrayList<>();
        Cursor c = null;
        try {
            c = dbq.run(query, null);
            if (c != null && c.moveToFirst()) {
                do {
                    int priorityIdx = c.getColumnIndex(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{56, 110}));
                    int feed_id = priorityIdx > -1 ? c.getInt(priorityIdx) : 0;
                    BrowserSettings2 settings4 = readRow(c, recForId.get(Integer.valueOf(feed_id)));
                    BrowserSettings2.FeedItem temp = feedForId.get(Integer.valueOf(settings4.bitMask));
                    if (temp != null) {
                        temp.title = settings4.pathKey;
                        temp.weight = settings4.retryCount;
                    }
                    if (recForId.get(Integer.valueOf(settings4.bitMask)) != null) {
                        recs.add(settings4);
                        removedSet.remove(settings4);
                        removedSet.remove(settings4.parent);
                    }
                } while (c.moveToNext());
            }
            if (c != null) {
                try {
                    c.close();
                } catch (Throwable th) {

                }
            }
        } catch (Exception e) {
            if (c != null) {
                try {
                    c.close();
                } catch (Throwable th2) {

                }
            }
        } catch (Throwable th3) {
            if (c != null) {
                try {
                    c.close();
                } catch (Throwable th4) {

                }
            }
            throw th3;
        }
        dbq.close();
        DbQuery dbq2 = new DbQuery(context, dbName);
        String query2 = ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}) + SqlInClause.buildInClause(recForPathKey.keySet(), true) + ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{});
        try {
            c = dbq2.run(query2, null);
            if (c != null && c.moveToFirst()) {
                do {
                    int pathKeyIdx = c.getColumnIndex(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{12, 93}));
                    String pathKey = pathKeyIdx > -1 ? c.getString(pathKeyIdx) : null;
                    BrowserSettings2 dbRecord = readRow(c, recForPathKey.get(pathKey));
                    if (recForPathKey.get(pathKey) != null) {
                        recs.add(dbRecord);
                        removedSet.remove(dbRecord);
                        removedSet.remove(dbRecord.parent);
                    }
                } while (c.moveToNext());
            }
            if (c != null) {
                try {
                    c.close();
                } catch (Throwable th5) {

                }
            }
            dbq2.close();
            return recs;
        } catch (Exception e2) {
            if (c != null) {
                try {
                    c.close();
                } catch (Throwable th6) {

                }
            }
            dbq2.close();
            return recs;
        } catch (Throwable th7) {
            if (c != null) {
                try {
                    c.close();
                } catch (Throwable th8) {

                }
            }
            throw th7;
        }
    }

    // Resolves the file location of every item of a record; items without an existing file are dropped.
    public final void resolveItems(CacheKey2 cacheKey, BrowserSettings2 settings, HashMap pathNodes) {
        if (settings.items != null && !settings.items.isEmpty()) {
            Iterator<BrowserSettings2.FeedItem> it = settings.items.iterator();
            while (it.hasNext()) {
                BrowserSettings2.FeedItem item = it.next();
                if (TextUtils.isEmpty(item.guid)) {
                    if (TextUtils.isEmpty(item.title)) {
                        throw new RuntimeException(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}) + settings.pathKey + ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}));
                    }
                    String filePath = ResourceSyncHelper.PathTemplate.parse(item.title).resolve(pathNodes);
                    item.guid = filePath;
                    item.path = UrlUtils.helper.addTrailingSlash(cacheKey.name + filePath);
                    if (TextUtils.isEmpty(filePath)) {
                        it.remove();
                    } else {
                        item.pathKey = UrlUtils.helper.addTrailingSlash(cacheKey.name + filePath);
                        if (!new File(item.pathKey).exists()) {
                            it.remove();
                        }
                    }
                }
            }
        }
    }

    public void resolveAllItems(Context context, CacheKey2 cacheKey, Collection<BrowserSettings2> removedSet) {
        Iterator<BrowserSettings2> iterator = removedSet.iterator();
        HashMap<String, String> pathMap = new HashMap<>();
        while (iterator.hasNext()) {
            BrowserSettings2 settings = iterator.next();
            buildNameMap(settings.label, settings.path, pathMap);
            resolveItems(cacheKey, settings, pathMap);
        }
    }

    public static void indexEntries(Collection<BrowserSettings2> list, Map<Long, List<EntryRef>> entryIndex, Map<Long, List<TreeSet>> sizeIndex) {
        if (list != null && !list.isEmpty()) {
            for (BrowserSettings2 settings : list) {
                if (settings.entryMap != null && !settings.entryMap.isEmpty()) {
                    for (EntryRef entry : settings.entryMap.values()) {
                        List<EntryRef> entryList = entryIndex.get(entry.key);
                        if (entryList == null) {
                            entryList = new ArrayList<>();
                            entryIndex.put(entry.key, entryList);
                        }
                        entryList.add(entry);
                    }
                }
                if (settings.sortedNames != null && !TextUtils.isEmpty(settings.rawNames)) {
                    String[] tokens = PathUtils.splitPath(settings.rawNames);
                    for (int j = 0; j < tokens.length; j++) {
                        long key = Long.parseLong(tokens[j]);
                        List<TreeSet> sizeList = sizeIndex.get(key);
                        if (sizeList == null) {
                            sizeList = new ArrayList<>();
                            sizeIndex.put(key, sizeList);
                        }
                        sizeList.add(settings.sortedNames);
                    }
                }
            }
        }
    }

    public static BrowserSettings2 readRow(Cursor cursor, BrowserSettings2 page) {
        int indexBitMask = cursor.getColumnIndex(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}));
        int fieldMask = indexBitMask > -1 ? cursor.getInt(indexBitMask) : 0;
        int indexPathKey = cursor.getColumnIndex(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}));
        String pathKey = indexPathKey > -1 ? cursor.getString(indexPathKey) : null;
        int indexKind = cursor.getColumnIndex(ByteStringDecoder.decoder.decode(new byte[]{},
                new byte[]{}));
        int kind = indexKind > -1 ? cursor.getInt(indexKind) : 0;
        int indexRetryCount = cursor.getColumnIndex(ByteStringDecoder.decoder.decode(new byte[]{},
                new byte[]{}));
        int retryCount = indexRetryCount > -1 ? cursor.getInt(indexRetryCount) : 0;
        int indexStatus = cursor.getColumnIndex(ByteStringDecoder.decoder.decode(new byte[]{},
                new byte[]{}));
        int status = indexStatus > -1 ? cursor.getInt(indexStatus) : 0;
        int indexFlags = cursor.getColumnIndex(ByteStringDecoder.decoder.decode(new byte[]{},
                new byte[]{}));
        int flags = indexFlags > -1 ? cursor.getInt(indexFlags) : 0;
        int indexTags = cursor.getColumnIndex(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}));
        String tags;
        if (indexTags > -1) {
            tags = cursor.getString(indexTags);
        } else {
            tags = null;
        }
        int indexRawNames = cursor.getColumnIndex(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}));
        String rawNames;
        if (indexRawNames > -1) {
            rawNames = cursor.getString(indexRawNames);
        } else {
            rawNames = null;
        }
        int indexCaption = cursor.getColumnIndex(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}));
        String caption = indexCaption > -1 ? cursor.getString(indexCaption) : null;
        int indexEntriesSource = cursor.getColumnIndex(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}));
        String entriesSource = indexEntriesSource > -1 ? cursor.getString(indexEntriesSource) : null;
        int indexEntryIds = cursor.getColumnIndex(ByteStringDecoder.decoder.decode(new byte[]{},
                new byte[]{}));
        String entryIds = indexEntryIds > -1 ? cursor.getString(indexEntryIds) : null;
        int indexOffset = cursor.getColumnIndex(ByteStringDecoder.decoder.decode(new byte[]{},
                new byte[]{}));
        int offsetY = indexOffset > -1 ? cursor.getInt(indexOffset) : 0;
        int indexTitle = cursor.getColumnIndex(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}));
        String title = indexTitle > -1 ? cursor.getString(indexTitle) : null;
        int indexRow = cursor.getColumnIndex(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}));
        int rowIndex = indexRow > -1 ? cursor.getInt(indexRow) : 0;
        if (page == null) {
            page = new BrowserSettings2();
        }
        page.bitMask = fieldMask;
        page.pathKey = pathKey;
        page.kind = kind;
        page.retryCount = retryCount;
        page.status = status;
        page.flags = flags;
        page.tagsSource = tags;
        if (!TextUtils.isEmpty(tags)) {
            String[] tagParts = PathUtils.splitPath(tags);
            page.tagList = new ArrayList<>(tagParts.length);
            for (String tag : tagParts) {
                if (!TextUtils.isEmpty(tag) && page.kind == 5) {
                    page.tagList.add(tag);
                }
            }
        }
        page.rawNames = rawNames;
        if (!TextUtils.isEmpty(rawNames)) {
            page.sortedNames = new TreeSet<>();
        }
        page.caption = caption;
        page.entriesSource = entriesSource;
        page.entryIds = entryIds;
        page.offsetY = offsetY;
        page.title = title;
        page.rowIndex = rowIndex;
        page.parseEntryMap();
        return page;
    }
}
