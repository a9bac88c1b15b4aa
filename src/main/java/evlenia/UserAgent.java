/*
 * Builds a browser-style user agent string from the device's Android release, language, model and
 * build ID. It normalizes the string and caches it in a static field, so later calls return the
 * same string.
 */
package evlenia;

import android.os.Build;

public class UserAgent {
   public static String userAgent;

   public static String getUserAgent() {
      if (userAgent == null) {
         StringBuilder sb = new StringBuilder();
         sb.append("Mozilla/5.0 (Linux; Android ");

         String release = Build.VERSION.RELEASE;
         String version = release;
         // An empty release falls back to 1.0, and an empty model is simply left out.
         if (release.length() <= 0) {
            version = "1.0";
         }

         sb.append(version);
         sb.append("; ");
         sb.append(DeviceUtils2.getLanguage().toString() + "; ");
         String model = Build.MODEL;
         if (model.length() > 0) {
            sb.append(model);
         }

         sb.append(" Build/");
         String buildId = Build.ID;
         sb.append(buildId);
         sb.append(") AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/30.0.0.0 Mobile Safari/537.36");
         String result = sb.toString();
         userAgent = ProviderRegistry.normalize(result);
      }

      return userAgent;
   }
}
