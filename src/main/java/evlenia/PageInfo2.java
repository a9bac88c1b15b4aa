/*
 * Gathers app, locale, network and platform details into one shared object and serializes them,
 * together with a filter selection and a tag list, as a JSON string. getInstance creates the
 * single instance on first use. The constructor fills fields from the package manager, the default
 * locale, the default time zone and SdkConfig. Setters adjust some fields, setFilters and
 * resetFilters choose the names that containsFilter and the isAllowed methods test, and toJson
 * reads everything when called, filling the SIM country code from the MCC lookup if it is still
 * empty. No method shown assigns imei, deviceId, mccCode or simOperator, so they serialize as
 * empty strings unless the public fields are set directly.
 */
package evlenia;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.interlaken.common.utils.MccUtil;
import org.interlaken.common.utils.PackageUtil;
import org.json.JSONArray;
import org.json.JSONObject;

public class PageInfo2 {
    public static final boolean DEBUG = false;
    public static PageInfo2 instance = null;

    public static final String encodedTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Four names fixed at class load. setFilters maps flag i to the entry at index i, so the order
     * here decides what each flag position means.
     */
    public static List<String> filterNames;
    public Context appContext;
    public String appPackage;
    public String appVersion;
    public String appVersionCode;
    public String appVersionName;
    public String androidId;
    public String channel;
    public String countryCode;
    public String deviceId;
    public String extra;
    public String imei;
    public boolean isTest;
    public String language;
    public String manufacturer;
    public String mccCode;
    public String model;
    public String networkName;
    public String networkType;
    public String osName;
    public String platform;
    public String screenSize;
    public String sdkVersion;
    public String serial;
    public String simCountryCode;
    public String simOperator;
    public List<String> tags;
    public String timezoneOffset;
    public String userId;
    public String versionName;

    static {
        ArrayList arrayList = new ArrayList();
        filterNames = arrayList;
        arrayList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        filterNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        filterNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        filterNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Every string field starts as "", so any field nothing assigns serializes as an empty string
     * rather than being missing. selectedFilters starts empty, which containsFilter treats as
     * allowing every filter.
     */
    public PageInfo2(Context context) {
        this.channel = "";
        this.appVersion = "";
        this.sdkVersion = "";
        this.appPackage = "";
        this.appVersionCode = "";
        this.versionName = "";
        this.countryCode = "";
        this.networkType = "";
        this.networkName = "";
        this.appVersionName = "";
        this.simCountryCode = "";
        this.language = "";
        this.osName = "";
        this.platform = "";
        this.manufacturer = "";
        this.deviceId = "";
        this.imei = "";
        this.mccCode = "";
        this.simOperator = "";
        this.screenSize = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.extra = "";
        this.timezoneOffset = "";
        this.model = "";
        this.androidId = "";
        this.serial = "";
        this.tags = new ArrayList();
        this.selectedFilters = new ArrayList();
        this.appContext = context;
        this.channel = SdkConfig.channel;
        this.appPackage = SdkConfig.appPackage;
        this.appVersionCode = String.valueOf(PackageUtil.getSelfVersionCode(context));
        this.versionName = getAppVersionName(context);
        this.language = getLocaleTag();
        this.sdkVersion = String.valueOf(SdkConfig.sdkVersion);
        initPlatform(context);
        new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The raw offset in milliseconds becomes whole minutes and ignores daylight saving. For
        // example, UTC+05:30 gives 19800000 / 1000 / 60 = 330, and UTC-08:00 gives -480.
        this.timezoneOffset = String.valueOf(TimeZone.getDefault().getRawOffset() / 1000 / 60);
        this.isTest = false;
    }

    /** An empty or missing selection allows every filter. */
    public final boolean containsFilter(String filterName) {
        List<String> list = this.selectedFilters;
        if (list != null && list.size() > 0) {
            // TextUtils.equals compares by content and treats two nulls as equal, so a null
            // filterName matches a null entry.
            for (int i = 0; i < this.selectedFilters.size(); i++) {
                if (TextUtils.equals(this.selectedFilters.get(i), filterName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final String getAppVersionName(Context context) {
        try {
            // Looks up this app's own package with flags 0. A NameNotFoundException yields ""
            // instead of propagating.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException unused) {
            return "";
        }
    }

    public final String getLocaleTag() {
        Locale locale = Locale.getDefault();
        if (locale == null) {
            return "";
        }
        // Language and country are joined by a separator and lowercased with Locale.ENGLISH, so
        // the result does not depend on the device locale's case rules. A locale with no country
        // still keeps the separator.
        return (locale.getLanguage() + StringDecoder.decode(new byte[]{}, new byte[]{}) + locale.getCountry()).toLowerCase(Locale.ENGLISH);
    }

    public final String getMccCountryCode(Context context) {
        return MccUtil.getMccCountryCode(context);
    }

    public final String getNetworkType(Context context) {
        // Needs the network-state permission. When no network is active the result is "" rather
        // than null.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getActiveNetworkInfo();
        return activeNetworkInfo == null ? "" : activeNetworkInfo.getTypeName();
    }

    public static synchronized PageInfo2 getInstance(Context context) {
        PageInfo2 pageInfo2;
        // Locks on the class, so concurrent first calls build only one instance. The context from
        // the first call is the one kept, and contexts passed later are ignored.
        synchronized (PageInfo2.class) {
            if (instance == null) {
                instance = new PageInfo2(context);
            }
            pageInfo2 = instance;
        }
        return pageInfo2;
    }

    public final void initPlatform(Context context) {
        context.getPackageManager();
        // Copied from SdkConfig at construction. setPlatform can replace it later.
        this.platform = SdkConfig.platform;
    }

    public final void resetFilters() {
        // Restores the four default names rather than an empty list. After a reset, containsFilter
        // returns true only for those names, not for every name.
        List<String> list = this.selectedFilters;
        if (list != null) {
            list.clear();
            this.selectedFilters.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.selectedFilters.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.selectedFilters.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.selectedFilters.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public List<String> selectedFilters;

    public void clearTags() {
        List<String> list = this.tags;
        if (list != null) {
            list.clear();
        }
    }

    public String getFirstTag() {
        List<String> list = this.tags;
        // Returns "" for a null or empty list. After setTags the list holds exactly one element.
        return (list == null || list.size() <= 0) ? "" : this.tags.get(0);
    }

    /**
     * Each isAllowed method tests one fixed name through containsFilter, so all four return true
     * while the selection is empty.
     */
    public boolean isAllowedA() {
        return containsFilter(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isAllowedB() {
        return containsFilter(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isAllowedC() {
        return containsFilter(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isAllowedD() {
        return containsFilter(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setPlatform(String str) {
        this.platform = str;
    }

    public void setCountryCode(String str) {
        // Writes simCountryCode, not countryCode. A non-empty value here stops toJson from
        // replacing it with the MCC-derived code.
        this.simCountryCode = str;
    }

    public void setFilters(boolean[] zArr) {
        if (this.selectedFilters != null) {
            // A null or empty array restores the defaults through resetFilters. A non-empty array
            // with every flag false leaves the selection empty, which containsFilter treats as
            // allowing everything.
            if (zArr == null || zArr.length <= 0) {
                resetFilters();
                return;
            }
            this.selectedFilters.clear();
            for (int i = 0; i < zArr.length; i++) {
                if (zArr[i]) {
                    // Flag positions index filterNames, so {true, false, true} selects entries 0
                    // and 2. A true flag at index 4 or beyond throws IndexOutOfBoundsException
                    // after the list has already been cleared.
                    this.selectedFilters.add(filterNames.get(i));
                }
            }
        }
    }

    public void setLanguage(String str) {
        this.language = str;
    }

    public void setSdkVersion(String str) {
        this.sdkVersion = str;
    }

    /**
     * Replaces any existing tags with the single given value, which may be null.
     */
    public void setTags(String str) {
        List<String> list = this.tags;
        if (list != null) {
            list.clear();
            this.tags.add(str);
        }
    }

    public String toJson() {
        String str;
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.channel);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.appVersion);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.sdkVersion);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.appPackage);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.appVersionCode);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.versionName);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.countryCode);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.networkType);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.networkName);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.appVersionName);
            // Fills the SIM country lazily and keeps it in the field, so the MCC lookup runs again
            // only while the value stays empty.
            if (TextUtils.isEmpty(this.simCountryCode)) {
                this.simCountryCode = getMccCountryCode(this.appContext);
            }
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.screenSize);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.simCountryCode);
            // Uses the current default locale, not the language field, so setLanguage has no
            // effect on the output.
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getLocaleTag());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.osName);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.platform);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.manufacturer);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.deviceId);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.imei);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.mccCode);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.simOperator);
            new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.extra);
            // Recomputed at call time in the same way as the constructor, so the output follows
            // time zone changes made after construction and ignores timezoneOffset.
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(TimeZone.getDefault().getRawOffset() / 1000 / 60));
            // A nested object whose two entries are always empty strings.
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            jSONObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject2);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.isTest);
            // The filter and tag arrays are added only when non-empty, so an empty list leaves out
            // the key entirely rather than sending an empty array.
            if (this.selectedFilters.size() > 0) {
                JSONArray jSONArray = new JSONArray();
                for (int i = 0; i < this.selectedFilters.size(); i++) {
                    jSONArray.put(this.selectedFilters.get(i));
                }
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONArray);
            }
            if (this.tags.size() > 0) {
                JSONArray jSONArray2 = new JSONArray();
                for (int i2 = 0; i2 < this.tags.size(); i2++) {
                    jSONArray2.put(this.tags.get(i2));
                }
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONArray2);
            }
            str = jSONObject.toString();
        } catch (Exception unused) {
            str = null;
        }
        return str;
    }

    public void setUserId(String str) {
        this.userId = str;
    }
}
