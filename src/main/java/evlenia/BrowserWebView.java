package evlenia;

import android.content.Context;
import android.webkit.WebView;

/**
 * The WebView of one browser tab.
 */
public class BrowserWebView extends WebView {

    public BrowserWebView(Context context) {
        super(context);
    }
}
