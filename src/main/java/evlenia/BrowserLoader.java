package evlenia;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Scans the folders named by a key (relative to external storage, or absolute) for one scan
 * category: each file is reported to the callback, then the bucket is stored in ResultCache under
 * its id and handed over. One scan at a time; cancel() stops the running one.
 */
public final class BrowserLoader {
    public final boolean includeHidden;
    public volatile boolean cancelled;

    public BrowserLoader(final boolean includeHidden) {
        this.includeHidden = includeHidden;
    }

    public void loadSingle(@NotNull final Context context, @NotNull final String key, @NotNull final ScanCategory category,
                           @NotNull final LoadCallback3 callback, final int id) {
        load(context, new String[]{key}, category, callback, id);
    }

    public void load(@NotNull final Context context, @NotNull final String[] keys, @NotNull final ScanCategory category,
                     @NotNull final LoadCallback3 callback, final int id) {
        cancelled = false;
        new Thread(() -> {
            final BucketGroup group = new BucketGroup(id);
            for (final String key : keys) {
                final File dir = key.startsWith("/") ? new File(key) : new File(Environment.getExternalStorageDirectory(), key);
                scan(dir, category, callback, group);
            }
            if (cancelled) {
                return;
            }
            ResultCache.INSTANCE.store(id, group);
            callback.onError(category, AdSize.SCANNED, group, null);
        }).start();
    }

    private void scan(final File dir, final ScanCategory category, final LoadCallback3 callback, final BucketGroup group) {
        final File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (final File file : files) {
            if (cancelled) {
                return;
            }
            if (!includeHidden && file.getName().startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                scan(file, category, callback, group);
                continue;
            }
            final Download record = new Download();
            record.title = file.getName();
            record.name = file.getName();
            record.type = 1; // a plain file: buildNode lists it by name and size
            record.path = file.getPath();
            record.sourceUrl = record.path;
            record.size = file.length();
            record.lastModified = file.lastModified();
            group.listeners.add(record);
            group.totalSize += record.size;
            callback.onLoad(category, AdSize.SCANNED, 0, record.path, record.size, null);
        }
    }

    public void cancel() {
        cancelled = true;
    }
}
