package evlenia;

import android.webkit.JavascriptInterface;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The object the injected script calls: it hands the page's article text to the listener.
 */
public final class JsBridge {

    public Function1<String, Unit> listener;

    public void setListener(Function1<String, Unit> listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public void onArticleText(String text) {
        if (listener != null) {
            listener.invoke(text);
        }
    }
}
