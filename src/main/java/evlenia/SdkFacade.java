/*
 * Static facade in which every call forwards to the shared SdkInitializer2 held in helper.
 */
package evlenia;

import android.content.Context;

public final class SdkFacade {
   public static SdkInitializer2 helper = new SdkInitializer2();

   public static boolean isInitialized() {
      return helper.isInitialized();
   }

   public static void init(Context context) {
      // Only the application context is passed on, so the caller's context itself is never stored.
      helper.initialize(context.getApplicationContext());
   }

   public static String getSdkVersion() {
      return helper.getVersion();
   }

   public static void release() {
      helper.release();
   }
}
