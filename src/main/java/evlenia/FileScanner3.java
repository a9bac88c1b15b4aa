package evlenia;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.ArrayMap;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.Map;

public final class FileScanner3 implements ScanListener2 {
    @NonNullValue
    public final ArrayMap<CleanCategory, ScanListener2> categoryScanners;
    @NonNullValue
    public final ArrayMap<CleanCategory, ScanListener2> secondaryScanners;
    @NonNullValue
    public final int[] categoryFlags;
    @NonNullValue
    public final ArrayList<CleanGroup> groups;
    @NonNullValue
    public final ScanCallback scanCallback;
    public long lastScanTime;
    public @NullableValue
    AdListener2 listener;
    @NonNullValue
    public SparseIntArray completedFlags;
    public boolean cancelled;
    public boolean scanning;
    public boolean completed;

    public FileScanner3() {
        ArrayMap<CleanCategory, ScanListener2> map = new ArrayMap<CleanCategory, ScanListener2>();
        map.put(CleanCategory.DEEP_CLEAN, AdScheduler.deepCleanScanner()); // deepclean
        map.put(CleanCategory.WECHAT, AdScheduler.wechatScanner()); // Wechat
        map.put(CleanCategory.QQ, AdScheduler.qqScanner()); // QQ
        map.put(CleanCategory.WHATSAPP, AdScheduler.whatsappScanner());   // Whatsapp
        map.put(CleanCategory.FACEBOOK, AdScheduler.facebookScanner());  // Facebook
        map.put(CleanCategory.IMAGE, AdScheduler.imageScanner());   // Image
        map.put(CleanCategory.VIDEO, AdScheduler.videoScanner());   // Video
        map.put(CleanCategory.AUDIO, AdScheduler.audioScanner());   // Audio
        map.put(CleanCategory.DOCUMENT, AdScheduler.documentScanner());  // Document
        map.put(CleanCategory.DOWNLOAD, AdScheduler.downloadScanner()); // Download
        map.put(CleanCategory.LINE, AdScheduler.lineScanner()); // Line
        map.put(CleanCategory.KAKAO_TALK, AdScheduler.kakaoTalkScanner()); // KakaoTalk
        map.put(CleanCategory.TELEGRAM, AdScheduler.telegramScanner()); // Telegram
        map.put(CleanCategory.VIBER, AdScheduler.viberScanner()); // Viber
        map.put(CleanCategory.TIKTOK, AdScheduler.tiktokScanner()); // Tiktok
        this.categoryScanners = map;
        map = new ArrayMap<CleanCategory, ScanListener2>();
        map.put(CleanCategory.APK, AdScheduler.apkScanner());    // APK
        map.put(CleanCategory.DUPLICATE_FILE, AdScheduler.duplicateFileScanner());    // Duplicate file
        map.put(CleanCategory.BIG_FILE, AdScheduler.bigFileScanner());    // Big files
        this.secondaryScanners = map;
        this.completedFlags = new SparseIntArray();
        CleanCategory deepClean = CleanCategory.DEEP_CLEAN;
        CleanCategory wechat = CleanCategory.WECHAT;
        CleanCategory qq = CleanCategory.QQ;
        CleanCategory whatsapp = CleanCategory.WHATSAPP;
        this.categoryFlags = new int[]{deepClean.getFlag(), wechat.getFlag(), qq.getFlag(), whatsapp.getFlag(),
            CleanCategory.FACEBOOK.getFlag(), CleanCategory.IMAGE.getFlag(), CleanCategory.VIDEO.getFlag(), CleanCategory.AUDIO.getFlag(),
            CleanCategory.DOCUMENT.getFlag(), CleanCategory.DOWNLOAD.getFlag(), CleanCategory.LINE.getFlag(),
            CleanCategory.KAKAO_TALK.getFlag(), CleanCategory.TELEGRAM.getFlag(), CleanCategory.VIBER.getFlag(), CleanCategory.TIKTOK.getFlag()};
        this.groups = new ArrayList<CleanGroup>();
        this.scanCallback = new ScanCallback() {
            @Override
            public void onScanFinished(@NonNullValue CleanCategory category, @NullableValue ArrayList<CleanGroup> groups, boolean stopped) {
                ScanCallback scanCallback1;
                if (groups == null)
                    return;
                if (completedFlags.get(category.getFlag(), -1) != -1)
                    return;
                CleanGroup group = null;
                // 深度清理结束后再启动次要扫描
                if (category == CleanCategory.DEEP_CLEAN)
                    for (Map.Entry<CleanCategory, ScanListener2> entry : secondaryScanners.entrySet())
                        ((ScanListener2) entry.getValue()).onCategoryItem((CleanCategory) entry.getKey(), this);
                completedFlags.put(category.getFlag(), 1);
                CleanGroup summary = new CleanGroup();
                summary.setItems(new ArrayList<>());
                for (CleanGroup group2 : groups) {
                    CleanItem bean = new CleanItem();
                    bean.setCategory(group2.getCategory());
                    bean.setTotalSize(group2.getTotalSize());
                    bean.setSize(group2.getSelectedSize());
                    bean.setChildren(group2.getItems());
                    bean.setTitle(group2.getTitle());
                    bean.setDescription(group2.getDescription());
                    bean.setIcon(group2.getIcon());
                    bean.setErroue((bean.getSummaryText() == bean.getWeight()));
                    summary.setTotalSize(summary.getTotalSize() + bean.getWeight());
                    summary.setSelectedSize(summary.getSelectedSize() + bean.getSummaryText());
                    ArrayList<CleanItem> list2 = summary.getItems();
                    NullChecks.checkNotNull(list2);
                    list2.add(bean);
                }
                switch (category.ordinal()) {
                    case 3:
                        summary.setGroupId(6001);
                        group = summary;
                        group.setTitle(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    case 4:
                        summary.setGroupId(6002);
                        group = summary;
                        group.setTitle(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    case 5:
                        summary.setGroupId(6003);
                        group = summary;
                        group.setTitle(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{-71, 101}));
                        break;
                    case 6:
                        summary.setGroupId(6004);
                        group = summary;
                        group.setTitle(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    case 8:
                        summary.setGroupId(6006);
                        group = summary;
                        group.setTitle(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    case 12:
                        summary.setGroupId(6007);
                        group = summary;
                        group.setTitle(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{-28, 85}));
                        break;
                    case 13:
                        summary.setGroupId(6008);
                        group = summary;
                        group.setTitle(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    case 14:
                        summary.setGroupId(6010);
                        group = summary;
                        group.setTitle(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    case 15:
                        summary.setGroupId(6009);
                        group = summary;
                        group.setTitle(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    case 16:
                        summary.setGroupId(6005);
                        group = summary;
                        group.setTitle(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{-96, 7}));
                        break;
                    case 18:
                        summary.setGroupId(6011);
                        group = summary;
                        group.setTitle(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{-102, -64}));
                        break;
                    case 19:
                        summary.setGroupId(6012);
                        group = summary;
                        group.setTitle(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{-51, -35}));
                        break;
                    case 20:
                        summary.setGroupId(6013);
                        group = summary;
                        group.setTitle(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{-56, 89}));
                        break;
                    case 21:
                        summary.setGroupId(6014);
                        group = summary;
                        group.setTitle(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    case 22:
                        summary.setGroupId(6015);
                        group = summary;
                        group.setTitle(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{-103, 127}));
                        break;
                    default:
                        group = null;
                        break;
                }
                CleanGroup summary1 = null;
                if (group != null) {
                    String titleText = group.getTitle();
                    if (titleText == null)
                        titleText = "";
                    group.setLabel(titleText);
                    summary1 = group;
                }
                if (summary1 != null)
                    FileScanner3.this.groups.add(summary1);
                if (!completed && (cancelled || allFlagsCompleted(FileScanner3.this, FileScanner3.this.categoryFlags))) {
                    scanning = false;
                    completed = true;
                    SystemClock.elapsedRealtime();
                    long elapsed = lastScanTime;
                    boolean errorState = cancelled;
                    AdListener2 listener1 = listener;
                    if (listener1 instanceof ScanCallback) {
                        scanCallback1 = (ScanCallback) listener1;
                    } else {
                        scanCallback1 = null;
                    }
                    if (scanCallback1 != null)
                        scanCallback1.onScanFinished(CleanCategory.ALL, FileScanner3.this.groups, errorState);
                    cancelled = false;
                }
            }

            @Override
            public void onTaskUpdate(@NonNullValue CleanCategory category, @NonNullValue TaskProgress taskProgress, boolean finished) {
            }

            @Override
            public void onGroupScanned(@NonNullValue CleanCategory category, int progress, @NullableValue CleanGroup scanGroup) {
                if (listener != null)
                    listener.onGroupScanned(CleanCategory.ALL, progress, scanGroup);
            }

            @Override
            public void onProgress(@NonNullValue CleanCategory category, int progress) {
                if (listener != null)
                    listener.onProgress(CleanCategory.ALL, progress);
            }

            @Override
            public void onFileFound(@NonNullValue CleanCategory category, @NonNullValue String path, long size, @NullableValue Bundle extras) {
                if (listener != null)
                    listener.onFileFound(CleanCategory.ALL, path, size, extras);
            }

            @Override
            public void onFailure(@NonNullValue LoadFailure loadFailure) {
                AdListener2.DefaultImpls.onFailure(this, loadFailure);
            }
        };
    }

    // 所有标志都已完成时返回 true
    public static final boolean allFlagsCompleted(FileScanner3 scanner, int[] flags) {
        synchronized (scanner.completedFlags) {
            for (int flag : flags) {
                if (scanner.completedFlags.get(flag, -500) == -500)
                    return false;
            }
            return true;
        }
    }

    @Override
    public boolean isCategorySelected(@NonNullValue CleanCategory category) {
        return this.scanning;
    }

    @Override
    public void onCategoryItem(@NonNullValue CleanCategory category, @NullableValue AdListener2 callback) {
        this.listener = callback;
        this.scanning = true;
        this.cancelled = false;
        this.completed = false;
        this.groups.clear();
        this.completedFlags.clear();
        this.lastScanTime = SystemClock.elapsedRealtime();
        for (Map.Entry<CleanCategory, ScanListener2> entry : this.categoryScanners.entrySet())
            ((ScanListener2) entry.getValue()).onCategoryItem((CleanCategory) entry.getKey(), this.scanCallback);
    }

    @Override
    public void onCategoryStart(@NonNullValue CleanCategory category) {
        this.cancelled = true;
        for (Map.Entry<CleanCategory, ScanListener2> entry : this.categoryScanners.entrySet())
            ((ScanListener2) entry.getValue()).onCategoryStart((CleanCategory) entry.getKey());
    }

    @Override
    public void reset() {
    }

    @Override
    public void onGroup(@NullableValue AdListener2 callback) {
    }

    @Override
    public void clean(@NullableValue ArrayList<CleanItem> items, @NonNullValue CleanCallback cleanCallback) {
    }

    @Override
    public void release(@NonNullValue CleanCategory category) {
    }
}
