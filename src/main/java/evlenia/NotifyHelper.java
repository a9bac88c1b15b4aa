package evlenia;

import com.peltalio.browser.R;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import com.manage.file.db.bean.NotifyTypeBean;
import java.util.concurrent.ConcurrentLinkedQueue;
import renvavik.BatteryParticularsActivity;
import renvavik.ContentActivity;
import renvavik.LoadingActivity3;
import renvavik.RunningAppsActivity;
import renvavik.TrashScanActivity;

public abstract class NotifyHelper {
    public final ConcurrentLinkedQueue<Runnable> taskQueue;

    public int level;
    public boolean sound, isEnabled, muted, quiet;
    public boolean useLegacyActivity;

    public ActionThrottle throttle;

    public NotifyTypeBean notifyType = new NotifyTypeBean();

    public long lastUpdateTime;
    public int refreshIntervalSeconds;

    public NotifyHelper() {
        taskQueue = new ConcurrentLinkedQueue<>();
    }

    /** The one persistent-notification object: NotifyHelper, NotificationCenter, NotifyController and NotifyManager are its layers. */
    public static NotifyManager getInstance() {
        return NotifyManager.getInstance();
    }

    public abstract void showNotification(Context context, int type, String question);

    public abstract boolean hasNotifyPermission();

    public abstract int nextRequestCode();

    public abstract void logNotifyEvent(int type, String title, String text);

    public static int getPendingFlags() {
        return PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
    }

    public synchronized void runNextTask() {
        try {
            if (AppManager.application==null)return;
            if (throttle == null) {
                throttle = new ActionThrottle();
            }
            if (!throttle.isInActiveHours()) return;
            long currentTime = System.currentTimeMillis();
            int refreshInterval = AppManager.getInstance().getInt2(DeviceUtils3.decode(new byte[]{

            }, new byte[]{

            }
            ), 10 * 60);
            if (currentTime - lastUpdateTime > refreshInterval * 1000L) {
                if (DeviceUtils2.isReadyToShow(AppManager.application)) {
                    Runnable task = taskQueue.poll();
                    if (task != null) {
                        lastUpdateTime = currentTime;
                        task.run();
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public final PendingIntent buildPendingIntent(Context context, RemoteViews views) {
        boolean isHackDowsahw = AppManager.getInstance().getFlag(DeviceUtils3.decode(new byte[]{

        }, new byte[]{

        }));
        Intent showIntent;
        if (AppManager.getInstance().mainClass==null) {
            showIntent = new Intent(context, ContentActivity.class);
        }else {
            showIntent = new Intent(context, AppManager.getInstance().mainClass);
        }
        showIntent.putExtra(DeviceUtils3.decode(new byte[]{

        }, new byte[]{

        }), true);
        showIntent.putExtra(DeviceUtils3.decode(new byte[]{

        }, new byte[]{

        }), true);
        showIntent.putExtra(DeviceUtils3.decode(new byte[]{

        }, new byte[]{

        }), true);
        showIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent showPendingIntent = PendingIntent.getActivity(context, nextRequestCode(), showIntent, getPendingFlags());

        Intent intent;
        if (isHackDowsahw) {
            intent = new Intent(context, AppManager.getInstance().fallbackClass);
            intent.putExtra(DeviceUtils3.decode(new byte[]{

            }, new byte[]{

            }), true);
            intent.putExtra(DeviceUtils3.decode(new byte[]{

            }, new byte[]{

            }),  2);
        } else  if (AppManager.getInstance().activityClass == null) {
            if (useLegacyActivity) {
                intent = new Intent(context, LoadingActivity3.class);
                intent.putExtra(DeviceUtils3.decode(new byte[]{

                }, new byte[]{

                }), 2);
            } else {
                intent = new Intent(context, RunningAppsActivity.class);
            }
        } else {
            intent = new Intent(context, AppManager.getInstance().activityClass);
            intent.putExtra(DeviceUtils3.decode(new byte[]{

            }, new byte[]{

            }), 2);
        }
        intent.putExtra(DeviceUtils3.decode(new byte[]{

        }, new byte[]{

        }), true);
        intent.putExtra(DeviceUtils3.decode(new byte[]{

        }, new byte[]{

        }), true);
        intent.putExtra(DeviceUtils3.decode(new byte[]{

        }, new byte[]{

        }), isEnabled);
        intent.putExtra(DeviceUtils3.decode(new byte[]{

        }, new byte[]{

        }), muted);
        intent.putExtra(DeviceUtils3.decode(new byte[]{

        }, new byte[]{

        }), level);

        intent.putExtra(DeviceUtils3.decode(new byte[]{

        }, new byte[]{

        }), false);
        boolean isAdsCall = context instanceof Activity;
        if (! isAdsCall){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        PendingIntent contentIntent = PendingIntent.getActivity(context, nextRequestCode(), intent, getPendingFlags());
        // Click listener for the extra button, only when a fallback activity is set
        if (AppManager.getInstance().fallbackClass!=null) {
            Intent intentn1 = new Intent(context, AppManager.getInstance().fallbackClass);
            intentn1.putExtra(DeviceUtils3.decode(new byte[]{

            }, new byte[]{

            }), 4);
            intentn1.putExtra(DeviceUtils3.decode(new byte[]{

            }, new byte[]{

            }), true);
            intentn1.putExtra(DeviceUtils3.decode(new byte[]{

            }, new byte[]{

            }), true);
            intentn1.putExtra(DeviceUtils3.decode(new byte[]{

            }, new byte[]{

            }), false);
            if (! isAdsCall){
                intentn1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            PendingIntent n1Intent = PendingIntent.getActivity(context, nextRequestCode(), intentn1, getPendingFlags());
            views.setOnClickPendingIntent(R.id.notifyShortcut, n1Intent);
        }
        Intent n22Intent;
        if (isHackDowsahw) {
            n22Intent = new Intent(context, AppManager.getInstance().fallbackClass);
            n22Intent.putExtra(DeviceUtils3.decode(new byte[]{

            }, new byte[]{

            }), 1);
            n22Intent.putExtra(DeviceUtils3.decode(new byte[]{

            }, new byte[]{

            }), true);
        } else if (AppManager.getInstance().activityClass == null) {
            if (useLegacyActivity) {
                n22Intent = new Intent(context, LoadingActivity3.class);
                n22Intent.putExtra(DeviceUtils3.decode(new byte[]{

                }, new byte[]{

                }), 1);
            } else {
                n22Intent = new Intent(context, TrashScanActivity.class);
            }
        } else {
            n22Intent = new Intent(context, AppManager.getInstance().activityClass);
            n22Intent.putExtra(DeviceUtils3.decode(new byte[]{

            }, new byte[]{

            }), 1);
        }
        n22Intent.putExtra(DeviceUtils3.decode(new byte[]{

        }, new byte[]{

        }), true);
        n22Intent.putExtra(DeviceUtils3.decode(new byte[]{

        }, new byte[]{

        }), true);
        n22Intent.putExtra(DeviceUtils3.decode(new byte[]{

        }, new byte[]{

        }), quiet);
        n22Intent.putExtra(DeviceUtils3.decode(new byte[]{

        }, new byte[]{

        }), false);
        if (! isAdsCall){
            n22Intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        PendingIntent n2Intent = PendingIntent.getActivity(context, nextRequestCode(), n22Intent, getPendingFlags());

        Intent n33Intent;
        if (isHackDowsahw) {
            n33Intent = new Intent(context, AppManager.getInstance().fallbackClass);
            n33Intent.putExtra(DeviceUtils3.decode(new byte[]{

            }, new byte[]{

            }), 3);
            n33Intent.putExtra(DeviceUtils3.decode(new byte[]{

            }, new byte[]{

            }), true);
        } else  if (AppManager.getInstance().activityClass == null) {
            if (useLegacyActivity) {
                n33Intent = new Intent(context, LoadingActivity3.class);
                n33Intent.putExtra(DeviceUtils3.decode(new byte[]{

                }, new byte[]{

                }), 3);
            } else {
                n33Intent = new Intent(context, BatteryParticularsActivity.class);
            }
        } else {
            n33Intent = new Intent(context, AppManager.getInstance().activityClass);
            n33Intent.putExtra(DeviceUtils3.decode(new byte[]{

            }, new byte[]{

            }), 3);
        }
        n33Intent.putExtra(DeviceUtils3.decode(new byte[]{

        }, new byte[]{

        }), true);
        n33Intent.putExtra(DeviceUtils3.decode(new byte[]{

        }, new byte[]{

        }), true);
        n33Intent.putExtra(DeviceUtils3.decode(new byte[]{

        }, new byte[]{

        }), sound);
        n33Intent.putExtra(DeviceUtils3.decode(new byte[]{

        }, new byte[]{

        }), false);
        if (! isAdsCall){
            n33Intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        PendingIntent n3Intent = PendingIntent.getActivity(context, nextRequestCode(), n33Intent, getPendingFlags());

        views.setOnClickPendingIntent(R.id.notifyOpen, showPendingIntent);
        views.setOnClickPendingIntent(R.id.notifyRunningApps, contentIntent);
        views.setOnClickPendingIntent(R.id.notifyTrashScan, n2Intent);
        views.setOnClickPendingIntent(R.id.notifyBattery, n3Intent);
        return showPendingIntent;
    }
    public void sendNotification(@NonNull Context context, int  type, String question ) {
        String timeXKey;
        if (type == 0){
            timeXKey = DeviceUtils3.decode(new byte[]{

            }, new byte[]{

            });
        }else if (type == 1) {
            timeXKey = DeviceUtils3.decode(new byte[]{

            }, new byte[]{

            });
        } else if (type == 2) {
            timeXKey = DeviceUtils3.decode(new byte[]{

            }, new byte[]{

            });
        } else if (type == 3) {
            timeXKey = DeviceUtils3.decode(new byte[]{

            }, new byte[]{

            });
        }else {
            timeXKey = DeviceUtils3.decode(new byte[]{

            }, new byte[]{

            });
        }

        boolean readyToShow = DeviceUtils2.canProceed(context, true, question, "");
        if (!readyToShow) {
            return;
        }
        if (throttle==null){
            throttle = new ActionThrottle();
        }
        if (throttle.allowCounted(context, timeXKey, type)) {
            AppManager.getInstance().maybeRate(context);

            EventLogger.logTripleIfEnabledB(true, DeviceUtils3.decode(new byte[]{

            }, new byte[]{

            }), DeviceUtils3.decode(new byte[]{

            }, new byte[]{

            }), question);
            logNotifyEvent(type, question, DeviceUtils3.decode(new byte[]{

            }, new byte[]{

            }));
            showNotification(context, type,question);

            if (type == 3) {
                int times =  (Integer) Prefs.getValue(context, DeviceUtils3.decode(new byte[]{

                }, new byte[]{

                }), 0);
                Prefs.putValue(context, DeviceUtils3.decode(new byte[]{

                }, new byte[]{

                }), ++times);
            }

            if (hasNotifyPermission()) {
                if (type == 0) {
                    notifyType.reduceBatteryLevel();
                } else if (type == 1 || type == 2) {
                    notifyType.reduceCleanLevel();
                }
            }
            Prefs.putValue(context, timeXKey, System.currentTimeMillis());
        } else {
            AppManager.logEvent(true, question,DeviceUtils3.decode(new byte[]{

            }, new byte[]{

            }), "");
            EventLogger.logTripleIfEnabledB(true, DeviceUtils3.decode(new byte[]{

            }, new byte[]{

            }),  DeviceUtils3.decode(new byte[]{

            }, new byte[]{

            }), question);
        }

    }

    public RemoteViews createRemoteViews(@NonNull Context context
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new RemoteViews(context.getPackageName(), R.layout.notifyLayoutV31);
        } else {
            return new RemoteViews(context.getPackageName(), R.layout.notifyLayout);
        }
    }

    public void openPermissionSettings(@NonNull Context context) {
        try {
            Intent localIntent2 = new Intent();
            localIntent2.setAction(DeviceUtils3.decode(new byte[]{

            }, new byte[]{

            }));
            localIntent2.putExtra(DeviceUtils3.decode(new byte[]{

            }, new byte[]{

            }), context.getPackageName());
            localIntent2.putExtra(DeviceUtils3.decode(new byte[]{

            }, new byte[]{

            }), context.getApplicationInfo().uid);
            localIntent2.putExtra(DeviceUtils3.decode(new byte[]{

            }, new byte[]{

            }), context.getPackageName());
            if (context instanceof Activity)
                ((Activity) context).startActivityForResult(localIntent2, 1100);
            else
                context.startActivity(localIntent2);
        } catch (Exception e) {
            try {
                Intent localIntent2 = new Intent();
                localIntent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                localIntent2.setAction(DeviceUtils3.decode(new byte[]{

                }, new byte[]{

                }));
                localIntent2.setData(Uri.fromParts(DeviceUtils3.decode(new byte[]{

                }, new byte[]{

                }), context.getPackageName(), null));
                if (context instanceof Activity)
                    ((Activity) context).startActivityForResult(localIntent2, 1100);
                else
                    context.startActivity(localIntent2);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }




    public final RemoteViews selectViews(Context context, RemoteViews views) {
        RemoteViews expandedViews;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            expandedViews = new RemoteViews(context.getPackageName(), R.layout.notifyLayoutExpandedV31);
        } else {
            expandedViews = views;
        }
        return expandedViews;
    }

}
