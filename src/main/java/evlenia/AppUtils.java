/*
 * Gathers static helpers: two methods that write fixed slot layouts through a ByteBufferBuilder,
 * package-info and preference checks that gate a prompt, a stored mode reader, the start of the
 * current day, and a serialized TrackEvent cache in the app's files directory. The cache pair
 * works together. saveCachedList merges what readCachedList returns, and that read deletes the
 * file, so the cache holds one array that each save rewrites whole.
 */
package evlenia;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import tracking.event.model.TrackEvent;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public final class AppUtils extends FlatTable {
    /**
     * Slots 0 to 16 match the 17 given to initFields. Calls go from 8-byte longs down to bytes and
     * booleans rather than in slot order, and each call passes 0 or false as that slot's default.
     */
    public static int encodeSettingsFields(ByteBufferBuilder builder, int combinedRotation, boolean x, byte y, byte z, int field4, int field5, int field6, long field7, short field8, int field9, int field10, int field11, boolean field12, boolean field13, long field14, long field15, int field16) {
        builder.initFields(17);
        builder.addLong(15, field15, 0L);
        builder.addLong(14, field14, 0L);
        builder.addLong(7, field7, 0L);
        builder.addInt(16, field16, 0);
        builder.addVarInt(11, field11, 0);
        builder.addInt(10, field10, 0);
        builder.addInt(9, field9, 0);
        builder.addVarInt(6, field6, 0);
        builder.addVarInt(5, field5, 0);
        builder.addVarInt(4, field4, 0);
        builder.addVarInt(0, combinedRotation, 0);
        builder.addShort(8, field8, 0);
        builder.addBoolean(13, field13, false);
        builder.addBoolean(12, field12, false);
        builder.addByte(3, z, 0);
        builder.addByte(2, y, 0);
        builder.addBoolean(1, x, false);
        return builder.build();
    }

    /**
     * Returns true only when firstInstallTime equals lastUpdateTime, so no update has been
     * installed since the first install. A missing PackageManager, missing package info or unknown
     * package name each give false.
     */
    public static boolean isFirstInstall() {
        boolean z;
        try {
            PackageManager packageManager = AppEnvironment.getApplication().getPackageManager();
            if (packageManager == null) {
                return false;
            }
            PackageInfo packageInfo = packageManager.getPackageInfo(AppEnvironment.getApplication().getPackageName(), 0);
            if (packageInfo == null) {
                return false;
            }
            if (packageInfo.firstInstallTime == packageInfo.lastUpdateTime) {
                z = true;
            } else {
                z = false;
            }
            return z;
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
    }

    /**
     * Returns an empty list for a missing, non-regular or unreadable file. Otherwise the list is
     * an Arrays.asList view of the deserialized array, so it cannot grow.
     */
    public static List<TrackEvent> readCachedList(String fileName) {
        File file;
        long fileSize;
        List<TrackEvent> arrayList = new ArrayList<>();
        ObjectInputStream objectInputStream = null;
        try {
            file = new File(AppEnvironment.getContext().getFilesDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName);
            fileSize = 0;
            if (file.exists()) {
                if (!file.isFile()) {
                    fileSize = 0;
                } else {
                    fileSize = file.length();
                }
            }
            // Cache files larger than 2 MiB are discarded instead of read
            if (fileSize > 2097152L) {
                // For example, a 3145728-byte file exceeds 2097152, so it is deleted unread.
                AppEnvironment.getContext().deleteFile(fileName);
                return arrayList;
            }
            objectInputStream = new ObjectInputStream(AppEnvironment.getContext().openFileInput(fileName));
            arrayList = Arrays.asList((TrackEvent[]) objectInputStream.readObject());
            // The file is deleted only after readObject succeeds, so a failed read leaves it in
            // place.
            AppEnvironment.getContext().deleteFile(fileName);
        } catch (FileNotFoundException unused) {
        } catch (ClassNotFoundException unused2) {
        } catch (IOException unused3) {
        } finally {
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (IOException unused4) {
                }
            }
        }
        return arrayList;
    }

    public static String getAppLabel(Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 16384);
        } catch (Exception e) {
        }
        int labelRes = packageInfo.applicationInfo.labelRes;
        return context.getResources().getString(labelRes);
    }

    public static boolean isPromptSuppressed(String key) {
        if (!AppEnvironment.isReady()) {
            return false;
        }
        // Returns true when the environment is ready, the app is a first install or a named
        // preference holds 1, and the key's own preference is not 1. For example, a first install
        // with key value 0 gives true, and with key value 1 gives false.
        return (isFirstInstall() || PreferenceStore3.getNamedPrefs().getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0) == 1) && PreferenceStore3.getNamedPrefs().getInt(key, 0) != 1;
    }

    /**
     * Fills slots 0 to 7 of the 8 given to initFields, highest slot first. Slots 0 and 3 go
     * through addInt, the rest through addVarInt, and every slot defaults to 0.
     */
    public static int encodeOptions(ByteBufferBuilder builder, int windowFade, int intensity, int isEnabled, int offsetY, int viewportH, int windowH, int localStateE, int desiredSize) {
        builder.initFields(8);
        builder.addVarInt(7, desiredSize, 0);
        builder.addVarInt(6, localStateE, 0);
        builder.addVarInt(5, windowH, 0);
        builder.addVarInt(4, viewportH, 0);
        builder.addInt(3, offsetY, 0);
        builder.addVarInt(2, isEnabled, 0);
        builder.addVarInt(1, intensity, 0);
        builder.addInt(0, windowFade, 0);
        return builder.build();
    }

    public static long getDayStartMillis() {
        Calendar cal2 = Calendar.getInstance(TimeZone.getTimeZone(StringDecoder.decode(new byte[]{}, new byte[]{})));
        // Fields 11, 13, 12 and 14 are Calendar.HOUR_OF_DAY, SECOND, MINUTE and MILLISECOND, so
        // zeroing them leaves the start of today in that time zone.
        cal2.set(11, 0);
        cal2.set(13, 0);
        cal2.set(12, 0);
        cal2.set(14, 0);
        return cal2.getTimeInMillis();
    }

    /**
     * Null or empty input returns false without touching the file. The previous cache is read
     * first because openFileOutput in mode 0 replaces the file, and the old events come before the
     * new ones. An old cache over 2 MiB is dropped by that read.
     */
    public static boolean saveCachedList(List<TrackEvent> list, String key) {
        ObjectOutputStream objectOutputStream = null;
        boolean success = false;
        if (list == null) {
            return false;
        }
        if (list.size() <= 0) {
            return false;
        }
        try {
            List<TrackEvent> fullList = new ArrayList<>();
            fullList.addAll(readCachedList(key));
            fullList.addAll(list);
            objectOutputStream = new ObjectOutputStream(new BufferedOutputStream(AppEnvironment.getContext().openFileOutput(key, 0)));
            // success becomes true only after the merged array is written, and an error during
            // close is ignored.
            objectOutputStream.writeObject(fullList.toArray(new TrackEvent[fullList.size()]));
            success = true;
        } catch (Exception e) {
        } finally {
            if (objectOutputStream != null) {
                try {
                    objectOutputStream.close();
                } catch (Exception e2) {
                }
            }
        }
        return success;
    }

    /**
     * Any stored value outside 0 to 2 falls back to 0. For example, a stored 5 returns 0.
     */
    public static int getStoredMode() {
        int mode = AppManager.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        switch (mode) {
            case 0:
            case 1:
            case 2:
                return mode;
            default:
                return 0;
        }
    }
}
