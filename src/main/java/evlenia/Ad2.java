package evlenia;

import android.view.View;
import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.UUID;

/**
 * The measurement session of one ad that AdSession.createSession hands out: its configuration, the
 * web view session it reports through and the ad view it watches. While started it is one of the
 * active sessions (PendingQueue.pending) that the screen-state monitor tells about fore/background.
 */
public final class Ad2 extends AdSession {
    public final AdConfig3 configuration;
    public final WebViewSession context;
    public final Publisher publisher;
    public final String id = UUID.randomUUID().toString();
    public WeakReference<View> adView = new WeakReference<>(null);

    public Ad2(AdConfig3 configuration, WebViewSession context) {
        this.configuration = configuration;
        this.context = context;
        this.publisher = new Publisher(context.webView);
    }

    @Override
    public void registerAdView(View adView) {
        this.adView = new WeakReference<>(adView);
    }

    @Override
    public void removeAdView(View adView) {
        if (this.adView.get() == adView) {
            this.adView.clear();
        }
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void start() {
        if (!PendingQueue.getInstance().pending.contains(this)) {
            PendingQueue.getInstance().enqueue(this);
        }
    }

    @Override
    public void finish() {
        PendingQueue.getInstance().pending.remove(this);
        adView.clear();
    }

    /** The view the session's state events are sent to (the session's web view). */
    public static final class Publisher {
        public final WeakReference<WebView> viewReference;

        public Publisher(WebView view) {
            this.viewReference = new WeakReference<>(view);
        }

        public WebView getView() {
            return viewReference.get();
        }
    }
}
