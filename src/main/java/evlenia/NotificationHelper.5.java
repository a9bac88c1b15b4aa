package evlenia;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.Glide;
import evlenia.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import evlenia.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.manage.file.db.bean.CustomContentEntity;
import com.manage.file.db.bean.NewsBean;
import java.util.concurrent.ConcurrentLinkedQueue;
import renvavik.LoadingActivity3;
import renvavik.RunningAppsActivity;
import renvavik.TrashScanActivity;

public class NotificationHelper {

    public static final int NOT_SET = -2;
    public static final int TYPE_MEDIA = 206;

    public static final int ACTION_CHECK = 205;

    public static final int TYPE_SECONDARY = 2;
    public static final int LEVEL_BATTERY = 3;
    public static final int NOTIFY_TYPE_WEATHER = 201;

    public final boolean enabled;
    public boolean pinned;
    public boolean muted;
    public int level;
    public boolean useLegacyActivity;
    public Throttle throttle;
    public final CacheRetry cacheRetry;
    public boolean ongoing;

    public final ConcurrentLinkedQueue<Runnable> taskQueue;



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
                    publishNews(NotificationHelper.this, context, source, newsBean, resource, false);
                    getNotifyType(NotificationHelper.this).reduceNewsLevel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                
            } else {
                enqueueTask(NotificationHelper.this, () -> publishWithBitmap(context, source, newsBean, resource));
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
                    publishNews(NotificationHelper.this, context, source, newsBean, null, false);
                    getNotifyType(NotificationHelper.this).reduceNewsLevel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                
            } else {
                enqueueTask(NotificationHelper.this, () -> publish(context, source, newsBean));
            }
        }

        private void publish(Context context, String source, NewsBean newsBean) {
            publishNews(NotificationHelper.this, context, source, newsBean, null, false);
        }

        private void publishWithBitmap(Context context, String source, NewsBean newsBean, Bitmap resource) {
            publishNews(NotificationHelper.this, context, source, newsBean, resource, false);
        }
    }


    /**
     * Loads the news image and publishes the news notification once it is ready or has failed.
     */
    public final void loadNewsImage(@NonNull Context context, NewsBean newsBean, String source) {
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

    public final RemoteViews buildCompactViews(Context context, RemoteViews contentView) {
        return Build.VERSION.SDK_INT >= 31 ? new RemoteViews(context.getPackageName(), R.layout.notification_compact) : contentView;
    }

    public final PendingIntent createRunningAppsIntent(Context context, boolean fromNotification) {
        Intent intent;
        if (AppManager.getInstance().isSwitchOn(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            intent = new Intent(context, AppManager.getInstance().entryActivity);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        } else if (AppManager.getInstance().redirectActivity == null) {
            if (useLegacyActivity) {
                intent = new Intent(context, LoadingActivity3.class);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            } else {
                intent = new Intent(context, RunningAppsActivity.class);
            }
        } else {
            intent = new Intent(context, AppManager.getInstance().redirectActivity);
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
        return PendingIntent.getActivity(context, nextRequestCode(), intent, pendingIntentFlags());
    }

    public void tryShowNotification(@NonNull Context context, String source) {
        if (throttle == null) {
            throttle = new Throttle();
        }
        if (throttle.allows(context, source)) {
            Throttle.lastShownTime = System.currentTimeMillis();
            showNotification(context, source);
        } else {
            AppManager.logShowResult(false, source, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            processNextTask();
        }
    }

    public final RemoteViews buildBaseViews(@NonNull Context context) {
        return Build.VERSION.SDK_INT >= 31 ? new RemoteViews(context.getPackageName(), R.layout.notification_base)
                : new RemoteViews(context.getPackageName(), R.layout.notification_base);
    }

    public final PendingIntent createTrashScanIntent(Context context, boolean fromNotification) {
        Intent intent;
        if (AppManager.getInstance().isSwitchOn(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            intent = new Intent(context, AppManager.getInstance().entryActivity);
            intent.putExtra(StringDecoder.decode(new byte[]{},
                    new byte[]{}), true);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
        } else if (AppManager.getInstance().redirectActivity == null) {
            if (useLegacyActivity) {
                intent = new Intent(context, LoadingActivity3.class);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            } else {
                intent = new Intent(context, TrashScanActivity.class);
            }
        } else {
            intent = new Intent(context, AppManager.getInstance().redirectActivity);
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
        return PendingIntent.getActivity(context, nextRequestCode(), intent, pendingIntentFlags());
    }

    public final void showTypedNotification(@NonNull Context context, int type, String source) {
        if (!canNotify()) {
            return;
        }
        createChannel(context,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        RemoteViews contentView = buildContentViews(context, type);
        RemoteViews bigContentView = buildBigContentViews(context, type, contentView);
        PendingIntent contentIntent = buildContentIntent(context, type, source, false);
        postNotification(context, 201,
                buildNotification(context,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 201, contentView, bigContentView, contentIntent));
        PreferenceStore.putLong(context,
                StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        Throttle.lastNotifyTime = System.currentTimeMillis();
        if (shouldReport()) {
            reportShown(type, source, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (StringDecoder.decode(new byte[]{},
                    new byte[]{}).equals(source)) {
                ShowCounter.instance.record();
            }
        }
    }

    public final PendingIntent createEntryIntent(Context context, boolean fromNotification) {
        Intent intent = new Intent(context, AppManager.getInstance().entryActivity);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                4);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), fromNotification);
        if (!(context instanceof Activity)) {
            intent.setFlags(268435456);
        }
        return PendingIntent.getActivity(context, nextRequestCode(), intent, pendingIntentFlags());
    }

    public final RemoteViews buildTextViews(Context context, RemoteViews contentView, String text) {
        if (Build.VERSION.SDK_INT >= 31) {
            contentView = new RemoteViews(context.getPackageName(), R.layout.notification_text);
            contentView.setImageViewResource(R.id.notification_icon, R.drawable.ic_notification);
            Spanned fromHtml = Html.fromHtml(String.format(context.getResources().getString(R.string.notification_text_format), text), 0);
            contentView.setTextViewText(R.id.notification_title, fromHtml);
        }
        return contentView;
    }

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
            
            enqueueTask(NotificationHelper.this, () -> publishWithBitmap(context, source, customContentEntity, resource));

        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            EventLogger.logTripleIfEnabled(true, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    source, StringDecoder.decode(new byte[]{}, new byte[]{}));
            enqueueTask(NotificationHelper.this, () -> publish(context, source, customContentEntity));
        }

        private void publish(Context context, String source, CustomContentEntity customContentEntity) {
            publishCustom(NotificationHelper.this, context, source, customContentEntity, null);
        }

        private void publishWithBitmap(Context context, String source, CustomContentEntity customContentEntity, Bitmap resource) {
            publishCustom(NotificationHelper.this, context, source, customContentEntity, resource);
        }
    }


}
