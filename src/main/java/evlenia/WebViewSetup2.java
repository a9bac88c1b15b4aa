package evlenia;

import android.annotation.SuppressLint;
import android.webkit.WebView;

public class WebViewSetup2 extends AdInfo3 {

    @SuppressLint("SetJavaScriptEnabled")
    public WebViewSetup2(WebView webView) {
        if (webView != null && !webView.getSettings().getJavaScriptEnabled()) {
            webView.getSettings().setJavaScriptEnabled(true);
        }
        attachWebView(webView);
    }
}
