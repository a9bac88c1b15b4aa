/* Stand-in for the Open Measurement SDK's web view bridge (which the app calls under this name):
 * calls a method of the measurement script that an ad's web view holds, as the SDK does, by
 * loading a javascript: url on the view; views without the script ignore it. */
package evlenia;

import android.webkit.WebView;

import org.json.JSONObject;

public final class Analytics3 {
    private static final Analytics3 instance = new Analytics3();

    public static Analytics3 getInstance() {
        return instance;
    }

    public void invokeMethod(WebView view, String method, Object... args) {
        if (view == null) {
            return;
        }
        StringBuilder script = new StringBuilder("javascript: if(window.omidBridge!==undefined){omidBridge.")
                .append(method).append('(');
        for (int i = 0; i < args.length; i++) {
            script.append(i > 0 ? "," : "").append(JSONObject.quote(String.valueOf(args[i])));
        }
        view.loadUrl(script.append(")}").toString());
    }
}
