/*
 * Static helpers that report device state and identity: build model and OS release, app version
 * code and name, the Android ID, the locale's language and country, and screen, lock and
 * orientation checks. The screen and lock checks fetch a PowerManager and a KeyguardManager once
 * and keep them in public static fields that several methods share, so whichever context reaches
 * them first supplies the service. canProceed and isReadyToShow combine orientation,
 * interactivity, lock state and two AppConfig values, and the "WithLog" variants report the
 * failing reason through AppManager.logEvent. getCountryCode walks a fallback chain that ends in a
 * stored remote value, and reading that value can start an asynchronous fetch that fills Prefs for
 * later calls.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceUtils2 {
    public static String getDeviceModel() {
        return android.os.Build.MODEL;
    }

    public static String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

   /**
    * Set lazily by isInteractiveWithLog and isScreenOn, then reused by both; keyguardManager below
    * is shared the same way by checkUnlockedWithLog and isUnlocked.
    */
   public static  PowerManager powerManager;
   public static KeyguardManager keyguardManager;
   public static final int NEGATIVE_ONE = -1;
   public static final int ZERO = 0;
   public static final String stringKey = StringDecoder.decode(new byte[]{}, new byte[]{});

   /**
    * Returns false while the keyguard restricts input, after passing report, source and extra
    * unchanged to AppManager.logEvent along with a decoded reason.
    */
   public static boolean checkUnlockedWithLog(@NonNull Context context, boolean report, String source, String extra) {
      if (keyguardManager == null) {
         keyguardManager = (KeyguardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      if (keyguardManager.inKeyguardRestrictedInputMode()) {
         AppManager.logEvent(report, source, StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
         return false;
      }
      return true;
   }

   /**
    * The && short-circuits, so when the screen is not interactive the lock check never runs and
    * only the interactivity failure is logged.
    */
   public static boolean checkInteractiveAndUnlocked(
            @NonNull Context context,
            boolean report,
            String source,
            String extra)
   {
      return isInteractiveWithLog(context, report, source, extra)
               && checkUnlockedWithLog(context, report, source, extra);
   }

   /**
    * Checks run in a fixed order and each failure logs its own reason: landscape, then
    * interactivity, then lock. If those pass, a zero AppConfig integer makes the result depend on
    * AppConfig.enabled. Example: portrait, screen on, unlocked, integer 0, enabled false logs and
    * returns false, while integer 3 returns true.
    */
   public static boolean canProceed(@NonNull Context context, boolean report, String source, String extra) {
      if(isLandscape(context)) {
         AppManager.logEvent(report, source, StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
         return false;
      }
      // Short-circuit || means an interactivity failure skips the lock check and its log entry.
      if(!isInteractiveWithLog(context, report, source, extra) || !checkUnlockedWithLog(context, report, source, extra)) {
         return false;
      } else if(AppConfig.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), ZERO) == ZERO) {
         if(AppConfig.getInstance().enabled) {
            return true;
         }
         AppManager.logEvent(report, source, StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
         return false;
      } else {
         return true;
      }
   }

   /**
    * Makes the same decision as canProceed but logs nothing.
    */
   public static boolean isReadyToShow(@NonNull Context context)
   {
      if (isLandscape(context)) {
         return false;
      } else if (!isScreenOn(context)
               || !isUnlocked(context)) {
         return false;
      }

      // True when the AppConfig integer is non-zero or enabled is set, which mirrors the last two
      // branches of canProceed.
      return (AppConfig.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), ZERO) != ZERO || AppConfig.getInstance().enabled);
   }

    public static boolean isInteractiveWithLog(@NonNull Context context, boolean report, String source, String extra) {
        if (powerManager == null) {
            powerManager = (PowerManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (powerManager.isInteractive()) {
            return true;
        }

        AppManager.logEvent(report, source, StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
        return false;
    }

    /**
     * Uses the same cached keyguardManager as checkUnlockedWithLog.
     */
    public static boolean isUnlocked(@NonNull Context context) {
        if (keyguardManager == null) {
            keyguardManager = (KeyguardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return !keyguardManager.inKeyguardRestrictedInputMode();
    }
       public static final int ONE = 0x00000001;

    /**
     * Fallback chain: SIM or network country, then the configuration locale's country, then the
     * stored remote value. On the first call that last value may still be empty while its fetch is
     * in progress.
     */
    public static String getCountryCode(@NonNull Context context)
    {
        String country = getSimOrNetworkCountry(context);
        if (TextUtils.isEmpty(country))
        {
            country = context.getResources()
                    .getConfiguration().locale.getCountry();
        }
        if(TextUtils.isEmpty(country)) {
            country = getRemoteCountry(context);
        }
        return country;
    }
    /**
     * The same interactivity test as isInteractiveWithLog, without logging.
     */
    public static boolean isScreenOn(@NonNull Context context) {
        if (powerManager == null) {
            powerManager = (PowerManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (powerManager.isInteractive()) {
            return true;
        }
        return false;
    }
    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        try {
            // Any exception from the resolver lookup yields an empty string instead of
            // propagating.
            return Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
   public static String getCountry() {
      Locale locale = getCurrentLocale();
      // A null locale returns a decoded fallback instead of throwing.
      if (locale == null) {
         return StringDecoder.decode(new byte[]{}, new byte[]{});
      }
      return locale.getCountry();
   }
   /**
    * Accepts the SIM country only when it is exactly two characters and uppercases it with
    * Locale.US so the result does not depend on the device's locale casing rules. Network country
    * is skipped for phone type 2. Any exception, including a missing service, falls through to the
    * configuration locale.
    */
   public static String getSimOrNetworkCountry(Context context) {
      try {
         TelephonyManager manager = (TelephonyManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
         String simCountry = manager.getSimCountryIso();
         if (simCountry != null && simCountry.length() == 2) {
            return simCountry.toUpperCase(Locale.US);
         }
         if (manager.getPhoneType() != 2)// PHONE_TYPE_CDMA
         {
            String networkCountry = manager.getNetworkCountryIso();
            if (networkCountry != null && networkCountry.length() == 2) {
               return networkCountry.toUpperCase(Locale.US);
            }
         }
      }
      catch (Exception ignore) {}
      return context.getResources()
               .getConfiguration().locale
               .getCountry();
   }
   public static long getVersionCode(Context context) {
      try {
         // The int versionCode widens to long, and -1 marks a package that was not found.
         return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
      }
      catch (PackageManager.NameNotFoundException ignored) {
         return NEGATIVE_ONE;
      }
   }
   public static Locale getCurrentLocale() {
      // On API 24 and above the first entry of the default LocaleList is used, otherwise the
      // single default Locale.
      if (Build.VERSION.SDK_INT >= 24) { //Build.VERSION_CODES.N
         return LocaleList.getDefault().get(0);
      } else {
         return Locale.getDefault();
      }
   }
   /**
    * Returns the stored value at once. When it is empty, the method starts a fetch and still
    * returns the empty value, so only later calls see the result.
    */
   public static String getRemoteCountry(@NonNull Context context) {
      String property = (String)Prefs.getValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
      if (TextUtils.isEmpty(property)) {
         try {
            ConfigFetcher.getInstance().fetch(new ConfigFetcher.Callback2<String>() {

               @Override
               public void onSuccess(String result) {
                  try {
                     JSONObject object = new JSONObject(result);
                     // getString throws JSONException when either key is missing, and then neither
                     // value is stored.
                     String country = object.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                     String region = object.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                     Prefs.putValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), country);
                     Prefs.putValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), region);
                  }
                  catch (JSONException e) {
                     e.printStackTrace();
                  }
               }

               @Override
               public void onFailure(String msg) {}

            });
         }
         catch (Exception e) {
            e.printStackTrace();
         }
      }
      return property;
   }
      public static boolean isLandscape(Context context) {
      // Exceptions are treated as not landscape, which lets the gating checks continue.
      try {
         return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
      }
      catch (Exception e) {
         e.printStackTrace();
         return false;
      }
   }
   public static boolean isScreenOnAndUnlocked(@NonNull Context context) {
      return DeviceUtils2.isScreenOn(context) && DeviceUtils2.isUnlocked(context);
   }




    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns null, not an empty string, when the package is not found.
            return null;
        }
    }

    public static String getLanguage()
    {
        Locale locale = getCurrentLocale();
        if (null == locale) {
            // A null locale returns a decoded fallback instead of throwing.
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return locale.getLanguage();
    }


}
