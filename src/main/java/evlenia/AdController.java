/*
 * Wraps one BaseAd taken from an AdContainer2, forwards lifecycle calls (resume, layout, attach,
 * detach, destroy) to it, and relays its events to an EventSink3 listener and a ResultCallback5
 * root callback. setListener installs an AdData.ItemCallback on the ad, and each event is routed
 * to a controller method that reads the current page field when the event fires, so createView
 * should have set the page first. Most relays are posted with BrowserApp.postIdle and read
 * listener and tab only when they run. The destroyed flag, set once by destroy, makes the guarded
 * methods return without touching the ad.
 */
package evlenia;

import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public final class AdController {
    public static final boolean DEBUG = false;
    public static final String TAG = BytesUtils.toText(new byte[]{}, new byte[]{});
    public static final String LOG_TEXT = BytesUtils.toText(new byte[]{}, new byte[]{});
    /**
     * Set by handleLoaded after its first run, so later load events neither call start again nor
     * post another onLoaded.
     */
    public volatile boolean loadHandled;
    /**
     * Set by start before its destroyed check, so sendReport is reached at most once per
     * controller, and never if the controller was already destroyed on that first call.
     */
    public volatile boolean finished;
    public volatile View view;
    public EventSink3 listener;
    public ResultCallback5 rootCallback;
    /**
     * Checked first by the lifecycle and relay methods; the getters, setTitle, setUrl, sendReport,
     * createView and bindClickListener do not check it.
     */
    public volatile boolean destroyed;
    /**
     * Assigned by createView and handed to every relayed event; detachPage releases it with this
     * controller's hashCode as the argument before clearing it.
     */
    public volatile AdResponse2 page;
    public StatusListener statusListener;
    /**
     * Installed by bindClickListener on a native ad's action view; a click calls notifyDetached on
     * the current tab. destroy sets it to null, so binding after destroy installs no handler.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (AdController.this.tab != null) {
                AdController.this.tab.notifyDetached();
            }
        }
    };
    public final String tabId;
    public final AdContainer2 container;
    /**
     * Read many times per method without a lock, so most methods check it for null before each
     * use; notifyPageChanged copies it into a local first.
     */
    public volatile BaseAd tab;

    public interface Completion {
        void onComplete();
    }

    public final synchronized void recordReport(AdReport report) {
        System.currentTimeMillis();
    }

    public AdController(String tabId, AdContainer2 container) {
        this.tabId = tabId;
        this.container = container;
        // A null ad leaves tab null, which the null-checking methods tolerate; a non-null ad that
        // is not a BaseAd makes this cast throw ClassCastException.
        this.tab = (BaseAd) container.getAd();
    }

    /**
     * Unlike the other relays this runs on the calling thread, not through postIdle, and forwards
     * only when the listener also implements PageChangeSink.
     */
    public synchronized void notifyPageChanged(final AdResponse2 page, final boolean isForeground) {
        if (this.destroyed) {
            return;
        }
        final BaseAd tab = this.tab;
        if (this.listener != null) {
            EventSink3 listener = this.listener;
            if (listener instanceof PageChangeSink) {
                ((PageChangeSink) listener).onPageChanged(page, AdContainer2.of(tab), isForeground);
            }
        }
    }

    public void prepareLayout() {
        if (this.destroyed) {
            return;
        }
        if (this.tab != null) {
            this.tab.prepareLayout();
        }
    }

    public void onResume() {
        if (this.destroyed) {
            return;
        }
        if (this.tab != null) {
            this.tab.resume();
        }
    }

    public interface StatusListener {
        void onEvent(int eventId, String csid, int errorCode);
    }

    public synchronized void deliverResult(final AdResponse2 page) {
        if (this.destroyed) {
            return;
        }
        // The runnable reads rootCallback and tab when it runs, so a destroy between posting and
        // running finds rootCallback null and delivers nothing.
        BrowserApp.getInstance().postIdle(new Runnable() {
            @Override
            public void run() {
                if (AdController.this.rootCallback != null) {
                    AdController.this.rootCallback.onResult(page, AdContainer2.of(AdController.this.tab));
                }
            }
        });
    }

    public synchronized void attachPage(AdResponse2 page, FrameLayout.LayoutParams layoutParams) {
        if (this.destroyed) {
            return;
        }
        if (page != null) {
            attachPageViews(page, null, layoutParams);
        }
    }

    public synchronized void onPageLoading(final AdResponse2 page) {
        if (this.destroyed) {
            return;
        }
        BrowserApp.getInstance().postIdle(new Runnable() {
            @Override
            public void run() {
                if (AdController.this.listener != null) {
                    AdController.this.listener.onPageLoading(page);
                }
            }
        });
    }

    public String getHeadline() {
        // Returns an empty string when there is no tab or no headline; otherwise the headline's
        // toString.
        return this.tab == null ? "" : this.tab.getHeadline() == null ? "" : this.tab.getHeadline().toString();
    }

    public void setRoot(ResultCallback5 root) {
        if (this.destroyed) {
            return;
        }
        this.rootCallback = root;
    }

    /**
     * Replacing the listener also replaces the callback on the tab; onData events are dropped.
     */
    public synchronized void setListener(EventSink3 listener) {
        if (this.destroyed) {
            return;
        }
        this.listener = listener;
        if (this.tab != null) {
            this.tab.setListener(new AdData.ItemCallback() {
                @Override
                public void onViewAttached(View view) {
                    AdController.this.onViewAttached(AdController.this.page, view);
                }

                @Override
                public void onLoaded() {
                    AdController.this.handleLoaded(AdController.this.page);
                }

                @Override
                public void onProgressChanged(int progress) {
                    AdController.this.onProgressChanged(AdController.this.page, progress);
                }

                @Override
                public void onResultReady() {
                    AdController.this.deliverResult(AdController.this.page);
                }

                @Override
                public void onPageChanged(boolean isForeground) {
                    AdController.this.notifyPageChanged(AdController.this.page, isForeground);
                }

                @Override
                public void onPageDone() {
                    AdController.this.onPageDone(AdController.this.page);
                }

                @Override
                public void onPageLoading() {
                    AdController.this.onPageLoading(AdController.this.page);
                }

                @Override
                public void onData(NamedValue2 namedData) {
                }
            });
        }
    }

    public synchronized void onProgressChanged(final AdResponse2 page, final int progress) {
        if (this.destroyed) {
            return;
        }
        BrowserApp.getInstance().postIdle(new Runnable() {
            @Override
            public void run() {
                if (AdController.this.listener != null) {
                    AdController.this.listener.onProgressChanged(page, progress);
                }
            }
        });
    }

    /**
     * The page field is released, not the argument; the argument only goes to tab.detach.
     */
    public synchronized void detachPage(AdResponse2 page) {
        if (this.destroyed) {
            return;
        }
        if (this.page != null) {
            this.page.release(hashCode());
            this.page = null;
        }
        if (this.tab != null) {
            this.tab.detach(page);
        }
    }

    public void setTitle(String title) {
        if (this.tab != null && this.tab.getReport() != null) {
            AdReport report = this.tab.getReport();
            report.setTitle(title);
            this.tab.updateReport(report);
        }
    }

    /**
     * The page argument is not read.
     */
    public synchronized void start(final AdResponse2 page) {
        if (this.finished) {
            return;
        }
        this.tab.getReport();
        this.finished = true;
        if (this.destroyed) {
            return;
        }
        sendReport();
    }

    /**
     * detachPage runs before destroyed is set, because detachPage returns immediately once
     * destroyed is true. The argument this.page is read before the field is cleared, so the page
     * still gets released.
     */
    public synchronized void destroy() {
        if (this.destroyed) {
            return;
        }
        detachPage(this.page);
        this.destroyed = true;
        this.listener = null;
        this.rootCallback = null;
        this.clickListener = null;
        this.page = null;
        if (this.tab != null) {
            this.tab.destroy();
        }
    }

    public synchronized void onViewAttached(final AdResponse2 page, View view) {
        if (this.destroyed) {
            return;
        }
        BrowserApp.getInstance().postIdle(new Runnable() {
            @Override
            public void run() {
                if (AdController.this.listener != null) {
                    AdController.this.listener.onViewAttached(page, AdContainer2.of(AdController.this.tab));
                }
            }
        });
    }

    public final void setUrl(StatusListener url) {
        this.statusListener = url;
        this.tab.setConfig(this.statusListener);
    }

    /**
     * start runs before loadHandled is set, and destroyed is checked again afterwards because
     * start does not stop on a destroyed controller.
     */
    public synchronized void handleLoaded(final AdResponse2 page) {
        if (this.loadHandled || this.destroyed) {
            return;
        }
        start(page);
        this.loadHandled = true;
        if (this.destroyed) {
            return;
        }
        try {
            if (this.tab != null) {
                BrowserApp.getInstance().postIdle(new Runnable() {
                    @Override
                    public void run() {
                        if (AdController.this.listener != null) {
                            AdController.this.listener.onLoaded(page, AdContainer2.of(AdController.this.tab));
                        }
                    }
                });
            }
        } catch (Exception ignored) {
            // ignored
        }
    }

    /**
     * With no tab this returns true; otherwise it reports the tab's visibility.
     */
    public boolean canGoBack() {
        if (this.tab == null) {
            return true;
        }
        return this.tab.isVisible();
    }

    public String getTabTitle() {
        if (this.tab == null) {
            return "";
        }
        return this.tab.getName();
    }

    public String getHistoryKey() {
        return this.tab == null ? "" : this.tab.getHistoryKey() == null ? "" : this.tab.getHistoryKey().toString();
    }

    public String getSummary() {
        return this.tab == null ? "" : this.tab.getSummary();
    }

    public float getAspectRatio() {
        return this.tab == null ? 0.0f : this.tab.getAspectRatio();
    }

    public AdContainer2 getTabHost() {
        return AdContainer2.of(this.tab);
    }

    /**
     * Stores the page before any tab check, so the event relays have a page even when this returns
     * null for a missing tab. A null page throws on setCompletion.
     */
    public View createView(AdResponse2 page, ViewConfig config, List<View> viewsOnBackPressList) {
        this.page = page;
        this.page.setCompletion(new Completion() {
            @Override
            public void onComplete() {
            }
        });
        if (this.tab == null) {
            return null;
        }
        return this.tab.createViewHolder(config);
    }

    /**
     * Passes null layout params; attachPage then uses addViewWithParams, since it supplies no
     * ignore list.
     */
    public synchronized void attachPageWithDefaults(AdResponse2 page) {
        attachPage(page, null);
    }

    public synchronized void onPageDone(final AdResponse2 page) {
        if (this.destroyed) {
            return;
        }
        BrowserApp.getInstance().postIdle(new Runnable() {
            @Override
            public void run() {
                if (AdController.this.listener != null) {
                    AdController.this.listener.onPageDone(page);
                }
            }
        });
    }

    public String getBody() {
        return this.tab == null ? "" : this.tab.getBody() == null ? "" : this.tab.getBody().toString();
    }

    /**
     * Stamps the report with SystemClock.elapsedRealtime, milliseconds since boot, sends it
     * through EventTracker, then writes it back to the tab.
     */
    public void sendReport() {
        if (this.tab == null || this.tab.getReport() == null) {
            return;
        }
        AdReport report = this.tab.getReport();
        report.setTimestamp(SystemClock.elapsedRealtime());
        new EventTracker.EventBuilder().sendPageError(report);
        this.tab.updateReport(report);
    }

    /**
     * Only a BaseNativeAd without its own click handling gets clickListener on its action view.
     * Any other ad, or a missing handler or view, is left untouched.
     */
    public final void bindClickListener() {
        if (this.tab instanceof BaseNativeAd) {
            BaseNativeAd tab = (BaseNativeAd) this.tab;
            if (tab.hasCustomClick()) {
                return;
            }
            BaseNativeAd.ActionHandler handler = tab.getActionHandler();
            if (handler != null) {
                View v = handler.getActionView();
                if (v != null) {
                    v.setOnClickListener(this.clickListener);
                }
            }
        }
    }

    /**
     * A non-empty ignore list selects layoutChildren; null or empty selects addViewWithParams. For
     * example, a list of two views goes to layoutChildren. Either way the click listener is bound
     * afterwards.
     */
    public synchronized void attachPageViews(AdResponse2 page, final List<View> ignoreHandlerViews, FrameLayout.LayoutParams layoutParams) {
        if (this.destroyed) {
            return;
        }
        if (page != null) {
            if (ignoreHandlerViews != null && ignoreHandlerViews.size() > 0) {
                this.tab.layoutChildren(page, ignoreHandlerViews, layoutParams);
                bindClickListener();
            } else {
                this.tab.addViewWithParams(page, layoutParams);
                bindClickListener();
            }
        }
    }

    // Static accessors for the controller's callback state.
    public static ResultCallback5 getRootCallback(AdController controller) {
        return controller.rootCallback;
    }

    public static AdResponse2 getPage(AdController controller) {
        return controller.page;
    }

    public static EventSink3 getListener(AdController controller) {
        return controller.listener;
    }
}
