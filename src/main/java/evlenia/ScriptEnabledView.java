/*
 * Wraps a WebView, turning on JavaScript if it is off, and then passes the view to attach.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.webkit.WebView;

public class ScriptEnabledView extends WebViewHolder {

    @SuppressLint("SetJavaScriptEnabled")
    public ScriptEnabledView(final WebView view) {
        if (view != null && !view.getSettings().getJavaScriptEnabled()) {
            view.getSettings().setJavaScriptEnabled(true);
        }
        attach(view);
    }

}
