package evlenia;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import com.blankj.utilcode.util.ThreadUtils;
import com.garralia.weather.model.ResponseWeatherForecast;
import com.manage.file.db.bean.NotifyTypeBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import renvavik.NotifyDefaultActivity;
import renvavik.NotifyLandingActivity;
import renvavik.NotifyTypeOneActivity;
import renvavik.NotifyTypeThreeActivity;

public class NotifyManager {

    public final boolean enabled = false;

    public static NotifyManager instance;

    public static NotificationManagerCompat notificationManager;

    public final ConcurrentLinkedQueue<Runnable> taskQueue = new ConcurrentLinkedQueue<>();
    public boolean muted = false;

    public static synchronized NotificationManagerCompat getNotificationManager(@NonNull Context context) {
        if (notificationManager == null) {
            notificationManager = NotificationManagerCompat.from(context);
        }
        return notificationManager;
    }

    public static boolean shouldShowNotification(@NonNull Context context) {
        long originalTime = (long) Prefs.getValue(context, StringCodec.decode(new byte[]{}, new byte[]{}), Long.MAX_VALUE);
        boolean isToday = DateUtils.isSameDay(System.currentTimeMillis(), originalTime);
        boolean isNotifyFlag = NotificationManagerCompat.from(context).areNotificationsEnabled();
        if (Build.VERSION.SDK_INT >= 33) {
            if (isNotifyFlag) {
                Analytics.trackEvent(StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }
        if (originalTime != Long.MAX_VALUE && isToday) {
            return true;
        }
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

    public final String tag = NotifyManager.class.getSimpleName();

    public boolean paused = false;

    public boolean pendingUpdate = false;

    public boolean isEnabled = false;
    public int requestCode = 43;

    public List<NotifyTypeBean.LevelBean> levelsList = new ArrayList<>();

    public List<NotifyTypeBean.LevelBean> allLevels = new ArrayList<>();

    public NotifyTypeBean notifyType = new NotifyTypeBean();

    public volatile int refreshState = 1;

    public int refreshInterval = 10 * 60;
    public boolean dismissed = false;
    public long lastNotifyTime = 0;

    public JsonParser jsonParser;

    public long lastUpdateTime;
    public final NewsPager newsLoader;
    public final CacheStore cacheWriter;
    public final ForecastLoader forecastLoader;

    public ThrottleGate throttleGate;

    public boolean useLegacyActivity;

    public NotifyManager() {
        if (jsonParser == null) {
            jsonParser = new JsonParser();
        }
        lastUpdateTime = (long) Prefs.getValue(BrowserApp.appContext, StringCodec.decode(new byte[]{}, new byte[]{}), 0L);
        newsLoader = new NewsPager();
        cacheWriter = new CacheStore();
        forecastLoader = new ForecastLoader();
        throttleGate = new ThrottleGate();

        boolean flag = BrowserApp.getConfig()
                .getFlag(StringCodec.decode(new byte[]{}, new byte[]{}), false);
        useLegacyActivity = flag && !BrowserApp.isTestBuild;

        this.refreshInterval = BrowserApp.getConfig()
                .getInt2(StringCodec.decode(new byte[]{}, new byte[]{}), 10 * 60);
        ThreadUtils.bbwrwossu(new ThreadUtils.SimpleTask<String>() {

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

    private void postWeatherNotify(String type, Context context, ResponseWeatherForecast forecast) {
        Analytics.trackFlagEvent(true,
                StringCodec.decode(new byte[]{}, new byte[]{}), type,
                StringCodec.decode(new byte[]{}, new byte[]{}));
        NotifyManager manager = this;
        enqueueTask(() -> manager.sendWeatherNotify(context, type, forecast));
    }

    public void loadNotifyData() {
        long sharedUpdateTime = (long) Prefs.getValue(BrowserApp.appContext, StringCodec.decode(new byte[]{}, new byte[]{}), 0L);
        boolean isSameDay = DateUtils.isSameDay(sharedUpdateTime, System.currentTimeMillis());
        if (isSameDay) {
            notifyType.initDataBySp();
        } else {
            BrowserApp.getConfig().runAsync(new Runnable() {
                @Override
                public void run() {
                    String config = StringCodec.decode(new byte[]{}, new byte[]{});
                    try {
                        config = BrowserApp.getConfig()
                                .getString(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
                        String sign = StringCodec.decode(new byte[]{}, new byte[]{});
                        Prefs.putValue(BrowserApp.appContext, sign, System.currentTimeMillis());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    JsonParser jsonParser = new JsonParser();
                    NotifyTypeBean responseBean = jsonParser.fromJson(config, NotifyTypeBean.class);
                    NotifyManager.getNotifyType(NotifyManager.this)
                            .initDataByCloud(responseBean.getData());
                }
            });
        }
    }

    public final void reportEvent(boolean isShow, boolean isWeatherNotify, String doneTime, String tag1, String originalTime) {
        if (isShow){
            String monthDayCode = StringCodec.decode(new byte[]{}, new byte[]{});
            Analytics.trackNotifyEvent(monthDayCode, tag1, doneTime, originalTime);
        } else if (isWeatherNotify){
            String monthDayCode2 = StringCodec.decode(new byte[]{}, new byte[]{});
            Analytics.trackNotifyEvent(monthDayCode2, tag1, doneTime, originalTime);
        } else {
            String monthDayCodeCloset = StringCodec.decode(new byte[]{}, new byte[]{});
            Analytics.trackNotifyEvent(monthDayCodeCloset, tag1, doneTime, originalTime);
        }
    }

    public final Intent createActivityIntent(Context context, int from, String type, boolean isShowNow) {
        Intent intent;
        boolean isFlag = BrowserApp.getConfig()
                .isSwitchOn(StringCodec.decode(new byte[]{}, new byte[]{}));
        if (3 == from) {
            if (isFlag) {
                intent = new Intent(context, BrowserApp.getConfig().fallbackClass);
                intent.putExtra(StringCodec.decode(new byte[]{}, new byte[]{}), 3);
                intent.putExtra(StringCodec.decode(new byte[]{}, new byte[]{}), true);
            } else if (BrowserApp.getConfig().activityClass == null) {
                if (useLegacyActivity) {
                    intent = new Intent(context, NotifyLandingActivity.class);
                    intent.putExtra(StringCodec.decode(new byte[]{}, new byte[]{}), 3);
                } else {
                    intent = new Intent(context, NotifyTypeThreeActivity.class);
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
                    intent = new Intent(context, NotifyLandingActivity.class);
                    intent.putExtra(StringCodec.decode(new byte[]{}, new byte[]{}), ACTION_SHOW);
                } else {
                    intent = new Intent(context, NotifyTypeOneActivity.class);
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
                    intent = new Intent(context, NotifyLandingActivity.class);
                    intent.putExtra(StringCodec.decode(new byte[]{}, new byte[]{}), TYPE_2);
                } else {
                    intent = new Intent(context, NotifyDefaultActivity.class);
                }
            } else {
                intent = new Intent(context, BrowserApp.getConfig().activityClass);
                intent.putExtra(StringCodec.decode(new byte[]{}, new byte[]{}), TYPE_2);
            }
        }
        intent.putExtra(StringCodec.decode(new byte[]{}, new byte[]{}), true);
        intent.putExtra(StringCodec.decode(new byte[]{}, new byte[]{}), true);
        intent.putExtra(StringCodec.decode(new byte[]{}, new byte[]{}), type);
        intent.putExtra(StringCodec.decode(new byte[]{}, new byte[]{}), isShowNow);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public final PendingIntent createPendingActivity(Context context, int from, String type) {
        Intent intent = createIntent(context, from, type);
        PendingIntent pi = PendingIntent.getActivity(context, nextRequestCode(), intent, pendingIntentFlags());
        return pi;
    }

}
