package evlenia;

import java.util.UUID;

/** The attribution id of this install and the install stamp it was registered with (kept in PreferenceStore3). */
public class DeviceIds2 {
    public static final String ID_KEY = "attribution_id";
    public static final String STAMP_KEY = "attribution_install_stamp";
    public static volatile String id;
    public static volatile long storedStamp = -1L;

    public static synchronized void load() {
        id = PreferenceStore3.getProcessPrefs().getString(ID_KEY, null);
        storedStamp = PreferenceStore3.getLongPref(STAMP_KEY, -1L);
    }

    /** Stores a new id with this install's stamp (SyncWorker, once per install). */
    public static synchronized void register() {
        if (id == null) {
            id = UUID.randomUUID().toString();
            PreferenceStore3.getProcessPrefs().edit().putString(ID_KEY, id).apply();
        }
        storedStamp = PackageInfoUtils.getFirstInstallTime(AppEnvironment.getContext());
        PreferenceStore3.putLongPref(STAMP_KEY, storedStamp);
    }

    public static boolean isRegistered() {
        return id != null && storedStamp != -1L;
    }

    public static boolean hasStoredStamp() {
        return storedStamp != -1L;
    }

    public static long getStoredStamp() {
        return storedStamp;
    }

    public static String getId() {
        return id == null ? "" : id;
    }
}
