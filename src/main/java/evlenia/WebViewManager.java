package evlenia;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Sets up the browser's WebViews and answers questions about their URLs.
 */
public final class WebViewManager {

    public static final WebViewManager INSTANCE = new WebViewManager();
    // The browser menu's desktop-site switch; the pages take it at their setup.
    public boolean desktopMode;

    public static WebViewManager getInstance() {
        return INSTANCE;
    }

    // A null user agent takes the WebView's own; for the desktop site, without its mobile token.
    public void setup(Context context, WebView webView, String userAgent) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setAllowFileAccess(false);
        if (userAgent == null && desktopMode) {
            userAgent = WebSettings.getDefaultUserAgent(context).replace(" Mobile", "");
        }
        settings.setUserAgentString(userAgent);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        webView.setFocusableInTouchMode(true);
    }

    public void resetView(WebView webView) {
        setup(webView.getContext(), webView, null);
        webView.clearCache(false);
    }

    public static String getHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String host = Uri.parse(url).getHost();
        return host == null ? "" : host;
    }

    // Pages from the network count toward the load threshold.
    public static boolean isTrackedUrl(String url) {
        return URLUtil.isNetworkUrl(url);
    }
}
