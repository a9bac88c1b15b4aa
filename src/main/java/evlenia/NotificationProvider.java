package evlenia;

import android.app.Notification;
import android.content.Context;

public interface  NotificationProvider {

    /**
     * 构建通知
     * @param context 上下文
     * @param notificationInfo 通知信息 bean
     * @return 构建的通知
     */
    Notification buildNotification(Context context, UpgradeInfo notificationInfo);
    /**
     * 获取 id
     */
    long getId();
}
