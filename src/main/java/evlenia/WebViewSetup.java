/*
 * Turns on JavaScript for the given WebView if it is off, then passes the view to attachWebView.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.webkit.WebView;

public final class WebViewSetup extends AdInfo3 {

    @SuppressLint("SetJavaScriptEnabled")
    public WebViewSetup(WebView webView) {
        // A null view skips the settings step but is still passed to attachWebView.
        if ((webView != null) && !webView.getSettings().getJavaScriptEnabled()) {
            webView.getSettings().setJavaScriptEnabled(true);
        }
        attachWebView(webView);
    }
}
