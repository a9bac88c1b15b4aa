package evlenia;

import android.webkit.WebView;

/** Holds the web view a subclass set up. */
public class WebViewHolder {
    public WebView webView;

    protected void attach(WebView view) {
        this.webView = view;
    }
}
