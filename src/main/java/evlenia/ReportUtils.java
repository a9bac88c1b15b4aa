/*
 * Has three groups of static helpers. Some write small tables of int, short, byte and bool fields
 * through a ByteBufferBuilder. One assembles a ReportData from locale, clock, OS and package
 * details. Two store GroupableItem lists in an app-private file with Java serialization.
 * saveRecords first calls loadRecords, which reads the file and then deletes it. It then writes
 * the old and new records back as one array.
 */
package evlenia;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.os.LocaleListCompat;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public final class ReportUtils extends FlatTable {
    /**
     * The parameters i to i4 go into slots 0 to 3, while the fields are added from slot 3 down to
     * 0; the method returns the result of endTable.
     */
    public static int buildIntTable(ByteBufferBuilder builder, int i, int i2, int i3, int i4) {
        builder.startTable(4);
        builder.addInt(3, i4, 0);
        builder.addInt(2, i3, 0);
        builder.addInt(1, i2, 0);
        builder.addInt(0, i, 0);
        return builder.endTable();
    }

    public static ReportData createReportInfo(Context context) {
        ReportData.AppInfo appInfo;
        // The report uses the first entry of the default locale list as its locale tag.
        String localeTag = LocaleListCompat.getDefault().get(0).toString();
        long currentTimeMillis = System.currentTimeMillis();
        Calendar instance = Calendar.getInstance();
        // time zone offset in minutes
        short offset = (short) (instance.getTimeZone().getOffset(instance.getTimeInMillis()) / 1000 / 60);
        int i = Build.VERSION.SDK_INT;
        String releaseInfo = Build.VERSION.RELEASE;
        // Only the locale tag, current time, offset, SDK level and release string are filled from
        // the device; the other header slots get null, false, -1 or empty values.
        ReportData.Builder reportDataBuilder = new ReportData.Builder(null, null, false, (byte) -1, (byte) -1, null, localeTag, "", currentTimeMillis, offset, -1, -1, i, releaseInfo, false, false, -1L, StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));

        String imeiMain = DeviceIds2.getPrimaryId();
        String imeiSub = DeviceIds2.getSecondaryId();
        String appInfoExtra = StringCipher.decode(new byte[]{}, new byte[]{});
        String packageName = context.getPackageName();
        PackageManager packageManager = context.getPackageManager();

        // If the package lookup throws, the exception is ignored and packageInfo stays null, which
        // leaves appInfo null in the report.
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (Exception e) {

        }

        if (packageInfo == null) {
            appInfo = null;
        } else {
            String processName = AppEnvironment.getProcessName();
            String installerPkgName = packageManager.getInstallerPackageName(packageName);
            List<String> idList = DeviceIds2.getIdList();
            // The version code comes from PackageInfoUtils, and the install and update times come
            // from the PackageInfo found above.
            appInfo = new ReportData.AppInfo(
                    imeiMain,
                    imeiSub,
                    appInfoExtra,
                    packageName,
                    PackageInfoUtils.getVersionCode(context),
                    processName,
                    null,
                    installerPkgName,
                    packageInfo.firstInstallTime,
                    packageInfo.lastUpdateTime,
                    (short) 0,
                    idList, "",
                    "",
                    "");
        }
        ReportData.Config config = new ReportData.Config(null, false, false, -1);
        return new ReportData(reportDataBuilder, appInfo, config);
    }

    /**
     * Returns the records stored under the given file name, or an empty list when the file is
     * missing or cannot be read as a GroupableItem array.
     */
    public static List<GroupableItem> loadRecords(String str) {
        List<GroupableItem> arrayList = new ArrayList<>();
        ObjectInputStream objectInputStream = null;
        try {
            objectInputStream = new ObjectInputStream(AppEnvironment.getContext().openFileInput(str));
            // Arrays.asList gives a fixed-size list backed by the array, so callers cannot add to
            // the list returned after a successful read.
            arrayList = Arrays.asList((GroupableItem[]) objectInputStream.readObject());
            // The file is deleted only after a successful read, so each stored batch is returned
            // once; saveRecords relies on this when it writes the merged list back.
            AppEnvironment.getContext().deleteFile(str);
            try {
                objectInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception unused) {
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (Throwable th) {
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            throw th;
        }
        return arrayList;
    }

    /**
     * The bytes b, b2 and b3 go into slots 0, 1 and 3, and the ints i and i2 into slots 2 and 4;
     * the two ints are added before the bytes.
     */
    public static int buildMixedTable(ByteBufferBuilder builder, byte b, byte b2, int i, byte b3, int i2) {
        builder.startTable(5);
        builder.addInt(4, i2, 0);
        builder.addInt(2, i, 0);
        builder.addByte(3, b3, 0);
        builder.addByte(1, b2, 0);
        builder.addByte(0, b, 0);
        return builder.endTable();
    }

    /**
     * i goes into int slot 0, i2 and i3 into short slots 1 and 2, and z into bool slot 3, whose
     * default is false.
     */
    public static int buildBoolTable(ByteBufferBuilder builder, int i, int i2, int i3, boolean z) {
        builder.startTable(4);
        builder.addShort(2, i3, 0);
        builder.addShort(1, i2, 0);
        builder.addInt(0, i, 0);
        builder.addBool(3, z, false);
        return builder.endTable();
    }

    /**
     * Returns false without touching the file when records is null or empty; otherwise it returns
     * true once the merged array has been written.
     */
    public static boolean saveRecords(List<GroupableItem> records, String str) {
        boolean z = false;
        if (records != null && records.size() > 0) {
            ArrayList arrayList = new ArrayList();
            // The existing records come first and the new ones after them, so the stored order
            // follows the order of the saves.
            arrayList.addAll(loadRecords(str));
            arrayList.addAll(records);
            ObjectOutputStream objectOutputStream = null;
            try {
                // Mode 0 is Context.MODE_PRIVATE, which replaces the whole file with the merged
                // array.
                objectOutputStream = new ObjectOutputStream(new BufferedOutputStream(AppEnvironment.getContext().openFileOutput(str, 0)));
                // The array is typed GroupableItem[], so the cast in loadRecords matches what is
                // written here.
                GroupableItem[] groupableItemArr = new GroupableItem[arrayList.size()];
                arrayList.toArray(groupableItemArr);
                objectOutputStream.writeObject(groupableItemArr);
                // Success is recorded before close, so an exception from close does not change the
                // result.
                z = true;
                try {
                    objectOutputStream.close();
                } catch (Exception e) {
                }
            } catch (Exception unused) {
                if (objectOutputStream != null) {
                    try {
                        objectOutputStream.close();
                    } catch (Exception e2) {
                    }
                }
            } catch (Throwable th) {
                if (objectOutputStream != null) {
                    try {
                        objectOutputStream.close();
                    } catch (Exception e3) {
                    }
                }
                throw th;
            }

        }
        return z;
    }
}
