/*
 * Discovers mounted storage volumes and caches the results in static fields. getAllVolumes asks
 * the StorageManager for volume paths through reflectively resolved methods, keeps those whose
 * state matches a decoded value and measures each with StatFs. getExternalVolume does the same for
 * the external storage directory, and the two results are merged with the external volume first.
 * getSelectedVolume and VolumeFinder.getVolumePaths filter that list to entries whose version is
 * 1, or to the only entry when the list has one, and cache what they find; nothing in this class
 * clears those caches.
 */
package evlenia;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StorageVolumes {

    @NonNull
    public static final VolumeFinder finder = new VolumeFinder();
    /**
     * Set after the first reflective lookup even when it throws, so a failed lookup is not retried
     * and both method fields stay null; volatile so other threads see the write.
     */
    public static volatile boolean methodsResolved = false;
    @Nullable
    public static Method volumeListMethod;
    @Nullable
    public static Method volumeStateMethod;

    /**
     * Cached by getSelectedVolume; stays null when no volume qualifies, in which case the next
     * call searches again.
     */
    @Nullable
    public static CacheKey2 selectedVolume;
    /**
     * Cached by getVolumePaths on its first call; an empty list, once cached, is what every later
     * call returns.
     */
    @Nullable
    public static ArrayList<String> volumePaths;

    @Nullable
    public static final CacheKey2 getSelectedVolume(@Nullable Context context) {
        if (context == null) return null;
        if (selectedVolume == null) {
            // Volumes found by reflection get version 2 and the external volume gets version 1, so
            // this loop picks the external volume when present, or the only entry of a one-item
            // list. Examples: [external v1, card v2] gives external; [card v2] gives card; [a v2,
            // b v2] gives null. If several entries match, the last one wins.
            final ArrayList<CacheKey2> allVolumes = (ArrayList<CacheKey2>) finder.getAllVolumes(context.getApplicationContext());
            Iterator<CacheKey2> i = allVolumes.iterator();
            while (i.hasNext()) {
                CacheKey2 v = i.next();
                if (v.version == 1 || allVolumes.size() == 1) {
                    selectedVolume = v;
                }
            }
        }
        return selectedVolume;
    }

    public static final class VolumeFinder {
        @NonNull
        public final List<String> getVolumePaths(@NonNull Context context) {
            if (volumePaths == null) {
                List<CacheKey2> all = getAllVolumes(context.getApplicationContext());
                // Applies the same filter as getSelectedVolume but collects each volume's name
                // instead of the volume itself.
                volumePaths = new ArrayList<>(((ArrayList<CacheKey2>) all).size());
                Iterator<CacheKey2> i = all.iterator();
                while (i.hasNext()) {
                    CacheKey2 v = i.next();
                    if (v.version == 1 || ((ArrayList<CacheKey2>) all).size() == 1) {
                        if (volumePaths == null) continue;
                        volumePaths.add(v.name);
                    }
                }
            }
            ArrayList<String> paths = volumePaths;
            Intrinsics.checkNotNullPointer(paths);
            return paths;
        }

        @Nullable
        public final CacheKey2 getExternalVolume() {
            // Any Throwable, including one from StatFs on an unusable path, is printed and turned
            // into a null result.
            try {
                File file = Environment.getExternalStorageDirectory();
                if (file == null) {
                    return null;
                }
                byte[] bytea8 = new byte[]{(byte) 118, (byte) 13, (byte) 110, (byte) 12, (byte) 111, (byte) 7, (byte) 127};
                byte[] bytea9 = new byte[]{(byte) 27, (byte) 98};
                // Continues only when the external storage state equals the decoded string.
                if (Intrinsics.areEqual(ByteStringDecoder.decoder.decode(bytea8, bytea9), Environment.getExternalStorageState())) {
                    String path = FileOps.fileUtils.getCanonicalPathOrNull(file.getAbsolutePath());
                    if (!(path == null || path.length() == 0)) {
                        // The path is made canonical and then given a trailing slash; a null or
                        // empty result at either step yields null.
                        path = UrlUtils.helper.addTrailingSlash(path);
                        if (!(path == null || path.length() == 0)) {
                            StatFs fs = new StatFs(path);
                            long block = fs.getBlockSizeLong();
                            long count = fs.getBlockCountLong();
                            long available = fs.getAvailableBlocksLong();
                            // Sizes are block counts times the block size; for example, 1,000
                            // available blocks of 4,096 bytes give 4,096,000 available bytes.
                            return new CacheKey2(path, 1, new LabeledTimeRange(available * block, count * block, path));
                        }
                    }
                }
            } catch (Throwable err) {
                err.printStackTrace();
            }
            return null;
        }

        @NonNull
        public final List<CacheKey2> getAllVolumes(@Nullable Context context) {
            ArrayList<CacheKey2> allvolumes = null;
            if (context != null) {
                byte[] bytea10 = {};
                Object systemService = context.getSystemService(ByteStringDecoder.decoder.decode(bytea10, new byte[]{}));
                // A missing service, or one that is not a StorageManager, leaves allvolumes null
                // so that only the external volume can be returned.
                StorageManager manager = systemService instanceof StorageManager ? (StorageManager) systemService : null;
                if (manager != null) {
                    if (!methodsResolved) {
                        // Resolution runs under a lock on this finder, and the flag is written
                        // after the lock is released.
                        synchronized (this) {
                            try {
                                Method method = manager.getClass().getMethod(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}));
                                method.setAccessible(true);
                                volumeListMethod = method;
                                Method method1 = manager.getClass().getMethod(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}), String.class);
                                method1.setAccessible(true);
                                volumeStateMethod = method1;
                            } catch (Exception ignored) {
                            }
                        }
                        methodsResolved = true;
                    }
                    Method listMethod = volumeListMethod;
                    if (listMethod != null) {
                        String[] paths;
                        try {
                            Intrinsics.checkNotNullPointer(listMethod);
                            Object volumes = listMethod.invoke(manager);
                            // A result other than String[], or an invocation error, leaves paths
                            // null and skips the per-volume scan.
                            paths = volumes instanceof String[] ? (String[]) volumes : null;
                        } catch (Exception ignored) {
                            paths = null;
                        }
                        if (paths != null && volumeStateMethod != null) {
                            allvolumes = new ArrayList<>();
                            int i = 0;
                            int size = paths.length;
                            while (i < size) {
                                String path = paths[i];
                                // Empty paths are skipped, and each remaining path is kept only if
                                // its reported state equals the decoded value; an exception on one
                                // path skips only that path.
                                if (!(path.length() <= 0)) {
                                    try {
                                        Method method2 = volumeStateMethod;
                                        Intrinsics.checkNotNullPointer(method2);
                                        Object state = method2.invoke(manager, path);
                                        String statev = state instanceof String ? (String) state : null;
                                        byte[] bytea11 = {};
                                        byte[] bytea12 = {(byte) 73, (byte) 45};
                                        if (Intrinsics.areEqual(ByteStringDecoder.decoder.decode(bytea11, bytea12), statev)) {
                                            String path9 = FileOps.fileUtils.getCanonicalPathOrNull(path);
                                            if (!(path9 == null || path9.length() == 0)) {
                                                path9 = UrlUtils.helper.addTrailingSlash(path9);
                                                if (!(path9 == null || path9.length() == 0)) {
                                                    StatFs fs = new StatFs(path9);
                                                    long block = fs.getBlockSizeLong();
                                                    long count = fs.getBlockCountLong();
                                                    long available = fs.getAvailableBlocksLong();
                                                    // Version 2 keeps these entries out of
                                                    // getSelectedVolume's filter unless the final list
                                                    // holds exactly one entry.
                                                    allvolumes.add(new CacheKey2(path9, 2, new LabeledTimeRange(available * block, count * block, path9)));
                                                }
                                            }
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }
                                i++;
                            }
                        }
                    }
                }
            }
            final CacheKey2 extVolume = getExternalVolume();
            ArrayList<CacheKey2> result = new ArrayList<>();
            // Ensure external storage shows up first.
            if (extVolume != null && allvolumes != null && !allvolumes.isEmpty()) {
                result.add(extVolume);
                Iterator<CacheKey2> i = allvolumes.iterator();
                while (i.hasNext()) {
                    CacheKey2 v = i.next();
                    // Drops a reflected entry whose name equals the external volume's, so the
                    // external volume is not listed twice.
                    if (Intrinsics.areEqual(v.name, extVolume.name)) continue;
                    result.add(v);
                }
                return result;
            }
            // Without both sources, whichever exists is returned alone; with neither, the result
            // is an empty list rather than null.
            if (extVolume != null) {
                result.add(extVolume);
            }
            if (allvolumes != null && !allvolumes.isEmpty()) {
                result.addAll(allvolumes);
            }
            return result;
        }

    }
}
