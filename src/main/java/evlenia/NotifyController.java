/*
 * Builds the Intents and PendingIntents that a tapped notification launches, and routes a
 * notification request to the matching posting method by its type string. createIntent and
 * createMainPendingIntent both choose a target activity in the same order: a fallback class when a
 * stored flag is on, a configured AppManager activity class when one is set, otherwise
 * LoadingActivity3 or a feature-specific activity depending on useLegacyActivity.
 * showNotificationByType turns the type string into a branch index, posts through an inherited
 * helper, lowers the matching level on notifyType and then asks MainContentLoader to reload that
 * content. notifyWithTimestamp records the send time before handing off to the subclass's
 * startMediaService.
 */
package evlenia;

import com.peltalio.browser.R;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import com.manage.file.db.bean.MediaNotifyItemBean;
import com.manage.file.db.bean.NotifyTypeBean;
import renvavik.BatteryParticularsActivity;
import renvavik.LoadingActivity3;
import renvavik.NetworkSpeedActivity;
import renvavik.TrashScanActivity;

/**
 * Abstract because startMediaService has no body here; a concrete subclass must supply it before
 * notifyWithTimestamp can do anything.
 */
public abstract class NotifyController extends NotificationCenter {

    /**
     * Static slot for a shared controller; it starts null and nothing in this class assigns it.
     */
    public static NotifyController instance;

    public static final int ACTION_SHOW = 1;
    public static final int RESULT_INVALID = -4;

    /**
     * Copied into the launch Intent by createMainPendingIntent each time that method runs, so a
     * change affects only PendingIntents created afterwards.
     */
    public boolean flagValue;


    /**
     * Wall-clock milliseconds of the last notifyWithTimestamp call; it is set even when
     * startMediaService then throws.
     */
    public long lastNotifyMillis;

    /**
     * Called only through notifyWithTimestamp in this class, after the timestamp is recorded.
     */
    public abstract void startMediaService(Context ctx, int id);


    /**
     * Chooses the target activity by notifyId, then adds the same five trailing extras in every
     * branch. For example, notifyId 2 falls to the final branch and gets the same target and int
     * extra as notifyId 1; only the stored notifyId extra differs.
     */
    public final Intent createIntent(Context ctx, int notifyId, String type) {
        // Read once per call and defaults to false when the flag has never been stored; branch 3
        // ignores it.
        boolean enabled = AppManager.getInstance().getFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        Intent intent;

        if (notifyId == 0) {
            if (enabled) {
                intent = new Intent(ctx, AppManager.getInstance().fallbackClass);
                intent.putExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}), 3);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            } else if (AppManager.getInstance().activityClass == null) {
                // Only LoadingActivity3 receives the int selector extra here;
                // BatteryParticularsActivity is started with no selector.
                if (useLegacyActivity) {
                    intent = new Intent(ctx, LoadingActivity3.class);
                    intent.putExtra(StringDecoder.decode(new byte[]{},
                            new byte[]{}), 3);
                } else {
                    intent = new Intent(ctx, BatteryParticularsActivity.class);
                }
            } else {
                intent = new Intent(ctx, AppManager.getInstance().activityClass);
                intent.putExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}), 3);
            }
            // These shared extras are added after the target is chosen, so every target class in
            // this branch receives notifyId and type.
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    true);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), notifyId);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            // Context 类型转换（非 Activity 需要添加 FLAG_ACTIVITY_NEW_TASK）
            if (!(ctx instanceof Activity)) {
                // setFlags replaces any flags already on the Intent rather than adding to them;
                // Android requires NEW_TASK when an activity is started from a non-Activity
                // context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        } else if (notifyId == 1) {
            if (enabled) {
                intent = new Intent(ctx, AppManager.getInstance().fallbackClass);
                intent.putExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}), 1);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            } else if (AppManager.getInstance().activityClass == null) {
                if (useLegacyActivity) {
                    intent = new Intent(ctx, LoadingActivity3.class);
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                } else {
                    intent = new Intent(ctx, TrashScanActivity.class);
                }
            } else {
                intent = new Intent(ctx, AppManager.getInstance().activityClass);
                intent.putExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}), 1);
            }
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            intent.putExtra(StringDecoder.decode(new byte[]{},
                    new byte[]{}), true);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), notifyId);
            intent.putExtra(StringDecoder.decode(new byte[]{},
                    new byte[]{}), type);
            if (!(ctx instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        } else if (notifyId == 3) {
            // Unlike the other branches, this one never checks the enabled flag, so the fallback
            // class is never chosen for notifyId 3; the selector value here is 18.
            if (AppManager.getInstance().activityClass == null) {
                if (useLegacyActivity) {
                    intent = new Intent(ctx, LoadingActivity3.class);
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 18);
                } else {
                    intent = new Intent(ctx, NetworkSpeedActivity.class);
                }
            } else {
                intent = new Intent(ctx, AppManager.getInstance().activityClass);
                intent.putExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}), 18);
            }
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), notifyId);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            if (!(ctx instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        } else {
            // Covers notifyId 2 and every other value, negatives included, and mirrors the
            // notifyId 1 branch.
            if (enabled) {
                intent = new Intent(ctx, AppManager.getInstance().fallbackClass);
                intent.putExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}), 1);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            } else if (AppManager.getInstance().activityClass == null) {
                if (useLegacyActivity) {
                    intent = new Intent(ctx, LoadingActivity3.class);
                    intent.putExtra(StringDecoder.decode(new byte[]{},
                            new byte[]{}), 1);
                } else {
                    intent = new Intent(ctx, TrashScanActivity.class);
                }
            } else {
                intent = new Intent(ctx, AppManager.getInstance().activityClass);
                intent.putExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}), 1);
            }
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), notifyId);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            if (!(ctx instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }

        return intent;
    }

    /**
     * 记录发送时间并发送通知
     */
    public void notifyWithTimestamp(@NonNull Context ctx, int id) {
        // Any Exception from the subclass is printed and swallowed, so callers cannot tell whether
        // the notification was actually posted.
        try {
            lastNotifyMillis = System.currentTimeMillis();
            startMediaService(ctx, id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建点击通知后跳转的 PendingIntent
     *
     * @param ctx      上下文
     * @param isbutton 是否是底部按钮
     */
    public PendingIntent createMainPendingIntent(Context ctx, boolean isbutton) {
        // Repeats the notifyId 0 target selection from createIntent, re-reading the flag rather
        // than sharing a result, so the two methods must be changed together to stay in step.
        Intent intent;
        if (AppManager.getInstance().getFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
            intent = new Intent(ctx, AppManager.getInstance().fallbackClass);
            intent.putExtra(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 3);
            intent.putExtra(StringDecoder.decode(new byte[]{},
                    new byte[]{}), true);
        } else if (AppManager.getInstance().activityClass == null) {
            if (useLegacyActivity) {
                intent = new Intent(ctx, LoadingActivity3.class);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            } else {
                intent = new Intent(ctx, BatteryParticularsActivity.class);
            }
        } else {
            intent = new Intent(ctx, AppManager.getInstance().activityClass);
            intent.putExtra(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 3);
        }

        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        // Unlike createIntent, these extras carry the current flagValue, a fixed false and the
        // caller's isbutton choice instead of a notification id and type.
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), flagValue);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), isbutton);

        // Context 类型转换（非 Activity 需要添加 FLAG_ACTIVITY_NEW_TASK）
        if (!(ctx instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // 生成 PendingIntent
        return PendingIntent.getActivity(ctx, nextRequestCode(), intent, getPendingFlags());
    }

    public void showNotificationByType(@NonNull Context ctx, String type, String title, boolean isEntry) {
        String countKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        int index = 0;
        // The stored value is cast to Integer, so whatever is saved under countKey must be an
        // Integer; it is used only by branches 3 to 5.
        int currentCount = (Integer) Prefs.getValue(ctx, countKey, 0);
        // 按类型字符串的哈希值选出分支序号
        switch (type.hashCode()) {
            case -1349088399:
                // The hash only narrows the choice; the equals check confirms the exact string,
                // and a different string with the same hash falls to index -1.
                if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case -331239923:
                if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case -309518737:
                if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            case 3377875:
                if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case 3482197:
                if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case 94746185:
                if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case 103772132:
                if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // A match here leaves index at its initial 0, which selects the media branch
                    // below.
                    break;
                }
                index = -1;
                break;
            case 1223440372:
                if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            default:
                // Any type string not recognised above ends with index -1, and the second switch
                // then does nothing.
                index = -1;
                break;
        }

        switch (index) {
            case 0: {
                Bitmap bitmap = MainContentLoader.getInstance().getBitmapFromCache(StringDecoder.decode(new byte[]{}, new byte[]{}));
                MediaNotifyItemBean news = MainContentLoader.getInstance().media;
                // Without loaded media nothing is posted and the media level is not reduced, but a
                // cover refresh is still requested.
                if (news != null) {
                    notifyMedia(ctx, title, bitmap, news);
                    notifyType.reduceMediaLevel();
                }
                MainContentLoader.getInstance().refreshMediaCover(ctx);
                break;
            }
            case 1:
                // No null check is made on the weather data, and the weather level is reduced
                // whether or not anything was posted.
                showWeatherNotification(
                        ctx, title, MainContentLoader.getInstance().weather);

                // 减少通知计数
                notifyType.reduceWeatherLevel();

                MainContentLoader.getInstance().reloadWeather(ctx);
                break;
            case 2: {
                Bitmap newsBitmap = MainContentLoader.getInstance().getBitmapFromCache(StringDecoder.decode(new byte[]{}, new byte[]{}));
                postNewsNotification(ctx, title, MainContentLoader.getInstance().news, newsBitmap, isEntry);
                // 减少通知计数
                notifyType.reduceNewsLevel();

                MainContentLoader.getInstance().reloadNews(ctx);
                break;
            }
            case 3:
                // Cases 3 to 5 share showNotificationWithType, passing the stored count and a kind
                // number of 1, 2 or 3, and each then lowers its own level.
                showNotificationWithType(ctx, title, currentCount, 1);
                notifyType.reduceCleanLevel();
                break;
            case 4:
                showNotificationWithType(ctx, title, currentCount, 2);
                notifyType.reduceProcessLevel();
                break;
            case 5:
                showNotificationWithType(ctx, title, currentCount, 3);
                notifyType.reduceBatteryLevel();
                break;
            case 6: {
                Bitmap bitmap1 = MainContentLoader.getInstance().getBitmapFromCache(StringDecoder.decode(new byte[]{}, new byte[]{}));

                showCustomEntity(ctx, title, MainContentLoader.getInstance().content, bitmap1);
                // 减少通知计数
                notifyType.reduceCustomLevel();

                MainContentLoader.getInstance().reloadContent(ctx);
                break;
            }
            case 7:
                // The quiz branch triggers no reload on MainContentLoader, unlike the media,
                // weather, news and custom branches.
                handleQuizClick(ctx, title);
                // 减少通知计数
                notifyType.reduceQuizLevel();
                break;
            default:
                break;
        }
    }

    public final void logNotifyEvent(int type, String title, String text) {
        // Only types 0, 1, 2 and 3 are logged, each under its own event name; any other type value
        // logs nothing.
        if (type == 0) {
            EventLogger.logTripleJ(StringDecoder.decode(new byte[]{}, new byte[]{}), title, text);
        } else if (type == 1) {
            EventLogger.logTripleJ(StringDecoder.decode(new byte[]{}, new byte[]{}), title, text);
        } else if (type == 3) {
            EventLogger.logTripleJ(StringDecoder.decode(new byte[]{}, new byte[]{}), title, text);
        } else if (type == 2) {
            EventLogger.logTripleJ(StringDecoder.decode(new byte[]{}, new byte[]{}), title, text);
        }
    }
}
