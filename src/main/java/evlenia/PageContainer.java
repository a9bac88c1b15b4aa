/*
 * Hosts one PageView inside a root view obtained at bind time. bindView moves the page into a
 * FrameLayout root and reports a page view; if that fails, it sends an error event and fires the
 * base callback. showContent and hideContent follow the page's start and stop only after attach
 * has installed its listener. After destroy the page is released and cleared, so getContent
 * returns null.
 */
package evlenia;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public final class PageContainer extends BaseContainer {
    public static final String TAG;
    public static final boolean DEBUG = false;
    public PageView page;
    public ViewGroup container;

    public PageContainer(String id, PageView page) {
        super(id);
        this.page = page;
    }

    @Override
    public void bindView(@NonNull final ImageRequest context, @NonNull final List<View> views) {
        // The content is read before binding so the error event below can still name it. A null
        // result is replaced there by an empty ContentInfo.
        final ContentInfo content = this.page.getLoadedContent();
        try {
            final ViewGroup container = ViewBinder.bind(context.view, context).rootView;
            // Only a FrameLayout root is used, since the page gets FrameLayout params. Any other
            // root, or any exception, falls through to the error path.
            if (container != null && container instanceof FrameLayout) {
                this.container = container;
                this.container.removeAllViews();
                // removeAllViews has just emptied the container, so in effect the non-null page
                // decides this branch.
                if (this.container.getChildCount() == 0 && this.page != null) {
                    // A view may have only one parent, so the page's current parent is emptied
                    // before the page is added here.
                    if (this.page.getParent() != null) {
                        ((ViewGroup) this.page.getParent()).removeAllViews();
                    }
                    // -2 is WRAP_CONTENT on both axes and gravity 17 is Gravity.CENTER, so the
                    // page keeps its own size and is centered.
                    final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
                    layoutParams.gravity = 17;
                    this.page.setLayoutParams(layoutParams);
                    this.container.addView(this.page);
                    this.page.setVisibility(View.VISIBLE);
                    this.page.reportPageView();
                    // Returning here skips the error report and callback below.
                    return;
                }
            }
        } catch (Exception ex) {}
        // The page could not be attached: report an error and notify the callback
        new Event.EventBuilder().sendError((content == null) ? new ContentInfo() : content, Integer.parseInt(ErrorFactory.create(StringCodec2.MessageCodecSupport.decode(new byte[0], new byte[0])).getCode()), ErrorFactory.create(StringCodec2.MessageCodecSupport.decode(new byte[0], new byte[0])).getMessage());
        if (this.callback != null) {
            this.callback.invoke();
        }
    }

    @Override
    public void destroy() {
        // Repeat calls do nothing. The page is released before the base class tears down.
        if (this.isDestroyed()) {
            return;
        }
        if (this.page != null) {
            this.page.release();
            this.page = null;
        }
        super.destroy();
    }

    @Override
    public void attach(@Nullable final AdEngine adEngine) {
        super.attach(adEngine);
        this.page.setListener(new Listener3() {
            @Override
            public void onStart(final AdContainer2 adContainer) {
                PageContainer.this.showContent();
            }

            @Override
            public void onUpdate(final AdContainer2 adContainer) {
            }

            @Override
            public void onStop(final AdContainer2 adContainer) {
                PageContainer.this.hideContent();
            }
        });
    }

    @Override
    public ContentInfo getContent() {
        if (this.page != null) {
            return this.page.getLoadedContent();
        }
        return null;
    }

    @Override
    public void setTitle(final String title) {
        super.title = title;
        if (this.page != null) {
            this.page.setTitle(title);
        }
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public String getDisplayTitle() {
        // A null or empty title falls back to the id.
        return TextUtils.isEmpty(super.title) ? getId() : super.title;
    }

    @Override
    public String getId() {
        return super.id;
    }

    @Override
    public boolean isSticky() {
        return false;
    }

    @Override
    public boolean isActive() {
        // Active only while not destroyed, not expired and with a non-empty title.
        return !this.isDestroyed() && !this.isExpired() && !this.isTitleEmpty();
    }

    static {
        final byte[] b = new byte[0];
        TAG = StringCodec2.MessageCodecSupport.decode(b, new byte[0]);
    }
}
