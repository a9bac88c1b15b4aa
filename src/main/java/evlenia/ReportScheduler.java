package evlenia;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.util.Set;

public final class ReportScheduler {

  public final ReportListener store;

  public volatile Set<String> keys;

  public static final String KEY_FIRST_ARG = StringDecoder6.decode(new byte[]{}, new byte[]{});

  public static final String KEY_SECOND_ARG = StringDecoder6.decode(new byte[]{}, new byte[]{});

  public static final int MSG_FLUSH = 0;

  public boolean paused;

  public static volatile ReportScheduler instance;

  public final Handler handler =
      new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
          super.handleMessage(msg);
          if (msg.what == MSG_FLUSH) {
            Bundle bundle = msg.getData();
            flushEvent(
                bundle.getString(StringDecoder6.decode(new byte[]{}, new byte[]{})),
                bundle.getString(StringDecoder6.decode(new byte[]{}, new byte[]{})),
                -1,
                -1);
            paused = true;
          }
        }
      };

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

  public ReportScheduler() {
    this.paused = false;
    this.store = new EventReporter();
  }

  public final void removePendingFlush() {
    handler.removeMessages(MSG_FLUSH);
  }

  public void recordScreen(String screen, String label) {
    Event event = new Event.EventBuilder().build();
    event.screen = screen;
    event.label = label;
    store.addEvent(event);
  }

  public void flushEvent(String screen, String name, long duration, long timestamp) {
    if (paused) {
      return;
    }
    removePendingFlush();
    store.sendEvent(screen, name, duration, timestamp);
  }

  public void recordTimed(String label, long duration) {
    Event event = new Event.EventBuilder().build();
    event.label = label;
    event.duration = duration;
    store.onItemRemoved(event);
  }

  public void reportDownloadComplete(String tag, String packageName, long success, long failure) {
    Message message = new Message();
    Bundle bundle = new Bundle();
    bundle.putString(KEY_FIRST_ARG, tag);
    bundle.putString(KEY_SECOND_ARG, packageName);
    message.what = MSG_FLUSH;
    message.setData(bundle);
    handler.sendMessageDelayed(message, NetworkConfig.getConfig().getFlushDelay());
    store.onDownloadComplete(tag, packageName, success, failure);
  }

  public void recordDeviceEvent(String tag, String description, String metadata) {
    Event event = new Event.EventBuilder().build();
    event.screen = tag;
    event.label = description;
    event.deviceId = metadata;
    store.onItemRecorded(event);
  }

  public boolean isKnown(String name) {
    return keys.contains(name);
  }

  public void clearStore() {
    store.onClear();
  }

  public void searchStarted(Settings3 settings3) {
    store.onSearchStarted(settings3);
  }

  public void addEvent(Event event) {
    store.onItemLogged(event);
  }

  public void storeEvent(Event event) {
    store.onItemStored(event);
  }

  public void ignoreName(String name) {}

  public void checkEvent(Event event) {
    store.onItemChecked(event);
  }

  public void deleteEvent(Event event) {
    store.onItemDeleted(event);
  }

  public void searchChanged(Settings3 settings) {
    store.onSearchChanged(settings);
  }

  public void saveItem(Event event) {
    store.onItemSaved(event);
  }

  public void addItem(Event entry) {
    store.onItemAdded(entry);
  }

  public void flushItem(Event event) {
    store.onItemFlushed(event);
  }

  public void collapseItem(Event event) {
    store.onItemCollapsed(event);
  }

  public void updateItem(Event event) {
    store.onItemUpdated(event);
  }

  public void trackName(String key) {
    store.onTrack(key);
  }

  public void showItem(Event event) {
    store.onItemShown(event);
  }

  public void moveItem(Event event) {
    store.onItemMoved(event);
  }

  public void longPressItem(Event event) {
    store.onItemLongPressed(event);
  }
}
