package evlenia;

import androidx.core.app.NotificationCompat;

/** PushNotifier's type 1: the push's notification with its text expanded. */
public class PushPresenter extends NotificationBuilder {
    public static final PushPresenter instance = new PushPresenter();

    public static PushPresenter getInstance() {
        return instance;
    }

    @Override
    public NotificationCompat.Style createStyle() {
        return new NotificationCompat.BigTextStyle();
    }
}
