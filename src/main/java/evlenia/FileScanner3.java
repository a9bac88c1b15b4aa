/*
 * Runs a combined scan over many per-category scanners and merges their results into one list that
 * is reported as ScanCategory.ALL. onCategoryItem resets the shared state and starts every primary
 * scanner with one shared callback. That callback turns each category's groups into a summary
 * AdResult and records the category's flag in completedFlags; once DEEP_CLEAN reports, it also
 * starts the secondary scanners. When every primary flag is recorded, or after onCategoryStart
 * sets cancelled, the callback hands the collected groups to the outer listener once. onResults
 * walks a TreeNode tree on a new thread and totals sizes into a CleanupCallback.
 */
package evlenia;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.ArrayMap;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.Map;

public final class FileScanner3 implements ScanListener2 {
    /**
     * Primary scanners, started by onCategoryItem and stopped by onCategoryStart; their categories
     * are exactly the fifteen whose flags make up categoryFlags.
     */
    @NonNullValue
    public final ArrayMap<ScanCategory, ScanListener2> categoryScanners;
    /**
     * Started only from the shared callback after DEEP_CLEAN completes; their flags are not in
     * categoryFlags, so overall completion does not wait for them.
     */
    @NonNullValue
    public final ArrayMap<ScanCategory, ScanListener2> secondaryScanners;
    @NonNullValue
    public final int[] categoryFlags;
    /**
     * Summary groups for the current scan; cleared by onCategoryItem and passed to the listener
     * when the scan completes.
     */
    @NonNullValue
    public final ArrayList<AdResult> groups;
    @NonNullValue
    public final LoadCallback scanCallback;
    /**
     * elapsedRealtime taken when the scan starts.
     */
    public long lastScanTime;
    /**
     * Outer receiver of forwarded reports; the final combined result reaches it only when it is
     * also a LoadCallback.
     */
    public @NullableValue
    AdListener2 listener;
    /**
     * Maps a category flag to 1 once that category's onCompleted has been processed; a missing key
     * means the category is still pending.
     */
    @NonNullValue
    public SparseIntArray completedFlags;
    /**
     * Set by onCategoryStart; the next processed onCompleted then ends the scan, and the flag is
     * cleared after the listener is notified.
     */
    public boolean cancelled;
    /**
     * Reported by isCategorySelected for any category.
     */
    public boolean scanning;
    /**
     * Keeps the combined result from reaching the listener twice within one scan.
     */
    public boolean completed;

    public FileScanner3() {
        ArrayMap<ScanCategory, ScanListener2> map = new ArrayMap<ScanCategory, ScanListener2>();
        map.put(ScanCategory.DEEP_CLEAN, AdScheduler.deepCleanScanner()); // deepclean
        map.put(ScanCategory.WECHAT, AdScheduler.wechatScanner()); // Wechat
        map.put(ScanCategory.QQ, AdScheduler.qqScanner()); // QQ
        map.put(ScanCategory.WHATSAPP, AdScheduler.whatsappScanner());   // Whatsapp
        map.put(ScanCategory.FACEBOOK, AdScheduler.facebookScanner());  // Facebook
        map.put(ScanCategory.IMAGE, AdScheduler.imageScanner());   // Image
        map.put(ScanCategory.VIDEO, AdScheduler.videoScanner());   // Video
        map.put(ScanCategory.AUDIO, AdScheduler.audioScanner());   // Audio
        map.put(ScanCategory.DOCUMENT, AdScheduler.documentScanner());  // Document
        map.put(ScanCategory.DOWNLOAD, AdScheduler.downloadScanner()); // Download
        map.put(ScanCategory.LINE, AdScheduler.lineScanner()); // Line
        map.put(ScanCategory.KAKAO_TALK, AdScheduler.kakaoTalkScanner()); // KakaoTalk
        map.put(ScanCategory.TELEGRAM, AdScheduler.telegramScanner()); // Telegram
        map.put(ScanCategory.VIBER, AdScheduler.viberScanner()); // Viber
        map.put(ScanCategory.TIKTOK, AdScheduler.tiktokScanner()); // Tiktok
        this.categoryScanners = map;
        map = new ArrayMap<ScanCategory, ScanListener2>();
        map.put(ScanCategory.APK, AdScheduler.apkScanner());    // APK
        map.put(ScanCategory.DUPLICATE_FILE, AdScheduler.duplicateFileScanner());    // Duplicate file
        map.put(ScanCategory.BIG_FILE, AdScheduler.bigFileScanner());    // Big files
        this.secondaryScanners = map;
        this.completedFlags = new SparseIntArray();
        ScanCategory deepClean = ScanCategory.DEEP_CLEAN;
        ScanCategory wechat = ScanCategory.WECHAT;
        ScanCategory qq = ScanCategory.QQ;
        ScanCategory whatsapp = ScanCategory.WHATSAPP;
        // Lists the same fifteen categories as categoryScanners; allFlagsCompleted checks these
        // flags to decide when the scan is done.
        this.categoryFlags = new int[]{deepClean.getFlag(), wechat.getFlag(), qq.getFlag(), whatsapp.getFlag(),
            ScanCategory.FACEBOOK.getFlag(), ScanCategory.IMAGE.getFlag(), ScanCategory.VIDEO.getFlag(), ScanCategory.AUDIO.getFlag(),
            ScanCategory.DOCUMENT.getFlag(), ScanCategory.DOWNLOAD.getFlag(), ScanCategory.LINE.getFlag(),
            ScanCategory.KAKAO_TALK.getFlag(), ScanCategory.TELEGRAM.getFlag(), ScanCategory.VIBER.getFlag(), ScanCategory.TIKTOK.getFlag()};
        this.groups = new ArrayList<AdResult>();
        // Shared by all scanners; onCompleted is synchronized on this object, so reports that
        // arrive on different threads update completedFlags and groups one at a time.
        this.scanCallback = new LoadCallback() {
            @Override
            public synchronized void onCompleted(@NonNullValue ScanCategory category, @NullableValue ArrayList<AdResult> groups, boolean stopped) {
                LoadCallback scanCallback1;
                // A null list returns without recording the flag, so that category stays pending
                // and the scan can then end only through cancellation.
                if (groups == null)
                    return;
                // A category that is already recorded is ignored, so a second report neither adds
                // its group twice nor starts the secondary scanners again.
                if (completedFlags.get(category.getFlag(), -1) != -1)
                    return;
                AdResult group = null;
                // 深度清理结束后再启动次要扫描
                if (category == ScanCategory.DEEP_CLEAN)
                    for (Map.Entry<ScanCategory, ScanListener2> entry : secondaryScanners.entrySet())
                        ((ScanListener2) entry.getValue()).onCategoryItem((ScanCategory) entry.getKey(), this);
                completedFlags.put(category.getFlag(), 1);
                // Example: groups of 300 and 200 bytes with 300 and 50 checked give a summary of
                // 500 total and 350 checked; the first bean's errored is true (300 == 300) and the
                // second's is false.
                AdResult summary = new AdResult();
                summary.setResults(new ArrayList<>());
                for (AdResult group2 : groups) {
                    TreeNode bean = new TreeNode();
                    bean.setPackageName(group2.getCategory());
                    bean.setTotalSize(group2.getTotalSize());
                    bean.setSelectedSize(group2.getCheckedSize());
                    bean.setChildren(group2.getResults());
                    bean.setThumbnailUrl(group2.getTitle());
                    bean.setDescription(group2.getDescription());
                    bean.setIconUrl(group2.getIcon());
                    bean.setErrored((bean.getSelectedSize() == bean.getTotalSize()));
                    summary.setTotalSize(summary.getTotalSize() + bean.getTotalSize());
                    summary.setCheckedSize(summary.getCheckedSize() + bean.getSelectedSize());
                    ArrayList<TreeNode> list2 = summary.getResults();
                    NullChecks.checkNotNull(list2);
                    list2.add(bean);
                }
                // The type code and title are chosen by enum position; a position with no case
                // leaves group null, so that category's summary is dropped although its flag stays
                // recorded.
                switch (category.ordinal()) {
                    case 3:
                        summary.setType(6001);
                        group = summary;
                        group.setTitle(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    case 4:
                        summary.setType(6002);
                        group = summary;
                        group.setTitle(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    case 5:
                        summary.setType(6003);
                        group = summary;
                        group.setTitle(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{-71, 101}));
                        break;
                    case 6:
                        summary.setType(6004);
                        group = summary;
                        group.setTitle(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    case 8:
                        summary.setType(6006);
                        group = summary;
                        group.setTitle(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    case 12:
                        summary.setType(6007);
                        group = summary;
                        group.setTitle(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{-28, 85}));
                        break;
                    case 13:
                        summary.setType(6008);
                        group = summary;
                        group.setTitle(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    case 14:
                        summary.setType(6010);
                        group = summary;
                        group.setTitle(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    case 15:
                        summary.setType(6009);
                        group = summary;
                        group.setTitle(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    case 16:
                        summary.setType(6005);
                        group = summary;
                        group.setTitle(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{-96, 7}));
                        break;
                    case 18:
                        summary.setType(6011);
                        group = summary;
                        group.setTitle(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{-102, -64}));
                        break;
                    case 19:
                        summary.setType(6012);
                        group = summary;
                        group.setTitle(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{-51, -35}));
                        break;
                    case 20:
                        summary.setType(6013);
                        group = summary;
                        group.setTitle(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{-56, 89}));
                        break;
                    case 21:
                        summary.setType(6014);
                        group = summary;
                        group.setTitle(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    case 22:
                        summary.setType(6015);
                        group = summary;
                        group.setTitle(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{-103, 127}));
                        break;
                    default:
                        group = null;
                        break;
                }
                // A null title becomes an empty label, and otherwise the label copies the title.
                AdResult summary1 = null;
                if (group != null) {
                    String titleText = group.getTitle();
                    if (titleText == null)
                        titleText = "";
                    group.setLabel(titleText);
                    summary1 = group;
                }
                if (summary1 != null)
                    FileScanner3.this.groups.add(summary1);
                // This block runs once per scan because completed stays true until the next
                // onCategoryItem; reports that arrive later, such as from secondary scanners, only
                // add to groups.
                if (!completed && (cancelled || allFlagsCompleted(FileScanner3.this, FileScanner3.this.categoryFlags))) {
                    scanning = false;
                    completed = true;
                    SystemClock.elapsedRealtime();
                    long elapsed = lastScanTime;
                    // The cancelled state is passed as the stopped argument of the final report.
                    boolean errorState = cancelled;
                    AdListener2 listener1 = listener;
                    if (listener1 instanceof LoadCallback) {
                        scanCallback1 = (LoadCallback) listener1;
                    } else {
                        scanCallback1 = null;
                    }
                    if (scanCallback1 != null)
                        scanCallback1.onCompleted(ScanCategory.ALL, FileScanner3.this.groups, errorState);
                    // Cleared only after notifying, so the listener still receives the cancelled
                    // state.
                    cancelled = false;
                }
            }

            @Override
            public void onFinished(@NonNullValue ScanCategory category, @NonNullValue ScanResult taskProgress, boolean finished) {
            }

            @Override
            public void onItemFound(@NonNullValue ScanCategory category, int progress, @NullableValue AdResult scanGroup) {
                // Forwarded reports replace the source category with ALL, so the listener cannot
                // tell which scanner sent them.
                if (listener != null)
                    listener.onItemFound(ScanCategory.ALL, progress, scanGroup);
            }

            @Override
            public void onProgress(@NonNullValue ScanCategory category, int progress) {
                if (listener != null)
                    listener.onProgress(ScanCategory.ALL, progress);
            }

            @Override
            public void onEvent(@NonNullValue ScanCategory category, @NonNullValue String path, long size, @NullableValue Bundle extras) {
                if (listener != null)
                    listener.onEvent(ScanCategory.ALL, path, size, extras);
            }

            @Override
            public void onError(@NonNullValue AdError2 loadFailure) {
                // Errors are not forwarded to the outer listener; they go to AdListener2's default
                // handling with this callback as the receiver.
                AdListener2.DefaultImpls.onError(this, loadFailure);
            }
        };
    }

    // 所有标志都已完成时返回 true
    public static final boolean allFlagsCompleted(FileScanner3 scanner, int[] flags) {
        // -500 serves as the default for a missing key, since recorded flags always hold 1.
        // Example: with fourteen of fifteen flags recorded, the missing one returns false. An
        // empty flags array returns true.
        synchronized (scanner.completedFlags) {
            for (int flag : flags) {
                if (scanner.completedFlags.get(flag, -500) == -500)
                    return false;
            }
            return true;
        }
    }

    @Override
    public boolean isCategorySelected(@NonNullValue ScanCategory category) {
        // Returns whether a scan is running, whatever category is asked about.
        return this.scanning;
    }

    @Override
    public void onCategoryItem(@NonNullValue ScanCategory category, @NullableValue AdListener2 callback) {
        // State is reset before any scanner starts, so a scanner that reports at once finds
        // cleared groups and flags.
        this.listener = callback;
        this.scanning = true;
        this.cancelled = false;
        this.completed = false;
        this.groups.clear();
        this.completedFlags.clear();
        this.lastScanTime = SystemClock.elapsedRealtime();
        for (Map.Entry<ScanCategory, ScanListener2> entry : this.categoryScanners.entrySet())
            ((ScanListener2) entry.getValue()).onCategoryItem((ScanCategory) entry.getKey(), this.scanCallback);
    }

    @Override
    public void onCategoryStart(@NonNullValue ScanCategory category) {
        // Because cancelled is set first, the next onCompleted that gets past its early returns
        // ends the scan with stopped true; the stop request reaches the primary scanners.
        this.cancelled = true;
        for (Map.Entry<ScanCategory, ScanListener2> entry : this.categoryScanners.entrySet())
            ((ScanListener2) entry.getValue()).onCategoryStart((ScanCategory) entry.getKey());
    }

    @Override
    public void reset() {
    }

    @Override
    public void onGroup(@NullableValue AdListener2 callback) {
    }

    @Override
    public void onResults(@NullableValue ArrayList<TreeNode> items, @NonNullValue CleanupCallback cleanCallback) {
        // The engine's clean step (AppComponent.performCleanup): deletes the chosen items' files on a worker thread
        new Thread(() -> {
            // reset runs before counting so the callback starts empty; the outcome is FINISHED
            // with whatever total was gathered, even when cancelled partway.
            cleanCallback.reset();
            long total = deleteAll(items, cleanCallback);
            cleanCallback.onResult(ScanOutcome.FINISHED, total, true);
        }).start();
    }

    /**
     * Sums sizes depth first: a node with children is recursed into and its own sourceUrl is
     * ignored, and a leaf counts only when scanFile reports found. Example: a group with found
     * leaves of 100 and 250 bytes adds 350. A null list yields 0.
     */
    public static long deleteAll(ArrayList<TreeNode> items, CleanupCallback cleanCallback) {
        long total = 0L;
        if (items == null) return total;
        for (TreeNode item : items) {
            // Checked before each node, so a cancel stops the current list and then, as the
            // recursion returns partial totals, every enclosing list too.
            if (AppComponent.getCleanCancelled()) break;
            if (item.getChildren() != null && !item.getChildren().isEmpty()) {
                total += deleteAll(item.getChildren(), cleanCallback);
            } else if (item.getSourceUrl() != null) {
                ScanResult result = FileOps.fileUtils.scanFile(new java.io.File(item.getSourceUrl()), false, null);
                if (result.found) {
                    total += result.size;
                    // Only found files are reported to the callback, each with the size that
                    // scanFile measured.
                    cleanCallback.addPath(item.getSourceUrl(), result.size);
                }
            }
        }
        return total;
    }

    @Override
    public void onCategoryEnd(@NonNullValue ScanCategory category) {
    }
}
