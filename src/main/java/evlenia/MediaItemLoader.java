/*
 * Turns a link, a file or a cursor row into a Download record with the same fixed defaults (retry
 * count 18, UN_KNOW status, ready, not valid, cached or debug) and a description. File and cursor
 * records take their description from a segment of the text and the selected storage volume name.
 * Checked links instead use an application label kept in StateRegistry.lastValue. Volume choice
 * and labels live in static fields, so the first successful lookup is reused by later calls, and
 * only link records are registered through addIfNotPresent.
 */
package evlenia;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Builds {@link Download} records for items of unknown source.
 */
public final class MediaItemLoader extends AbstractMediaLoader {

    /**
     * 加载项目
     *
     * @param context 上下文
     * @param uri     链接信息
     * @return 生成的记录
     */
    @Nullable
    @Override
    public Download buildFromLink(@Nullable Context context, @NotNull LinkInfo uri, long startTime, long hash) {

        final Download record = new Download();
        record.retryCount = 18;
        record.status = Status.UN_KNOW;
        record.ready = true;
        // With a URI, the text is its resolved form and the raw string is kept as sourceUrl.
        // Without one, the title, or an empty string for a null title, is used as text and
        // sourceUrl is left unset.
        if (null != uri.uri) {
            record.text = HostResolver.resolver.resolve(context, uri.uri.toString());
            record.sourceUrl = uri.uri.toString();
        } else {
            record.text = null == uri.title ? "" : uri.title;
        }
        record.startTime = hash;
        record.size = startTime;
        record.valid = false;
        record.cached = false;
        record.debug = false;

        // The label is computed only while lastValue is empty, so the first non-empty result is
        // reused by every later checked link.
        if (uri.isChecked) {
            // 只在尚无缓存值时解析应用名称
            if (TextUtils.isEmpty(StateRegistry.lastValue)) {
                String packageName = ByteStringDecoder.decoder.decode(new byte[]{},new byte[]{18,67});
                String appLabel = null;
                if (!TextUtils.isEmpty(packageName)) {
                    appLabel = loadAppLabel(context, packageName);
                }
                // When the first package gives no label because its name is empty or its lookup
                // failed, a second decoded package name is tried before falling back to a segment
                // of the record text.
                if (TextUtils.isEmpty(appLabel)) {
                    appLabel = loadAppLabel(context, ByteStringDecoder.decoder.decode(new byte[]{},new byte[]{}));
                }
                // The label is stored even when empty so that the check below can replace it;
                // lastValue ends up holding either a label or whatever extractSegment returns.
                StateRegistry.lastValue = appLabel;
                if (TextUtils.isEmpty(StateRegistry.lastValue)) {
                    StateRegistry.lastValue = UrlUtils.helper.extractSegment(record.title, record.text);
                }
            }
            String description = StateRegistry.lastValue;
            record.description = null == description ? "" : description;
        } else {
            String titleSegment = UrlUtils.helper.extractSegment(record.text, volumeName(context));
            record.description = null == titleSegment ? "" : titleSegment;
        }
        // Only link records reach this step; buildFromFile and buildFromCursor return their
        // records without registering them.
        addIfNotPresent(record);
        return record;
    }

    /**
     * Presence is tested against ItemRegistry.entries, keyed by the record text. When the text is
     * absent, the record is appended to StateRegistry.records and urlVisitCounts maps the text to
     * 1; when it is present, neither is changed.
     */
    private void addIfNotPresent(Download record) {
        String url = record.text;
        boolean isContains = ItemRegistry.entries.containsKey(url);
        if (!isContains) {
            StateRegistry.records.add(record);
            StateRegistry.urlVisitCounts.put(url, 1);
        }
    }

    /**
     * Returns the label of the given package, cached in {@link PackageUtils2#labelCache}; an empty
     * package name gives {@code null}, an unknown package an empty string.
     */
    private static String loadAppLabel(@Nullable Context context, String packageName) {
        if (packageName == null || packageName.length() == 0) {
            return null;
        }
        if (PackageUtils2.labelCache == null) {
            PackageUtils2.labelCache = new ConcurrentHashMap<>();
        }
        ConcurrentHashMap<String, CharSequence> labels = PackageUtils2.labelCache;
        // An empty cached label counts as a miss, so a package whose lookup failed and was stored
        // as "" is queried again on every call.
        CharSequence cached = labels.get(packageName);
        if (cached != null && cached.length() != 0) {
            return cached.toString();
        }
        CharSequence label = null;
        // A null context, or any exception from the package manager such as an unknown package,
        // leaves the label null, and it is then stored and returned as an empty string.
        if (context != null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                if (packageInfo != null && packageInfo.applicationInfo != null) {
                    label = packageInfo.applicationInfo.loadLabel(packageManager);
                }
            } catch (Exception e) {
                label = null;
            }
        }
        if (label == null) {
            label = "";
        }
        PackageUtils2.labelCache.put(packageName, label);
        return label.toString();
    }

    /**
     * Returns the name of the selected storage volume, choosing it first if needed, or an empty
     * string.
     */
    private static String volumeName(@Nullable Context context) {
        CacheKey2 volume = null;
        if (context != null) {
            // The volume is chosen once and kept in StorageVolumes.selectedVolume. If no volume
            // qualifies, it stays null and the scan runs again on the next call.
            if (StorageVolumes.selectedVolume == null) {
                ArrayList<CacheKey2> volumes = (ArrayList) StorageVolumes.finder.getAllVolumes(context.getApplicationContext());
                // The last volume of type 1 wins; a single volume is always taken
                for (CacheKey2 candidate : volumes) {
                    if (candidate.version == 1 || volumes.size() == 1) {
                        StorageVolumes.selectedVolume = candidate;
                    }
                }
            }
            volume = StorageVolumes.selectedVolume;
        }
        return volume == null || volume.name == null ? "" : volume.name;
    }


    /**
     * 加载项目
     *
     * @param context 上下文
     * @param uri     媒体文件
     * @return 生成的记录
     */
    @Nullable
    @Override
    public Download buildFromFile(@Nullable Context context, @NotNull File uri) {
        long fileSize = uri.length();
        long startTime = uri.lastModified();

        // 以秒记录的时间换算成毫秒
        if (startTime * 1000 <= System.currentTimeMillis()) {
            // For example, a seconds value of 1,700,000,000 times 1000 is not in the future, so it
            // becomes 1,700,000,000,000. A millisecond value times 1000 lies far ahead, so it is
            // kept as it is. A missing file's 0 passes the test and stays 0.
            startTime *= 1000;
        }
        final Download record = new Download();
        record.retryCount = 18;
        record.status = Status.UN_KNOW;
        record.ready = true;
        record.text = uri.getAbsolutePath();
        record.startTime = startTime;
        record.size = fileSize;
        record.valid = false;
        record.cached = false;
        record.debug = false;
        String titleSegment = UrlUtils.helper.extractSegment(record.text, volumeName(context));
        record.description = null == titleSegment ? "" : titleSegment;
        return record;
    }
    @Nullable
    @Override
    public Download buildFromCursor(@Nullable Context context, @NotNull Cursor cursor,
                                    @NotNull String uri) {
        final Download record = new Download();
        record.retryCount = 18;
        record.status = Status.UN_KNOW;
        record.ready = true;
        record.text = uri;
        // The timestamp and size come from the dateModified and size fields, and the uri argument
        // becomes the text.
        record.startTime = dateModified;
        record.size = size;
        record.valid = false;
        record.cached = false;
        record.debug = false;
        String titleSegment = UrlUtils.helper.extractSegment(record.text, volumeName(context));
        record.description = null == titleSegment ? "" : titleSegment;
        return record;
    }
    @NotNull
    @Override
    public Status getMediaType() {
        return Status.UN_KNOW;
    }


}
