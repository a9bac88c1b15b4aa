/*
 * Gathers app and device attributes into public string fields and serializes them into a
 * JSONObject. getInstance keeps one lazily built instance per process, made from the first Context
 * passed in. The constructor fills platform, manufacturer, version code and name, locale, build
 * code, install source and time zone offset. Every other field stays empty unless code outside
 * this class assigns it. toJson writes each field under a key returned by StringDecoder.decrypt
 * and swallows any exception, so a failure leaves a partly filled object.
 */
package evlenia;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Locale;
import java.util.TimeZone;

import org.interlaken.common.utils.PackageUtil;
import org.json.JSONObject;

public class DeviceInfo {
    public Context context;
    public String platform = "";
    public String model = "";
    public String buildCode = "";
    public String manufacturer = "";
    public String appVersionCode = "";
    public String appVersionName = "";
    public String osVersion = "";
    public String deviceType = "";
    public String deviceId = "";
    public String ipAddress = "";
    public String carrier = "";
    public String locale = "";
    public String networkType = "";
    public String installSource = "";
    public String screenSize = "";
    public String densityLabel = "";
    public String orientation = "";
    public String brand = "";
    public String serial = "";
    public String androidId = "";
    public String timezoneOffset = "";
    public String bootTime = "";

    /**
     * Null until the first getInstance call, then reused.
     */
    public static DeviceInfo instance = null;

    public DeviceInfo(Context context) {
        this.context = context;

        this.platform = BuildInfo.sdkName;
        this.manufacturer = BuildInfo.manufacturer;
        // getSelfVersionCode's result is stored as text, like every other field.
        this.appVersionCode = String.valueOf(PackageUtil.getSelfVersionCode(context));
        this.appVersionName = readAppVersionName(context);
        this.locale = getLocale();

        this.buildCode = String.valueOf(BuildInfo.buildCode);

        readInstallSource(context);

        // The raw offset is in milliseconds, so dividing by 1000 and then 60 gives whole minutes:
        // UTC+5:30 is 19,800,000 ms, which becomes 330. Daylight saving is not included in a raw
        // offset.
        this.timezoneOffset = String.valueOf(TimeZone.getDefault().getRawOffset() / 1000 / 60);
    }

    /**
     * Synchronized so that two first callers cannot build two instances. Once the instance exists,
     * later context arguments are ignored.
     */
    public static synchronized DeviceInfo getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfo(context);
        }
        return instance;
    }

    /**
     * The install source is copied from the BuildInfo constant; the package manager fetched here
     * is not consulted.
     */
    public final void readInstallSource(Context context) {
        PackageManager packageManager = context.getPackageManager();
        installSource = BuildInfo.installSourceName;
    }

    /**
     * Joins language and country with a decoded separator. Lowercasing under Locale.ENGLISH keeps
     * the result independent of the device locale's case rules. If the country is empty, the
     * string ends with the separator.
     */
    public final String getLocale() {
        Locale locale = Locale.getDefault();
        if (locale == null) return "";
        StringBuilder sb = new StringBuilder();
        sb.append(locale.getLanguage());
        sb.append(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        sb.append(locale.getCountry());
        return sb.toString().toLowerCase(Locale.ENGLISH);
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), platform);
            jsonObject.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), model);
            jsonObject.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), buildCode);
            jsonObject.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), manufacturer);
            jsonObject.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), appVersionCode);
            jsonObject.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), appVersionName);
            jsonObject.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), osVersion);
            jsonObject.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), deviceType);
            jsonObject.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), deviceId);
            jsonObject.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), ipAddress);
            jsonObject.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), carrier);
            jsonObject.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), locale);
            jsonObject.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), networkType);
            jsonObject.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), installSource);
            jsonObject.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), screenSize);
            jsonObject.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), densityLabel);
            jsonObject.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), orientation);
            jsonObject.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), brand);
            jsonObject.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), serial);
            jsonObject.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), androidId);
            // The offset is recomputed here instead of being read from timezoneOffset, so it
            // reflects the time zone at serialization time.
            jsonObject.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), String.valueOf(TimeZone.getDefault().getRawOffset() / 1000 / 60));

        } catch (Exception e) {
        }
        // Reached even after an exception, so callers can receive fewer keys than there are
        // fields.
        return jsonObject;
    }

    /**
     * Returns "" when the app's own package lookup fails; otherwise it returns
     * PackageInfo.versionName, which may be null.
     */
    public final String readAppVersionName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
