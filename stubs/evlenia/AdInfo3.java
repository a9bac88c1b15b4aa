// Stand-in for the Open Measurement SDK's ad session state publisher (vendored inside ad SDKs, not
// served): it keeps the ad's web view that measurement would watch.
package evlenia;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class AdInfo3 {
    public WeakReference<WebView> webView = new WeakReference<>(null);

    public void attachWebView(WebView webView) {
        this.webView = new WeakReference<>(webView);
    }
}
