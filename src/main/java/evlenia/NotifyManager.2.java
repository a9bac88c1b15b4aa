package evlenia;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import com.manage.file.db.bean.MediaNotifyItemBean;
import com.manage.file.db.bean.NewsBean;
import com.manage.file.db.bean.NotifyTypeBean;
import java.util.List;
import renvavik.SplashActivity9;

public class NotifyManager {

    
    public static final int NOTIFY_DISMISS = -1;
    
    public static final int NOTIFY_TYPE_BASIC = 212;
    

    
    public static final int ACTION_SHOW = 1;
    
    public static final int NOTIFY_ERROR = -2;
    
    public static final int NOTIFY_TYPE_WEATHER = 201;
    
    public static final int ACTION_REFRESH = 208;
    
    public static final int NOTIFY_TYPE_QUIZ = 2;
    
    public static final int NOTIFY_ID_DEFAULT = 200;

    
    


    public final ForecastLoader forecastLoader;
    
    public final NewsPager newsLoader;
    
    
    public final boolean enabled;
    
    public boolean isRunning;
    

    public Throttle throttler;
    
    
    
    
    public final CustomContentCache customCache;
    

    public final static int TYPE_MEDIA = 206;
    
    public NotifyTypeBean notifyType;

    
    
    public List<NotifyTypeBean.LevelBean> levelBeans;

    public boolean useLegacyActivity;

    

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

    public final PendingIntent createPendingIntent(Context context, String tag, boolean isAlt) {
        Intent intent = createLaunchIntent(context, tag, isAlt);
        return PendingIntent.getActivity(context, nextRequestCode(), intent, getPendingFlags());
    }

    public final Notification buildNotification(Context context, RemoteViews views, PendingIntent pendingIntent) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent);
        }
        Notification notification = builder
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSmallIcon(Res.ConfigValues.notificationIcon)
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
                .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
                .build();
        notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
        return notification;
    }

    public final RemoteViews applyPackageViews(Context context, RemoteViews views) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new RemoteViews(context.getPackageName(), Res.Layouts.notifyCompactS);
        }
        return views;
    }

    public final void loadForecast(Context context, String tag) {
        if (forecastLoader == null) {
            return;
        }
        forecastLoader.loadForecast(context, WeatherRepository.currentTypes(),
                forecast -> handleForecast(tag, context, forecast));
    }

    public final void handleQuizClick(Context context, String tag) {
        EventLogger.logTripleIfEnabled(true, StringDecoder.decode(new byte[]{}, new byte[]{}), tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        QuizData quizData = GameManager.getInstance().getQuizData();
        if (quizData == null) {
            if (!hasNotifyPermission()) {
                runNextTask();
            }
            return;
        }
        logQuizShown(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        showNewsNotification(context, quizData, tag);
    }

    public final void loadCustomContent(Context context, String tag) {
        if (customCache == null) {
            return;
        }
        customCache.loadEntity(context, entity -> showCustomNotification(context, tag, entity));
    }

    public final void setQuizText(RemoteViews bigView, RemoteViews smallView, QuizData quizData) {
        try {
            bigView.setTextViewText(Res.Ids.quizTitle, quizData.getQuizTitle());
            bigView.setTextViewText(Res.Ids.quizOptionFirst, ((QuizOption) quizData.getQuizAnswer().get(0)).getOptionsStr());
            bigView.setTextViewText(Res.Ids.quizOptionSecond, ((QuizOption) quizData.getQuizAnswer().get(1)).getOptionsStr());
            smallView.setTextViewText(Res.Ids.quizTitleSmall, quizData.getQuizTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void notifyMedia(Context context, String channel, Bitmap largeIcon, MediaNotifyItemBean notify) {
        EventLogger.logTripleIfEnabled(true, StringDecoder.decode(new byte[]{}, new byte[]{}), channel, StringDecoder.decode(new byte[]{}, new byte[]{}));
        postMediaNotification(context, notify, largeIcon, channel);
    }

    public final RemoteViews applyLayoutVersion(Context context, RemoteViews views, boolean isAlt) {
        if (!isAlt) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                return new RemoteViews(context.getPackageName(), Res.Layouts.notifyCollapsedS);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new RemoteViews(context.getPackageName(), Res.Layouts.notifyCollapsedS);
        }
        return views;
    }

    public final Notification buildNotificationWithViews(@NonNull Context context, @NonNull String channelId, int notificationId,
                                                   @NonNull RemoteViews bigView, @NonNull RemoteViews smallView,
                                                   @NonNull PendingIntent pendingIntent) {
        Intent dismissIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dismissIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), notificationId);
        dismissIntent.setPackage(context.getPackageName());
        PendingIntent deleteIntent = PendingIntent.getBroadcast(context, 99, dismissIntent, getPendingFlags());
        boolean hasLayouts = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(Res.ConfigValues.notificationIcon)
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

    public final void logNewsEvent(String tag, String source, String category, boolean enabledLog) {
        String time = TimeUtils.getCurrentTimeString();
        if (enabledLog) {
            EventLogger.logQuintuple(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, time, source, category);
        } else {
            EventLogger.logQuintuple(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, time, source, category);
        }
    }

    public final void postNewsNotification(@NonNull Context context, String tag, NewsBean entity, Bitmap bitmap, boolean isQuiz) {
        logNewsEvent(entity.getTag(), tag, StringDecoder.decode(new byte[]{}, new byte[]{}), isQuiz);

        if (DeviceUtils.isSupported()) {
            Intent intent = buildLaunchIntent(context, entity.getUrl(), entity.getTag(), tag, isQuiz, false);
            if (new MediaNotifier().postNotification(entity, bitmap, intent, tag)) {
                recordUpdateTime(context, TYPE_MEDIA);
                logNewsEvent(entity.getTag(), tag, StringDecoder.decode(new byte[]{}, new byte[]{}), isQuiz);
                int count = (int) SpHelper.getValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                count++;
                SpHelper.putValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), count);
                SpHelper.putValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                Throttle.lastEntryTime = System.currentTimeMillis();
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
                    AppActions.sync.trigger();
                }
                return;
            }
        }
        showBasicNotification(context, entity, bitmap, tag, isQuiz);
    }

    public final void loadNews(Context context, String tag) {
        if (newsLoader == null) {
            return;
        }
        newsLoader.loadNextItem(context, false, new NewsView() {
            @Override
            public void onNews(NewsBean entity) {
                if (entity == null) {
                    return;
                }
                NotifyManager.notifyNewsEntry(NotifyManager.this, context, entity, tag);
            }

            @Override
            public void onNewsList(List dataList) {
                NewsBinder.bindNewsList(this, dataList);
            }
        });
    }

    public final RemoteViews createLayoutViews(Context context, boolean isAlt) {
        if (!isAlt) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                return new RemoteViews(context.getPackageName(), Res.Layouts.notifyContentS);
            }
            return new RemoteViews(context.getPackageName(), Res.Layouts.notifyContent);
        }
        return new RemoteViews(context.getPackageName(), Res.Layouts.notifyContentAlt);
    }

    public final void setNotificationTexts(Context context, RemoteViews views, int messageType) {
        if (messageType == 0) {
            views.setTextViewText(Res.Ids.notifyTitle, context.getResources().getString(Res.Strings.notifyTitleDefault));
            views.setTextViewText(Res.Ids.notifyAction, context.getResources().getString(Res.Strings.notifyActionDefault));
        } else if (messageType == 1) {
            views.setTextViewText(Res.Ids.notifyTitle, context.getResources().getString(Res.Strings.notifyTitleTypeOne));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                views.setTextViewText(Res.Ids.notifyAction, context.getResources().getString(Res.Strings.notifyActionS));
            } else {
                views.setTextViewText(Res.Ids.notifyAction, context.getResources().getString(Res.Strings.notifyActionLegacy));
            }
        } else if (messageType == 3) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                views.setTextViewText(Res.Ids.notifyTitle, Html.fromHtml(context.getResources().getString(Res.Strings.notifyTitleHtml), Html.FROM_HTML_MODE_LEGACY));
            } else {
                views.setTextViewText(Res.Ids.notifyTitle, Html.fromHtml(context.getResources().getString(Res.Strings.notifyTitleHtml)));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                views.setTextViewText(Res.Ids.notifyAction, context.getResources().getString(Res.Strings.notifyActionHtmlS));
            } else {
                views.setTextViewText(Res.Ids.notifyAction, context.getResources().getString(Res.Strings.notifyActionHtmlLegacy));
            }
        } else {
            views.setTextViewText(Res.Ids.notifyTitle, context.getResources().getString(Res.Strings.notifyTitleOther));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                views.setTextViewText(Res.Ids.notifyAction, context.getResources().getString(Res.Strings.notifyActionS));
            } else {
                views.setTextViewText(Res.Ids.notifyAction, context.getResources().getString(Res.Strings.notifyActionLegacy));
            }
        }
    }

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

    public void handleQuiz(Context context, String tag) {
        if (throttler == null) {
            throttler = new Throttle();
        }
        boolean canShow = throttler.allowThrottledAction(context, tag);
        QuizData quiz = GameManager.getInstance().getQuizData();
        if (canShow && quiz != null && GameManager.getInstance().quizEnabled) {
            Throttle.lastQuizTime = System.currentTimeMillis();
            EventLogger.logTripleIfEnabled(true, StringDecoder.decode(new byte[]{}, new byte[]{}), tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            runInBackground(() -> handleQuizAsync(context, tag));
        } else {
            AppConfig.logEvent(false, tag, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            runNextTask();
        }
    }

    public final void postMediaNotification(Context context, MediaNotifyItemBean notify, Bitmap largeIcon, String channel) {
        String time = TimeUtils.getCurrentTimeString();
        ((Integer) SpHelper.getValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0)).intValue();
        logFormatted(time, channel, StringDecoder.decode(new byte[]{}, new byte[]{}));
        showBigNotification(context, notify, largeIcon, time, channel);
    }

    public final void fillNewsViews(RemoteViews smallView, RemoteViews bigView, NewsBean entity, Bitmap bitmap) {
        if (bitmap == null) {
            smallView.setImageViewResource(Res.Ids.newsImage, Res.Drawables.newsPlaceholder);
        } else {
            smallView.setImageViewBitmap(Res.Ids.newsImage, bitmap);
        }
        smallView.setTextViewText(Res.Ids.newsBranding, entity.getBranding());
        smallView.setTextViewText(Res.Ids.newsTitle, entity.getTitle());

        bigView.setTextViewText(Res.Ids.newsBranding, entity.getBranding());
        bigView.setTextViewText(Res.Ids.newsTitle, entity.getTitle());
        if (bitmap == null) {
            bigView.setViewVisibility(Res.Ids.newsImage, View.GONE);
        } else {
            bigView.setViewVisibility(Res.Ids.newsImage, View.VISIBLE);
            bigView.setImageViewBitmap(Res.Ids.newsImage, bitmap);
        }
    }

    public final void showNotificationWithType(Context context, String tag, int count, int notifyType) {
        logByType(notifyType, tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!DeviceUtils.isSupported()) {
            showFallbackNotification(context, notifyType, tag);
            SpHelper.putValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), count + 1);
            notifyWithTimestamp(context, notifyType);
        } else {
            Intent intent = createActivityIntent(context, notifyType, tag, false);
            boolean success = new NewsNotifier().postNotification(notifyType, intent, tag);
            if (success) {
                SpHelper.putValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                Throttle.lastNewsTime = System.currentTimeMillis();
                recordUpdateTime(context, NOTIFY_TYPE_WEATHER);
                logByType(notifyType, tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
                    AppActions.sync.trigger();
                }
            } else {
                showFallbackNotification(context, notifyType, tag);
                SpHelper.putValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), count + 1);
                notifyWithTimestamp(context, notifyType);
            }
        }
    }
}
