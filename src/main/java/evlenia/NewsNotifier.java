package evlenia;

import android.content.Intent;

/** Shows a tool prompt as its pop-up screen (used where DeviceUtils.isSupported()). */
public class NewsNotifier {
    public boolean postNotification(int type, Intent intent, String tag) {
        try {
            AppEnvironment.getContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
