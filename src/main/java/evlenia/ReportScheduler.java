/*
 * Singleton facade that packs analytics calls into AnalyticsEvent objects or passes arguments
 * through, and forwards them to a ReportListener, here an EventReporter. reportDownloadComplete
 * also queues a delayed flush message on a main-thread Handler. When that message runs, the
 * handler calls flushEvent with the two bundled strings and then sets paused, and nothing in this
 * class clears it. The paused flag, the queued message and the keys set are the state these
 * methods share.
 */
package evlenia;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.util.Set;

public final class ReportScheduler {

  /**
   * Every report method delegates to this listener, created in the constructor as an
   * EventReporter.
   */
  public final ReportListener store;

  /**
   * isKnown reads this set, so it must be assigned before isKnown is called.
   */
  public volatile Set<String> keys;

  public static final String KEY_FIRST_ARG = StringDecoder6.decode(new byte[]{}, new byte[]{});

  public static final String KEY_SECOND_ARG = StringDecoder6.decode(new byte[]{}, new byte[]{});

  /**
   * The single message type this handler acts on; removePendingFlush cancels all queued messages
   * of this type.
   */
  public static final int MSG_FLUSH = 0;

  /**
   * Once true, flushEvent returns at once; the handler sets it after its first flush.
   */
  public boolean paused;

  /**
   * Volatile so the double-checked lookup in getInstance never sees a half-built instance.
   */
  public static volatile ReportScheduler instance;

  /**
   * Runs on the main looper, so flushes triggered by queued messages happen on the main thread.
   */
  public final Handler handler =
      new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
          super.handleMessage(msg);
          if (msg.what == MSG_FLUSH) {
            Bundle bundle = msg.getData();
            // Timing values of -1 mark a flush that came from the delay rather than a direct call.
            flushEvent(
                bundle.getString(StringDecoder6.decode(new byte[]{}, new byte[]{})),
                bundle.getString(StringDecoder6.decode(new byte[]{}, new byte[]{})),
                -1,
                -1);
            // Set after flushEvent, so this flush itself is reported unless an earlier one already
            // set paused.
            paused = true;
          }
        }
      };

  /**
   * The first check skips locking once an instance exists; the second, under the class lock, stops
   * two threads from both creating one.
   */
  public static ReportScheduler getInstance() {
    if (instance == null) {
      synchronized (ReportScheduler.class) {
        if (instance == null) {
          instance = new ReportScheduler();
        }
      }
    }
    return instance;
  }

  /**
   * Public, so code can also build instances apart from the shared one.
   */
  public ReportScheduler() {
    this.paused = false;
    this.store = new EventReporter();
  }

  public final void removePendingFlush() {
    handler.removeMessages(MSG_FLUSH);
  }

  public void recordScreen(String screen, String label) {
    AnalyticsEvent event = new AnalyticsEvent.EventBuilder().build();
    event.screen = screen;
    event.label = label;
    store.reportSearch(event);
  }

  /**
   * While not paused, a direct call cancels any queued flush before reporting, so a flush queued
   * by reportDownloadComplete does not then run as well.
   */
  public void flushEvent(String screen, String name, long duration, long timestamp) {
    if (paused) {
      return;
    }
    removePendingFlush();
    store.reportTimingEvent(screen, name, duration, timestamp);
  }

  /**
   * Only label and elapsedMillis are set on the freshly built event.
   */
  public void recordTimed(String label, long duration) {
    AnalyticsEvent event = new AnalyticsEvent.EventBuilder().build();
    event.label = label;
    event.elapsedMillis = duration;
    store.reportSession(event);
  }

  /**
   * Queues the delayed flush first and then reports the custom timing at once, so the flush
   * reaches the store later than this report.
   */
  public void reportDownloadComplete(String tag, String packageName, long success, long failure) {
    Message message = new Message();
    Bundle bundle = new Bundle();
    bundle.putString(KEY_FIRST_ARG, tag);
    bundle.putString(KEY_SECOND_ARG, packageName);
    message.what = MSG_FLUSH;
    message.setData(bundle);
    // The delay comes from NetworkConfig and is read as milliseconds by sendMessageDelayed.
    handler.sendMessageDelayed(message, NetworkConfig.getInstance().getFlushDelay());
    store.reportCustomTiming(tag, packageName, success, failure);
  }

  public void recordDeviceEvent(String tag, String description, String metadata) {
    AnalyticsEvent event = new AnalyticsEvent.EventBuilder().build();
    event.screen = tag;
    event.label = description;
    event.deviceId = metadata;
    store.reportShare(event);
  }

  /** A failed ad request (PrefetchManager2.sendErrorEvent) goes to the store as a failure. */
  public void submit(ErrorReport report) {
    AnalyticsEvent event = new AnalyticsEvent.EventBuilder().build();
    event.sessionId = report.sessionId;
    event.errorCode = report.code;
    event.message = report.message;
    event.label = report.slot;
    event.extra = report.userAgent;
    event.category = report.category;
    store.reportFailure(event);
  }

  public boolean isKnown(String name) {
    // Matches by the set's own equality; a null keys field throws here.
    return keys.contains(name);
  }

  public void clearStore() {
    store.loadConfig();
  }

  public void searchStarted(Settings3 settings3) {
    store.reportNetwork(settings3);
  }

  public void addEvent(AnalyticsEvent event) {
    store.reportEvent(event);
  }

  public void storeEvent(AnalyticsEvent event) {
    store.reportPageView(event);
  }

  public void ignoreName(String name) {}

  public void checkEvent(AnalyticsEvent event) {
    store.reportSampledEvent(event);
  }

  public void deleteEvent(AnalyticsEvent event) {
    store.reportRequest(event);
  }

  public void searchChanged(Settings3 settings) {
    store.reportUsage(settings);
  }

  public void saveItem(AnalyticsEvent event) {
    store.reportValuedRequest(event);
  }

  public void addItem(AnalyticsEvent entry) {
    store.reportDetail(entry);
  }

  public void flushItem(AnalyticsEvent event) {
    store.reportTimedDetail(event);
  }

  public void collapseItem(AnalyticsEvent event) {
    store.reportEntry(event);
  }

  public void updateItem(AnalyticsEvent event) {
    // Uses the same listener method as submit, but with an event the caller built.
    store.reportFailure(event);
  }

  public void trackName(String key) {
    store.reportWarning(key);
  }

  public void showItem(AnalyticsEvent event) {
    store.reportGatedEvent(event);
  }

  public void moveItem(AnalyticsEvent event) {
    store.reportTimedEvent(event);
  }

  public void longPressItem(AnalyticsEvent event) {
    store.reportAction(event);
  }
}
