/*
 * Builds a queue of setting prompts for notifications, default browser, floating window and
 * widget, and hands them one at a time to a GuideListener. The constructor reads a persisted MMKV
 * flag that defaults to true: when it is set, every task that is still needed is queued in a fixed
 * order; when it is cleared, at most one randomly picked needed task is queued. The needs* checks
 * use MMKV values and TimeUtils.isSameDay to skip prompts already shown today. dispatchNextTask
 * removes the head of the queue and routes it through notifyListener, so setListener has to be
 * called before dispatching or the removed task is silently dropped.
 */
package evlenia;

import android.os.Build;

import com.peltalio.browser.model.SettingGuideTask;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import renvavik.PinnableWidgetProvider;

public final class SettingGuide {
 /**
  * Null until setListener runs; notifyListener then skips the callback, but the task has already
  * been removed from the queue.
  */
 @Nullable
 public GuideListener listener;
 @NonNull
 public final List<SettingGuideTask> tasks = new ArrayList<>();
 /**
  * Passed to every callback so the listener can tell the full-guide mode from the single random
  * task mode.
  */
 public boolean guideEnabled;

  public SettingGuide() {
    guideEnabled = MMKV.defaultMMKV().decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    if (guideEnabled) {
      if (needsNotification()) {
        tasks.add(SettingGuideTask.NOTIFICATION);
      }
      if (needsDefaultBrowser()) {
               tasks.add(SettingGuideTask.SET_DEFAULT);
      }
   if (needsFloatWindow()) {
               tasks.add(SettingGuideTask.FLOAT_WINDOW);
      }
      if (needsWidget()) {
        tasks.add(SettingGuideTask.WIDGET);
      }
    }
    else
      addRandomTask();
    // Runs on every construction, whichever mode was chosen.
    logSettings();
  }

  public final void logSettings() {
 EventLogger.logTripleM(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringHelper.isMatch(
                         com.blankj.utilcode.util.Utils.getApp(),
                         StringDecoder.decode(new byte[]{}, new byte[]{})) ?
                  StringDecoder.decode(new byte[]{}, new byte[]{}) :
                  StringDecoder.decode(new byte[]{}, new byte[]{})
   );
   EventLogger.logTripleM(
         StringDecoder.decode(new byte[]{}, new byte[]{}),
         StringDecoder.decode(new byte[]{}, new byte[]{}),
                                 PackageChecks.isDefaultBrowser(com.blankj.utilcode.util.Utils.getApp())
                                  ? StringDecoder.decode(new byte[]{}, new byte[]{})
                                  : StringDecoder.decode(new byte[]{}, new byte[]{})
    );
    FloatWindow.Companion floatWindow = FloatWindow.Companion;
    // The overlay-permission event is logged only on Android Q or later.
    if (floatWindow.isAndroidQOrLater()) {
        EventLogger.logTripleM(StringDecoder.decode(new byte[]{}, new byte[]{}),
                   StringDecoder.decode(new byte[]{}, new byte[]{}),
                   floatWindow.canDrawOverlaysNow()
                           ? StringDecoder.decode(new byte[]{}, new byte[]{})
                           : StringDecoder.decode(new byte[]{}, new byte[]{})
        );
    }
  }

  /**
   * False when the app is already the default browser; otherwise true unless PreferenceStore2's
   * last time falls on today.
   */
  public final boolean needsDefaultBrowser() {
    boolean isDefault = PackageChecks.isDefaultBrowser(com.blankj.utilcode.util.Utils.getApp());
    boolean needsDefault = false;

    if (isDefault) return false;
      long lastTime = PreferenceStore2.getInstance().getLastTime();
    needsDefault = !TimeUtils.isSameDay(lastTime);
    return needsDefault;
  }
  /**
   * Dispatches one more task before clearing the persisted flag. This instance's guideEnabled
   * stays true, so only later instances switch to random mode.
   */
  public final void disableGuide() {
    dispatchNextTask();
    MMKV.defaultMMKV().encode(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            false);
  }

  /**
   * Needed only on Q or later, when its stored time (default 0) is not today, the StringHelper
   * match fails and AppConfig allows prompts.
   */
  public final boolean needsFloatWindow() {
    if (!FloatWindow.Companion.isAndroidQOrLater())
      return false;
    long lastTime = MMKV.defaultMMKV().decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    if (TimeUtils.isSameDay(lastTime))
    return false;
    return !StringHelper.isMatch(com.blankj.utilcode.util.rrwsrrtt.rbrtuwbbs(), StringDecoder.decode(new byte[]{}, new byte[]{}))
            && AppConfig.getInstance().isPromptAllowed();
  }

  public final void dispatchNextTask() {
    // First in, first out, and a no-op on an empty queue.
    if (!(tasks.isEmpty()))
      notifyListener(tasks.remove(0));
  }

  public final void notifyListener(SettingGuideTask task) {
    switch (task) {
      case NOTIFICATION:
        if (listener != null)
          listener.onNotification(guideEnabled);
        break;
      case SET_DEFAULT:
        if (listener != null)
          listener.onSetDefault(guideEnabled);
        break;
     case FLOAT_WINDOW:
        if (listener != null)
          listener.onFloatWindow(guideEnabled);
        break;
      case WIDGET:
        if (listener != null)
          listener.onWidget(guideEnabled);
        break;
    }
  }

  /**
   * Runs the same checks as the full mode, including needsNotification's possible timestamp write,
   * then queues one pick from the needed tasks or nothing when none are needed.
   */
  public final void addRandomTask() {
    List<SettingGuideTask> available = new ArrayList<>();
    if (needsNotification())
      available.add(SettingGuideTask.NOTIFICATION);
    if (needsDefaultBrowser())
      available.add(SettingGuideTask.SET_DEFAULT);
    if (needsFloatWindow())
      available.add(SettingGuideTask.FLOAT_WINDOW);
    if (needsWidget())
      available.add(SettingGuideTask.WIDGET);
    if (!available.isEmpty()) {
      SettingGuideTask selected = IntArrayConverter.pickRandom(available, PickStrategy.Default);
      tasks.add(selected);
    }
  }

  /**
   * Once the persisted flag is true the widget is never asked for again; until then it is needed
   * whenever the widget is not enabled.
   */
  public final boolean needsWidget() {
    boolean hasGuided = MMKV.defaultMMKV().decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    if (hasGuided) return false;
    boolean isEnabled = PinnableWidgetProvider.isEnabled();
    return !isEnabled;
  }

  public final boolean needsNotification() {
    long lastTime = MMKV.defaultMMKV().decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    boolean isEnabled = AppConfig.getInstance().getFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    // On API 33 and above, with the AppConfig flag on and no stored time, the current time is
    // saved and used. That makes the same-day check below return false, which defers the first
    // prompt to a later day.
    if  (isEnabled  && Build.VERSION.SDK_INT >= 33 && lastTime == 0
            ) {
      lastTime = System.currentTimeMillis();
      MMKV.defaultMMKV().encode(
              StringDecoder.decode(new byte[]{}, new byte[]{}),
              System.currentTimeMillis()
      );
    }

    if (TimeUtils.isSameDay(lastTime)) return false;
    return !StringHelper.isMatch(com.blankj.utilcode.util.Utils.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  public final void setListener(@NonNull GuideListener l) {
    // Replaces any previous listener.
    listener = l;
  }

  public interface GuideListener {
    void onNotification(boolean guide);
      void onSetDefault(boolean guide);

      void onFloatWindow(boolean guide);

      void onWidget(boolean guide);
  }

}
