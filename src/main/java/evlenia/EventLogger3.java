/*
 * Hands tagged event names to a shared executor as upload tasks. It does so only when an app
 * context exists, the stored mode is 0, both strings are non-empty and the executor's queue is not
 * full.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

public class EventLogger3 {

   public String tag;

   public EventLogger3(String str) {
      this.tag = str;
   }

   @SuppressLint("LongLogTag")
   public EventLogger3 event(String str) {
      // Returns this so that event calls can be chained on one logger.
      logEvent(this.tag, str);
      return this;
   }

   public final void logEvent(String str, final String str2) {
      if (AppEnvironment.getContext() != null && AppUtils.getStoredMode() == 0 && !TextUtils.isEmpty(str)
              && !TextUtils.isEmpty(str2)) {
         // The cast below assumes the shared executor is a ThreadPoolExecutor; any other executor
         // type would throw ClassCastException here.
         ExecutorService executor = Executors2.executor;
         // Events are dropped while the upload queue is full
         if (((ThreadPoolExecutor) executor).getQueue().size() < 1023) {
            // The task takes the event name first and the tag second, the reverse of this method's
            // parameter order.
            executor.execute(new LogUploadTask(str2, str));
         }
      }
   }
}
