/*
 * Turns its JSON into a string in the background step, then passes the string to deliver, which
 * closes matching pending ad requests, records the string for each, and then calls the parent's
 * deliver.
 */
package evlenia;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

public final class StatsSaveTask extends JsonBackedEvent {
   public StatsSaveTask(JsonTask.JsonSource src, HashSet<String> dependentFlags, JSONObject executable, long timeBatchSubmitted) {
      super(src, dependentFlags, executable, timeBatchSubmitted);
   }

   @Override
   public final Object doInBackground(Object[] params) {
      return this.json.toString();
   }

   @Override
   public final void onPostExecute(Object result) {
      this.deliver((String)result);
   }

   @Override
   public final void deliver(String resultData) {
      PendingQueue queue = PendingQueue.getInstance();
      if(queue != null) {
         Iterator iterator = Collections.unmodifiableCollection(queue.handlers).iterator();

         while(iterator.hasNext()) {
            AdHandler handler = (AdHandler)iterator.next();
            if(this.tags.contains(handler.key)) {
               AdInfo3 adReq = handler.info;
               // A request is closed only once, and only if this event's timestamp is at or after
               // the request's: event time 1000 closes a request stamped 900 but skips one stamped
               // 1100.
               if(this.timestamp >= adReq.timestamp && adReq.status != AdInfo3.Status.DONE) {
                  adReq.status = AdInfo3.Status.DONE;
                  Analytics3.getInstance().record(adReq.getId(), resultData);
               }
            }
         }
      }

      super.deliver(resultData);
   }
}
