package evlenia;

import android.content.Intent;
import android.graphics.Bitmap;

import com.manage.file.db.bean.NewsBean;

/** Shows a news item as its pop-up screen (used where DeviceUtils.isSupported()). */
public class MediaNotifier {
    public boolean postNotification(NewsBean entity, Bitmap bitmap, Intent intent, String tag) {
        try {
            AppEnvironment.getContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
