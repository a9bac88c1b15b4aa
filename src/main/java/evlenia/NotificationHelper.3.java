package evlenia;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;

import com.garralia.weather.model.City;
import com.garralia.weather.model.ResponseWeatherForecast;
import com.manage.file.db.bean.CustomContentEntity;
import com.manage.file.db.bean.MediaNotifyItemBean;
import com.manage.file.db.bean.NewsBean;
import com.manage.file.db.bean.NotifyTypeBean;
import evlenia.AppRes.Colors;
import evlenia.AppRes.ConfigValues;
import evlenia.AppRes.Ids;
import evlenia.AppRes.Layouts;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class NotificationHelper {

    public static final int NOTIFY_ID_BASE = 204;
    
    public static final int NOTIFY_ID_CUSTOM = 211;

    public static final int NOTIFY_ID_WEATHER = 210;
    
    public static final int NOTIFY_ID_EXTRA = 212;

    public static final int LEVEL_TWO = 2;
    
    public static final int LEVEL_BATTERY = 3;

    public static final int ACTION_CHECK = 205;
    
    public static final int ACTION_REFRESH = 208;

    // ---- 状态字段 ----
    public NotifyTypeBean notifyType;       
    public List<NotifyTypeBean.LevelBean> activeLevels; // 当前激活的类别
    public List<NotifyTypeBean.LevelBean> allLevels;    // 全部类别
    public boolean isEnabled;
    public boolean muted;
    public int metricValue;
    public boolean levelOneOn;
    public boolean levelThreeOn;
    public NotifyThrottle throttle;

    /**
     * 根据分值更新主按钮图标和类别图标集合
     *
     * @param views 远程布局视图
     * @param level 分值
     */
    public final void setLevelIcons(@NonNull RemoteViews views, int level) {
        // 重置所有图标状态
        views.setImageViewResource(Ids.iconFirst, ConfigValues.iconFirstNormal);
        views.setImageViewResource(Ids.iconSecond, ConfigValues.iconSecondNormal);
        views.setImageViewResource(Ids.iconThird, ConfigValues.iconThirdNormal);

        levelOneOn = false;
        levelThreeOn = false;

        switch (level) {
            case 1:
                levelOneOn = true;
                views.setImageViewResource(Ids.iconSecond, ConfigValues.iconSecondActive);
                break;
            case 3:
                levelThreeOn = true;
                views.setImageViewResource(Ids.iconThird, ConfigValues.iconThirdActive);
                break;
        }
    }
    
    public final void showNewsNotification(@NonNull Context context, NewsBean newsBean,
                                             Bitmap bitmap, String source, boolean level) {
        if (!canShowNotification()) return;
        createChannel(context, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        PendingIntent launchIntent = createActivityPendingIntent(context, newsBean.getUrl(), newsBean.getTag(), source, level, false);

        RemoteViews small = buildRemoteViews(context);
        RemoteViews big = buildBigViews(context, small);

        fillNewsViews(small, big, newsBean, bitmap);

        Notification notification = createNotification(context, StringDecoder.decode(new byte[]{}, new byte[]{}),
                206, small, big, launchIntent);
        postNotification(context, 206, notification);

        // 更新展示次数与时间
        recordUpdateTime(context, 206);
        int count = (Integer) Prefs.getValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        Prefs.putValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), count + 1);
        Prefs.putValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        NotifyThrottle.lastNewsNotifyTime = System.currentTimeMillis();

        // 允许时记录展示
        if (isNotificationAllowed()) {
            recordShown(newsBean.getTag(), source, StringDecoder.decode(new byte[]{}, new byte[]{}), level);
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(source)) {
                SyncManager.instance.onNotifyShown();
            }
        }
    }
    
    public final void showCustomEntity(@NonNull Context context, String source, CustomContentEntity entity, Bitmap bitmap) {

        EventLogger.logTripleIfEnabled(true, StringDecoder.decode(new byte[]{}, new byte[]{}), source, StringDecoder.decode(new byte[]{}, new byte[]{}));

        logEntityShown(entity.getType(), source, StringDecoder.decode(new byte[]{}, new byte[]{}));

        showCustomNotification(context, entity, bitmap, source);
    }
    
    public final void fillMediaViews(RemoteViews small, RemoteViews big,
                                       MediaNotifyItemBean bean, Bitmap img) {

        if (img == null) {
            small.setImageViewResource(Ids.mediaImage, Colors.mediaPlaceholder);
        } else {
            small.setImageViewBitmap(Ids.mediaImage, img);
        }
        small.setTextViewText(Ids.mediaDescription, bean.getDescription());
        small.setTextViewText(Ids.mediaName, bean.getName());

        big.setTextViewText(Ids.mediaDescription, bean.getDescription());
        big.setTextViewText(Ids.mediaName, bean.getName());

        if (img == null) {
            big.setViewVisibility(Ids.mediaImage, View.GONE);
        } else {
            big.setViewVisibility(Ids.mediaImage, View.VISIBLE);
            big.setImageViewBitmap(Ids.mediaImage, img);
        }
    }
    
    public final void showCustomNotification(@NonNull Context context,
                                        CustomContentEntity entity,
                                               Bitmap bitmap, String source) {
        if (!canShowNotification()) return;
        createChannel(context, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        PendingIntent launchIntent = createNewsIntent(context, entity.getUrl(),  entity.getType(), source, false);

        RemoteViews small = buildDefaultViews(context);
        RemoteViews big = wrapViews(context, small);

        bindNewsContent(small, big, entity, bitmap);

        Notification notification = createNotification(context, StringDecoder.decode(new byte[]{}, new byte[]{}),
                207, small, big, launchIntent);
        postNotification(context, 207, notification);

        // 通知发送成功后更新状态
        recordUpdateTime(context, 207);
        int showCount = (Integer) Prefs.getValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        Prefs.putValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), showCount + 1);
        Prefs.putValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        NotifyThrottle.lastCustomNotifyTime = System.currentTimeMillis();

        if (isNotificationAllowed()) {
            logEntityShown(entity.getType(), source, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 按上次展示时间和分值刷新图标高亮
    public final void updateLevelViews(Context context, RemoteViews views, int level) {
        long now = System.currentTimeMillis();
        long lastWeatherTime = (Long) Prefs.getValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), now - 6 * 60 * 1000);
        long lastNewsTime = (Long) Prefs.getValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), now - 61 * 60 * 1000);
        if (level >= 0) {
            setLevelIcons(views, level);
        } else if (now - lastWeatherTime < 5 * 60 * 1000) {
            levelOneOn = levelThreeOn = false;
            views.setImageViewResource(Ids.iconFirst, ConfigValues.iconFirstNormal);
            views.setImageViewResource(Ids.iconSecond, ConfigValues.iconSecondNormal);
            views.setImageViewResource(Ids.iconThird, ConfigValues.iconThirdNormal);
        } else {
            if (level == -1) level = new Random().nextInt(4) + 1;
            setLevelIcons(views, level);
        }
        if (now - lastNewsTime < 3 * 60 * 1000) {
            isEnabled = true;
            muted = false;
            views.setImageViewResource(Ids.iconFourth, ConfigValues.iconFourthActive);
            if (level == LEVEL_TWO) {
                levelOneOn = true;
                views.setImageViewResource(Ids.iconSecond, ConfigValues.iconSecondActive);
                views.setTextColor(Ids.textSecond, context.getResources().getColor(Colors.textActive));
            }
        } else {
            isEnabled = false;
            metricValue = ScanManager2.getInstance().getMetricValue();
            if (metricValue <= 0) metricValue = 43;
            if (metricValue > 50) {
                muted = true;
                views.setImageViewResource(Ids.iconFourth, ConfigValues.iconFourthNormal);
            } else {
                views.setImageViewResource(Ids.iconFourth, ConfigValues.iconFourthNormal);
                if (level == LEVEL_TWO) {
                    levelOneOn = true;
                    views.setImageViewResource(Ids.iconSecond, ConfigValues.iconSecondActive);
                }
            }
        }
    }

    // 判断天气是否有变化并展示
    public final boolean checkWeatherChanged(Context context,ResponseWeatherForecast r,String source) {
        try {
            City city = browsercity.instance.getCurrentCity();
            if (city == null || city.getKey() == null) {
                return false;
            }
            ResponseWeatherForecast r2 = WeatherRepository.instance.getForecast(city.getKey());
            if (r2 == null || r2.getExtra() == null || r2.getExtra().getSun()==null) {
                return false;
            }
            long now = System.currentTimeMillis();
            long oldSunSetTime = (Long) Prefs.getValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Long.MAX_VALUE);
            long sunsetDiff = oldSunSetTime - (Long) Prefs.getValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Long.MAX_VALUE);
            if (sunsetDiff < 1000 && sunsetDiff > -1000) return false;
            if (!TimeUtils.isSameDay(now, oldSunSetTime)) {
                Prefs.putValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }
            String oldForecast = (String) Prefs.getValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            if (!oldForecast.equals(r2)) {
                Prefs.putValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), r2);
                return showWeatherNotice(context,true,source);
            }
            return false;
        } catch (Exception e) {
        e.printStackTrace();
            return false;
        }
    }
    
    public void postNotification(@NonNull Context context,
                                        int currentNotifyId, @NonNull Notification notification) {
        // 取消其他通知
        for (int id = 201; id < 209 && currentNotifyId != 200; id++) {
            if (id != currentNotifyId) cancelNotificationById(context, id);
        }

        getNotificationManager(context).notify(currentNotifyId, notification);
        recordUpdateTime(context, currentNotifyId);

        String switchKey = StringDecoder.decode(new byte[0], new byte[0]);
        if (RemoteConfig.getInstance().getFlag(switchKey, false) && AdConfig4.getInstance().isReady()) {
            PrefetchManager2.getInstance().start();
        }
    }
    
    public final RemoteViews buildSdkViews(Context context, RemoteViews oldViews) {
        if (Build.VERSION.SDK_INT >= 31) {
            return  new RemoteViews(context.getPackageName(), Layouts.notificationExpanded);
        }
        return oldViews;
    }
    
    public void refreshNotificationLevels(@NonNull Context context, String source) {
        activeLevels.clear();
        allLevels.clear();

        // 1 news
        if (MainContentLoader.getInstance().newsReady) {
            allLevels.add(new NotifyTypeBean.LevelBean(StringDecoder.decode(new byte[]{}, new byte[]{}), notifyType.getNewsLevel(), notifyType.newsLastShowTime));
            if (throttle.allowNewsAction(context, source)) {
                activeLevels.add(new NotifyTypeBean.LevelBean(StringDecoder.decode(new byte[]{}, new byte[]{}), notifyType.getNewsLevel(), notifyType.newsLastShowTime));
            }
        } else {
            MainContentLoader.getInstance().reloadNews(context);
        }

        // 2 media
        if (MainContentLoader.getInstance().mediaReady) {
            allLevels.add(new NotifyTypeBean.LevelBean(StringDecoder.decode(new byte[]{}, new byte[]{}), notifyType.getMediaLevel(), notifyType.mediaLastShowTime));
            if (throttle.allowMediaAction(context, source)) {
                activeLevels.add(new NotifyTypeBean.LevelBean(StringDecoder.decode(new byte[]{}, new byte[]{}), notifyType.getMediaLevel(), notifyType.mediaLastShowTime));
            }
        } else {
            MainContentLoader.getInstance().refreshMediaCover(context);
        }

        // 3 quiz
        if (GameManager.getInstance().getQuiz() != null && GameManager.getInstance().quizReady) {
            allLevels.add(new NotifyTypeBean.LevelBean(StringDecoder.decode(new byte[]{}, new byte[]{}), notifyType.getQuizLevel(), notifyType.quizLastShowTime));
            if (throttle.allowThrottledAction(context, source)) {
                activeLevels.add(new NotifyTypeBean.LevelBean(StringDecoder.decode(new byte[]{}, new byte[]{}), notifyType.getQuizLevel(), notifyType.quizLastShowTime));
            }
        }

        // 4 weather
        if (MainContentLoader.getInstance().weatherReady) {
            allLevels.add(new NotifyTypeBean.LevelBean(StringDecoder.decode(new byte[]{}, new byte[]{}), notifyType.getWeatherLevel(), notifyType.weatherLastShowTime));
            if (throttle.allowTwoHourAction(context, source)) {
                activeLevels.add(new NotifyTypeBean.LevelBean(StringDecoder.decode(new byte[]{}, new byte[]{}), notifyType.getWeatherLevel(), notifyType.weatherLastShowTime));
            }
        } else {
            MainContentLoader.getInstance().reloadWeather(context);
        }

        boolean toolAllowed = throttle.allowAction(context, source);
        boolean recentlyShown = CleanChecker.wasRecentlyShown();

        // 5 clean
        if (!recentlyShown && ScanManager2.getInstance().getCleanableSize() > 0) {
            allLevels.add(new NotifyTypeBean.LevelBean(StringDecoder.decode(new byte[]{}, new byte[]{}), notifyType.getCleanLevel(), notifyType.cleanLastShowTime));
            if (toolAllowed) {
                activeLevels.add(new NotifyTypeBean.LevelBean(StringDecoder.decode(new byte[]{}, new byte[]{}), notifyType.getCleanLevel(), notifyType.cleanLastShowTime));
            }
        }

        // 6 battery
        if (ScanManager2.getInstance().getBatteryLevel() <= RemoteConfig.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 80)) {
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

        if (MainContentLoader.getInstance().customReady) {
            allLevels.add(new NotifyTypeBean.LevelBean(StringDecoder.decode(new byte[]{}, new byte[]{}), notifyType.getCustomLevel(), notifyType.customLastShowTimel));
            if (throttle.allowSlowAction(context, source)) {
                activeLevels.add(new NotifyTypeBean.LevelBean(StringDecoder.decode(new byte[]{}, new byte[]{}), notifyType.getCustomLevel(), notifyType.customLastShowTimel));
            }
        } else {
            MainContentLoader.getInstance().reloadCustom(context);
        }
        

        boolean allowShow = true;
        Collections.sort(activeLevels);
        Collections.sort(allLevels);
        String target = "";
        if (activeLevels.size() > 0) {
            target = activeLevels.get(0).getType();
            allowShow = false;
        } else {
            if (MainContentLoader.getInstance().newsReady) {
                target = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                target = allLevels.size() > 0 ? allLevels.get(0).getType() : "";
                EventLogger.logTripleJ(StringDecoder.decode(new byte[]{}, new byte[]{}), source, target);
            }
        }
        showLevelNotification(context, target, source, allowShow);
    }
}
