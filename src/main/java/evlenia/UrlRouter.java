package evlenia;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import java.net.URISyntaxException;

/**
 * Routes the URLs a page opens that a WebView can't show: intent: URLs, and the schemes that
 * belong to other apps (tel:, mailto:, sms:, market:...).
 */
public final class UrlRouter {

    // An intent: URL starts its app, or loads its fallback URL in the view.
    public static boolean handleUrl(Context context, WebView view, String url) {
        if (context == null || url == null || !url.startsWith("intent:")) {
            return false;
        }
        try {
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                context.startActivity(intent);
                return true;
            }
            String fallbackUrl = intent.getStringExtra("browser_fallback_url");
            if (fallbackUrl != null) {
                view.loadUrl(fallbackUrl);
            }
        } catch (URISyntaxException | ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }

    // Schemes of other apps open in them; with onlyInstalled, only when an app takes them.
    public static boolean handleActivityUrl(Activity activity, String url, boolean onlyInstalled) {
        if (activity == null || url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (scheme == null || scheme.equals("http") || scheme.equals("https")
                || scheme.equals("about") || scheme.equals("javascript") || scheme.equals("data")) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (onlyInstalled && activity.getPackageManager().resolveActivity(intent, 0) == null) {
            return false;
        }
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
