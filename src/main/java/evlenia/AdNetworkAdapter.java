/*
 * Base class for ad network adapters. Subclasses supply initialization and init-error handling,
 * which report through InitListener. The class itself reads manifest meta-data and returns an
 * empty string from every identity getter until a subclass overrides it.
 */
package evlenia;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public abstract class AdNetworkAdapter {

    public abstract void initialize(Context context, InitListener listener);

    public abstract void onInitError(InitListener listener);

    /**
     * 从 Manifest 的 meta-data 中读取是否有对应的元数据。
     *
     * @param context Context 对象
     * @param key Meta-Data 在 Manifest 中的唯一标识
     * @return 如果对应的 Meta-Data 存在，返回相应的 String；如果不存在则返回 null。
     */
    public String readMetaData(Context context, String key) {
        // The application's own package is looked up with GET_META_DATA. If the package manager
        // cannot find it, the catch falls back to the meta-data on the context's own
        // ApplicationInfo.
        try {
            Bundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            if (bundle != null) {
                return bundle.getString(key);
            }
        } catch (PackageManager.NameNotFoundException e) {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo != null && applicationInfo.metaData != null) {
                return applicationInfo.metaData.getString(key);
            }
        }
        return null;
    }

    /**
     * Each identity getter returns an empty string rather than null unless a subclass overrides
     * it.
     */
    public String getAdapterVersion() {
        return "";
    }

    public String getAdapterTag() {
        return "";
    }

    public String getNetworkTag() {
        return "";
    }

    public String getNetworkId() {
        return "";
    }

    public String getNetworkName() {
        return "";
    }

    public String getSdkVersion() {
        return "";
    }


    public interface InitListener {
        void onSuccess();
        void onFailed(String msg);
    }
}
