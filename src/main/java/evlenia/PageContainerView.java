/*
 * Hosts one loaded page view inside a FrameLayout and passes its lifecycle on to listeners. setUrl
 * creates the loader, and load or loadWithParams starts it with pageCallback. The loader's onLoad
 * stores the model in pendingModel and posts completeLoad, which replaces currentPage, attaches
 * its view and shows it only while the view is attached and both the stored and the current
 * visibility are VISIBLE. Visibility changes call refreshView, which repeats that attach-and-show
 * step. Callback events are posted through AppManager before they reach listener or stateListener,
 * and child views are changed under the loader's lock.
 */
package evlenia;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class PageContainerView extends FrameLayout {

    public volatile Listener3 listener;
    public volatile StateListener stateListener;

    public volatile String url;
    public volatile EventImpl pageLoader;
    public volatile boolean interactive;
    public volatile String title;

    // True once the loaded model has been posted to the listener
    public volatile boolean loadPending = false;
    /**
     * Set and cleared by the attach and detach callbacks; together with both visibilities it
     * decides whether the page is shown.
     */
    public volatile boolean attached = false;
    /**
     * Holds whichever came last, window visibility or this view's own visibility, because both
     * callbacks write it.
     */
    public int visibility = View.VISIBLE;

    /**
     * The page whose view is hosted; completeLoad releases the previous one before replacing it.
     */
    public volatile Event currentPage;

    public static final String defaultText = BytesUtils.toText(new byte[]{}, new byte[]{});


    /**
     * Each public callback posts its work through AppManager instead of acting inline; only onLoad
     * changes what the container shows.
     */
    public final PageCallback pageCallback = new PageCallback() {

        private void handleError(final NamedValue2 error) {
            if (stateListener != null) stateListener.onFailure(error);
        }

        private void completeLoad() {
            // The same lock guards refreshView, so the two never rearrange child views at the same
            // time.
            synchronized (pageLoader.getLock()) {
                if (currentPage != null) {
                    currentPage.release();
                }

                Event newPage = (pendingModel != null && pendingModel.getContent() instanceof Event) ? (Event) pendingModel.getContent() : null;

                // Clears both flags: ready stays false on the hidden path, and clearing
                // loadPending lets this load post onComplete once it is shown.
                boolean ready = loadPending = false;

                // A model without Event content is reported through onPageError, which ends in
                // stateListener.onFailure.
                if (newPage == null) {
                    onPageError(ErrorFactory.create(BytesUtils.toText(new byte[]{}, new byte[]{}), "", ""));
                    return;
                }

                currentPage = newPage;

                // The observer routes the page's own events back into pageCallback.
                currentPage.setObserver(new PageObserver(pageCallback, currentPage));

                // When not fully visible, the page is hidden and success is still reported, but
                // the page view is neither attached nor reported; refreshView attaches it once
                // visibility changes.
                if (!attached || visibility != VISIBLE || getVisibility() != VISIBLE) {
                    currentPage.hide();
                    if (stateListener != null) {
                        stateListener.onSuccess();
                    }
                } else {
                    if (stateListener != null) {
                        stateListener.onSuccess();
                    }
                    reportPageView();


                    View mv = currentPage.getView();

                    int indexOfChild = indexOfChild(mv);

                    // A View can have only one parent, so it is detached from any other parent
                    // before being added here, centered at its own size.
                    if (indexOfChild < 0) {
                        removeAllViews();
                        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        lp.gravity = Gravity.CENTER;

                        if (mv.getParent() != null && mv.getParent() != PageContainerView.this)
                            ((ViewGroup) mv.getParent()).removeView(mv);

                        mv.setLayoutParams(lp);
                        addView(mv, lp);
                    } else {
                        // The view is already a child, so only the children before it are removed,
                        // highest index first so lower indices stay valid; with the view at index
                        // 2, index 1 and then 0 go.
                        for (int i = indexOfChild - 1; i >= 0; i--) {
                            removeViewAt(i);
                        }
                    }

                    // Checked again after the view work, and this decides whether show and
                    // onComplete follow.
                    ready = attached && visibility == VISIBLE && getVisibility() == VISIBLE;
                }

                if (ready) {
                    currentPage.show();
                    // loadPending was just cleared above, so the first visible pass posts
                    // onComplete, and later passes skip it until the next load.
                    if (!loadPending) {
                        postToListener(pendingModel);
                    }
                }
            }
        }

        private void dispatchEvent(final Event page, final boolean visible) {
            // Only listeners that also implement PageEventListener receive page visibility
            // changes.
            if (listener != null && (listener instanceof PageEventListener)) {
                PageEventListener listen = ((PageEventListener) listener);
                listen.onPageEvent(AdContainer2.wrap(page), visible);
            }
        }

        private void dispatchUpdate(Event page) {
            if (listener != null) {
                listener.onUpdate(AdContainer2.wrap(page));
            }
        }

        private void dispatchStart(Event page) {
            if (listener != null) {
                listener.onStart(AdContainer2.wrap(page));
            }
        }

        private void dispatchComplete(Event page) {
            if (listener != null) {
                listener.onComplete(AdContainer2.wrap(page));
            }
        }

        @Override
        public void onPageReady(final Event page) {
            if (listener != null) {
                AppManager.getInstance().post(() -> dispatchComplete(page));
            }
        }

        @Override
        public void onLoad() {
            // The model is stored before completeLoad is posted, since completeLoad reads
            // pendingModel later.
            pendingModel = pageLoader.getModel();
            AppManager.getInstance().post(this::completeLoad);
        }

        @Override
        public void onPageStateChanged(final Event page, final boolean visible) {
            AppManager.getInstance().post(() -> dispatchEvent(page, visible));
        }

        @Override
        public void onPageStart(Event page) {
            AppManager.getInstance().post(() -> dispatchStart(page));
        }

        @Override
        public void onPageError(final NamedValue2 error) {
            AppManager.getInstance().post(() -> handleError(error));
        }

        @Override
        public void onPageUpdate(final Event page) {
            AppManager.getInstance().post(() -> dispatchUpdate(page));
        }

    };

    /**
     * Latest model from the loader; completeLoad and refreshView take currentPage from it, and it
     * is passed on to onComplete.
     */
    public volatile AdContainer2 pendingModel;

    private void notifyListener(AdContainer2 model) {
        if (listener != null) {
            listener.onComplete(model);
        }
    }

    /**
     * The flag is set before posting, so refreshView calls before the next completeLoad do not
     * post again.
     */
    public final void postToListener(final AdContainer2 model) {
        loadPending = true;
        AppManager.getInstance().post(() -> notifyListener(model));
    }

    /**
     * Null until setUrl has created a loader.
     */
    public PageContent getLoadedContent() {
        return pageLoader != null ? pageLoader.getContent() : null;
    }


    public boolean isInteractive() {
        return interactive;
    }

    public void setInteractive(final boolean interactive) {
        this.interactive = interactive;
    }

    public void setStateListener(final StateListener listener) {
        this.stateListener = listener;
    }

    /**
     * Needs currentPage to be set; stores the referrer on the page event, then sends a count
     * event.
     */
    public void reportReferrer(String url) {
        currentPage.getEvent().setReferrer(url);
        new Events.EventBuilder().sendCountEvent(currentPage.getEvent());
    }

    /**
     * The campaign falls back to the url when the title is null or empty; the timestamp is time
     * since boot, not wall-clock time.
     */
    public void reportPageView() {
        currentPage.getEvent().setNetworkType(NetworkInfo.getType());
        currentPage.getEvent().setTimestamp(SystemClock.elapsedRealtime());
        currentPage.getEvent().setCampaign(TextUtils.isEmpty(title) ? url : title);

        Events.EventBuilder builder = new Events.EventBuilder();
        builder.sendPageView(currentPage.getEvent());
    }

    /**
     * Without a loader this does nothing; with no current page yet it takes one from pendingModel,
     * and unlike completeLoad it adds the view with default layout params.
     */
    public final void refreshView() {
        if (pageLoader == null) return;

        if (currentPage == null) {
            Event newPage = (pendingModel != null && pendingModel.getContent() instanceof Event) ? (Event) pendingModel.getContent() : null;

            if (newPage == null) return;

            currentPage = newPage;
            currentPage.setObserver(new PageObserver(pageCallback, currentPage));
        }


        // When not fully visible the page is hidden, but its view stays attached.
        if (!attached || visibility != VISIBLE || getVisibility() != VISIBLE)
            currentPage.hide();

        View mv = currentPage.getView();

        // Without a view the children are left untouched.
        if (mv == null) return;

        synchronized (pageLoader.getLock()) {
            int indexOfChild = indexOfChild(mv);

            if (indexOfChild < 0) {


                if (mv.getParent() != null && mv.getParent() != this)
                    ((ViewGroup) mv.getParent()).removeView(mv);

                removeAllViews();
                addView(mv);
            } else {
                for (int i = indexOfChild - 1; i >= 0; i--) {
                    removeViewAt(i);
                }
            }

            if (attached && visibility == VISIBLE && getVisibility() == VISIBLE) {
                currentPage.show();
                if (!loadPending) {
                    postToListener(pendingModel);
                }
            }
        }
    }

    /**
     * Reinstalls the observer so page events keep passing through pageCallback, which reads
     * listener when it dispatches.
     */
    public void setListener(final Listener3 listener) {
        this.listener = listener;
        if (currentPage != null)
            currentPage.setObserver(new PageObserver(pageCallback, currentPage));
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }

    public PageContainerView(Context context) {
        super(context);
    }

    public PageContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PageContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Window visibility goes into the same field as setVisibility, then the page is re-evaluated.
     */
    @Override
    public void onWindowVisibilityChanged(final int visibility) {
        super.onWindowVisibilityChanged(visibility);
        this.visibility = visibility;
        refreshView();
    }

    /**
     * Without a prior setUrl there is no loader, and the failure goes to stateListener through
     * onPageError.
     */
    public void load() {
        if (pageLoader != null)
            pageLoader.loadPage(PageContainerView.this, pageCallback);
        else
            pageCallback.onPageError(ErrorFactory.create(BytesUtils.toText(new byte[]{}, new byte[]{}), "", ""));
    }

    public void setTitle(String title) {
        this.title = title;
        // Also updates the campaign on the pending page's event at once; reportPageView reads
        // title later.
        if (pendingModel != null && pendingModel.getContent() instanceof Event) {
            EventCarrier viewCore = (Event) pendingModel.getContent();
            if (viewCore != null) viewCore.getEvent().setCampaign(title);
        }
    }


    /**
     * Clears the observer before release so the page sends no more callbacks; tasks already posted
     * find null listeners and do nothing.
     */
    public void release() {
        if (currentPage != null) {
            currentPage.setObserver(null);
            currentPage.release();
        }
        stateListener = null;
        listener = null;
    }

    @Override
    public void setVisibility(final int visibility) {
        super.setVisibility(visibility);
        this.visibility = visibility;
        refreshView();
    }

    /**
     * Records the end time in time since boot; it does nothing when no page is loaded.
     */
    public final void reportPageError() {
        if (currentPage != null) {
            currentPage.getEvent().setEndTime(SystemClock.elapsedRealtime());
            new Events.EventBuilder().sendPageError(currentPage.getEvent());
        }
    }

    public void loadWithParams(final SettingsHolder holder) {
        if (pageLoader != null)
            pageLoader.loadWithParams(holder, PageContainerView.this, pageCallback);
        else
            pageCallback.onPageError(ErrorFactory.create(BytesUtils.toText(new byte[]{}, new byte[]{}), "", ""));
    }

    /**
     * Each call creates a new loader, so setUrl must come before load or loadWithParams.
     */
    public void setUrl(String urlReference) {
        this.url = urlReference;
        pageLoader = new EventImpl(url);
    }
}
