/*
 * Shows one web page in a WebPagerFragment below a toolbar with back and forward buttons, and
 * closes itself when no URL is supplied. onCreate reads the URL extra, inflates
 * BrowserToolbarBinding into the binding field, attaches the fragment, then wires a page callback
 * and two throttled click listeners. The callback and listeners reach the instance methods through
 * the static forwarders. Page events refresh the toolbar's selected states, and clicks move
 * through the page history or close the screen. Each action method runs its work inside a
 * try/catch that turns any exception into a failure Result, so nothing escapes to the caller.
 */
package renvavik;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

import evlenia.BrowserToolbarBinding;
import evlenia.DefaultConstructorMarker;
import evlenia.Intrinsics;
import evlenia.KotlinMetadata2;
import evlenia.NonNull;
import evlenia.Nullable;
import evlenia.Result;
import evlenia.ResultKt;
import evlenia.StringDecoder;
import kotlin.Unit;
import evlenia.WebPagerFragment;

import com.peltalio.browser.R;

@KotlinMetadata2("SMAP\nDailyNewsDetailActivity.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DailyNewsDetailActivity.kt\ncom/peltalio/browser/ui/dailynews/DailyNewsDetailActivity\n+ 2 CommonExt.kt\nweather/common/utils/CommonExt\n*L\n1#1,163:1\n65#2,9:164\n65#2,9:173\n*S KotlinDebug\n*F\n+ 1 DailyNewsDetailActivity.kt\ncom/peltalio/browser/ui/dailynews/DailyNewsDetailActivity\n*L\n103#1:164,9\n106#1:173,9\n*E\n")
public final class NewsDetailActivity extends AppCompatActivity {
    /**
     * Built through the marker constructor, which only delegates to the no-argument one; it
     * carries the start helper.
     */
    @NonNull
    public static final Companion Companion = new Companion(null);
    /**
     * Intent extra key that onCreate reads to get the page URL.
     */
    @NonNull
    public static final String EXTRA_URL = StringDecoder.decode(new byte[]{},
            new byte[]{});
    @NonNull
    public static final String EXTRA_TITLE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Assigned in onCreate before setContentView; the click wiring and updateToolbar read it back
     * from this field, so it must be set before any page event or click arrives.
     */
    public BrowserToolbarBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        String stringExtra;
        super.onCreate(savedInstanceState);
        Intent it2 = getIntent();
        // A null intent is treated the same as a missing extra.
        if (it2 != null) {
            stringExtra = it2.getStringExtra(EXTRA_URL);
        } else {
            stringExtra = null;
        }
        String url = stringExtra;
        // A null or zero-length URL ends the activity before any layout or fragment is created, so
        // none of the later setup runs.
        if (url == null || url.length() == 0) {
            finish();
            return;
        }
        // Status bar is set to white with dark icons, and fitsSystemWindows keeps the content out
        // from under it.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        BrowserToolbarBinding binding = BrowserToolbarBinding.inflate(getLayoutInflater());
        this.binding = binding;
        BrowserToolbarBinding browserToolbarBinding = binding;
        if (browserToolbarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            browserToolbarBinding = null;
        }
        setContentView(browserToolbarBinding.getRoot());
        // A throw anywhere in the wiring below is caught, leaving the activity open with its
        // content view already set.
        try {
            Result.Companion companion = Result.Companion;
            final WebPagerFragment webPager = WebPagerFragment.newInstance(url,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // Only refresh and the three page-progress events act; every other callback is empty.
            webPager.setWebPagerCallback(new WebPagerFragment.WebPagerCallback() {
                @Override
                public void onCancel() {
                }

                public void onEnterFullscreen() {
                }

                public void onExitFullscreen() {
                }

                public void onProgressChanged(int progress) {
                }

                public void onDismiss() {
                }

                @Override
                public void onRefresh() {
                    // On refresh, the screen closes if the fragment's current URL is empty or
                    // matches the constant checked in finishIfEmpty.
                    NewsDetailActivity.finishIfEmptyStatic(NewsDetailActivity.this, webPager);
                }

                @Override
                public void onUrlChanged(@Nullable String url) {
                    // URL change, page start and page load each re-read canGoBack and
                    // canGoForward, so the icons follow the history as it changes; e.g. after one
                    // link is followed canGoBack is true and the back icon becomes selected.
                    NewsDetailActivity.updateToolbarStatic(NewsDetailActivity.this, webPager.canGoBack(), webPager.canGoForward());
                }

                @Override
                public void onPageStarted(@Nullable String url) {
                    NewsDetailActivity.updateToolbarStatic(NewsDetailActivity.this, webPager.canGoBack(), webPager.canGoForward());
                }

                @Override
                public void onPageLoaded(@Nullable String url) {
                    NewsDetailActivity.updateToolbarStatic(NewsDetailActivity.this, webPager.canGoBack(), webPager.canGoForward());
                }

                public void onReceivedTitle(@Nullable String title) {
                }

                @Override
                public void onSslWarning(String url) {
                }

                @Override
                public void onTabsRequested() {
                }

                @Override
                public void onMenuRequested() {
                }

                @Override
                public void onTabCountChanged(int id) {
                }

                @Override
                public void onThresholdReached() {
                }
            });
            // commitNowAllowingStateLoss runs the transaction at once, so the fragment is attached
            // before the listeners below can act on it, and it does not fail if state was already
            // saved.
            getSupportFragmentManager().beginTransaction().replace(com.peltalio.browser.R.id.nq, webPager)
                    .commitNowAllowingStateLoss();
            BrowserToolbarBinding browserToolbarBinding3 = this.binding;
            if (browserToolbarBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                browserToolbarBinding3 = null;
            }
            View navBack = browserToolbarBinding3.navBack;
            // Back button, throttled to 800 ms, goes to navigateBack.
            navBack.setOnClickListener(new ThrottledClickListener(navBack, 800L, this, webPager));
            BrowserToolbarBinding browserToolbarBinding5 = this.binding;
            if (browserToolbarBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                browserToolbarBinding5 = null;
            }
            View pausePlayButton = browserToolbarBinding5.navAdvance;
            // Advance button, throttled to 800 ms, goes to pausePlayback, which moves forward in
            // the page history.
            pausePlayButton.setOnClickListener(new PausePlayClickListener(pausePlayButton, 800L, this, webPager));
            Result.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            Result.constructor_impl(ResultKt.createFailure(th));
        }
    }

    /**
     * Steps back when the page has history; otherwise stops loading and finishes, so pressing back
     * on the first page closes the screen. A null webPager goes straight to finish.
     */
    public final void navigateBack(WebPagerFragment webPager) {
        try {
            Result.Companion companion = Result.Companion;
            if (webPager != null && webPager.canGoBack()) {
                webPager.goBack();
            } else {
                if (webPager != null) {
                    webPager.stopLoading2();
                }
                finish();
            }
            Result.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            Result.constructor_impl(ResultKt.createFailure(th));
        }
    }

    /**
     * Moves forward only when canGoForward is true; with no forward entry or a null webPager the
     * click does nothing.
     */
    public final void pausePlayback(WebPagerFragment webPager) {
        try {
            Result.Companion companion = Result.Companion;
            if (webPager != null && webPager.canGoForward()) {
                webPager.goForward2();
            }
            Result.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            Result.constructor_impl(ResultKt.createFailure(th));
        }
    }

    /**
     * Copies history availability onto the toolbar icons' selected state; the page callback passes
     * fresh canGoBack and canGoForward values on each event.
     */
    public final void updateToolbar(boolean hasBack, boolean hasForward) {
        try {
            Result.Companion companion = Result.Companion;
            BrowserToolbarBinding browserToolbarBinding = this.binding;
            BrowserToolbarBinding toolbarBinding = null;
            if (browserToolbarBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                browserToolbarBinding = null;
            }
            browserToolbarBinding.navBackIcon.setSelected(hasBack);
            BrowserToolbarBinding browserToolbarBinding4 = this.binding;
            if (browserToolbarBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                toolbarBinding = browserToolbarBinding4;
            }
            toolbarBinding.navAdvanceIcon.setSelected(hasForward);
            Result.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            Result.constructor_impl(ResultKt.createFailure(th));
        }
    }

    /**
     * webPager is read without a null check; a null value throws inside the try, is caught, and
     * the activity stays open.
     */
    public final void finishIfEmpty(WebPagerFragment webPager) {
        try {
            Result.Companion companion = Result.Companion;
            if (TextUtils.isEmpty(webPager.getCurrentUrl()) || TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), webPager.getCurrentUrl())) {
                finish();
            }
            Result.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            Result.constructor_impl(ResultKt.createFailure(th));
        }
    }

    /**
     * These static forwarders let the anonymous callback and the listener classes call into the
     * activity instance passed as $this.
     */
    public static final void updateToolbarStatic(NewsDetailActivity $this, boolean hasBack, boolean hasForward) {
        $this.updateToolbar(hasBack, hasForward);
    }

    public static final void finishIfEmptyStatic(NewsDetailActivity $this, WebPagerFragment $webPager) {
        $this.finishIfEmpty($webPager);
    }

    public static final void navigateBackStatic(NewsDetailActivity $this, WebPagerFragment $webPager) {
        $this.navigateBack($webPager);
    }

    public static final void pausePlaybackStatic(NewsDetailActivity $this, WebPagerFragment $webPager) {
        $this.pausePlayback($webPager);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Starts the detail screen with the URL and title placed in the intent extras.
         */
        public final void start(@NonNull Context context, @NonNull String url, @Nullable String title) {
            Intent intent = new Intent(context, NewsDetailActivity.class);
            Context context2 = context;
            if (!(context2 instanceof Activity)) {
                // FLAG_ACTIVITY_NEW_TASK is needed when starting from a non-Activity context such
                // as the application context; an Activity caller starts it in its own task.
                intent.addFlags(0x10000000);
            }
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
            intent.putExtra(StringDecoder.decode(new byte[]{},
                    new byte[]{}), title);
            context.startActivity(intent);
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        // Bit 4 of the mask marks the title as omitted.
        public static void start$default(Companion companion, Context context, String string, String string2, int n, Object object) {
            // E.g. mask 4 gives 4 & 4 = 4, so the title becomes ""; mask 0 leaves string2
            // unchanged.
            if ((n & 4) != 0) {
                string2 = "";
            }
            companion.start(context, string, string2);
        }
    }
}
