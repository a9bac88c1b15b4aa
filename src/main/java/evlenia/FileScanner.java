/*
 * Finds files under a root directory that belong to stored page records and groups them into
 * Download results, each holding a set of paths and their summed size. scanFolder loads root
 * records from a PageRecordStore and expands them level by level. At each level, a page's tag
 * suffixes yield child records whose hashed keys are resolved back to real directory names, and
 * only children whose directory exists are kept and refreshed from the store. collectRecordResults
 * then walks the tree through collectByKind, collectChildren, walkDirectory or collectByExtension,
 * all of which feed paths into addMatch. Each collection step checks the shared running flag, so
 * clearing it stops the scan with what was gathered so far.
 */
package evlenia;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileScanner {
    public HashMap<String, List<Download>> resultsByPath = new HashMap<>();
    public Thread scanThread = null;
    public final Object lock = new Object();
    public Set<ScanWaiter> listeners = new HashSet<>();
    /**
     * Read only through isRunning, which is also handed to the PageRecordStore as its callback; it
     * must be true before scanFolder starts, and setting it false ends collection early.
     */
    public boolean running = false;
    /**
     * Receives all root records after expansion finishes and before result collection begins.
     */
    public ConcurrentLinkedQueue<BrowserSettings2> pendingRecords = new ConcurrentLinkedQueue<>();

    static {
        ByteStringDecoder.decoder.decodeBytes(new byte[]{}, new byte[]{});
    }

    // 内部扫描过滤选项
    public static class ScanFilter {

        /**
         * Maps an integer key, taken from pieces of a record's title, to file suffixes that
         * collectByExtension keeps out of the results.
         */
        public SparseArray<Set<String>> typeExtensions;
        /**
         * The strings that caption-derived regular expressions are matched against in full; the
         * patterns themselves come from the caption.
         */
        public List<String> namePatterns;
        /**
         * If any of a record's sortedNames is in this set, collectRecordResults drops that record
         * together with its whole subtree.
         */
        public Set<String> excludedNames;

        /**
         * Splits text on a delimiter into regular expressions, compiles each non-empty piece and
         * returns true at the first one that matches an entire namePatterns entry; null or empty
         * text returns false. Example: a piece a.* against the entry abc matches, so the result is
         * true.
         */
        public static boolean matchesAnyPattern(ScanFilter filter, String text) {
            Objects.requireNonNull(filter);
            if (!TextUtils.isEmpty(text)) {
                for (String pattern : text.split(ByteStringDecoder.decoder.decodeBytes(new byte[]{22}, new byte[]{58, 104}))) {
                    if (!TextUtils.isEmpty(pattern)) {
                        // One Matcher per pattern is reused across all names through reset,
                        // instead of building a new Matcher per comparison.
                        Matcher matcher = Pattern.compile(pattern).matcher("");
                        for (String name : filter.namePatterns) {
                            matcher.reset(name);
                            if (matcher.matches()) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        }

    }

    /**
     * Adds the files owned by one record to existingResult. When existingFiles is non-empty, it
     * holds the record directory's entries; entries not claimed by any item's guid are added using
     * the record's retryCount as the mask. Then pending children are handled one by one; a record
     * without children falls back to its items or to its own path.
     */
    public final void collectChildren(
            BrowserSettings2 localRecord, List<Download> resultList,
            Download existingResult, ScanFilter filter, List<String> existingFiles
    ) {
        String dirName;
        if (existingFiles != null && existingFiles.size() > 0) {
            Set<String> feedNames = new HashSet<>();
            if (localRecord.items != null) {
                for (BrowserSettings2.FeedItem item : localRecord.items) {
                    // Only the part after the last separator is compared; when there is no
                    // separator, lastIndexOf returns -1 and substring(0) keeps the whole guid.
                    int idx = item.guid.lastIndexOf(
                            ByteStringDecoder.decoder.decodeBytes(new byte[]{-10}, new byte[]{}));
                    feedNames.add(item.guid.substring(idx + 1));
                }
            }
            for (String name : existingFiles) {
                if (!feedNames.contains(name)) {
                    // localRecord.path already went through addTrailingSlash in scanFolder, so the
                    // entry name is appended directly and the result is made a directory path.
                    String dirPath = localRecord.path + name;
                    dirPath = UrlUtils.helper.addTrailingSlash(dirPath);
                    addMatch(dirPath, existingResult, localRecord, localRecord.retryCount);
                }
            }
        }
        if (localRecord.pending != null && !localRecord.pending.isEmpty()) {
            boolean needFile = false;
            List<String> collectedNames = new ArrayList<>();
            // The order of tests matters: a child with items is handled by its items alone, even
            // if it also has pending children or an entryMap.
            for (BrowserSettings2 child : localRecord.pending) {
                if (child.items != null && !child.items.isEmpty()) {
                    for (BrowserSettings2.FeedItem item : child.items) {
                        if (item.weight == 1 || item.weight == 3) {
                        } else {
                            String fileName = item.path;
                            collectedNames.add(fileName);
                        }
                        // Each item's weight is the mask, so only weights 1 and 3, or 4 when the
                        // child has a title, add anything.
                        addMatch(item.path, existingResult, child, item.weight);
                    }
                } else if (child.pending != null && !child.pending.isEmpty()) {
                    // A child with its own children is expanded into the same existingResult, so
                    // their files count toward this Download.
                    collectByKind(child, resultList, existingResult, filter);
                } else if (child.entryMap != null && !child.entryMap.isEmpty()
                        && child.sortedNames != null && !child.sortedNames.isEmpty()) {
                    // A child with entryMap and sortedNames becomes a separate Download in
                    // resultList rather than joining existingResult, and it passes its own
                    // exclusion and caption checks first.
                    collectRecordResults(child, resultList, filter);
                }
                else if (localRecord.entryMap != null && !localRecord.entryMap.isEmpty()
                        && localRecord.getDisplayLabel().equals(child.getDisplayLabel())
                        && localRecord.kind == 6) {
                    // A leaf child that shares the display label of a kind 6 parent with entries
                    // adds nothing itself; it makes the parent's own path be added once, after the
                    // loop.
                    needFile = true;
                }
                else {
                    addMatch(child.path, existingResult, child, child.retryCount);
                }
            }
            if (needFile && localRecord.kind == 6) {
                addMatch(localRecord.path, existingResult, localRecord, localRecord.retryCount);
            }
        } else if (!TextUtils.isEmpty(localRecord.tagsSource)) {
            // A record with tagsSource but no pending children contributes nothing.
            return;
        } else if (localRecord.items != null && !localRecord.items.isEmpty()) {
            dirName = localRecord.path;
            // With items but no children, the record's directory is walked and its entries are
            // compared with the item paths.
            walkDirectory(localRecord.items, dirName, localRecord, existingResult);
        } else {
            addMatch(localRecord.path, existingResult, localRecord, localRecord.retryCount);
        }
    }

    /**
     * Recursively lists dirPath and compares each entry's full path with every item. An item with
     * no path, or whose path starts with the entry path, sends the walk deeper; any other item
     * adds the entry with that item's weight. One entry can therefore be visited or added once per
     * item, while addMatch's set stores each path once and counts its size only on first
     * insertion.
     */
    public final void walkDirectory(List<BrowserSettings2.FeedItem> itemList, String dirPath, BrowserSettings2 pageRecord, Download result) {
        File baseDir = new File(dirPath);
        String[] fileNames = FileOps.fileUtils.listChildNames(baseDir);
        // An unreadable or empty directory gives null or no names and ends this branch.
        if (fileNames != null && fileNames.length > 0) {
            for (String name : fileNames) {
                String fullPath = dirPath + ByteStringDecoder.decoder
                        .decodeBytes(new byte[]{-18}, new byte[]{-63, 117}) + name;
                for (BrowserSettings2.FeedItem item : itemList) {
                    if (item.path == null || item.path.startsWith(fullPath)) {
                        walkDirectory(itemList, fullPath, pageRecord, result);
                    } else {
                        addMatch(fullPath, result, pageRecord, item.weight);
                    }
                }
            }
        }
    }

    /**
     * Recursively adds the files under basePath whose suffix is not in an exclusion set built from
     * record.title; does nothing if there are no entries, no typeMap or no title.
     */
    public final void collectByExtension(BrowserSettings2 record, Download collection, File basePath, SparseArray<Set<String>> typeMap) {
        String[] names = FileOps.fileUtils.listChildNames(basePath);
        if (names != null && names.length != 0 && typeMap != null && !TextUtils.isEmpty(record.title)) {
            // The title holds delimited integer keys into typeMap; the union of their suffix sets
            // is the exclusion list.
            String[] indices = record.title.split(ByteStringDecoder.decoder.decodeBytes(new byte[]{-127, -4}, new byte[]{}));
            Set<String> extMatches = new HashSet<>();
            for (String indexStr : indices) {
                if (!TextUtils.isEmpty(indexStr)) {
                    // A non-numeric piece throws NumberFormatException, and a key with no set in
                    // typeMap makes addAll throw on null; both are caught, and the piece is
                    // skipped.
                    try {
                        int resId = Integer.valueOf(indexStr);
                        extMatches.addAll(typeMap.get(resId));
                    } catch (Exception error) {
                    }
                }
            }
            for (String subName : names) {
                File subPath = new File(basePath, subName);
                if (subPath.isFile()) {
                    String filePath = subPath.getAbsolutePath();
                    // 46 is the '.' character; a file with no dot gets dotIdx -1 and is never
                    // added. Example: /x/clip.mp4 gives suffix mp4 and is added only if mp4 is not
                    // excluded.
                    int dotIdx = filePath.lastIndexOf(46);
                    if (dotIdx > 0) {
                        String suffix = filePath.substring(dotIdx + 1);
                        if (!extMatches.contains(suffix)) {
                            // On the path from collectByKind the retryCount is 4, so addMatch
                            // requires a non-empty title, which the check above already ensures.
                            addMatch(subPath.getAbsolutePath(), collection, record, record.retryCount);
                        }
                    }
                } else {
                    // Anything that is not a plain file is treated as a directory and descended
                    // into.
                    File dir = new File(basePath, subName);
                    collectByExtension(record, collection, dir, typeMap);
                }
            }
        }
    }

    /**
     * Turns one labeled record into a Download. For an unlabeled record, it recurses into the
     * pending children, so each labeled descendant gets its own Download. A record and its subtree
     * are dropped if any sortedNames entry is excluded or its caption matches the filter.
     */
    public final void collectRecordResults(BrowserSettings2 page
            , List<Download> results, ScanFilter option) {
        // 检查是否已取消
        if (!isRunning()) return;

        if (page.sortedNames != null) {
            for (String requiredName : page.sortedNames) {
                if (option.excludedNames.contains(requiredName)) {
                    return;
                }
            }
        }
        if (page.caption != null && ScanFilter.matchesAnyPattern(option, page.caption)) {
            return;
        }

        String label = page.getDisplayLabel();
        if (!TextUtils.isEmpty(label)) {
            // The Download starts not ready, with path and sourceUrl both set to the record's
            // directory; collectByKind then fills type, tags and size.
            Download download = new Download();
            download.label = label;
            download.ready = false;
            download.path = download.sourceUrl = page.path;
            collectByKind(page, results, download, option);
            // Only a Download that collected at least one path is reported; empty ones are
            // discarded.
            if (download.tags != null && !download.tags.isEmpty()) {
                results.add(download);
            }
        } else if (page.pending != null && !page.pending.isEmpty()) {
            for (BrowserSettings2 record : page.pending) {
                // Checked before each child, so a cancelled scan stops between siblings.
                if (!isRunning()) return;
                collectRecordResults(record, results, option);
            }
        }
    }

    // 收集单个匹配文件到结果中
    public final void addMatch(
            String path, Download result, BrowserSettings2 record, int bitMask
    ) {
        // A record with a non-zero rowIndex adds nothing. Otherwise bitMask 1 or 3 always adds, 4
        // adds only when record.title is non-empty, and any other value adds nothing.
        if (record.rowIndex != 0) return;
        if (bitMask == 1 || bitMask == 3) {
            if (result.tags == null) {
                result.tags = new HashSet<>();
            }
            // Size grows only when the path is new to the set. Example: adding /a/ twice with a
            // size of 10 leaves size at 10.
            if (result.tags.add(path)) {
                result.size += FileOps.fileUtils.getPathSize(path);
            }
        } else if (bitMask == 4) {
            if (!TextUtils.isEmpty(record.title)) {
                if (result.tags == null) {
                    result.tags = new HashSet<>();
                }
                if (result.tags.add(path)) {
                    result.size += FileOps.fileUtils.getPathSize(path);
                }
            }
        }
    }

    // 扫描入口：构建页面记录并过滤
    public final List scanFolder(
            Context context, CacheKey2 cacheKey, ScanFilter option
    ) {
        // The store receives isRunning as a callback, so its checks and the ones in this class
        // read the same running flag.
        PageRecordStore store = new PageRecordStore(() -> isRunning());

        List<BrowserSettings2> pageRecords = null;//根store中的页面
        List<BrowserSettings2> pendingPages = null;//当前待验证的页面
        List<BrowserSettings2> freshPages = null;//验证完成后的新页面，准备下次循环的时候验证

        File rootDir = new File(cacheKey.name);
        String[] rootNames = FileOps.fileUtils.listChildNames(rootDir);
        // The same directory is listed a second time before the method gives up and returns null.
        if (rootNames == null)
            rootNames = FileOps.fileUtils.listChildNames(new File(cacheKey.name));
        if (rootNames == null) return null;

        HashMap<String, String> nameHashMap = new HashMap<>();
        HashSet<String> nameSet = new HashSet<>();
        for (int i = 0; i < rootNames.length; i++) {
            nameHashMap.put(HashUtils2.HASHER.digestHex(rootNames[i]), rootNames[i]);
            nameSet.add(rootNames[i]);
        }

        pageRecords = new ArrayList<>();
        // Records are requested only for names that exist as entries of the root directory.
        HashMap<String, BrowserSettings2> recordMap = store.loadRecords(context, nameSet, -1L);
        PageRecordStore.ActiveCheck activeCheck = store.activeCheck;
        // Returns null, not an empty list, when the store check reports inactive, when no records
        // load, or, further down, when every record is kind 7.
        if (activeCheck != null && !activeCheck.isActive()) return null;
        if (recordMap == null || recordMap.isEmpty())
            return null;

        for (String key : recordMap.keySet()) {
            BrowserSettings2 rec = recordMap.get(key);
            // A key mapped to null aborts the scan with an exception.
            if (rec == null) {
                throw new RuntimeException(
                        ByteStringDecoder.decoder.decodeBytes(new byte[]{}, new byte[]{}) + key);
            }
            // Kind 7 root records are left out of the tree.
            if (rec.kind == 7) continue;
            pageRecords.add(rec);
        }
        if (pageRecords.isEmpty()) return null;

        // Breadth-first expansion: pendingPages holds one level and freshPages collects the next;
        // the loop ends when a level produces no new child directories that exist.
        pendingPages = new ArrayList<>(pageRecords);
        // Accumulates across all levels, so each reload checks every child found so far.
        Set<String> nextRecordNames = new HashSet<>();

        while (!pendingPages.isEmpty()) {
            // 已取消时停止深入，保留已加载的页面
            activeCheck = store.activeCheck;
            // Cancellation only stops deeper expansion; filling pendingRecords and the collection
            // loop still run, and the collection loop checks isRunning itself.
            if (activeCheck != null && !activeCheck.isActive()) break;
            freshPages = new ArrayList<>();

            HashMap<String, String> childHashMap = new HashMap<>();
            for (BrowserSettings2 page : pendingPages) {
                // Kind 7 pages at deeper levels are detached from their parent, so collection
                // never reaches them.
                if (page.kind == 7) {
                    BrowserSettings2 parent = page.parent;
                    if (parent != null) {
                        if (parent.pending != null) {
                            parent.pending.remove(page);
                        }
                    }
                    continue;
                }
                // A label is required because it forms both the page path and its hash lookup
                // table.
                if (TextUtils.isEmpty(page.label)) {
                    throw new RuntimeException(
                            ByteStringDecoder.decoder.decodeBytes(new byte[]{}, new byte[]{}) + page);
                }
                page.path = cacheKey.name + page.label;
                page.path = UrlUtils.helper.addTrailingSlash(page.path);
                // childHashMap maps the hex digest of each label segment back to the segment, so
                // the hashed keys built below can be resolved to real names.
                String[] segments = page.label.split(ByteStringDecoder.decoder.decodeBytes(new byte[]{-77}, new byte[]{-100, -32}));
                childHashMap.clear();
                if (segments != null && segments.length > 0) {
                    for (int i = 0; i < segments.length; i++) {
                        childHashMap.put(HashUtils2.HASHER.digestHex(segments[i]), segments[i]);
                    }
                }
                // For a label with a single segment, the page directory's own entries are hashed
                // too, letting child keys resolve to names that exist on disk.
                if (segments.length < 2) {
                    File dir = new File(page.path);
                    String[] entries = FileOps.fileUtils.listChildNames(dir);
                    if (entries != null && entries.length > 0) {
                        for (int i = 0; i < entries.length; i++) {
                            childHashMap.put(HashUtils2.HASHER.digestHex(entries[i]), entries[i]);
                        }
                    }
                }
                if (page.tagList != null && !page.tagList.isEmpty()) {
                    for (String sfx : page.tagList) {
                        // Two reserved suffix values produce no child.
                        if (ByteStringDecoder.decoder
                                .decodeBytes(new byte[]{116}, new byte[]{})
                                .equals(sfx))
                            continue;
                        if (ByteStringDecoder.decoder
                                .decodeBytes(new byte[]{}, new byte[]{})
                                .equals(sfx))
                            continue;
                        BrowserSettings2 child = new BrowserSettings2();
                        // Kind 5 builds the child key with buildUrl on label plus suffix. Other
                        // kinds use buildUrl on labels with more than two segments; labels with
                        // one or two segments have each segment replaced by its hex digest before
                        // the suffix is appended.
                        if (page.kind == 5) {
                            String urlStr = page.label
                                    + ByteStringDecoder.decoder.decodeBytes(new byte[]{}, new byte[]{}) + sfx;
                            child.pathKey = UrlUtils.helper.buildUrl(urlStr);
                        } else {
                            String baseLabel = page.label;
                            String[] segs = baseLabel.split(ByteStringDecoder.decoder.decodeBytes(new byte[]{}, new byte[]{}));
                            if (segs == null || segs.length == 0) {
                                child.pathKey = sfx;
                            }
                            else {
                                StringBuilder btmp = new StringBuilder();
                                if (segs.length > 2) {
                                    btmp.append(UrlUtils.helper.buildUrl(baseLabel));
                                    btmp.append(ByteStringDecoder.decoder.decodeBytes(new byte[]{}, new byte[]{}));
                                    btmp.append(sfx);
                                }
                                else {
                                    for (int i = 0; i < segs.length; i++) {
                                        if (i != 0) {
                                            btmp.append(ByteStringDecoder.decoder.decodeBytes(new byte[]{-105}, new byte[]{-68, 125}));
                                        }
                                        btmp.append(HashUtils2.HASHER.digestHex(segs[i]));
                                    }
                                    btmp.append(ByteStringDecoder.decoder.decodeBytes(new byte[]{115}, new byte[]{}));
                                    btmp.append(sfx);
                                }
                                child.pathKey = btmp.toString();
                            }
                        }
                        child.parent = page;
                        // The key is parsed and resolved against childHashMap into a readable
                        // relative label; if it cannot be resolved, the label is empty and this
                        // suffix is dropped.
                        String humanLabel = ResourceSyncHelper.parser.parse(child.pathKey).resolve(childHashMap);
                        if (TextUtils.isEmpty(humanLabel)) continue;
                        child.label = humanLabel;
                        child.path = UrlUtils.helper.addTrailingSlash(cacheKey.name + humanLabel);
                        // The parent's pending list is created even when this child is skipped
                        // next, so a parent can end with an empty list.
                        if (child.parent.pending == null) {
                            child.parent.pending = new ArrayList<>();
                        }
                        // Only children whose directory exists are linked into the tree and queued
                        // for the next level.
                        if (!new File(child.path).exists()) continue;
                        nextRecordNames.add(child.label);
                        child.parent.pending.add(child);
                        freshPages.add(child);
                    }
                }
                if (page.items != null && !page.items.isEmpty()) {
                    Iterator<BrowserSettings2.FeedItem> iterator = page.items.iterator();
                    while (iterator.hasNext()) {
                        BrowserSettings2.FeedItem item = iterator.next();
                        // Items that already have a guid are left as they are.
                        if (!TextUtils.isEmpty(item.guid)) continue;
                        // An item with neither guid nor title aborts the scan with an exception
                        // that includes the page key.
                        if (TextUtils.isEmpty(item.title)) {
                            throw new RuntimeException(
                                    ByteStringDecoder.decoder.decodeBytes(new byte[]{}, new byte[]{})
                                            + page.pathKey
                                            + ByteStringDecoder.decoder.decodeBytes(new byte[]{}, new byte[]{}));
                        }
                        String guid = ResourceSyncHelper.parser.parse(item.title).resolve(childHashMap);
                        item.guid = guid;
                        item.path = cacheKey.name + item.guid;
                        item.path = UrlUtils.helper.addTrailingSlash(item.path);
                        // Items that do not resolve, or whose target does not exist, are removed
                        // through iterator.remove, which avoids a ConcurrentModificationException.
                        if (TextUtils.isEmpty(item.guid)) {
                            iterator.remove();
                            continue;
                        }
                        item.pathKey = cacheKey.name + item.guid;
                        item.pathKey = UrlUtils.helper.addTrailingSlash(item.pathKey);
                        File localRef = new File(item.pathKey);
                        if (!localRef.exists())
                            iterator.remove();
                    }
                }
            }
            // Newly linked children are reloaded from the store by label; if any name is missing
            // from the result, the whole scan returns null.
            Map<String, BrowserSettings2> reloadedMap = store.loadRecords(context, nextRecordNames, -1L);
            // 检查是否包含刚才加入的记录
            boolean valid = reloadedMap != null && reloadedMap.keySet().containsAll(nextRecordNames);
            if (!valid) return null;
            // Stored fields are copied onto the child already in the tree, keeping its label,
            // path, parent and pending links; the copied kind, tagList and items drive the next
            // pass.
            for (BrowserSettings2 newPage : freshPages) {
                BrowserSettings2 stored = reloadedMap.get(newPage.label);
                newPage.bitMask = stored.bitMask;
                newPage.pathKey = stored.pathKey;
                newPage.kind = stored.kind;
                newPage.retryCount = stored.retryCount;
                newPage.status = stored.status;
                newPage.flags = stored.flags;
                newPage.tagsSource = stored.tagsSource;
                newPage.rawNames = stored.rawNames;
                newPage.caption = stored.caption;
                newPage.entriesSource = stored.entriesSource;
                newPage.entryMap = stored.entryMap;
                newPage.totalSize = stored.totalSize;
                newPage.offsetY = stored.offsetY;
                newPage.title = stored.title;
                newPage.rowIndex = stored.rowIndex;
                newPage.version = stored.version;
                newPage.tagList = stored.tagList;
                newPage.items = stored.items;
                newPage.sortedNames = stored.sortedNames;
            }
            pendingPages = freshPages;
        }

        // 所有数据就绪
        pendingRecords.addAll(pageRecords);

        // Results come only from root records, and children are reached through pending recursion;
        // on cancellation, the Downloads gathered so far are returned.
        List<Download> collector = new ArrayList<>();
        for (BrowserSettings2 record : pageRecords) {
            if (!isRunning()) return collector;
            collectRecordResults(record, collector, option);
        }
        return collector;
    }

    public final void collectByKind(
            BrowserSettings2 localRecord
            , List<Download> resultList
            , Download existingResult
            , ScanFilter filter) {
        // Sets existingResult.type and routes by kind. Kinds 2 and 3 use retryCount to choose
        // collectChildren (1 or 3) or collectByExtension (4); kind 6 collects children only at
        // status 101; other kinds add nothing.
        switch (localRecord.kind) {
            default:
                break;
            case 2:
            case 3:
                // Status 101 gives type 5, and any other status gives type 14.
                if (localRecord.status == 101) {
                    existingResult.type = 5;
                } else {
                    existingResult.type = 14;
                }
                switch (localRecord.retryCount) {
                    case 1:
                    case 3: {
                        List<String> fileList = null;
                        if (localRecord.sortedNames != null
                                && localRecord.sortedNames.size() > 0) {
                            // Only a kind 3 record with sortedNames lists its directory first, so
                            // entries not claimed by items are added too; the inner retryCount
                            // test always holds in this case.
                            if (localRecord.kind == 3) {
                                if (localRecord.retryCount == 3
                                        || localRecord.retryCount == 1) {
                                    File dir = new File(localRecord.path);
                                    String[] children = FileOps.fileUtils.listChildNames(dir);
                                    // A null listing becomes a null list, which collectChildren
                                    // treats the same as an empty one.
                                    List<String> fileList1 = children == null ? null : Arrays.asList(children);

                                    collectChildren(localRecord, resultList, existingResult, filter, fileList1);
                                    return;
                                }
                            }
                        }
                        collectChildren(localRecord, resultList, existingResult, filter, fileList);
                        break;
                    }
                    case 4: {
                        File baseDir = new File(localRecord.path);
                        collectByExtension(localRecord, existingResult, baseDir, filter.typeExtensions);
                    }
                }
                break;
            case 6: {
                existingResult.type = 5;
                if (localRecord.status == 101) {
                    collectChildren(localRecord, resultList, existingResult, filter, null);
                }
                break;
            }
        }
    }

    /**
     * The single point through which all cancellation checks in this class read the running flag.
     */
    private boolean isRunning() {
        return running;
    }
}
