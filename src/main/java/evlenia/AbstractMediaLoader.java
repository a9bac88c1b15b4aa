package evlenia;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractMediaLoader implements MediaSource {
    public long dateModified;
    public long size;

    @Nullable
    public abstract Download buildFromLink(@Nullable Context context, @NotNull LinkInfo linkInfo, long size, long modified);

    @NotNull
    public abstract Status getMediaType();

    public final boolean isWithinSizeLimit(long fileSize, AdSize adFormat) {
        if (adFormat == AdSize.PRIMARY || adFormat == AdSize.SECONDARY || adFormat == AdSize.TERTIARY) return true;
        Status type = getMediaType();
        if (type == Status.IMAGE || type == Status.VIDEO || type == Status.AUDIO || type == Status.DOCUMENT) {
            return fileSize > AppComponent.impl.getScanConfig().getBufferSize();
        }
        return true;
    }

    @Override
    @Nullable
    public Download loadFromCursor(@NotNull Cursor cursor, @NotNull String songUri, @NotNull AdSize adFormat) {
        Context context = AppEnvironment.getContext();
        Status mediaType = getMediaType();
        if (mediaType != Status.EMPTY_FILE && mediaType != Status.IMAGE && isDirectoryPath(songUri)) {
            return null;
        }
        int index = cursor.getColumnIndex(ByteStrings.codec.decode(new byte[]{}, new byte[]{}));
        if (index >= 0) {
            size = cursor.getLong(index);
        }
        if (!isWithinSizeLimit(size, adFormat)) return null;

        int nameIndex = cursor.getColumnIndex(ByteStrings.codec.decode(new byte[]{}, new byte[]{}));
        if (nameIndex >= 0) {
            cursor.getString(nameIndex);
        }
        int modifiedIndex = cursor.getColumnIndex(ByteStrings.codec.decode(new byte[]{}, new byte[]{}));
        if (modifiedIndex >= 0) {
            dateModified = cursor.getLong(modifiedIndex);
        }
        // values given in seconds are turned into milliseconds
        if (dateModified * 1000L <= System.currentTimeMillis()) {
            dateModified *= 1000L;
        }
        Download cacheRecord = buildFromCursor(context, cursor, songUri);
        if (cacheRecord != null) {
            CacheKey2 volume = null;
            if (context != null) {
                if (StorageVolumes.selectedVolume == null) {
                    ArrayList<CacheKey2> volumes = (ArrayList<CacheKey2>) StorageVolumes.finder.getAllVolumes(context.getApplicationContext());
                    for (CacheKey2 p : volumes) {
                        if (p.version == 1 || volumes.size() == 1) {
                            StorageVolumes.selectedVolume = p;
                        }
                    }
                }
                volume = StorageVolumes.selectedVolume;
            }
            String s = volume != null ? volume.name : null;
            if (s == null) {
                s = "";
            }
            cacheRecord.title = s;
        }
        boolean shouldSkip = cacheRecord != null && cacheRecord.retryCount == 47;

        if (!shouldSkip) {
            buildFromCopy(context, cacheRecord);
            enqueueCopy(context, cacheRecord, adFormat);
        }

        return cacheRecord;
    }

    public final boolean isDirectoryPath(String songUri) {
        try {
            File file = new File(songUri);
            if (file.exists() && file.isDirectory()) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    @Nullable
    public Download buildFromCursor(@Nullable Context context, @NotNull Cursor cursor, @NotNull String songUri) {
        return null;
    }

    @Override
    @Nullable
    public Download loadFromFile(@NotNull File file, @NotNull AdSize adFormat) {
        Context context = AppEnvironment.getContext();
        if (!isWithinSizeLimit(file.length(), adFormat)) return null;

        Download cacheRecord = buildFromFile(context, file);
        if (cacheRecord != null) {
            CacheKey2 volume = null;
            if (context != null) {
                if (StorageVolumes.selectedVolume == null) {
                    ArrayList<CacheKey2> volumes = (ArrayList<CacheKey2>) StorageVolumes.finder.getAllVolumes(context.getApplicationContext());
                    for (CacheKey2 p : volumes) {
                        if (p.version == 1 || volumes.size() == 1) {
                            StorageVolumes.selectedVolume = p;
                        }
                    }
                }
                volume = StorageVolumes.selectedVolume;
            }
            String s = volume != null ? volume.name : null;
            if (s == null) {
                s = "";
            }
            cacheRecord.title = s;
        }

        boolean shouldSkip = cacheRecord != null && cacheRecord.retryCount == 47;

        if (!shouldSkip) {
            buildFromCopy(context, cacheRecord);
            if (cacheRecord != null) {
                long startTime = cacheRecord.startTime;
                if (startTime >= System.currentTimeMillis() - AppComponent.impl.getScanConfig().getMaxAge()) {
                    Download copy = new Download();
                    copy.persisted = false;
                    copy.valid = false;
                    copy.text = cacheRecord.text;
                    copy.path = cacheRecord.path;
                    copy.tags = cacheRecord.tags;
                    copy.mimeType = cacheRecord.mimeType;
                    copy.source = cacheRecord.source;
                    copy.album = cacheRecord.album;
                    copy.artist = cacheRecord.artist;
                    copy.year = cacheRecord.year;
                    copy.duration = cacheRecord.duration;
                    copy.label = cacheRecord.label;
                    copy.icon = cacheRecord.icon;
                    copy.genre = cacheRecord.genre;
                    copy.enabled = cacheRecord.enabled;
                    copy.lastModified = cacheRecord.lastModified;
                    copy.ready = true;
                    copy.size = cacheRecord.size;
                    copy.debug = cacheRecord.debug;
                    copy.startTime = startTime;
                    copy.retryCount = 30;
                    copy.status = Status.UN_KNOW;
                    copy.title = cacheRecord.title;
                    copy.uniqueId = cacheRecord.uniqueId;
                    buildFromCopy(context, copy);

                    switch (adFormat.ordinal()) {
                        case 2:
                            AltRecordQueue.completedJobs.add(copy);
                            break;
                        case 4:
                            StateRegistry.failedRequests.add(copy);
                            break;
                        default:
                            MainRecordQueue.entries.add(copy);
                            break;
                    }
                }
            }

            enqueueCopy(context, cacheRecord, adFormat);
        }

        return cacheRecord;
    }

    @Nullable
    public Download buildFromFile(@Nullable Context context, @NotNull File file) {
        return null;
    }

    @Override
    @Nullable
    public Download loadFromUri(@NotNull LinkInfo mediaRequest, long size, long dateModified, @NotNull AdSize adFormat) {
        Context context = AppEnvironment.getContext();
        String path = mediaRequest.uri != null ? HostResolver.resolve(context, mediaRequest.uri.toString()) : mediaRequest.title;
        if (getMediaType() != Status.EMPTY_FILE && isDirectoryPath(path)) {
            return null;
        }
        if (!isWithinSizeLimit(size, adFormat)) return null;

        Download cacheRecord = buildFromLink(context, mediaRequest, size, dateModified);
        if (cacheRecord != null) {
            CacheKey2 volume = null;
            if (context != null) {
                if (StorageVolumes.selectedVolume == null) {
                    ArrayList<CacheKey2> volumes = (ArrayList<CacheKey2>) StorageVolumes.finder.getAllVolumes(context.getApplicationContext());
                    for (CacheKey2 p : volumes) {
                        if (p.version == 1 || volumes.size() == 1) {
                            StorageVolumes.selectedVolume = p;
                        }
                    }
                }
                volume = StorageVolumes.selectedVolume;
            }
            String s = volume != null ? volume.name : null;
            if (s == null) {
                s = "";
            }
            cacheRecord.title = s;
        }

        boolean shouldSkip = cacheRecord != null && (cacheRecord.retryCount == 20 || cacheRecord.retryCount == 47);

        if (!shouldSkip) {
            buildFromCopy(context, cacheRecord);
        }

        boolean shouldSkip2 = cacheRecord != null && cacheRecord.retryCount == 47;

        if (!shouldSkip2) {
            enqueueCopy(context, cacheRecord, adFormat);
        }

        return cacheRecord;
    }

    public final void enqueueCopy(Context context, Download original, AdSize adFormat) {
        if (original == null) {
            return;
        }
        if (original.size / 1048576 >= AppComponent.impl.getScanConfig().getMinSize()) {
            Download copy = new Download();
            copy.persisted = false;
            copy.valid = false;
            copy.text = original.text;
            copy.path = original.path;
            copy.tags = original.tags;
            copy.mimeType = original.mimeType;
            copy.source = original.source;
            copy.album = original.album;
            copy.artist = original.artist;
            copy.year = original.year;
            copy.duration = original.duration;
            copy.label = original.label;
            copy.icon = original.icon;
            copy.genre = original.genre;
            copy.enabled = original.enabled;
            copy.lastModified = original.lastModified;
            copy.ready = true;
            copy.size = original.size;
            copy.debug = original.debug;
            copy.startTime = original.startTime;
            copy.retryCount = 13;
            copy.status = getMediaType();
            copy.title = original.title;
            copy.uniqueId = original.uniqueId;
            buildFromCopy(context, copy);
            if (!MainRecordQueue.queuedKeys.containsKey(copy.text)) {
                switch (adFormat.ordinal()) {
                    case 2:
                        AltRecordQueue.failedJobs.add(copy);
                        break;
                    case 4:
                        StateRegistry.mediaRequests.add(copy);
                        break;
                    default:
                        MainRecordQueue.pendingEntries.add(copy);
                        break;
                }
                MainRecordQueue.queuedKeys.put(copy.text, 1);
            }
        }
    }

    public final void buildFromCopy(Context context, Download cacheRecord) {
        String resolved;
        if (cacheRecord == null) {
            return;
        }
        String normalized = cacheRecord.text.toLowerCase(Locale.US);
        int length = cacheRecord.title.length();
        boolean matchesFirstPrefix = kotlin.text.StringsKt.startsWith(normalized, ByteStrings.codec.decode(new byte[]{}, new byte[]{}), length, true);
        if (matchesFirstPrefix && cacheRecord.retryCount == 30 || cacheRecord.retryCount == 13) {
            cacheRecord.description = ByteStrings.codec.decode(new byte[]{}, new byte[]{});
            return;
        }
        if (cacheRecord.status == Status.VIDEO || cacheRecord.status == Status.IMAGE) {
            int x = -1;
            if (matchesFirstPrefix) {
                x = length + 5;
            } else if (kotlin.text.StringsKt.startsWith(normalized, ByteStrings.codec.decode(new byte[]{}, new byte[]{}), length, true)) {
                x = length + 9;
            }
            if (x > 0) {
                if (kotlin.text.StringsKt.startsWith(normalized, ByteStrings.codec.decode(new byte[]{}, new byte[]{}), x, false)) {
                    cacheRecord.description = getMediaType() == Status.IMAGE ? ByteStrings.codec.decode(new byte[]{}, new byte[]{}) : ByteStrings.codec.decode(new byte[]{}, new byte[]{});
                } else {
                    cacheRecord.description = kotlin.text.StringsKt.startsWith(normalized, ByteStrings.codec.decode(new byte[]{}, new byte[]{}), x, false) ? ByteStrings.codec.decode(new byte[]{}, new byte[]{}) : (resolved = UrlKeyer.LabelResolver.lookupLabel(normalized)) != null ? resolved : "";
                }
                return;
            }
        }

        UrlKeyer.LabelResolver labelResolver = UrlKeyer.LabelResolver;
        String resolvedPackage = labelResolver.resolvePackage(cacheRecord.title, normalized);
        if (resolvedPackage == null || resolvedPackage.length() == 0) {
            String fallback = labelResolver.fallbackLabel(cacheRecord.title, normalized);
            cacheRecord.description = fallback != null ? fallback : "";
        } else {
            if (PackageUtils2.labelCache == null) {
                PackageUtils2.labelCache = new ConcurrentHashMap<>();
            }
            ConcurrentHashMap<String, CharSequence> map = PackageUtils2.labelCache;
            CharSequence label = map.get(resolvedPackage);
            if (label == null || label.length() == 0) {
                label = null;
                if (context != null) {
                    try {
                        PackageManager pm = context.getPackageManager();
                        PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(resolvedPackage, 0);
                        if (pkgInfo != null && pkgInfo.applicationInfo != null) {
                            label = pkgInfo.applicationInfo.loadLabel(pm);
                        }
                    } catch (Exception ignored) {
                    }
                }
                if (label == null) {
                    label = "";
                }
                PackageUtils2.labelCache.put(resolvedPackage, label);
            }
            cacheRecord.description = label.toString();
            cacheRecord.packageName = resolvedPackage;
        }

        if (cacheRecord.status == Status.AUDIO &&
                Intrinsics.areEqual(ByteStrings.codec.decode(new byte[]{}, new byte[]{}), cacheRecord.description)) {
            cacheRecord.description = ByteStrings.codec.decode(new byte[]{}, new byte[]{});
        }
    }
}
