package evlenia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.concurrent.Callable;

/** What the cross-promotion jobs ask of the device: installed apps, and how a tap may open a screen. */
public final class ContextHelper {

    public static boolean isAppInstalled(String packageName) {
        return PackageInfoUtils.isPackageInstalled(AppEnvironment.getContext(), packageName);
    }

    /** From Android 12 a notification tap may not start a screen through a broadcast: it opens the screen itself. */
    public static boolean isModernApi() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    /** Opens the offer's download page (its url when it has none) in a browser. */
    public static Intent createActivityIntent(Context context, UpgradeInfo info) {
        String link = TextUtils.isEmpty(info.downloadUrl) ? info.url : info.downloadUrl;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /** AdRequestLoader may prompt for the offer: the context is still usable and the offered app is not installed. */
    public static boolean canLoad(Context context, UpgradeInfo info) {
        return isValid(context) && MarketLinks.shouldExport(info);
    }

    /** A context the prompt may still use: present, and not an activity that is finishing. */
    public static boolean isValid(Context context) {
        return context != null && !(context instanceof Activity && ((Activity) context).isFinishing());
    }

    /** Runs the task on the main thread (its toast needs the main looper). */
    public static void post(Callable<?> task) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                task.call();
            } catch (Exception ignored) {
            }
        });
    }
}
