/*
 * Chooses which content notification to show, builds it from custom RemoteViews or a platform
 * notifier, and posts it. Entry points such as postMerged, postTip, postReminder, postSummary and
 * postUpdate check an ActionThrottle window, load the content (forecast, news, quiz or custom
 * entry), and then call or enqueue a show method. The show methods create the channel, fill small
 * and big RemoteViews, attach a PendingIntent and pass the notification to postNotification, which
 * cancels other IDs in 201–208 before notifying. State is shared through the getInstance
 * singleton, the static ActionThrottle timestamps, counters and times kept by Prefs, and the
 * levels held in notifyType. Queued work runs through enqueueTask and runNextTask, and the
 * throttled-out branches of postTip, postReminder, postSummary and postUpdate call runNextTask so
 * the queue keeps moving.
 */
package evlenia;

import com.peltalio.browser.R;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.RemoteViews;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.garralia.weather.model.City;
import com.garralia.weather.model.CurrentWeatherInfo;
import com.garralia.weather.model.DailyForecast;
import com.garralia.weather.model.ResponseWeatherForecast;
import com.garralia.weather.model.Temperature;
import com.garralia.weather.model.UnitInfo;
import com.manage.file.db.bean.CustomContentEntity;
import com.manage.file.db.bean.MediaNotifyItemBean;
import com.manage.file.db.bean.NewsBean;
import com.manage.file.db.bean.NotifyTypeBean;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.google.gson.Gson;
import androidx.core.content.ContextCompat;
import kotlin.Pair;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ConcurrentLinkedQueue;
import renvavik.LoadingActivity2;
import renvavik.LoadingActivity3;
import renvavik.MediaNotificationService;
import renvavik.BatteryParticularsActivity;
import renvavik.QuizActivity2;
import renvavik.RunningAppsActivity;
import renvavik.SplashActivity9;
import renvavik.TrashScanActivity;

/**
 * Members used here without a declaration, such as notifyType, taskQueue, throttle,
 * lastUpdateTime, useLegacyActivity, level and runNextTask, are inherited from NotifyController,
 * so their state is shared with that class.
 */
public class NotifyManager extends NotifyController {


    /**
     * Holds the singleton that getInstance creates lazily. The field is public, so code outside
     * getInstance can also read or replace it.
     */
    public static NotifyManager instance;




    /**
     * Returns true when the stored time falls on today. Otherwise, while the stored count is below
     * the configured limit (default LEVEL_BATTERY, 3), the result follows the system notification
     * switch, and once the count reaches the limit it is true. Example: count 1, limit 3,
     * notifications off gives false; count 3 gives true whatever the switch says.
     */
    public static boolean shouldShowNotification(@NonNull Context context) {
        // Long.MAX_VALUE is the "never stored" default, and the check at the return below treats
        // it as absent even though isSameDay is still computed on it.
        long originalTime = (long) Prefs.getValue(context, StringCodec.decode(new byte[]{}, new byte[]{}), Long.MAX_VALUE);
        boolean isToday = DateUtils.isSameDay(System.currentTimeMillis(), originalTime);
        boolean isNotifyFlag = NotificationManagerCompat.from(context).areNotificationsEnabled();
        // From API 33 notifications need a runtime grant, so on those versions an enabled state is
        // worth an analytics event. The event is only sent there and only when notifications are
        // on.
        if (Build.VERSION.SDK_INT >= 33) {
            if (isNotifyFlag) {
                Analytics.trackEvent(StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }
        if (originalTime != Long.MAX_VALUE && isToday) {
            return true;
        }
        // The limit comes from remote config with LEVEL_BATTERY (3) as the fallback, and the count
        // defaults to CODE_0, so a fresh install starts below the limit.
        int limitLevel = BrowserApp.getConfig()
                .getInt2(StringCodec.decode(new byte[]{}, new byte[]{}), NotifyManager.LEVEL_BATTERY);
        int authorizeCounts = (int) Prefs.getValue(context, StringCodec.decode(new byte[]{}, new byte[]{}), NotifyManager.CODE_0);
        if (authorizeCounts < limitLevel) {
            return isNotifyFlag;
        }
        return true;
    }

    public static final int NOTIFY_DISMISS = -1;

    public static final int NOTIFY_ID_BASE = 204;

    /**
     * These 2xx values double as notification IDs and as "from" codes placed in launch intents,
     * and several share a value (TYPE_206 and TYPE_MEDIA are both 206, TYPE_2 and NOTIFY_TYPE_QUIZ
     * are both 2), so changing one constant does not change its twins.
     */
    public static final int NOTIFY_TYPE_WEATHER = 201;
    public final static int TYPE_200 = 200;
    public final static int TYPE_2 = 2;
    public final static int TYPE_203 = 203;
    public final static int TYPE_202 = 202;
    public final static int TYPE_206 = 206;
    public final static int TYPE_212 = 212;
    public final static int TYPE_211 = 211;
    public final static int ACTION_SHOW = 1;
    public final static int ACTION_REFRESH = 208;
    public final static int ACTION_SUN = 209;
    public final static int ACTION_CHECK = 205;
    public final static int TYPE_210 = 210;
    public final static int TYPE_207 = 207;
    public final static int LEVEL_BATTERY = 3;
    public final static int CODE_MINUS_2 = -2;
    public final static int CODE_MINUS_3 = -3;
    public final static int CODE_MINUS_4 = -4;
    public final static int CODE_1100 = 1100;
    public final static int CODE_0 = 0;

    /** Whether the flows are merged into one pick by level (postMerged) instead of run one by one. */
    public boolean isMerged() {
        // Reads the flag on every call with false as the default, so the merged mode is off until
        // the config sets it.
        return AppManager.getInstance().getFlag(StringCodec.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * Double-checked creation under the class lock; the second null test stops two threads that
     * both saw null from each building a manager, since the constructor starts background loading.
     */
    public static NotifyManager getInstance() {
        if (instance == null) {
            synchronized (NotifyManager.class) {
                if (instance == null) {
                    instance = new NotifyManager();
                }
            }
        }
        return instance;
    }


    /**
     * paused and pendingUpdate are plain flags with no writes in this class.
     */
    public boolean paused = false;

    public boolean pendingUpdate = false;

    /**
     * Starting value for request codes; the PendingIntents here get their codes from
     * nextRequestCode.
     */
    public int requestCode = 43;

    public List<NotifyTypeBean.LevelBean> levelsList = new ArrayList<>();



    /**
     * Volatile so a write from the background loader is seen by other threads without locking; it
     * starts at 1.
     */
    public volatile int refreshState = 1;

    /**
     * In seconds: 10 × 60 = 600. The constructor overwrites it with a config value that uses the
     * same 600 default.
     */
    public int refreshInterval = 10 * 60;
    public long lastNotifyTime = 0;

    public Gson jsonParser;

    /**
     * These three are final and created in the constructor, which makes the null guards in
     * loadNews and loadForecast pass for any fully built manager.
     */
    public final NewsPager newsLoader;
    public final CacheStore cacheWriter;
    public final WeatherLoader forecastLoader;

    public ActionThrottle throttleGate;


    /**
     * Order matters: the loaders and throttle exist before any entry point runs, and
     * loadNotifyData is sent to an IO thread last, so notifyType may still hold its earlier levels
     * for a short while after construction.
     */
    public NotifyManager() {
        if (jsonParser == null) {
            jsonParser = new Gson();
        }
        // Restores the last update time from Prefs with 0 as the default, so on a first run the
        // interval check in postMerged passes at once.
        lastUpdateTime = (long) Prefs.getValue(BrowserApp.appContext, StringCodec.decode(new byte[]{}, new byte[]{}), 0L);
        newsLoader = new NewsPager();
        cacheWriter = new CacheStore();
        forecastLoader = new WeatherLoader();
        throttle = new ActionThrottle();

        boolean flag = BrowserApp.getConfig()
                .getFlag(StringCodec.decode(new byte[]{}, new byte[]{}), false);
        // The legacy loading activity is only chosen when the config flag is set and the build is
        // not a debug build.
        useLegacyActivity = flag && !AppInfo.isDebugBuild();

        this.refreshInterval = BrowserApp.getConfig()
                .getInt2(StringCodec.decode(new byte[]{}, new byte[]{}), 10 * 60);
        // The task returns null and onSuccess ignores its argument; it only exists to move
        // loadNotifyData off the calling thread.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {

            @Override
            public void onSuccess(String data) {
            }

            @Override
            public String doInBackground() throws Throwable {
                loadNotifyData();
                return null;
            }
        });
    }

    /**
     * Logs first, then puts showWeatherNotification on the shared task queue so it waits behind
     * any notification work already queued instead of running inside the forecast callback.
     */
    private void postWeatherNotify(String type, Context context, ResponseWeatherForecast forecast) {
        EventLogger.logTripleIfEnabled(true,
                StringCodec.decode(new byte[]{}, new byte[]{}), type,
                StringCodec.decode(new byte[]{}, new byte[]{}));
        NotifyManager manager = this;
        enqueueTask(() -> manager.showWeatherNotification(context, type, forecast));
    }

    /**
     * Refreshes the level data at most once per day: on the same calendar day as the stored time
     * it rebuilds from Prefs through initDataBySp, and otherwise it asks the config for the JSON
     * and feeds it to initDataByCloud on the config's task runner.
     */
    public void loadNotifyData() {
        long sharedUpdateTime = (long) Prefs.getValue(BrowserApp.appContext, StringCodec.decode(new byte[]{}, new byte[]{}), 0L);
        boolean isSameDay = DateUtils.isSameDay(sharedUpdateTime, System.currentTimeMillis());
        if (isSameDay) {
            notifyType.initDataBySp();
        } else {
            BrowserApp.getConfig().postTask(new Runnable() {
                @Override
                public void run() {
                    // The default is set before the try, so if getStringValue throws, that default
                    // is what Gson parses below.
                    String config = StringCodec.decode(new byte[]{}, new byte[]{});
                    try {
                        config = BrowserApp.getConfig()
                                .getStringValue(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
                        String sign = StringCodec.decode(new byte[]{}, new byte[]{});
                        // The timestamp is written only after the config read succeeds, so a
                        // failed read leaves the old date and the next call on the same day
                        // fetches again.
                        Prefs.putValue(BrowserApp.appContext, sign, System.currentTimeMillis());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Gson jsonParser = new Gson();
                    NotifyTypeBean responseBean = jsonParser.fromJson(config, NotifyTypeBean.class);
                    NotifyManager.getNotifyType(NotifyManager.this)
                            .initDataByCloud(responseBean.getData());
                }
            });
        }
    }

    /**
     * Picks one of three event keys: isShow wins over isWeatherNotify, and the third key is used
     * when both are false. The other arguments reach logQuadA in the same order whichever key is
     * chosen.
     */
    public final void reportEvent(boolean isShow, boolean isWeatherNotify, String doneTime, String tag1, String originalTime) {
        if (isShow){
            String monthDayCode = StringCodec.decode(new byte[]{}, new byte[]{});
            EventLogger.logQuadA(monthDayCode, tag1, doneTime, originalTime);
        } else if (isWeatherNotify){
            String monthDayCode2 = StringCodec.decode(new byte[]{}, new byte[]{});
            EventLogger.logQuadA(monthDayCode2, tag1, doneTime, originalTime);
        } else {
            String monthDayCodeCloset = StringCodec.decode(new byte[]{}, new byte[]{});
            EventLogger.logQuadA(monthDayCodeCloset, tag1, doneTime, originalTime);
        }
    }

    /**
     * Three "from" branches, 3, ACTION_SHOW (1) and anything else (sent on as TYPE_2), each
     * choosing the same way: with the config flag set it uses fallbackClass; with no activityClass
     * it uses LoadingActivity3 in legacy mode or a dedicated screen otherwise; else it uses
     * activityClass. Example: from 2, flag off, activityClass null, legacy off gives
     * RunningAppsActivity with no from extra.
     */
    public final Intent createActivityIntent(Context context, int from, String type, boolean isShowNow) {
        Intent intent;
        boolean isFlag = BrowserApp.getConfig()
                .getFlag(StringCodec.decode(new byte[]{}, new byte[]{}));
        if (3 == from) {
            if (isFlag) {
                intent = new Intent(context, BrowserApp.getConfig().fallbackClass);
                intent.putExtra(StringCodec.decode(new byte[]{}, new byte[]{}), 3);
                intent.putExtra(StringCodec.decode(new byte[]{}, new byte[]{}), true);
            } else if (BrowserApp.getConfig().activityClass == null) {
                if (useLegacyActivity) {
                    intent = new Intent(context, LoadingActivity3.class);
                    intent.putExtra(StringCodec.decode(new byte[]{}, new byte[]{}), 3);
                } else {
                    intent = new Intent(context, BatteryParticularsActivity.class);
                }
            } else {
                intent = new Intent(context, BrowserApp.getConfig().activityClass);
                intent.putExtra(StringCodec.decode(new byte[]{}, new byte[]{}), 3);
            }
        } else if (ACTION_SHOW == from) {
            if (isFlag) {
                intent = new Intent(context, BrowserApp.getConfig().fallbackClass);
                intent.putExtra(StringCodec.decode(new byte[]{}, new byte[]{}), ACTION_SHOW);
                intent.putExtra(StringCodec.decode(new byte[]{}, new byte[]{}), true);
            } else if (BrowserApp.getConfig().activityClass == null) {
                if (useLegacyActivity) {
                    intent = new Intent(context, LoadingActivity3.class);
                    intent.putExtra(StringCodec.decode(new byte[]{}, new byte[]{}), ACTION_SHOW);
                } else {
                    intent = new Intent(context, TrashScanActivity.class);
                }
            } else {
                intent = new Intent(context, BrowserApp.getConfig().activityClass);
                intent.putExtra(StringCodec.decode(new byte[]{}, new byte[]{}), ACTION_SHOW);
            }
        } else {
            if (isFlag) {
                intent = new Intent(context, BrowserApp.getConfig().fallbackClass);
                intent.putExtra(StringCodec.decode(new byte[]{}, new byte[]{}), TYPE_2);
                intent.putExtra(StringCodec.decode(new byte[]{}, new byte[]{}), true);
            } else if (BrowserApp.getConfig().activityClass == null) {
                if (useLegacyActivity) {
                    intent = new Intent(context, LoadingActivity3.class);
                    intent.putExtra(StringCodec.decode(new byte[]{}, new byte[]{}), TYPE_2);
                } else {
                    intent = new Intent(context, RunningAppsActivity.class);
                }
            } else {
                intent = new Intent(context, BrowserApp.getConfig().activityClass);
                intent.putExtra(StringCodec.decode(new byte[]{}, new byte[]{}), TYPE_2);
            }
        }
        // These four extras go on every intent whatever branch built it, so the receiver can read
        // type and isShowNow in all cases.
        intent.putExtra(StringCodec.decode(new byte[]{}, new byte[]{}), true);
        intent.putExtra(StringCodec.decode(new byte[]{}, new byte[]{}), true);
        intent.putExtra(StringCodec.decode(new byte[]{}, new byte[]{}), type);
        intent.putExtra(StringCodec.decode(new byte[]{}, new byte[]{}), isShowNow);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        // setFlags replaces any flags set earlier, which is harmless here since none were.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * Each call takes a fresh request code, because the system matches PendingIntents without
     * regard to extras; sharing one code would make later notifications reuse or overwrite an
     * earlier intent's extras.
     */
    public final PendingIntent createPendingActivity(Context context, int from, String type) {
        Intent intent = createIntent(context, from, type);
        PendingIntent pi = PendingIntent.getActivity(context, nextRequestCode(), intent, getPendingFlags());
        return pi;
    }

    // ---- from NotifyManager.2.java


    
    
    public static final int NOTIFY_TYPE_BASIC = 212;
    

    
    
    public static final int NOTIFY_ERROR = -2;
    
    
    
    public static final int NOTIFY_TYPE_QUIZ = 2;
    
    public static final int NOTIFY_ID_DEFAULT = 200;

    
    


    
    
    
    
    public boolean isRunning;
    

    public ActionThrottle throttler;
    
    
    
    
    public final CustomContentManager customCache = new CustomContentManager();
    

    public final static int TYPE_MEDIA = 206;
    

    
    
    public List<NotifyTypeBean.LevelBean> levelBeans;


    

    /**
     * Types 2, 4, 1 and 3 each log under their own key; any other type logs nothing. Example: type
     * 2, which equals NOTIFY_TYPE_QUIZ, takes the first branch.
     */
    public final void logByType(int type, String tag, String urlType) {
        if (type == NotifyManager.NOTIFY_TYPE_QUIZ) {
            EventLogger.logTripleJ(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, urlType);
        } else if (type == 4) {
            EventLogger.logTripleJ(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, urlType);
        } else if (type == 1) {
            EventLogger.logTripleJ(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, urlType);
        } else if (type == 3) {
            EventLogger.logTripleJ(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, urlType);
        }
    }

    
    /**
     * Targets SplashActivity9 unless a fallbackClass is configured, marks the launch with
     * TYPE_MEDIA (206), and uses setPackage so the intent resolves only inside this app.
     */
    public final Intent buildLaunchIntent(Context context, String targetUrl, String title,
                                   String tag, boolean isQuiz, boolean isAlt) {
        Intent intent;
        if (AppConfig.getInstance().fallbackClass == null) {
            intent = new Intent(context, SplashActivity9.class);
        } else {
            intent = new Intent(context, AppConfig.getInstance().fallbackClass);
        }
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), isAlt);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), targetUrl);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), TYPE_MEDIA);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), tag);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), isQuiz);
        intent.setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * Builds its intent with createTextIntent and a fresh request code, so tag ends up as the
     * content type extra.
     */
    public final PendingIntent createPendingIntent(Context context, String tag, boolean isAlt) {
        Intent intent = createTextIntent(context, tag, isAlt);
        return PendingIntent.getActivity(context, nextRequestCode(), intent, getPendingFlags());
    }

    /**
     * Uses one RemoteViews for the collapsed, expanded and heads-up slots and marks the
     * notification ongoing; a null pendingIntent leaves the notification with no tap action.
     */
    public final Notification buildNotification(Context context, RemoteViews views, PendingIntent pendingIntent) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent);
        }
        Notification notification = builder
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSmallIcon(R.drawable.notificationIcon)
                .setOngoing(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOnlyAlertOnce(true)
                .setWhen(System.currentTimeMillis())
                .setContent(views)
                .setCustomHeadsUpContentView(views)
                .setCustomBigContentView(views)
                .setCustomContentView(views)
                .setGroupSummary(false)
                .setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .build();
        // Assigning instead of OR-ing replaces every flag the builder set, including the
        // only-alert-once flag, so only FLAG_ONGOING_EVENT and FLAG_NO_CLEAR remain.
        notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
        return notification;
    }

    /**
     * On Android 12 (S) and later it returns a new compact layout and ignores the passed views; on
     * older versions it returns them unchanged.
     */
    public final RemoteViews applyPackageViews(Context context, RemoteViews views) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new RemoteViews(context.getPackageName(), R.layout.notifyCompactS);
        }
        return views;
    }

    public final void loadForecast(Context context, String tag) {
        if (forecastLoader == null) {
            return;
        }
        forecastLoader.loadForecast(context, WeatherManager.INSTANCE.currentWeatherTypes(),
                forecast -> postWeatherNotify(tag, context, forecast));
    }

    /**
     * With no quiz available it returns without posting, and it calls runNextTask only when
     * hasNotifyPermission is false; with a quiz it logs the session pair and then shows the quiz
     * notification.
     */
    public final void handleQuizClick(Context context, String tag) {
        EventLogger.logTripleIfEnabled(true, StringDecoder.decode(new byte[]{}, new byte[]{}), tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        QuizBean quizData = GameManager.getInstance().getQuiz();
        if (quizData == null) {
            if (!hasNotifyPermission()) {
                runNextTask();
            }
            return;
        }
        logSessionPair(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        showQuizNotification(context, quizData, tag);
    }

    public final void loadCustomContent(Context context, String tag) {
        if (customCache == null) {
            return;
        }
        // The callback runs when the custom entry loads, and showCustomContentIfPresent decides
        // whether anything is posted.
        customCache.load(context, entity -> showCustomContentIfPresent(context, tag, entity));
    }

    /**
     * Needs at least two answers. A failure is caught after any earlier setText calls have run;
     * with one answer the title and first option are set, get(1) throws, and the second option and
     * small title stay unset.
     */
    public final void setQuizText(RemoteViews bigView, RemoteViews smallView, QuizBean quizData) {
        try {
            bigView.setTextViewText(R.id.quizTitle, quizData.getQuizTitle());
            bigView.setTextViewText(R.id.quizOptionFirst, ((QuizAnswer) quizData.getQuizAnswer().get(0)).getOptionsStr());
            bigView.setTextViewText(R.id.quizOptionSecond, ((QuizAnswer) quizData.getQuizAnswer().get(1)).getOptionsStr());
            smallView.setTextViewText(R.id.quizTitleSmall, quizData.getQuizTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void notifyMedia(Context context, String channel, Bitmap largeIcon, MediaNotifyItemBean notify) {
        EventLogger.logTripleIfEnabled(true, StringDecoder.decode(new byte[]{}, new byte[]{}), channel, StringDecoder.decode(new byte[]{}, new byte[]{}));
        postMediaNotification(context, notify, largeIcon, channel);
    }

    /**
     * On API 31 and later both branches return the same new collapsed layout, so isAlt changes
     * nothing there; below 31 the given views come back unchanged.
     */
    public final RemoteViews applyLayoutVersion(Context context, RemoteViews views, boolean isAlt) {
        if (!isAlt) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                return new RemoteViews(context.getPackageName(), R.layout.notifyCollapsedS);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new RemoteViews(context.getPackageName(), R.layout.notifyCollapsedS);
        }
        return views;
    }

    /**
     * The dismiss broadcast carries notificationId, but it uses fixed request code 99, so every
     * call matches the same PendingIntent and getPendingFlags decides which extras it keeps.
     */
    public final Notification buildNotification(@NonNull Context context, @NonNull String channelId, int notificationId,
                                                   @NonNull RemoteViews bigView, @NonNull RemoteViews smallView,
                                                   @NonNull PendingIntent pendingIntent) {
        Intent dismissIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dismissIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), notificationId);
        dismissIntent.setPackage(context.getPackageName());
        PendingIntent deleteIntent = PendingIntent.getBroadcast(context, 99, dismissIntent, getPendingFlags());
        // From S on, smallView fills the collapsed and heads-up slots and bigView the expanded
        // one; before S, bigView fills all of them.
        boolean hasLayouts = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
        // The later setPriority(1000) call replaces PRIORITY_MAX, so the stored priority is 1000.
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.notificationIcon)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setPriority(1000)
                .setDeleteIntent(deleteIntent)
                .setContentIntent(pendingIntent)
                .setContent(hasLayouts ? smallView : bigView)
                .setCustomHeadsUpContentView(hasLayouts ? smallView : bigView)
                .setCustomBigContentView(bigView)
                .setCustomContentView(hasLayouts ? smallView : bigView)
                .build();
    }

    /**
     * enabledLog only picks which of two event keys is used. Callers pass the entity's tag as tag
     * and their own source as source.
     */
    public final void logNewsEvent(String tag, String source, String category, boolean enabledLog) {
        String time = DateUtils.getCurrentTimeString();
        if (enabledLog) {
            EventLogger.logQuintuple(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, time, source, category);
        } else {
            EventLogger.logQuintuple(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, time, source, category);
        }
    }

    /**
     * On supported devices it first tries the platform MediaNotifier. On success it records the
     * update time, bumps the shown count, stores the time, sets the hourly throttle time and
     * returns. When the device is unsupported or posting fails, it falls back to the custom-view
     * notification.
     */
    public final void postNewsNotification(@NonNull Context context, String tag, NewsBean entity, Bitmap bitmap, boolean isQuiz) {
        logNewsEvent(entity.getTag(), tag, StringDecoder.decode(new byte[]{}, new byte[]{}), isQuiz);

        if (DeviceUtils.isSupported()) {
            Intent intent = buildLaunchIntent(context, entity.getUrl(), entity.getTag(), tag, isQuiz, false);
            if (new MediaNotifier().postNotification(entity, bitmap, intent, tag)) {
                recordUpdateTime(context, TYPE_MEDIA);
                logNewsEvent(entity.getTag(), tag, StringDecoder.decode(new byte[]{}, new byte[]{}), isQuiz);
                // Read, add one, write back: a stored 4 becomes 5. The increment happens only
                // after a successful MediaNotifier post.
                int count = (int) Prefs.getValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                count++;
                Prefs.putValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), count);
                Prefs.putValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                ActionThrottle.lastHourActionTime = System.currentTimeMillis();
                // Notifier.notifyShown fires only when tag equals one particular key, so other
                // sources never call it.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
                    Notifier.notifyShown();
                }
                return;
            }
        }
        showNewsNotification(context, entity, bitmap, tag, isQuiz);
    }

    public final void loadNews(Context context, String tag) {
        if (newsLoader == null) {
            return;
        }
        // The false argument is passed through to loadPage. A null entity is ignored, so nothing
        // is posted and the queue is not advanced here.
        newsLoader.loadPage(context, false, new NewsView() {
            @Override
            public void onNewsLoaded(NewsBean entity) {
                if (entity == null) {
                    return;
                }
                NotifyManager.callShowNewsItem(NotifyManager.this, context, entity, tag);
            }

            @Override
            public void onNewsListLoaded(List dataList) {
                NewsBinder.bindNewsList(this, dataList);
            }
        });
    }

    /**
     * Non-alt views get a version-specific layout, and alt views always use the alt layout, even
     * on S and later.
     */
    public final RemoteViews createLayoutViews(Context context, boolean isAlt) {
        if (!isAlt) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                return new RemoteViews(context.getPackageName(), R.layout.notifyContentS);
            }
            return new RemoteViews(context.getPackageName(), R.layout.notifyContent);
        }
        return new RemoteViews(context.getPackageName(), R.layout.notifyContentAlt);
    }

    /**
     * messageType 0, 1 and 3 have their own texts and any other value uses the "other" texts.
     * Types 1, 3 and other pick the action text by API level, and only type 3 parses its title as
     * HTML, using the flag-taking fromHtml from N on.
     */
    public final void setNotificationTexts(Context context, RemoteViews views, int messageType) {
        if (messageType == 0) {
            views.setTextViewText(R.id.notifyTitle, context.getResources().getString(R.string.notifyTitleDefault));
            views.setTextViewText(R.id.notifyAction, context.getResources().getString(R.string.notifyActionDefault));
        } else if (messageType == 1) {
            views.setTextViewText(R.id.notifyTitle, context.getResources().getString(R.string.notifyTitleTypeOne));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                views.setTextViewText(R.id.notifyAction, context.getResources().getString(R.string.notifyActionS));
            } else {
                views.setTextViewText(R.id.notifyAction, context.getResources().getString(R.string.notifyActionLegacy));
            }
        } else if (messageType == 3) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                views.setTextViewText(R.id.notifyTitle, Html.fromHtml(context.getResources().getString(R.string.notifyTitleHtml), Html.FROM_HTML_MODE_LEGACY));
            } else {
                views.setTextViewText(R.id.notifyTitle, Html.fromHtml(context.getResources().getString(R.string.notifyTitleHtml)));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                views.setTextViewText(R.id.notifyAction, context.getResources().getString(R.string.notifyActionHtmlS));
            } else {
                views.setTextViewText(R.id.notifyAction, context.getResources().getString(R.string.notifyActionHtmlLegacy));
            }
        } else {
            views.setTextViewText(R.id.notifyTitle, context.getResources().getString(R.string.notifyTitleOther));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                views.setTextViewText(R.id.notifyAction, context.getResources().getString(R.string.notifyActionS));
            } else {
                views.setTextViewText(R.id.notifyAction, context.getResources().getString(R.string.notifyActionLegacy));
            }
        }
    }

    /**
     * CLEAR_TASK together with NEW_TASK clears any existing task of the target before launching.
     * The 21 extra is the source code this entry sends.
     */
    public final PendingIntent createMainPendingIntent(Context context, boolean isAlt) {
        Intent intent = new Intent(context, AppConfig.getInstance().mainClass);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), isAlt);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 21);
        return PendingIntent.getActivity(context, nextRequestCode(), intent, getPendingFlags());
    }

    /**
     * Creates the throttler on first use. A quiz is queued only if the throttle allows it, a quiz
     * exists and GameManager reports it loaded. The throttle time is stamped before enqueueing, so
     * a second call in the same window is refused.
     */
    public void postReminder(Context context, String tag) {
        if (throttler == null) {
            throttler = new ActionThrottle();
        }
        boolean canShow = throttler.allowThrottledAction(context, tag);
        QuizBean quiz = GameManager.getInstance().getQuiz();
        if (canShow && quiz != null && GameManager.getInstance().loaded) {
            ActionThrottle.lastThrottledActionTime = System.currentTimeMillis();
            EventLogger.logTripleIfEnabled(true, StringDecoder.decode(new byte[]{}, new byte[]{}), tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            enqueueTask(() -> handleQuizClick(context, tag));
        } else {
            AppManager.logEvent(false, tag, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            runNextTask();
        }
    }

    /**
     * Stamps the current time and logs it with the channel before building the big media
     * notification, which receives the time as its third argument and the channel as its fourth.
     */
    public final void postMediaNotification(Context context, MediaNotifyItemBean notify, Bitmap largeIcon, String channel) {
        String time = DateUtils.getCurrentTimeString();
        ((Integer) Prefs.getValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0)).intValue();
        logFormatted(time, channel, StringDecoder.decode(new byte[]{}, new byte[]{}));
        showBigNotification(context, notify, largeIcon, time, channel);
    }

    /**
     * Without a bitmap the small view shows a placeholder drawable while the big view hides the
     * image with GONE; with one, both show it.
     */
    public final void fillNewsViews(RemoteViews smallView, RemoteViews bigView, NewsBean entity, Bitmap bitmap) {
        if (bitmap == null) {
            smallView.setImageViewResource(R.id.newsImage, R.drawable.newsPlaceholder);
        } else {
            smallView.setImageViewBitmap(R.id.newsImage, bitmap);
        }
        smallView.setTextViewText(R.id.newsBranding, entity.getBranding());
        smallView.setTextViewText(R.id.newsTitle, entity.getTitle());

        bigView.setTextViewText(R.id.newsBranding, entity.getBranding());
        bigView.setTextViewText(R.id.newsTitle, entity.getTitle());
        if (bitmap == null) {
            bigView.setViewVisibility(R.id.newsImage, View.GONE);
        } else {
            bigView.setViewVisibility(R.id.newsImage, View.VISIBLE);
            bigView.setImageViewBitmap(R.id.newsImage, bitmap);
        }
    }

    /**
     * On unsupported devices, or when the NewsNotifier post fails, it falls back to the custom
     * prompt notification and stores count + 1, so a caller reading 2 leaves 3. On a successful
     * platform post it stamps times, records the update under NOTIFY_TYPE_WEATHER (201) and logs
     * again instead of touching the count.
     */
    public final void showNotificationWithType(Context context, String tag, int count, int notifyType) {
        logByType(notifyType, tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!DeviceUtils.isSupported()) {
            showTypedNotification(context, notifyType, tag);
            Prefs.putValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), count + 1);
            notifyWithTimestamp(context, notifyType);
        } else {
            Intent intent = createActivityIntent(context, notifyType, tag, false);
            boolean success = new NewsNotifier().postNotification(notifyType, intent, tag);
            if (success) {
                Prefs.putValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                ActionThrottle.lastActionTime = System.currentTimeMillis();
                recordUpdateTime(context, NOTIFY_TYPE_WEATHER);
                logByType(notifyType, tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
                    Notifier.notifyShown();
                }
            } else {
                showTypedNotification(context, notifyType, tag);
                Prefs.putValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), count + 1);
                notifyWithTimestamp(context, notifyType);
            }
        }
    }

    // ---- from NotifyManager.3.java

    public static final int NOTIFY_TYPE_WEATHER_BASIC = 200;
    public static final int NOTIFY_TYPE_FINANCE = 202;
    public static final int NOTIFY_TYPE_CONTENT = 203;
    public static final int NOTIFY_TYPE_TEMPERATURE = 210;
    public static final int TYPE_CLEANER = -3;
    public static final int TYPE_BATTERY = -4;
    public static final int LEVEL_PROCESS=2;
    public NotifyCallback notifyHandler;
    public List<NotifyTypeBean.LevelBean> levelList;
    public ActionThrottle frequencyChecker;

    /**
     * Returns false when posting is not allowed, and also when the notification was posted but
     * notifications are disabled; in that case no counters change. The fixed flag picks the alt
     * layout and is also passed as the weather flag to reportEvent.
     */
    public final boolean showContentNotification(@NonNull Context context, boolean fixed, String source, String contentType) {
        if (!canShowNotification()) {
            return false;
        }
        createChannel(context, StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        RemoteViews views = createLayoutViews(context, fixed);
        applyWeatherViews(context, views, fixed);
        RemoteViews bigViews = applyLayoutVersion(context, views, fixed);
        updateWeatherViews(context, bigViews, fixed);
        PendingIntent pendingIntent = createContentPendingIntent(context, fixed, contentType, false);
        orrrutosoCompat(context, pendingIntent, views, bigViews);
        if (notificationsEnabled()) {
            Prefs.putValue(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            // Only fixed posts stamp the second time key; both kinds stamp the first key and bump
            // the count.
            if (fixed) {
                Prefs.putValue(context,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        System.currentTimeMillis());
            }
            ActionThrottle.lastTwoHourActionTime = System.currentTimeMillis();
            reportEvent(false, fixed, source, contentType, StringDecoder.decode(new byte[]{}, new byte[]{}));
            int count = (Integer) Prefs.getValue(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            Prefs.putValue(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), count + 1);
            return true;
        }
        return false;
    }

    /**
     * Posts under ID 203, the same ID passed to buildNotification, so the dismiss broadcast
     * reports the ID actually shown.
     */
    private void orrrutosoCompat(Context context, PendingIntent pendingIntent, RemoteViews views, RemoteViews bigViews) {
        postNotification(context, 203,
                buildNotification(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 203,
                views, bigViews, pendingIntent));
    }

    public final int getBadgeDrawableResId(ResponseWeatherForecast weatherForecast) {
        Integer weatherIcon = WeatherForecastUtils.INSTANCE.getWeatherIcon(weatherForecast);
        return IconCodeMapper.INSTANCE.getBadgeRes(weatherIcon);
    }

    /**
     * The 204 extra matches NOTIFY_ID_BASE, and setPackage keeps the intent inside this app. No
     * NEW_TASK flag is set here, unlike the other intent builders.
     */
    public final Intent createTextIntent(Context context, String contentType, boolean showNotify) {
        Intent intent;
        // Fall back to the default activity when no main activity is registered
        if (AppConfig.getInstance().fallbackClass == null) {
            intent = new Intent(context, AppConfig.getInstance().mainClass);
        } else {
            intent = new Intent(context, AppConfig.getInstance().fallbackClass);
        }
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), showNotify);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 204);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), contentType);
        intent.setPackage(context.getPackageName());
        return intent;
    }

    public final RemoteViews buildTextHeadsUpViews(Context context, String text) {
        RemoteViews views;
        if (Build.VERSION.SDK_INT >= 31) {
            views = new RemoteViews(context.getPackageName(), R.layout.notify_text_v31);
        } else {
            views = new RemoteViews(context.getPackageName(), R.layout.notify_text);
        }
        views.setTextViewText(R.id.notify_text, text);
        return views;
    }

    /**
     * Starting a foreground service can throw on newer Android versions when the app is in the
     * background, and such failures are caught and printed, so callers get no signal that the
     * service did not start.
     */
    public void startMediaService(@NonNull Context context, int type) {
        try {
            Bundle bundle = new Bundle();
            bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            ContextCompat.startForegroundService(context, new Intent(context, MediaNotificationService.class).putExtras(bundle));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing happens unless the config flag is set. A shown sun notification ends the call.
     * Otherwise checkWeatherChanged posts with forceShow true when the forecast changed; if that
     * returns false, either because nothing changed or the post failed, reportAndCheck posts once
     * more with forceShow false.
     */
    public final void showWeatherNotification(Context context, String contentType, ResponseWeatherForecast weatherForecast) {
        if (!AppConfig.getInstance().isFlagSet()) {
            return;
        }
        EventLogger.logTripleIfEnabled(true, StringDecoder.decode(new byte[]{}, new byte[]{}), contentType,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (MainContentLoader.getInstance().weather != null && showSunNotification(context, StringDecoder.decode(new byte[]{}, new byte[]{}), contentType)) {
            return;
        }
        if (!checkWeatherChanged(context, weatherForecast, contentType)) {
            reportAndCheck(context, false, contentType);
        }
    }

    /**
     * Despite sharing a name with the RemoteViews factory, this overload returns a PendingIntent,
     * built from the five-argument buildLaunchIntent.
     */
    public final PendingIntent createLayoutViews(Context context, String contentType, String category, String contentId, boolean showNotify) {
        Intent intent = buildLaunchIntent(context, contentType, category, contentId, showNotify);
        int requestCode = nextRequestCode();
        int flags = getPendingFlags();
        return PendingIntent.getActivity(context, requestCode, intent, flags);
    }

    /**
     * Opens QuizActivity2 with the 208 code, matching the ID the quiz notification posts under.
     */
    public final Intent createQuizIntent(Context context, String contentType, boolean showNotify) {
        Intent intent = new Intent(context, QuizActivity2.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 208);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), contentType);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), showNotify);
        intent.setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * Only on API 31 and later are the views replaced and filled: level 3 shows the battery text
     * with the current percentage, level 1 the clean text, and any other level the process text
     * with the usage percentage. Below 31 the given views come back untouched.
     */
    public final RemoteViews buildToolViews(Context context, int level, RemoteViews views) {
        if (Build.VERSION.SDK_INT >= 31) {
            views = new RemoteViews(context.getPackageName(), R.layout.notify_tool_v31);
            if (level == 3) {
                views.setTextViewText(R.id.tool_title,
                        Html.fromHtml(String.format(context.getResources().getString(R.string.battery_title_format),
                        ScanManager2.getInstance().getBatteryLevel() + StringDecoder.decode(new byte[]{}, new byte[]{})), 0));
                views.setTextViewText(R.id.tool_action,
                        context.getResources().getString(R.string.battery_action));
            } else if (level == 1) {
                views.setTextViewText(R.id.tool_title, context.getResources().getString(R.string.clean_title));
                views.setTextViewText(R.id.tool_action,
                        context.getResources().getString(R.string.clean_action));
            } else {
                views.setTextViewText(R.id.tool_title,
                        Html.fromHtml(String.format(context.getResources().getString(R.string.process_title_format),
                        ScanManager2.getInstance().getUsagePercent() + StringDecoder.decode(new byte[]{}, new byte[]{})), 0));
                views.setTextViewText(R.id.tool_action, context.getResources().getString(R.string.process_action));
            }
        }
        return views;
    }

    /**
     * 8 and 0 are View.GONE and View.VISIBLE. Without a bitmap the first views get a default image
     * and the second views hide it.
     */
    public final void bindCustomContent(RemoteViews views, RemoteViews bigViews, CustomContentEntity entity, Bitmap bitmap) {
        if (bitmap == null) {
            views.setImageViewResource(R.id.custom_image, R.drawable.custom_image_default);
        } else {
            views.setImageViewBitmap(R.id.custom_image, bitmap);
        }
        int descId = R.id.custom_desc;
        views.setTextViewText(descId, entity.getDes());
        int titleId = R.id.custom_title;
        views.setTextViewText(titleId, entity.getTitle());
        bigViews.setTextViewText(descId, entity.getDes());
        bigViews.setTextViewText(titleId, entity.getTitle());
        if (bitmap == null) {
            bigViews.setViewVisibility(R.id.custom_image, 8);
        } else {
            int imageId = R.id.custom_image;
            bigViews.setViewVisibility(imageId, 0);
            bigViews.setImageViewBitmap(imageId, bitmap);
        }
    }

    public final PendingIntent createMediaPendingIntent(Context context, String contentType, MediaNotifyItemBean bean, boolean showNotify) {
        Intent intent = buildMediaIntent(context, contentType, bean, showNotify);
        return PendingIntent.getActivity(context, nextRequestCode(), intent, getPendingFlags());
    }

    /**
     * Uses ID 208 for both the dismiss extra and the post. The count and timestamps are updated
     * whether or not notifications are enabled; only the session log depends on that.
     */
    public final void showQuizNotification(@NonNull Context context, QuizBean quizBean, String contentType) {
        if (!canShowNotification()) return;
        createChannel(context, StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        PendingIntent pendingIntent = createActivityIntent(context, contentType, false);
        RemoteViews quizLayoutViews = createSecondaryViews(context);
        RemoteViews quizLayoutViewsBig = selectViews(context, quizLayoutViews);
        setQuizText(quizLayoutViews, quizLayoutViewsBig, quizBean);
        Notification notify = buildNotification(context,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                208, quizLayoutViews, quizLayoutViewsBig, pendingIntent);
        postNotification(context,208, notify);
        recordUpdateTime(context, 208);
        int count = (Integer) Prefs.getValue(context,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        Prefs.putValue(context,
                StringDecoder.decode(new byte[]{}, new byte[]{}), ++count);
        Prefs.putValue(context,
                StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        ActionThrottle.lastThrottledActionTime = System.currentTimeMillis();
        if (notificationsEnabled()) {
            logSessionPair(contentType, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * contentType becomes the visible text and subtitle the source for the intent and events. It
     * returns true only when notifications are enabled after posting, and only then does it stamp
     * times and bump the count.
     */
    public final boolean showTextNotification(Context context, String contentType, String subtitle) {
        if (!canShowNotification()) return false;
        createChannel(context, StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        RemoteViews smallHeadsUp = buildTextHeadsUpViews(context,  contentType);
        RemoteViews bigStyle = buildTextViews(context, smallHeadsUp, contentType);
        PendingIntent pendingIntent = createPendingIntent(context, subtitle, false);
        Notification notify = buildNotification(context,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                204, smallHeadsUp, bigStyle, pendingIntent);
        postNotification(context, 204, notify);
        if (notificationsEnabled()) {
            Prefs.putValue(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            reportEvent(
                    true,
                    false,
                    DateUtils.getCurrentTimeString(),
                    subtitle,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            Prefs.putValue(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            ActionThrottle.lastTwoHourActionTime = System.currentTimeMillis();
            recordUpdateTime(context, 204);
            int count = (Integer) Prefs.getValue(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            Prefs.putValue(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), ++count);
            return true;
        }
        return false;
    }

    /**
     * Maps the type string to an index: the hashCode switch narrows the choice and the equals
     * check confirms it, so a different string with the same hash gets -1. Index 0 loads a news
     * image when data is a NewsBean, 1, 2 and 3 show the clean, process and battery prompts and
     * lower that level, and -1 does nothing.
     */
    public void handleNotifyType(@NonNull String type, @Nullable Object data) {
        try {
            Context context = AppEnvironment.getContext();
            byte[] encoded = new byte[12];
            int index = 0;
            encoded[0] = -32;
            encoded[1] = -108;
            encoded[2] = -29;
            encoded[3] = -119;
            encoded[4] = -49;
            encoded[5] = -116;
            encoded[6] = -11;
            encoded[7] = -110;
            encoded[8] = -29;
            encoded[9] = -128;
            encoded[10] = -9;
            encoded[11] = -124;
            String tag = StringDecoder.decode(encoded, new byte[]{});
            int count = (Integer) Prefs.getValue(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            switch (type.hashCode()) {
                case -331239923:
                    if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 3;
                        break;
                    }
                    index = -1;
                    break;
                case -309518737:
                    if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 2;
                        break;
                    }
                    index = -1;
                    break;
                case 3377875:
                    if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        // Leaving index at its starting 0 is how this case selects the news path.
                        break;
                    }
                    index = -1;
                    break;
                case 94746185:
                    if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 1;
                        break;
                    }
                    index = -1;
                    break;
                default:
                    index = -1;
                    break;
            }
            // Read from the innermost test out: 3 is battery, 2 process, 1 clean, and 0 falls to
            // the NewsBean check. A 0 with data that is not a NewsBean does nothing.
            if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        if (index == 3) {
                            showNotificationWithType(context, tag, count, 3);
                            NotifyTypeBean bean = this.notifyType;
                            if (bean != null) {
                                bean.reduceBatteryLevel();
                            }
                        }
                    } else {
                        showNotificationWithType(context, tag, count, 2);
                        NotifyTypeBean bean = this.notifyType;
                        if (bean != null) {
                            bean.reduceProcessLevel();
                        }
                    }
                } else {
                    showNotificationWithType(context, tag, count, 1);
                    NotifyTypeBean bean = this.notifyType;
                    if (bean != null) {
                        bean.reduceCleanLevel();
                    }
                }
            } else if (data instanceof NewsBean) {
                loadNewsImage(context, (NewsBean) data, tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true once the rationale path starts, even if the fragment has no activity and the
     * dialog is never shown; it returns false when notifications are already on or a call throws.
     * Cancel does nothing.
     */
    public boolean requestNotificationPermission(Fragment fragment) {
        try {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(AppEnvironment.getApplication());
            boolean hasPermission = notificationManagerCompat.areNotificationsEnabled();
            if (!hasPermission) {
                EventLogger.logEvent(
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                ConfirmDialogFragment permissionRationaleFragment = new ConfirmDialogFragment();
                permissionRationaleFragment.setListener(new ConfirmDialogFragment.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        NotifyManager.getInstance().openNotificationSettings(fragment);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                if (fragment.getActivity() != null)
                    permissionRationaleFragment.show(fragment.getActivity().getSupportFragmentManager(), "");
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * fixed has no effect here; the intent comes from createTextIntent.
     */
    public final PendingIntent createContentPendingIntent(Context context, boolean fixed, String contentType, boolean showNotify) {
        Intent intent = createTextIntent(context, contentType, showNotify);
        return PendingIntent.getActivity(context, nextRequestCode(), intent, getPendingFlags());
    }

    /**
     * The runnable is added before runNextTask is called, so runNextTask sees it and decides
     * whether to start it now or leave it behind a running task.
     */
    public final void enqueueTask(@NonNull Runnable runnable) {
        taskQueue.offer(runnable);
        runNextTask();
    }

    public final void logNotifyEvent(String contentType, String title, String extra) {
        String time = DateUtils.getCurrentTimeString();
        EventLogger.logQuintuple(StringDecoder.decode(new byte[]{}, new byte[]{}), contentType, time, title, extra);
    }

    /**
     * Creates the checker on first use. When the two-hour window allows it, the time is stamped
     * before the forecast loads, so overlapping calls are refused; otherwise it logs and advances
     * the queue.
     */
    public void postTip(@NonNull Context context, String contentType) {
        if (frequencyChecker == null) {
            frequencyChecker = new ActionThrottle();
        }
        if (frequencyChecker.allowTwoHourAction(context, contentType)) {
            ActionThrottle.lastTwoHourActionTime = System.currentTimeMillis();
            loadForecast(context, contentType);
        } else {
            AppManager.logEvent(false, contentType, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            runNextTask();
        }
    }

    // ---- from NotificationHelper.3.java


    
    public static final int NOTIFY_ID_CUSTOM = 211;

    /**
     * NOTIFY_ID_WEATHER and NOTIFY_MEDIA share 210, and NOTIFY_ID_EXTRA equals NOTIFY_TYPE_BASIC
     * (212).
     */
    public static final int NOTIFY_ID_WEATHER = 210;
    
    public static final int NOTIFY_ID_EXTRA = 212;

    public static final int LEVEL_TWO = 2;
    

    

    // ---- 状态字段 ----
    public List<NotifyTypeBean.LevelBean> activeLevels = new ArrayList<>(); // 当前激活的类别
    /**
     * Last usage percentage read in updateLevelViews, replaced by 43 when the reading is zero or
     * negative.
     */
    public int metricValue;
    /**
     * Set by setLevelIcons and updateLevelViews to record which icon was highlighted; levelOneOn
     * marks the second icon.
     */
    public boolean levelOneOn;
    public boolean levelThreeOn;

    /**
     * 根据分值更新主按钮图标和类别图标集合
     *
     * @param views 远程布局视图
     * @param level 分值
     */
    public final void setLevelIcons(@NonNull RemoteViews views, int level) {
        // 重置所有图标状态
        views.setImageViewResource(R.id.iconFirst, R.drawable.iconFirstNormal);
        views.setImageViewResource(R.id.iconSecond, R.drawable.iconSecondNormal);
        views.setImageViewResource(R.id.iconThird, R.drawable.iconThirdNormal);

        levelOneOn = false;
        levelThreeOn = false;

        // Level 1 highlights the second icon and level 3 the third; 0, 2, 4 and any other value
        // leave all three normal, with both flags false.
        switch (level) {
            case 1:
                levelOneOn = true;
                views.setImageViewResource(R.id.iconSecond, R.drawable.iconSecondActive);
                break;
            case 3:
                levelThreeOn = true;
                views.setImageViewResource(R.id.iconThird, R.drawable.iconThirdActive);
                break;
        }
    }
    
    /**
     * Posts under ID 206. Count, time and hourly throttle are updated even when notifications are
     * disabled; the news log and notifyShown happen only when they are enabled.
     */
    public final void showNewsNotification(@NonNull Context context, NewsBean newsBean,
                                             Bitmap bitmap, String source, boolean level) {
        if (!canShowNotification()) return;
        createChannel(context, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        PendingIntent launchIntent = createActivityPendingIntent(context, newsBean.getUrl(), newsBean.getTag(), source, level, false);

        RemoteViews small = createSimpleRemoteViews(context);
        RemoteViews big = buildSdkViews(context, small);

        fillNewsViews(small, big, newsBean, bitmap);

        Notification notification = buildNotification(context, StringDecoder.decode(new byte[]{}, new byte[]{}),
                206, small, big, launchIntent);
        postNotification(context, 206, notification);

        // 更新展示次数与时间
        recordUpdateTime(context, 206);
        // Reads then writes count + 1, so two calls running at the same time can both store the
        // same value.
        int count = (Integer) Prefs.getValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        Prefs.putValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), count + 1);
        Prefs.putValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        ActionThrottle.lastHourActionTime = System.currentTimeMillis();

        // 允许时记录展示
        if (notificationsEnabled()) {
            logNewsEvent(newsBean.getTag(), source, StringDecoder.decode(new byte[]{}, new byte[]{}), level);
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(source)) {
                Notifier.notifyShown();
            }
        }
    }
    
    /**
     * Logs the show attempt and the entity's type before posting, so the event is sent even when
     * canShowNotification later refuses.
     */
    public final void showCustomEntity(@NonNull Context context, String source, CustomContentEntity entity, Bitmap bitmap) {

        EventLogger.logTripleIfEnabled(true, StringDecoder.decode(new byte[]{}, new byte[]{}), source, StringDecoder.decode(new byte[]{}, new byte[]{}));

        logNotifyEvent(entity.getType(), source, StringDecoder.decode(new byte[]{}, new byte[]{}));

        showCustomNotification(context, entity, bitmap, source);
    }
    
    /**
     * Unlike the news variant, the small view's placeholder here is a color resource.
     */
    public final void fillMediaViews(RemoteViews small, RemoteViews big,
                                       MediaNotifyItemBean bean, Bitmap img) {

        if (img == null) {
            small.setImageViewResource(R.id.mediaImage, R.color.mediaPlaceholder);
        } else {
            small.setImageViewBitmap(R.id.mediaImage, img);
        }
        small.setTextViewText(R.id.mediaDescription, bean.getDescription());
        small.setTextViewText(R.id.mediaName, bean.getName());

        big.setTextViewText(R.id.mediaDescription, bean.getDescription());
        big.setTextViewText(R.id.mediaName, bean.getName());

        if (img == null) {
            big.setViewVisibility(R.id.mediaImage, View.GONE);
        } else {
            big.setViewVisibility(R.id.mediaImage, View.VISIBLE);
            big.setImageViewBitmap(R.id.mediaImage, img);
        }
    }
    
    /**
     * Posts under ID 207 and stamps the slow-action time afterwards. The count is bumped whether
     * or not notifications are enabled.
     */
    public final void showCustomNotification(@NonNull Context context,
                                        CustomContentEntity entity,
                                               Bitmap bitmap, String source) {
        if (!canShowNotification()) return;
        createChannel(context, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        PendingIntent launchIntent = createLayoutViews(context, entity.getUrl(),  entity.getType(), source, false);

        RemoteViews small = buildBaseViews(context);
        RemoteViews big = wrapViews(context, small);

        bindCustomContent(small, big, entity, bitmap);

        Notification notification = buildNotification(context, StringDecoder.decode(new byte[]{}, new byte[]{}),
                207, small, big, launchIntent);
        postNotification(context, 207, notification);

        // 通知发送成功后更新状态
        recordUpdateTime(context, 207);
        int showCount = (Integer) Prefs.getValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        Prefs.putValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), showCount + 1);
        Prefs.putValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        ActionThrottle.lastSlowActionTime = System.currentTimeMillis();

        if (notificationsEnabled()) {
            logNotifyEvent(entity.getType(), source, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 按上次展示时间和分值刷新图标高亮
    public final void updateLevelViews(Context context, RemoteViews views, int level) {
        // Missing keys default to 6 and 61 minutes ago, just outside the 5- and 3-minute windows
        // below, so a first run counts as "not recent" in both tests.
        long now = System.currentTimeMillis();
        long lastWeatherTime = (Long) Prefs.getValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), now - 6 * 60 * 1000);
        long lastNewsTime = (Long) Prefs.getValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), now - 61 * 60 * 1000);
        // Any level 0 or above goes straight to setLevelIcons. A negative level resets all icons
        // when the weather time is under 5 minutes old; otherwise -1 becomes a random 1–4
        // (nextInt(4) + 1) and other negatives pass through, which leaves all icons normal.
        if (level >= 0) {
            setLevelIcons(views, level);
        } else if (now - lastWeatherTime < 5 * 60 * 1000) {
            levelOneOn = levelThreeOn = false;
            views.setImageViewResource(R.id.iconFirst, R.drawable.iconFirstNormal);
            views.setImageViewResource(R.id.iconSecond, R.drawable.iconSecondNormal);
            views.setImageViewResource(R.id.iconThird, R.drawable.iconThirdNormal);
        } else {
            if (level == -1) level = new Random().nextInt(4) + 1;
            setLevelIcons(views, level);
        }
        // With news shown under 3 minutes ago the fourth icon is active and muted is cleared.
        // Otherwise usage above 50 sets muted; at 50 or below, muted keeps its old value. Level 2,
        // including a random 2, lights the second icon in both cases.
        if (now - lastNewsTime < 3 * 60 * 1000) {
            isEnabled = true;
            muted = false;
            views.setImageViewResource(R.id.iconFourth, R.drawable.iconFourthActive);
            if (level == LEVEL_TWO) {
                levelOneOn = true;
                views.setImageViewResource(R.id.iconSecond, R.drawable.iconSecondActive);
                views.setTextColor(R.id.textSecond, context.getResources().getColor(R.color.textActive));
            }
        } else {
            isEnabled = false;
            metricValue = ScanManager2.getInstance().getUsagePercent();
            // A zero or negative reading becomes 43, which falls in the "50 or below" branch.
            if (metricValue <= 0) metricValue = 43;
            if (metricValue > 50) {
                muted = true;
                views.setImageViewResource(R.id.iconFourth, R.drawable.iconFourthNormal);
            } else {
                views.setImageViewResource(R.id.iconFourth, R.drawable.iconFourthNormal);
                if (level == LEVEL_TWO) {
                    levelOneOn = true;
                    views.setImageViewResource(R.id.iconSecond, R.drawable.iconSecondActive);
                }
            }
        }
    }

    // 判断天气是否有变化并展示
    public final boolean checkWeatherChanged(Context context,ResponseWeatherForecast r,String source) {
        // Returns false without posting when there is no default city, no cached forecast or no
        // sun data, or when the two stored times are under a second apart. When both keys are
        // missing, MAX − MAX = 0, so it returns false.
        try {
            City city = CityManager.INSTANCE.getDefaultCity();
            if (city == null || city.getKey() == null) {
                return false;
            }
            ResponseWeatherForecast r2 = WeatherRepository.getForecast(city.getKey());
            if (r2 == null || r2.getExtra() == null || r2.getExtra().getSun()==null) {
                return false;
            }
            long now = System.currentTimeMillis();
            long oldSunSetTime = (Long) Prefs.getValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Long.MAX_VALUE);
            long sunsetDiff = oldSunSetTime - (Long) Prefs.getValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Long.MAX_VALUE);
            if (sunsetDiff < 1000 && sunsetDiff > -1000) return false;
            // A stored sunset from another day clears the saved forecast string, so the comparison
            // below treats the next forecast as new.
            if (!DateUtils.isSameDay(now, oldSunSetTime)) {
                Prefs.putValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }
            String oldForecast = (String) Prefs.getValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            // Compares the saved text with String.valueOf of the cached forecast. On a difference
            // it stores the forecast first and then posts with forceShow true, returning whether
            // that post succeeded.
            if (!oldForecast.equals(String.valueOf(r2))) {
                Prefs.putValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), r2);
                return reportAndCheck(context,true,source);
            }
            return false;
        } catch (Exception e) {
        e.printStackTrace();
            return false;
        }
    }
    
    /**
     * Cancels every ID from 201 to 208 except the one being posted, and cancels nothing when
     * posting 200. Example: posting 203 cancels 201, 202 and 204–208, while posting 210 cancels
     * all of 201–208.
     */
    public void postNotification(@NonNull Context context,
                                        int currentNotifyId, @NonNull Notification notification) {
        // 取消其他通知
        for (int id = 201; id < 209 && currentNotifyId != 200; id++) {
            if (id != currentNotifyId) cancelNotificationById(context, id);
        }

        // The update time is recorded after notify, so it is stored even when the system drops the
        // notification.
        getNotificationManager(context).notify(currentNotifyId, notification);
        recordUpdateTime(context, currentNotifyId);

        String switchKey = StringDecoder.decode(new byte[0], new byte[0]);
        // Preloading runs only when both the AppManager flag and the ad config's preload setting
        // are on.
        if (AppManager.getInstance().getFlag(switchKey, false) && AdConfig4.getInstance().isPreloadEnabled()) {
            PrefetchManager2.getInstance().loadWithBackoff();
        }
    }
    
    public final RemoteViews buildSdkViews(Context context, RemoteViews oldViews) {
        if (Build.VERSION.SDK_INT >= 31) {
            return  new RemoteViews(context.getPackageName(), R.layout.notificationExpanded);
        }
        return oldViews;
    }
    
    /**
     * Builds two lists: allLevels holds every category whose content is ready, and activeLevels
     * holds those that also pass their own throttle. Missing news, media, weather or custom
     * content is reloaded for a later round. Both lists are cleared first, so entries never carry
     * over between calls.
     */
    public void refreshNotificationLevels(@NonNull Context context, String source) {
        activeLevels.clear();
        allLevels.clear();

        // 1 news
        if (MainContentLoader.getInstance().newsLoaded) {
            allLevels.add(new NotifyTypeBean.LevelBean(StringDecoder.decode(new byte[]{}, new byte[]{}), notifyType.getNewsLevel(), notifyType.newsLastShowTime));
            if (throttle.allowHourAction(context, source)) {
                activeLevels.add(new NotifyTypeBean.LevelBean(StringDecoder.decode(new byte[]{}, new byte[]{}), notifyType.getNewsLevel(), notifyType.newsLastShowTime));
            }
        } else {
            MainContentLoader.getInstance().reloadNews(context);
        }

        // 2 media
        if (MainContentLoader.getInstance().mediaLoaded) {
            allLevels.add(new NotifyTypeBean.LevelBean(StringDecoder.decode(new byte[]{}, new byte[]{}), notifyType.getMediaLevel(), notifyType.mediaLastShowTime));
            if (throttle.allowFrequentAction(context, source)) {
                activeLevels.add(new NotifyTypeBean.LevelBean(StringDecoder.decode(new byte[]{}, new byte[]{}), notifyType.getMediaLevel(), notifyType.mediaLastShowTime));
            }
        } else {
            MainContentLoader.getInstance().refreshMediaCover(context);
        }

        // 3 quiz
        if (GameManager.getInstance().getQuiz() != null && GameManager.getInstance().loaded) {
            allLevels.add(new NotifyTypeBean.LevelBean(StringDecoder.decode(new byte[]{}, new byte[]{}), notifyType.getQuizLevel(), notifyType.quizLastShowTime));
            if (throttle.allowThrottledAction(context, source)) {
                activeLevels.add(new NotifyTypeBean.LevelBean(StringDecoder.decode(new byte[]{}, new byte[]{}), notifyType.getQuizLevel(), notifyType.quizLastShowTime));
            }
        }

        // 4 weather
        if (MainContentLoader.getInstance().weatherLoaded) {
            allLevels.add(new NotifyTypeBean.LevelBean(StringDecoder.decode(new byte[]{}, new byte[]{}), notifyType.getWeatherLevel(), notifyType.weatherLastShowTime));
            if (throttle.allowTwoHourAction(context, source)) {
                activeLevels.add(new NotifyTypeBean.LevelBean(StringDecoder.decode(new byte[]{}, new byte[]{}), notifyType.getWeatherLevel(), notifyType.weatherLastShowTime));
            }
        } else {
            MainContentLoader.getInstance().reloadWeather(context);
        }

        // One allowAction result gates clean, battery and process together, so they share a single
        // window.
        boolean toolAllowed = throttle.allowAction(context, source);
        boolean recentlyShown = !ActionThrottle.isCooldownElapsed(context);

        // 5 clean
        if (!recentlyShown && ScanManager2.getInstance().getCleanableSize() > 0) {
            allLevels.add(new NotifyTypeBean.LevelBean(StringDecoder.decode(new byte[]{}, new byte[]{}), notifyType.getCleanLevel(), notifyType.cleanLastShowTime));
            if (toolAllowed) {
                activeLevels.add(new NotifyTypeBean.LevelBean(StringDecoder.decode(new byte[]{}, new byte[]{}), notifyType.getCleanLevel(), notifyType.cleanLastShowTime));
            }
        }

        // 6 battery
        if (ScanManager2.getInstance().getBatteryLevel() <= AppManager.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 80)) {
            allLevels.add(new NotifyTypeBean.LevelBean(StringDecoder.decode(new byte[]{}, new byte[]{}), notifyType.getBatteryLevel(), notifyType.batteryLastShowTime));
            if (toolAllowed) {
                activeLevels.add(new NotifyTypeBean.LevelBean(StringDecoder.decode(new byte[]{}, new byte[]{}), notifyType.getBatteryLevel(), notifyType.batteryLastShowTime));
            }
        }

        // 7 process
        allLevels.add(new NotifyTypeBean.LevelBean(StringDecoder.decode(new byte[]{}, new byte[]{}), notifyType.getProcessLevel(), notifyType.processLastShowTime));
        if (toolAllowed) {
            activeLevels.add(new NotifyTypeBean.LevelBean(StringDecoder.decode(new byte[]{}, new byte[]{}), notifyType.getProcessLevel(), notifyType.processLastShowTime));
        }

        // 8 custom

        if (MainContentLoader.getInstance().contentLoaded) {
            allLevels.add(new NotifyTypeBean.LevelBean(StringDecoder.decode(new byte[]{}, new byte[]{}), notifyType.getCustomLevel(), notifyType.customLastShowTimel));
            if (throttle.allowSlowAction(context, source)) {
                activeLevels.add(new NotifyTypeBean.LevelBean(StringDecoder.decode(new byte[]{}, new byte[]{}), notifyType.getCustomLevel(), notifyType.customLastShowTimel));
            }
        } else {
            MainContentLoader.getInstance().reloadContent(context);
        }
        

        boolean allowShow = true;
        // Both lists are sorted by LevelBean's natural order, and the first entry is the pick.
        Collections.sort(activeLevels);
        Collections.sort(allLevels);
        String target = "";
        // A throttle-passing category wins and sets allowShow to false. With none, news is chosen
        // if loaded; otherwise the top of allLevels is chosen and logged. Example: nothing passes
        // and news is not loaded, so the process entry or a higher-ranked ready category becomes
        // the target with allowShow true.
        if (activeLevels.size() > 0) {
            target = activeLevels.get(0).getType();
            allowShow = false;
        } else {
            if (MainContentLoader.getInstance().newsLoaded) {
                target = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                target = allLevels.size() > 0 ? allLevels.get(0).getType() : "";
                EventLogger.logTripleJ(StringDecoder.decode(new byte[]{}, new byte[]{}), source, target);
            }
        }
        showNotificationByType(context, target, source, allowShow);
    }

    // ---- from NotificationHelper.4.java


    public static final int NOTIFY_MEDIA = 210;


    /**
     * LEVEL_UNKNOWN and TYPE_CLEANER are both -3.
     */
    public static final int LEVEL_UNKNOWN = -3;
    public static final int LEVEL_MEDIUM = 2;



    public MediaNotifier mediaNotifier;

    /**
     * Level 3 and any value other than 1 render the title as HTML, while level 1 uses plain text
     * on every API level. The button broadcast carries 201 and the level, with a fresh request
     * code so each prompt keeps its own extras.
     */
    public final RemoteViews createPromptViews(Context context, int level) {
        int sdkInt = Build.VERSION.SDK_INT;
        RemoteViews views;
        if (sdkInt >= Build.VERSION_CODES.S) {
            views = new RemoteViews(context.getPackageName(), R.layout.notify_prompt_v31);
        } else {
            views = new RemoteViews(context.getPackageName(), R.layout.notify_prompt);
        }

        if (level == LEVEL_BATTERY) {
            views.setImageViewResource(R.id.notify_icon, R.drawable.ic_prompt_level3);
            if (sdkInt >= Build.VERSION_CODES.N) {
                String title = context.getResources().getString(R.string.prompt_title_level3);
                views.setTextViewText(R.id.notify_title, Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY));
            } else {
                String title = context.getResources().getString(R.string.prompt_title_level3);
                views.setTextViewText(R.id.notify_title, Html.fromHtml(title));
            }
            views.setTextViewText(R.id.notify_message, context.getResources().getString(R.string.prompt_message_level3));
        } else if (level == 1) {
            views.setImageViewResource(R.id.notify_icon, R.drawable.ic_prompt_level1);
            if (sdkInt >= Build.VERSION_CODES.N) {
                views.setTextViewText(R.id.notify_title, context.getResources().getString(R.string.prompt_title_level1));
            } else {
                views.setTextViewText(R.id.notify_title, context.getResources().getString(R.string.prompt_title_level1));
            }
            views.setTextViewText(R.id.notify_message, context.getResources().getString(R.string.prompt_message_level1));
        } else {
            views.setImageViewResource(R.id.notify_icon, R.drawable.ic_prompt_default);
            if (sdkInt >= Build.VERSION_CODES.N) {
                String title = context.getResources().getString(R.string.prompt_title_default);
                views.setTextViewText(R.id.notify_title, Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY));
            } else {
                String title = context.getResources().getString(R.string.prompt_title_default);
                views.setTextViewText(R.id.notify_title, Html.fromHtml(title));
            }
            views.setTextViewText(R.id.notify_message, context.getResources().getString(R.string.prompt_message_default));
        }

        Intent clickIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        clickIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 201);
        clickIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), level);
        clickIntent.setPackage(context.getPackageName());

        int requestCode = nextRequestCode();
        int flags = getPendingFlags();
        PendingIntent clickPendingIntent = PendingIntent.getBroadcast(
                context,
                requestCode,
                clickIntent,
                flags
        );

        views.setOnClickPendingIntent(R.id.notify_button, clickPendingIntent);
        return views;
    }

    /**
     * Returns false when any part of the default city's forecast is missing. Otherwise it parses
     * the sun-set string into two ints and asks the throttle whether now falls in that window;
     * only then does it report and post the text notification, returning showTextNotification's
     * result.
     */
    public final boolean showSunNotification(
            @NonNull Context context,
            @NonNull String channelId,
            String hash
    ) {
        CityManager geoTracker = CityManager.INSTANCE;
        City city = geoTracker.getDefaultCity();

        if (city == null || city.getKey() == null) return false;

        ResponseWeatherForecast forecast = WeatherRepository.getForecast(city.getKey());
        if (forecast == null) return false;
        if (forecast.getExtra() == null) return false;
        if (forecast.getExtra().getSun() == null) return false;

        forecast.getExtra().getSun().getEpochSet();

        SunTimeParser parser = SunTimeParser.INSTANCE;
        Pair<Integer, Integer> result = parser.parse(forecast.getExtra().getSun().getSet());

        int sunrise = (int) result.getFirst();
        int sunset = (int) result.getSecond();

        // Creates the shared throttle when it is still null; postUpdate and postSummary use the
        // same guard.
        if (throttle == null) {
            throttle = new ActionThrottle();
        }

        if (throttle.isInWindow(context, channelId, sunrise, sunset)) {
            String cityKey = DateUtils.today();
            String cityTitle = forecast.getExtra().getSun().getSet();
            reportEvent(true, false, cityKey, hash, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return showTextNotification(context, cityTitle, hash);
        }

        return false;
    }

    /**
     * Posts under NOTIFY_MEDIA (210), outside 201–208, so postNotification cancels all of those.
     * postMediaNotification passes the time as hash and the channel as cityTitle; the channel is
     * also the source placed in the media intent.
     */
    public final void showBigNotification(
            @NonNull Context context,
            MediaNotifyItemBean item,
            Bitmap bitmap,
            String hash,
            String cityTitle
    ) {
        if (!canShowNotification()) return;

        createChannel(context, StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        RemoteViews mainViews = createLayoutRemoteViews(context);
        RemoteViews compactViews = buildCompactViews(context, mainViews);

        fillMediaViews(mainViews, compactViews, item, bitmap);

        PendingIntent pendingIntent = createMediaPendingIntent(context, cityTitle, item, false);

        Notification notification = buildNotification(
                context,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                NOTIFY_MEDIA,
                mainViews,
                compactViews,
                pendingIntent
        );

        postNotification(context, NOTIFY_MEDIA, notification);

        // Counters, the frequent-action time and the log are updated only when notifications are
        // enabled.
        if (notificationsEnabled()) {
            Prefs.putValue(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            ActionThrottle.lastFrequentActionTime = System.currentTimeMillis();
            logFormatted(hash, cityTitle, StringDecoder.decode(new byte[]{}, new byte[]{}));

            int prev = (Integer) Prefs.getValue(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            Prefs.putValue(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), prev + 1);
        }
    }

    /**
     * When the slow window allows it, the time is stamped before loading custom content; otherwise
     * it logs the skip and advances the queue.
     */
    public void postUpdate(@NonNull Context context, String hash) {
        if (throttle == null) {
            throttle = new ActionThrottle();
        }

        if (throttle.allowSlowAction(context, hash)) {
            ActionThrottle.lastSlowActionTime = System.currentTimeMillis();
            loadCustomContent(context, hash);
        } else {
            AppManager.logEvent(false, hash, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            runNextTask();
        }
    }

    /**
     * Uses today's date string as the event time, logs the report, and returns whether
     * showContentNotification posted with notifications enabled.
     */
    public final boolean reportAndCheck(Context context, boolean forceShow, String cityTitle) {
        String cityName = DateUtils.today();
        reportEvent(false, forceShow, cityName, cityTitle, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return showContentNotification(context, forceShow, cityName, cityTitle);
    }

    /**
     * Skips unless more than refreshIntervalSeconds × 1000 ms have passed since lastUpdateTime.
     * Example: with 600 seconds, a call 599,000 ms after the last update returns at once. It also
     * returns when the device is not ready to show.
     */
    public void postMerged(@NonNull Context context, String hash) {
        long now = System.currentTimeMillis();
        if (now - lastUpdateTime <= refreshIntervalSeconds * 1000L) return;
        if (!DeviceUtils2.isReadyToShow(AppManager.application)) return;
        refreshNotificationLevels(context, hash);
        AppManager.getInstance().maybeRate(context);
    }

    public boolean notificationsEnabled() {
        Application app = AppManager.application;
        // Without an Application object it reports notifications as disabled, so every success
        // path that checks this skips its bookkeeping.
        if (app == null) return false;
        return NotificationManagerCompat.from(app).areNotificationsEnabled();
    }

    /**
     * Reads only the first element of the current list, so the list must not be empty; with no
     * forecast or no current data it returns the fallback text.
     */
    public final String currentWeatherText(ResponseWeatherForecast forecast) {
        if (forecast != null && forecast.getCurrent() != null) {
            CurrentWeatherInfo current = (CurrentWeatherInfo) forecast.getCurrent().get(0);
            if (current != null) {
                return current.getWeatherText();
            }
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Wraps the quiz intent from createQuizIntent in a PendingIntent with a fresh request code;
     * reopenApp goes in as the showNotify extra.
     */
    public final PendingIntent createActivityIntent(
            Context context,
            String actionValue,
            boolean reopenApp
    ) {
        Intent intent = createQuizIntent(context, actionValue, reopenApp);
        int requestCode = nextRequestCode();
        int flags = getPendingFlags();
        return PendingIntent.getActivity(context, requestCode, intent, flags);
    }

    /**
     * Creates the channel only if it does not exist yet; the system keeps an existing channel's
     * settings, so a new name or importance passed later has no effect. High importance is what
     * allows heads-up display.
     */
    public final void createChannel(@NonNull Context context, @NonNull String channelId, @NonNull String name) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManagerCompat manager = getNotificationManager(context);
            NotificationChannel channel = manager.getNotificationChannel(channelId);

            if (channel == null) {
                channel = new NotificationChannel(channelId, name, NotificationManagerCompat.IMPORTANCE_HIGH);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                channel.enableVibration(true);
                manager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * Picks the icon and texts by value, with 0, 1 and 3 specific and anything else default. The
     * button broadcast carries 202 and the value with a fresh request code.
     */
    public final void setStateViews(Context context, RemoteViews rv, int value) {
        if (value == 0) {
            rv.setImageViewResource(R.id.notify_icon, R.drawable.ic_state_level0);
        } else if (value == 1) {
            rv.setImageViewResource(R.id.notify_icon, R.drawable.ic_state_level1);
        } else if (value == LEVEL_BATTERY) {
            rv.setImageViewResource(R.id.notify_icon, R.drawable.ic_state_level3);
        } else {
            rv.setImageViewResource(R.id.notify_icon, R.drawable.ic_state_default);
        }

        Intent dismissIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dismissIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 202);
        dismissIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        dismissIntent.setPackage(context.getPackageName());

        int requestCode = nextRequestCode();
        int flags = getPendingFlags();
        PendingIntent dismissPendingIntent = PendingIntent.getBroadcast(
                context,
                requestCode,
                dismissIntent,
                flags
        );

        rv.setOnClickPendingIntent(R.id.notify_button, dismissPendingIntent);

        if (value == 0) {
            rv.setTextViewText(R.id.notify_title, context.getResources().getString(R.string.state_title_level0));
            rv.setTextViewText(R.id.notify_message, context.getResources().getString(R.string.state_message_level0));
        } else if (value == 1) {
            rv.setTextViewText(R.id.notify_title, context.getResources().getString(R.string.state_title_level1));
            rv.setTextViewText(R.id.notify_message, context.getResources().getString(R.string.state_message_level1));
        } else if (value == LEVEL_BATTERY) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String batteryTitle = context.getResources().getString(R.string.state_title_level3);
                rv.setTextViewText(
                        R.id.notify_title,
                        Html.fromHtml(batteryTitle, Html.FROM_HTML_MODE_LEGACY)
                );
            } else {
                String batteryTitle = context.getResources().getString(R.string.state_title_level3);
                rv.setTextViewText(R.id.notify_title, Html.fromHtml(batteryTitle));
            }
            rv.setTextViewText(R.id.notify_message, context.getResources().getString(R.string.state_message_level3));
        } else {
            rv.setTextViewText(R.id.notify_title, context.getResources().getString(R.string.state_title_default));
            rv.setTextViewText(R.id.notify_message, context.getResources().getString(R.string.state_message_default));
        }
    }

    /**
     * Returns without changes when there is no default city or cached forecast. Views are only
     * written on API S and later: the standard path sets the weather icon when the resource is not
     * -1 and formats the temperature with its unit, the alternate path uses the alt format with no
     * icon, and a missing temperature fills the format with empty text.
     */
    public final void applyWeatherViews(Context context, RemoteViews views, boolean alternate) {
        City city = CityManager.INSTANCE.getDefaultCity();
        if (city != null && city.getKey() != null) {
            ResponseWeatherForecast forecast = WeatherRepository.getForecast(city.getKey());
            if (forecast == null) {
                return;
            }
            String defaultUnit = "";
            if (!alternate) {
                if (forecast.getDaily() != null && forecast.getDaily().getDailyForecasts() != null
                        && !forecast.getDaily().getDailyForecasts().isEmpty()
                        && forecast.getDaily().getDailyForecasts().get(0) != null
                        && ((DailyForecast) forecast.getDaily().getDailyForecasts().get(0)).getTemperature() != null) {
                    TemperatureHelper formatter = TemperatureHelper.INSTANCE;
                    formatter.formatTemperature(((DailyForecast) forecast.getDaily().getDailyForecasts().get(0)).getTemperature().getMinimum());
                    formatter.formatTemperature(((DailyForecast) forecast.getDaily().getDailyForecasts().get(0)).getTemperature().getMaximum());
                }
                WeatherForecastUtils helper = WeatherForecastUtils.INSTANCE;
                Temperature temperature = helper.getCurrentTemperature(forecast);
                if (temperature != null) {
                    TemperatureHelper formatter = TemperatureHelper.INSTANCE;
                    formatter.formatTemperature(temperature);
                    UnitInfo unit = (UnitInfo) formatter.getUnitLiveData(SettingKey.TEMPERATURE).getValue();
                    if (unit != null) {
                        unit.getUnitStr();
                    }
                }
                Integer weatherIcon = helper.getWeatherIcon(forecast);
                int iconRes = WeatherForecastUtils.getWeatherIconRes(weatherIcon);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (iconRes != -1) {
                        views.setImageViewResource(R.id.weather_icon, iconRes);
                    }
                    if (temperature != null) {
                        TemperatureHelper formatter = TemperatureHelper.INSTANCE;
                        String temperatureText = formatter.formatTemperature(temperature);
                        UnitInfo unit = (UnitInfo) formatter.getUnitLiveData(SettingKey.TEMPERATURE).getValue();
                        // When the unit LiveData has no value, the unit text falls back to an
                        // empty string.
                        String unitText = unit != null ? unit.getUnitStr() : defaultUnit;
                        views.setTextViewText(R.id.weather_temperature,
                                Html.fromHtml(String.format(context.getResources().getString(R.string.weather_temperature_format),
                                        temperatureText, unitText), Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        views.setTextViewText(R.id.weather_temperature,
                                Html.fromHtml(String.format(context.getResources().getString(R.string.weather_temperature_format),
                                        "", StringDecoder.decode(new byte[]{}, new byte[]{})), Html.FROM_HTML_MODE_LEGACY));
                    }
                }
            } else {
                WeatherForecastUtils helper = WeatherForecastUtils.INSTANCE;
                Integer weatherIcon = helper.getWeatherIcon(forecast);
                WeatherForecastUtils.getWeatherIconRes(weatherIcon);
                Temperature temperature = helper.getCurrentTemperature(forecast);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (temperature != null) {
                        TemperatureHelper formatter = TemperatureHelper.INSTANCE;
                        String temperatureText = formatter.formatTemperature(temperature);
                        UnitInfo unit = (UnitInfo) formatter.getUnitLiveData(SettingKey.TEMPERATURE).getValue();
                        String unitText = unit != null ? unit.getUnitStr() : defaultUnit;
                        views.setTextViewText(R.id.weather_temperature,
                                Html.fromHtml(String.format(context.getResources().getString(R.string.weather_temperature_format_alt),
                                        temperatureText, unitText), Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        views.setTextViewText(R.id.weather_temperature,
                                Html.fromHtml(String.format(context.getResources().getString(R.string.weather_temperature_format_alt),
                                        "", StringDecoder.decode(new byte[]{}, new byte[]{})), Html.FROM_HTML_MODE_LEGACY));
                    }
                }
            }
        }
    }

    public final RemoteViews wrapViews(Context context, RemoteViews fallback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new RemoteViews(context.getPackageName(), R.layout.notify_compact_v31);
        }
        return fallback;
    }

    /**
     * Ensures the channel, fills state views for value, and attaches a tap intent only when
     * reopenApp is false; otherwise buildNotification gets a null intent and leaves the
     * notification without a tap action.
     */
    public Notification buildLevelNotification(@NonNull Context context, int value, boolean reopenApp) {
        ensureChannel(context);
        RemoteViews remoteViews = createRemoteViews(context);
        setStateViews(context, remoteViews, value);
        PendingIntent pendingIntent = null;
        if (!reopenApp) {
            pendingIntent = buildPendingIntent(context, remoteViews);
        }
        return buildNotification(context, remoteViews, pendingIntent);
    }

    public final RemoteViews createSecondaryViews(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new RemoteViews(context.getPackageName(), R.layout.notify_secondary_v31);
        }
        return new RemoteViews(context.getPackageName(), R.layout.notify_secondary);
    }

    /**
     * Targets LoadingActivity2 unless a fallbackClass is set, marks the launch with 207, and adds
     * NEW_TASK only for non-Activity contexts.
     */
    public final Intent buildLaunchIntent(
            Context context,
            String actionValue,
            String extraValue,
            String sourceValue,
            boolean reopenApp
    ) {
        Intent popupIntent;

        if (AppManager.getInstance().fallbackClass == null) {
            popupIntent = new Intent(context, LoadingActivity2.class);
        } else {
            popupIntent = new Intent(context, AppManager.getInstance().fallbackClass);
        }

        popupIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        popupIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        popupIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), actionValue);
        popupIntent.putExtra(StringDecoder.decode(new byte[]{},
                new byte[]{}), extraValue);
        popupIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 207);
        popupIntent.putExtra(StringDecoder.decode(new byte[]{},
                new byte[]{}), sourceValue);
        popupIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), reopenApp);

        popupIntent.setPackage(context.getPackageName());

        boolean isActivity = context instanceof Activity;
        if (!isActivity) {
            popupIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        return popupIntent;
    }

    // ---- from NotificationHelper.5.java


    public static final int NOT_SET = -2;


    public static final int TYPE_SECONDARY = 2;

    /**
     * pinned and ongoing are sent unchanged as extras in createTrashScanIntent, and muted plays
     * the same role in createRunningAppsIntent.
     */
    public boolean pinned;
    public final NotifyCache cacheRetry = new NotifyCache();
    public boolean ongoing;




    /**
     * Receives the Glide bitmap for a news item. For one particular source it posts right away and
     * lowers the news level, catching any error; every other source is handed to postToInstance.
     * On failure the same paths pass a null bitmap, so fillNewsViews falls back to its
     * placeholder.
     */
    private final class BitmapTarget extends CustomTarget<Bitmap> {
        private final Context context;
        private final NewsBean newsBean;
        private final String source;

        public BitmapTarget(Context context, NewsBean newsBean, String source) {
            this.context = context;
            this.newsBean = newsBean;
            this.source = source;
        }

        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            EventLogger.logTripleIfEnabled(true, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    source, StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(source)) {
                try {
                    callNewsNotification(NotifyManager.this, context, source, newsBean, resource, false);
                    getNotifyType(NotifyManager.this).reduceNewsLevel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                
            } else {
                postToInstance(NotifyManager.this, () -> publishWithBitmap(context, source, newsBean, resource));
            }
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            EventLogger.logTripleIfEnabled(true, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    source, StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(source)) {
                try {
                    callNewsNotification(NotifyManager.this, context, source, newsBean, null, false);
                    getNotifyType(NotifyManager.this).reduceNewsLevel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                
            } else {
                postToInstance(NotifyManager.this, () -> publish(context, source, newsBean));
            }
        }

        private void publish(Context context, String source, NewsBean newsBean) {
            callNewsNotification(NotifyManager.this, context, source, newsBean, null, false);
        }

        private void publishWithBitmap(Context context, String source, NewsBean newsBean, Bitmap resource) {
            callNewsNotification(NotifyManager.this, context, source, newsBean, resource, false);
        }
    }


    /**
     * Loads the news image and publishes the news notification once it is ready or has failed.
     */
    public final void loadNewsImage(@NonNull Context context, NewsBean newsBean, String source) {
        // Both listener methods return false, which lets Glide go on to deliver the result or the
        // failure to BitmapTarget; the listener only adds an error log with the image URL.
        Glide.with(context).asBitmap().load(newsBean.getImg())
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        String error = e != null ? e.getMessage() : "";
                        EventLogger.logTripleE(StringDecoder.decode(new byte[]{}, new byte[]{}), newsBean.getImg() + "", error);
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(new BitmapTarget(context, newsBean, source));
    }

    public final void loadCustomImage(@NonNull Context context, CustomContentEntity entity, String source) {
        CustomTarget<Bitmap> bitmapTarget = new BitmapTarget2(context, entity, source);
        // Same pattern as loadNewsImage, with BitmapTarget2 always posting through postToInstance.
        Glide.with(context).asBitmap().load(entity.getImg_url())
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        String error = e != null ? e.getMessage() : "";
                        EventLogger.logTripleE(StringDecoder.decode(new byte[]{}, new byte[]{}), entity.getImg_url() + "", error);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(bitmapTarget);
    }

    /**
     * API 31 and later get a new compact layout; earlier versions reuse contentView.
     */
    public final RemoteViews buildCompactViews(Context context, RemoteViews contentView) {
        return Build.VERSION.SDK_INT >= 31 ? new RemoteViews(context.getPackageName(), R.layout.notification_compact) : contentView;
    }

    /**
     * The flagged path uses fallbackClass with code 1, otherwise it follows the same legacy and
     * activityClass rules as createActivityIntent. 268435456 is FLAG_ACTIVITY_NEW_TASK.
     */
    public final PendingIntent createRunningAppsIntent(Context context, boolean fromNotification) {
        Intent intent;
        if (AppManager.getInstance().getFlag(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            intent = new Intent(context, AppManager.getInstance().fallbackClass);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        } else if (AppManager.getInstance().activityClass == null) {
            if (useLegacyActivity) {
                intent = new Intent(context, LoadingActivity3.class);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            } else {
                intent = new Intent(context, RunningAppsActivity.class);
            }
        } else {
            intent = new Intent(context, AppManager.getInstance().activityClass);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        }
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        intent.putExtra(StringDecoder.decode(new byte[]{},
                new byte[]{}), muted);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), fromNotification);
        if (!(context instanceof Activity)) {
            intent.setFlags(268435456);
        }
        return PendingIntent.getActivity(context, nextRequestCode(), intent, getPendingFlags());
    }

    /**
     * When the hourly window allows it, the time is stamped before news loads; otherwise it logs
     * and advances the queue.
     */
    public void postSummary(@NonNull Context context, String source) {
        if (throttle == null) {
            throttle = new ActionThrottle();
        }
        if (throttle.allowHourAction(context, source)) {
            ActionThrottle.lastHourActionTime = System.currentTimeMillis();
            loadNews(context, source);
        } else {
            AppManager.logEvent(false, source, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            runNextTask();
        }
    }

    /**
     * Both branches inflate the same layout, so the API check has no effect.
     */
    public final RemoteViews buildBaseViews(@NonNull Context context) {
        return Build.VERSION.SDK_INT >= 31 ? new RemoteViews(context.getPackageName(), R.layout.notification_base)
                : new RemoteViews(context.getPackageName(), R.layout.notification_base);
    }

    /**
     * Mirrors createRunningAppsIntent with code 2 and TrashScanActivity, adding the ongoing,
     * pinned and level fields as extras.
     */
    public final PendingIntent createTrashScanIntent(Context context, boolean fromNotification) {
        Intent intent;
        if (AppManager.getInstance().getFlag(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            intent = new Intent(context, AppManager.getInstance().fallbackClass);
            intent.putExtra(StringDecoder.decode(new byte[]{},
                    new byte[]{}), true);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
        } else if (AppManager.getInstance().activityClass == null) {
            if (useLegacyActivity) {
                intent = new Intent(context, LoadingActivity3.class);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            } else {
                intent = new Intent(context, TrashScanActivity.class);
            }
        } else {
            intent = new Intent(context, AppManager.getInstance().activityClass);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
        }
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        intent.putExtra(StringDecoder.decode(new byte[]{},
                new byte[]{}), ongoing);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), pinned);
        intent.putExtra(StringDecoder.decode(new byte[]{},
                new byte[]{}), level);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), fromNotification);
        if (!(context instanceof Activity)) {
            intent.setFlags(268435456);
        }
        return PendingIntent.getActivity(context, nextRequestCode(), intent, getPendingFlags());
    }

    /**
     * Posts under ID 201. createPromptViews fills the collapsed view, and buildToolViews replaces
     * the expanded one only on API 31 and later. Time stamps are written whether or not
     * notifications are enabled.
     */
    public final void showTypedNotification(@NonNull Context context, int type, String source) {
        if (!canShowNotification()) {
            return;
        }
        createChannel(context,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        RemoteViews contentView = createPromptViews(context, type);
        RemoteViews bigContentView = buildToolViews(context, type, contentView);
        PendingIntent contentIntent = createNotifyPendingIntent(context, type, source, false);
        postNotification(context, 201,
                buildNotification(context,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 201, contentView, bigContentView, contentIntent));
        Prefs.putValue(context,
                StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        ActionThrottle.lastTwoHourActionTime = System.currentTimeMillis();
        if (notificationsEnabled()) {
            logByType(type, source, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (StringDecoder.decode(new byte[]{},
                    new byte[]{}).equals(source)) {
                Notifier.notifyShown();
            }
        }
    }

    /**
     * Always targets fallbackClass with code 4, with no legacy or activityClass branch.
     */
    public final PendingIntent createEntryIntent(Context context, boolean fromNotification) {
        Intent intent = new Intent(context, AppManager.getInstance().fallbackClass);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                4);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), fromNotification);
        if (!(context instanceof Activity)) {
            intent.setFlags(268435456);
        }
        return PendingIntent.getActivity(context, nextRequestCode(), intent, getPendingFlags());
    }

    /**
     * Only on API 31 and later does it build a new layout with the text in an HTML-formatted
     * title; otherwise contentView is returned unchanged.
     */
    public final RemoteViews buildTextViews(Context context, RemoteViews contentView, String text) {
        if (Build.VERSION.SDK_INT >= 31) {
            contentView = new RemoteViews(context.getPackageName(), R.layout.notification_text);
            contentView.setImageViewResource(R.id.notification_icon, R.drawable.ic_notification);
            Spanned fromHtml = Html.fromHtml(String.format(context.getResources().getString(R.string.notification_text_format), text), 0);
            contentView.setTextViewText(R.id.notification_title, fromHtml);
        }
        return contentView;
    }

    /**
     * Unlike BitmapTarget, it always publishes through postToInstance, with the bitmap on success
     * and null on failure.
     */
    private class BitmapTarget2 extends CustomTarget<Bitmap> {
        private final Context context;
        private final CustomContentEntity customContentEntity;
        private final String source;

        public BitmapTarget2(Context context, CustomContentEntity customContentEntity, String source) {
            this.context = context;
            this.customContentEntity = customContentEntity;
            this.source = source;
        }

        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            EventLogger.logTripleIfEnabled(true, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    source, StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            postToInstance(NotifyManager.this, () -> publishWithBitmap(context, source, customContentEntity, resource));

        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            EventLogger.logTripleIfEnabled(true, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    source, StringDecoder.decode(new byte[]{}, new byte[]{}));
            postToInstance(NotifyManager.this, () -> publish(context, source, customContentEntity));
        }

        private void publish(Context context, String source, CustomContentEntity customContentEntity) {
            callShowCustomEntity(NotifyManager.this, context, source, customContentEntity, null);
        }

        private void publishWithBitmap(Context context, String source, CustomContentEntity customContentEntity, Bitmap resource) {
            callShowCustomEntity(NotifyManager.this, context, source, customContentEntity, resource);
        }
    }
}
