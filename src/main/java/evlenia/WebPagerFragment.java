/*
 * Runs a multi-tab web browser inside a Fragment. Each tab is a BrowserWebView in webViews, paired
 * by position with a WebsiteInfo in websiteInfos, and only the tab at currentTabIndex is visible
 * and resumed. Every tab shares one WebViewClient and one WebChromeClient. Their callbacks update
 * the toolbar through binding, save the current tab's state and history through MMKV and a Room
 * DAO, and report to the host through WebPagerCallback. onCreateView inflates binding, and
 * onViewCreated restores a saved tab or opens a blank one before loading any URL passed through
 * newInstance. showCustomView and exitFullscreen move a page's fullscreen view onto the activity's
 * decor view and back.
 */
package evlenia;

import io.reactivex.disposables.Disposable;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ThreadUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.peltalio.browser.db.HistoryBean;
import com.peltalio.browser.db.HistoryBeanDao;
import com.peltalio.browser.db.HomeRoomDB;
import com.peltalio.browser.model.WebsiteInfo;
import com.tencent.mmkv.MMKV;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * webViews and websiteInfos must keep the same size and order, because every tab operation reads
 * or removes both lists at the same position.
 */
public class WebPagerFragment extends Fragment {

    /**
     * binding is null before onCreateView and after onDestroyView. Most UI updates check it.
     * onPageStarted, onPageFinished and onProgressChanged instead dereference it inside try
     * blocks, where a null binding ends in the catch and is logged.
     */
    public FragmentSummaryBinding binding;
    /**
     * This is the visible tab's position in both lists. addNewTab and restoreTab set it to the old
     * list size, so a new tab is appended and selected at once.
     */
    public int currentTabIndex;
    public WebPagerCallback webPagerCallback;
    /**
     * This field is non-null while a page's fullscreen view is shown. isCustomViewShowing, onPause
     * and showCustomView read it to decide whether fullscreen is active.
     */
    public View customView;
    public FrameLayout fullscreenContainer;
    /**
     * This is the WebView callback that must be told when the fullscreen view goes away.
     * exitFullscreen proceeds only when both this field and customView are set.
     */
    public WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * getPermissionHelper creates this lazily, and only while the activity is alive.
     * onPermissionRequestCanceled and onPause use it only if it already exists.
     */
    public PermissionDialog permissionHelper;
    public FullscreenHelper fullscreenHelper;
    /**
     * onShowFileChooser creates this lazily and reuses it afterwards. onDestroyView cancels it if
     * no result was delivered.
     */
    public FileChooser fileChooser;
    public static final String EXTRA_TAB_KEY = cc.rrwsrrtt(new byte[]{}, new byte[]{});
    /**
     * newInstance stores the start URL and its source under these keys, and onViewCreated reads
     * them back.
     */
    public static final String ARG_URL_KEY = cc.rrwsrrtt(new byte[]{}, new byte[]{});
    public static final String ARG_SOURCE_KEY = cc.rrwsrrtt(new byte[]{}, new byte[]{});
    public static final boolean ENABLED = true;
    public List<BrowserWebView> webViews = new ArrayList<>();
    public List<WebsiteInfo> websiteInfos = new ArrayList<>();
    /**
     * This is true while the fragment is resumed or shown, and false after onStop or when hidden.
     * onReceivedSslError reads it to decide whether the host is told about a certificate error.
     */
    public boolean isResumed;
    /**
     * This counts URL loads started through this fragment. onViewCreated resets it to zero, and
     * every increment is also written to MMKV under a fixed key.
     */
    public int loadCount = 0;
    /**
     * This list is static, so every instance shares it. It holds String.hashCode values of hosts
     * that may load despite a certificate error. onReceivedSslError creates it on first use and
     * checks hosts against it.
     */
    public static List<Integer> sslAllowedHashes = null;
    /**
     * This holds the pending history insert, so that a new insert can dispose the previous one
     * first.
     */
    public Disposable historyDisposable;
    public HistoryBeanDao historyDao;

    private void onMenuButtonClick(View view) {
        if (webPagerCallback != null) {
            webPagerCallback.onMenuRequested();
        }
    }


    /**
     * This reloads the current tab. The refresh button it is bound to is made visible only in
     * onPageFinished, while onPageStarted hides it.
     */
    private void onReloadClick(View view) {
        webViews.get(currentTabIndex).reload();
    }

    /**
     * This is bound to the cancel button that onPageStarted shows during loading. stopLoading2
     * ignores the click when there is no current tab.
     */
    private void onStopClick(View view) {
        stopLoading2();
    }

    /**
     * onViewCreated loads the stored URL only when both url and source are non-empty; otherwise
     * the fragment just shows its restored or blank tab.
     */
    public static WebPagerFragment newInstance(String url, String source) {
       WebPagerFragment fragment = new WebPagerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL_KEY, url);
        args.putString(ARG_SOURCE_KEY, source);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    public void setWebPagerCallback(WebPagerCallback mWebPagerCallBack) {
        this.webPagerCallback = mWebPagerCallBack;
    }

    public boolean isCustomViewShowing() {
        return customView != null;
    }

    public int getCurrentTabIndex() {
        return currentTabIndex;
    }

    public List<BrowserWebView> getWebViews() {
        return webViews;
    }

    public FileChooser getFileChooserHelper() {
        return fileChooser;
    }

    public List<WebsiteInfo> getWebsiteInfos() {
        return websiteInfos;
    }

    /**
     * Every tab, not just the visible one, is first reset through WebViewManager.resetView and
     * then reloaded.
     */
    public void reloadAll() {
        for (BrowserWebView webView : webViews) {
            WebViewManager.getInstance().resetView(webView);
            webView.reload();
        }
    }

    /**
     * This destroys the tab at tabCount and adjusts currentTabIndex so that it points at a
     * remaining tab. For example, with tabs 0 to 3 and current 2, closing tab 0 leaves three tabs
     * and the last check moves current to 1, which is the same page. With current 0, closing tab 0
     * decrements to -1, clamps to 0 and shows the tab that was formerly 1.
     */
    public void closeTab(int tabCount) {
        if (webViews.size() <= 0) {
            return;
        }
        if (currentTabIndex >= webViews.size()) {
            return;
        }
        BrowserWebView webView = webViews.get(tabCount);
        // The view loads a fixed URL, stops, clears its history and drops the shared clients
        // before destroy, so the dying view no longer calls this fragment's handlers.
        webView.loadUrl(cc.rrwsrrtt(new byte[]{}, new byte[]{}));
        webView.stopLoading();
        webView.clearHistory();
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.destroy();
        // The tab is removed by object from webViews but by index from websiteInfos. Both target
        // the same position, which keeps the two lists aligned.
        webViews.remove(webView);
        websiteInfos.remove(tabCount);
        if (binding != null) {
            binding.webLayout.removeView(webView);
        }


        // When the closed tab was the visible one, its left neighbour is shown instead. When no
        // tab remains, a fresh blank tab is created, so updateTabInfo below has a tab to read.
        if (tabCount == currentTabIndex) {
            if (webViews.size() == 0) {
                addNewTab();
            } else {
                currentTabIndex--;
                if (currentTabIndex < 0) {
                    currentTabIndex = 0;
                }
                setCurrentTab(currentTabIndex);
            }
        }
        // Closing a tab to the left of the current one shifts the current tab down one position in
        // both lists.
        if (tabCount < currentTabIndex) {
            currentTabIndex--;
        }
        updateTabInfo();
    }

    /**
     * Every tab is torn down the same way closeTab does it. Then both lists are emptied and one
     * new blank tab is opened, which addNewTab places at index 0.
     */
    public void closeAllTabs() {
        Iterator<BrowserWebView> iterator = webViews.iterator();
        while (iterator.hasNext()) {
            WebView webView = iterator.next();
            if (binding != null) {
                binding.webLayout.removeView(webView);
            }
            webView.loadUrl(cc.rrwsrrtt(new byte[]{}, new byte[]{}));
            webView.stopLoading();
            webView.clearHistory();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
        }
        webViews.clear();
        websiteInfos.clear();
        addNewTab();
        updateTabInfo();
    }

    /**
     * This copies the current tab's title and URL into its WebsiteInfo and publishes the tab count
     * to the counter button and the host. currentTabIndex must be inside both lists, or List.get
     * throws.
     */
    public final void updateTabInfo() {
        WebView webView = webViews.get(currentTabIndex);
        WebsiteInfo websiteInfo = websiteInfos.get(currentTabIndex);
        websiteInfo.setWebPageTitle(webView.getTitle());
        websiteInfo.setWebPageSite(webView.getUrl());
        if (binding != null) {
            binding.menus.setText(String.valueOf(websiteInfos.size()));
        }
        if (webPagerCallback != null) {
            webPagerCallback.onTabCountChanged(websiteInfos.size());
        }

    }

    /**
     * A single instance serves every tab. pageUrl therefore holds the URL of whichever tab most
     * recently started a page, not a per-tab value.
     */
    public WebViewClient webViewClient = new WebViewClient() {
        // onPageStarted sets this, and the String overload of shouldOverrideUrlLoading compares
        // the requested URL against it.
        public String pageUrl;


        // The load proceeds only when the error URL's host is in sslAllowedHashes; otherwise it is
        // cancelled. The host is notified through onSslWarning only while isResumed is true.
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (sslAllowedHashes == null) {
                sslAllowedHashes = new ArrayList<>();
            }
            // Hosts are matched by the String.hashCode of the value WebViewManager.getHost returns
            // for the failing URL.
            String url = WebViewManager.getHost(error.getUrl());
            if (sslAllowedHashes.contains(url.hashCode())) {
                handler.proceed();
                return;
            }
            if (isResumed) {
                // Only hosts the user has accepted are loaded despite a certificate error.
                if (webPagerCallback != null) {
                    webPagerCallback.onSslWarning(error.getUrl());
                }
                handler.cancel();
            } else {
                handler.cancel();
            }
        }

        // Returning true tells WebView that the app handled the renderer crash. The tab at
        // getCurrentTabIndex is closed, and any exception from closeTab is logged while the crash
        // still counts as handled.
        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            EventLogger.logContainerOnly(cc.rrwsrrtt(new byte[]{}, new byte[]{}),
                    cc.rrwsrrtt(new byte[]{}, new byte[]{}));
            int tabIndex = getCurrentTabIndex();
            if (tabIndex != -1) {
                EventLogger.logEventName(cc.rrwsrrtt(new byte[]{}, new byte[]{}));
                try {
                    closeTab(tabIndex);
                } catch (Exception e) {
                    EventLogger.logContainerOnly(cc.rrwsrrtt(new byte[]{}, new byte[]{}), e.getMessage());
                }
                return true;
            }
            return super.onRenderProcessGone(view, detail);
        }

        // WebView calls this on a background thread, so the video summary panel is updated by
        // posting to the main handler. The request itself is left to super, whose result is always
        // returned.
        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            if (!TextUtils.isEmpty(url)) {
                // Only request URLs that contain a fixed marker string make the summary view save
                // that URL and show its panel.
                if (url.contains(cc.rrwsrrtt(new byte[]{}, new byte[]{}))) {
                    ThreadUtils.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (binding != null) {
                                binding.aiVideoSummary.setFragment(WebPagerFragment.this);
                                binding.aiVideoSummary.saveSummary(url);
                                binding.flAiVideoSummary.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }
            return super.shouldInterceptRequest(view, request);
        }

        // Calling super routes the request to the String overload below, which holds the actual
        // navigation logic.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        // When url differs from pageUrl, the navigation is logged, counted and left to default
        // handling. When it equals pageUrl, UrlRouter.handleUrl and then handleActivityUrl may
        // consume it. URLs that start with neither of two fixed prefixes go to another app through
        // an Intent, and the rest are loaded into the view. Any exception is logged and the
        // navigation is reported as handled.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!(pageUrl != null && pageUrl.equals(url))) {
                EventLogger.logUrlEvent(cc.rrwsrrtt(new byte[]{}, new byte[]{}), url);
                // The count is written to MMKV on every increment, so the stored value always
                // matches loadCount.
                loadCount++;
                MMKV.defaultMMKV().encode(cc.rrwsrrtt(new byte[]{}, new byte[]{}), loadCount);

                return super.shouldOverrideUrlLoading(view, url);
            } else {
                try {
                    if (UrlRouter.handleUrl(getContext(), view, url))
                        return true;

                    final Activity activity = getActivity();
                    if (UrlRouter.handleActivityUrl(activity, url, true))
                        return true;
                    // Only URLs that start with one of two fixed prefixes stay in this WebView;
                    // anything else is handed to the system through an Intent with a fixed action.
                    if (!(url.startsWith(cc.rrwsrrtt(new byte[]{}, new byte[]{}))
                            || url.startsWith(cc.rrwsrrtt(new byte[]{}, new byte[]{})))) {
                        Intent intent = new Intent(cc.rrwsrrtt(new byte[]{}, new byte[]{}), Uri.parse(url));
                        getContext().startActivity(intent);
                        return true;
                    } else {
                        view.loadUrl(url);
                        EventLogger.logUrlEvent(cc.rrwsrrtt(new byte[]{}, new byte[]{}), url);
                        loadCount++;
                        MMKV.defaultMMKV().encode(cc.rrwsrrtt(new byte[]{}, new byte[]{}), loadCount);
                        return false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    EventLogger.logTypeUrl(cc.rrwsrrtt(new byte[]{}, new byte[]{}), cc.rrwsrrtt(new byte[]{}, new byte[]{}),
                            e.toString());
                    return true;
                }
            }

        }

        @Override
        public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
            super.doUpdateVisitedHistory(webView, url, isReload);
        }

        // pageUrl is recorded before the finishing check, so URL comparison stays current even
        // when the UI work is skipped. The UI work swaps the refresh button for cancel, clears
        // child views, refreshes the hint and tab info, saves the tab, and hides the article
        // summary left from the previous page.
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            pageUrl = url;
            try {
                if (getActivity() != null && getActivity().isFinishing()) {
                    return;
                }
                super.onPageStarted(webView, url, bitmap);
                binding.searchInputRefresh.setVisibility(View.INVISIBLE);
                binding.searchInputCancel.setVisibility(View.VISIBLE);
                if (webPagerCallback != null) {
                    webPagerCallback.onPageStarted(url);
                }
                webView.removeAllViews();
                updateHint();
                updateTabInfo();
                // saveTabState writes only when a fixed MMKV flag is stored as false. With no
                // stored value, the default of true skips the write.
                saveTabState();
                binding.aiArticleSummary.setText("");
                binding.flAiArticleSummary.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
                EventLogger.logTypeUrl(cc.rrwsrrtt(new byte[]{}, new byte[]{}), cc.rrwsrrtt(new byte[]{}, new byte[]{}), e.toString());
            }
        }

        // Nothing runs while the activity is finishing. Otherwise the refresh button returns,
        // history is saved, the hint and tab info refresh, tracked URLs are counted toward a
        // threshold, and a script is injected into the page.
        @Override
        public void onPageFinished(WebView view, String url) {
            if (getActivity() != null && getActivity().isFinishing()) {
                return;
            }
            super.onPageFinished(view, url);
            try {
                binding.searchInputRefresh.setVisibility(View.VISIBLE);
                binding.searchInputCancel.setVisibility(View.INVISIBLE);
                if (webPagerCallback != null) {
                    webPagerCallback.onRefresh();
                }
                // History is saved only for pages that have both a URL and a title, except one
                // fixed URL and titles that start with a fixed prefix.
                if (!TextUtils.isEmpty(view.getUrl()) && !TextUtils.isEmpty(view.getTitle())) {
                    if (!TextUtils.equals(view.getUrl(), cc.rrwsrrtt(new byte[]{}, new byte[]{})) && !view.getTitle().startsWith(cc.rrwsrrtt(new byte[]{}, new byte[]{}))) {
                        saveHistory(view);
                    }
                }
                updateHint();
                updateTabInfo();
                // A tracked URL is counted while PreferenceStore2 reports pace 2 as not shown, or
                // while a stored flag is false. With threshold 3 and a stored count of 2, the
                // count becomes 3 and the host gets onThresholdReached. With no remote value, the
                // threshold defaults to 0, so every counted page notifies.
                if (WebViewManager.isTrackedUrl(url)
                        && (!PreferenceStore2.getInstance().isPaceShown(2)
                        || !(Boolean) PreferenceStore2.getInstance().get(getContext(), cc.rrwsrrtt(new byte[]{}, new byte[]{}), Boolean.FALSE))) {
                    int count = PreferenceStore2.getInstance().getCount();
                    PreferenceStore2 preferenceStore = PreferenceStore2.getInstance();
                    count += 1;
                    preferenceStore.setCount(count);
                    if (count >= (int) RemoteConfigManager.getInstance().getLongValue(cc.rrwsrrtt(new byte[]{}, new byte[]{}), 0)) {
                        if (webPagerCallback != null) {
                            webPagerCallback.onThresholdReached();
                        }
                    }
                }

                // The page runs the concatenation of a fixed prefix and
                // ScriptProvider.getScript(). This happens on each finish because a new page
                // starts without the previous page's scripts.
                view.loadUrl(cc.rrwsrrtt(new byte[]{}, new byte[]{}) + ScriptProvider.getScript());
                if (webPagerCallback != null) {
                    webPagerCallback.onPageLoaded(url);
                }

            } catch (Exception e) {
                e.printStackTrace();
                EventLogger.logTypeUrl(cc.rrwsrrtt(new byte[]{}, new byte[]{}), cc.rrwsrrtt(new byte[]{}, new byte[]{}), e.toString());
            }
        }
    };

    public final void initHistoryDao() {
        historyDao = HomeRoomDB.getInstance().historyDao();
    }

    /**
     * One HistoryBean is inserted on the IO scheduler and observed on the main scheduler, but only
     * when a fixed MMKV flag is stored as false. Any earlier pending insert is disposed first.
     * Both success and error dispose the subscription.
     */
    public final void saveHistory(WebView view) {
        if (!MMKV.defaultMMKV().decodeBool(cc.rrwsrrtt(new byte[]{}, new byte[]{}), true)) {
            final HistoryBean bean = new HistoryBean();
            bean.pageTitle = view.getTitle();
            bean.pageUrl = view.getUrl();
            bean.openTime = System.currentTimeMillis();
            if (historyDao == null) {
                historyDao = HomeRoomDB.getInstance().historyDao();
            }
            disposeHistoryTask();
            historyDisposable = historyDao.insert(bean)
                    .subscribeOn(SchedulerProvider.io())
                    .observeOn(MainScheduler.get())
                    .subscribe(() -> disposeHistoryTask(), this::onHistoryError);
        }
    }

    public final void disposeHistoryTask() {
        if (historyDisposable != null && !historyDisposable.isDisposed()) {
            historyDisposable.dispose();
        }
    }

    /**
     * The signature matches RxJava's error Consumer, which declares throws Exception. The error is
     * dropped after the subscription is disposed.
     */
    private void onHistoryError(Throwable e) throws Exception {
        disposeHistoryTask();
    }

    /**
     * Like webViewClient, this single instance is attached to every tab in attachListeners.
     */
    public WebChromeClient webChromeClient = new WebChromeClient() {
        // A new title clears the saved video summary and hides its panel. This is posted to the
        // main handler like the update in shouldInterceptRequest, so the two apply in the order
        // they were posted.
        @Override
        public void onReceivedTitle(WebView webView, String title) {
            ThreadUtils.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (binding != null) {
                        binding.aiVideoSummary.saveSummary(null);
                        binding.flAiVideoSummary.setVisibility(View.GONE);
                    }
                }
            });
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt();
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin,
                                                       final GeolocationPermissions.Callback callback) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        // The platform asks to leave fullscreen here, and exitFullscreen performs the same
        // teardown used by onPause and the helper's exit listener.
        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            exitFullscreen();
        }

        // Returning true means this app handles result through DialogHelper. With no activity
        // attached, it returns true without showing a dialog.
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            if (getActivity() == null)
                return true;
            // The dialog title shows the protocol and host from normalizeUrl instead of the full
            // page URL.
            String urlLabel = normalizeUrl(url);
            DialogHelper.showJsDialog(getActivity(), urlLabel, message, result);
            return true;
        }

        // Confirm uses the same dialog as alert. The JsResult that is passed through carries the
        // user's confirm or cancel back to the page.
        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            if (getActivity() == null)
                return true;
            String urlLabel = normalizeUrl(url);
            DialogHelper.showJsDialog(getActivity(), urlLabel, message, result);
            return true;
        }

        // Prompts use a separate dialog, which gets defaultValue to pre-fill and result to receive
        // the entered text or a cancel.
        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                                  final JsPromptResult result) {
            if (getActivity() == null)
                return true;

            String urlLabel = normalizeUrl(url);
            DialogHelper.showJsPromptDialog(getActivity(), urlLabel, message, defaultValue, result);
            return true;
        }

        // The request is forwarded only when getPermissionHelper returns a helper, which needs a
        // live activity the first time.
        @Override
        public void onPermissionRequest(PermissionRequest request) {
            PermissionDialog helper = getPermissionHelper();
            if (helper != null) {
                helper.onRequest(request);
            }
        }

        // A cancelled request only calls showDialogNow on an existing helper. No helper is created
        // here.
        @Override
        public void onPermissionRequestCanceled(PermissionRequest request) {
            if (permissionHelper != null) {
                permissionHelper.showDialogNow();
            }
        }

        // Below 100 the bar is shown with that value; at 100 it is hidden. For example, 40 shows a
        // bar at 40, and 100 hides it. When binding is null the exception is caught and logged.
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            try {
                if (getActivity() != null && getActivity().isFinishing()) {
                    return;
                }
                if (newProgress < 100) {
                    binding.webLoadingProgressBar.setVisibility(View.VISIBLE);
                    binding.webLoadingProgressBar.setProgress(newProgress);
                } else {
                    binding.webLoadingProgressBar.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                EventLogger.logTypeUrl(cc.rrwsrrtt(new byte[]{}, new byte[]{}), cc.rrwsrrtt(new byte[]{}, new byte[]{}), e.toString());
            }
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }

        // After super runs, the view and its callback are handed to showCustomView, which moves
        // the view into fullscreen.
        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            showCustomView(view, callback);
        }

        // Returning true commits to answering filePathCallback. FileChooser is built once and
        // reused, and onDestroyView cancels a pending result.
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            if (fileChooser == null) {
                fileChooser = new FileChooser(getActivity());
            }
            fileChooser.showFileChooser(filePathCallback, fileChooserParams);
            return true;
        }

    };

    /**
     * For parseable non-data URLs, this returns the protocol, a fixed separator and the host. For
     * example, a https URL on host a.b with a path and query keeps only https, the separator and
     * a.b. Data URLs and strings that java.net.URL rejects come back unchanged.
     */
    public final String normalizeUrl(final String url) {
        String label = url;
        if (!URLUtil.isDataUrl(url)) {
            try {
                URL urlObj = new URL(url);
                label = urlObj.getProtocol() + cc.rrwsrrtt(new byte[]{}, new byte[]{}) + urlObj.getHost();
            } catch (MalformedURLException e) {
            }
        }
        return label;
    }

    /**
     * The helper is created at most once, and only when NetworkUtils.isActivityAlive accepts the
     * activity. Otherwise the result stays null until a later call succeeds.
     */
    public PermissionDialog getPermissionHelper() {
        if (permissionHelper == null) {
            FragmentActivity activity = getActivity();
            if (NetworkUtils.isActivityAlive(activity)) {
                permissionHelper = new PermissionDialog(activity);
            }
        }
        return permissionHelper;
    }

    /**
     * This full-window layer has a fixed background colour. It consumes every touch that reaches
     * it, so taps do not fall through to the page underneath while fullscreen.
     */
    public static class FullscreenContainer extends FrameLayout {
        public FullscreenContainer(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(com.peltalio.browser.R.color.r_));
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    /**
     * This moves the page's fullscreen view into a container on the activity's decor view, forces
     * landscape, and enters immersive mode. The fullscreen helper's exit listener calls
     * exitFullscreen.
     */
    public void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        if (view == null)
            return;

        // Only one fullscreen view can show at a time, so a second request is refused by calling
        // onCustomViewHidden on its callback.
        if (customView != null && callback != null) {
            callback.onCustomViewHidden();
            return;
        }

        fullscreenHelper.prepare();
        fullscreenHelper.setListener(new FullscreenHelper.FullscreenListener() {
            @Override
            public void onFullscreenExit() {
                exitFullscreen();
            }
        });
        // The decor view is cast to FrameLayout, and the container is added over the whole window,
        // above this fragment's own layout.
        FrameLayout decorView = (FrameLayout) getActivity().getWindow().getDecorView();

        fullscreenContainer = new FullscreenContainer(getActivity());
        customView = view;
        try {
            // A View can have only one parent, so it is detached first; addView would otherwise
            // throw IllegalStateException, which the catch would swallow.
            ViewGroup customViewParent = (ViewGroup) customView.getParent();
            if (customViewParent != null) {
                customViewParent.removeView(customView);
            }
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
            fullscreenContainer.addView(customView, lp);
            decorView.addView(fullscreenContainer,
                    lp);
        } catch (Exception e) {
        }
        // The callback is kept so that exitFullscreen can hand the view back to WebView through
        // onCustomViewHidden.
        customViewCallback = callback;

        // If the activity already requests reverse landscape, it is switched to sensor
        // orientation; otherwise landscape is forced.
        if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        fullscreenHelper.setFullscreen(true);
        customView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    /**
     * This reverses showCustomView. It restores system UI, removes the container, tells WebView
     * through the stored callback, clears the fields, returns orientation to the user's setting
     * and leaves helper fullscreen. Because the guard checks customView, later calls return at
     * once.
     */
    public void exitFullscreen() {
        if (null == customView || null == customViewCallback) {
            // Not in fullscreen.
            return;
        }
        customView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        // Hide the custom view.
        try {
            FrameLayout decorView = (FrameLayout) getActivity().getWindow().getDecorView();
            if (decorView != null) {
                if (fullscreenContainer != null) {
                    fullscreenContainer.removeAllViews();
                    decorView.removeView(fullscreenContainer);
                }
            }
        } catch (Exception e) {
        }
        customViewCallback.onCustomViewHidden();
        // Clean up.
        fullscreenContainer = null;
        customView = null;
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        fullscreenHelper.setFullscreen(false);
    }

    /**
     * This hides and pauses the current tab, then appends and selects a new tab loaded with a
     * fixed start URL. currentTabIndex is set first; for example, with 2 tabs it becomes 2, the
     * index the new view gets when added. If creation throws, the exception is only printed and
     * the index equals the list size, which the size checks in the current-tab methods treat as no
     * tab.
     */
    public void addNewTab() {
        if (webViews.size() != 0) {
            if (currentTabIndex < webViews.size()) {
                webViews.get(currentTabIndex).setVisibility(View.GONE);
                webViews.get(currentTabIndex).onPause();
            }
        }
        currentTabIndex = webViews.size();
        try {
            BrowserWebView mWebView = new BrowserWebView(getContext());
            setupWebView(mWebView);
            mWebView.loadUrl(cc.rrwsrrtt(new byte[]{}, new byte[]{}));
            mWebView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            mWebView.setVisibility(View.VISIBLE);
            webViews.add(mWebView);
            binding.webLayout.addView(mWebView);
            // This must follow webViews.add, because addWebsiteInfo reads
            // webViews.get(currentTabIndex).
            addWebsiteInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * WebViewManager's settings are applied first, then this fragment's clients, download listener
     * and JavaScript bridge. addNewTab and restoreTab call this before the view loads anything.
     */
    public final void setupWebView(BrowserWebView mWebView) {
        WebViewManager webViewManager = WebViewManager.getInstance();
        webViewManager.setup(getContext(), mWebView, null);
        attachListeners(mWebView);
    }

    public final void attachListeners(BrowserWebView mWebView) {
        mWebView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) ->
                onDownloadRequested(url, userAgent, contentDisposition, mimetype, contentLength));
        mWebView.setWebViewClient(webViewClient);
        mWebView.setWebChromeClient(webChromeClient);
        // The bridge listener posts its work to the main handler, so the view update runs on the
        // UI thread whatever thread calls it. Empty text hides the article summary panel and other
        // text shows it. A null binding ends in the catch.
        JsBridge jsBridge = new JsBridge();
        jsBridge.setListener(new Function1<String, Unit>() {

            @Override
            public Unit invoke(String text) {
                ThreadUtils.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            binding.aiArticleSummary.bindHost(WebPagerFragment.this);
                            if (TextUtils.isEmpty(text)) {
                                binding.aiArticleSummary.setText("");
                                binding.flAiArticleSummary.setVisibility(View.GONE);
                            } else {
                                binding.aiArticleSummary.setText(text);
                                binding.flAiArticleSummary.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                return null;
            }

        });
        // The bridge is registered under a fixed JavaScript name, so every page loaded in this tab
        // can reach it.
        mWebView.addJavascriptInterface(jsBridge, cc.rrwsrrtt(new byte[]{}, new byte[]{}));


    }

    /**
     * Downloads are not started here; the URL is only shown in a toast.
     */
    private void onDownloadRequested(String url, String userAgent, String contentDisposition, String mimetype,
                                     long contentLength) {
        ToastUtil.show(url);
    }

    /**
     * Like the other current-tab methods below, an empty list or an index at or past the end
     * yields an empty string instead of throwing.
     */
    public String getOriginalUrl2() {
        if (webViews.size() <= 0 || currentTabIndex >= webViews.size()) {
            return "";
        }
        return webViews.get(currentTabIndex).getOriginalUrl();
    }

    public String getCurrentUrl() {
        if (webViews.size() <= 0 || currentTabIndex >= webViews.size()) {
            return "";
        }
        return webViews.get(currentTabIndex).getUrl();
    }

    public String getPageTitle() {
        if (webViews.size() <= 0 || currentTabIndex >= webViews.size()) {
            return "";
        }
        return webViews.get(currentTabIndex).getTitle();
    }

    /**
     * The binding is inflated with the fragment's own inflater and no container, and the framework
     * attaches the returned root.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSummaryBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * binding is cleared so that later WebView callbacks see null. A file chooser that never
     * delivered a result is handled as RESULT_CANCELED and dropped.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
        if (fileChooser != null && !fileChooser.isResultDelivered()) {
            fileChooser.handleActivityResult(Activity.RESULT_CANCELED, null);
            fileChooser = null;
        }
    }


    /**
     * Showing or hiding the fragment toggles isResumed just as lifecycle events do. Each time it
     * is shown, the status bar style is applied again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            isResumed = false;
        } else {
            isResumed = true;
            setupImmersionBar();
        }
    }

    /**
     * This gives a white status bar with dark icons, and fitsSystemWindows keeps content below the
     * bar.
     */
    public final void setupImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(sg.bigo.ads.R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Only the visible tab is paused here, because addNewTab, restoreTab and setCurrentTab pause
     * tabs as they are hidden. Fullscreen is also left, and the permission helper's showDialog
     * runs.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (webViews.size() > 0 && currentTabIndex < webViews.size()) {
            webViews.get(currentTabIndex).onPause();
        }

        if (customView != null) {
            exitFullscreen();
        }
        if (permissionHelper != null) {
            permissionHelper.showDialog();
        }
    }

    /**
     * Only the visible tab is resumed, and isResumed becomes true so that certificate warnings
     * reach the host again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (webViews.size() > 0 && currentTabIndex < webViews.size()) {
            webViews.get(currentTabIndex).onResume();
        }
        isResumed = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isResumed = false;
    }


    /**
     * The order matters here. The DAO and listeners are set up, the icon is chosen, and
     * restoreTabs creates the first tab. Only after that are fullscreenHelper and openUrl handled,
     * because openUrl needs a current tab to load into.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        String url = null;
        String source = null;
        if (args != null) {
            url = args.getString(ARG_URL_KEY);
            source = args.getString(ARG_SOURCE_KEY);
        }
        initHistoryDao();
        setupClickListeners();
        updateThemeIcon();
        restoreTabs();
        fullscreenHelper = new FullscreenHelper(getActivity());
        loadCount = 0;
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(source)) {
            openUrl(url, source);
        }
    }

    /**
     * A Bundle saved in MMKV is recreated as one tab; otherwise a blank tab opens. saveTabState
     * writes only the current tab, so at most one tab is restored.
     */
    public final void restoreTabs() {
        final Bundle state = MMKV.defaultMMKV().decodeParcelable(cc.rrwsrrtt(new byte[]{}, new byte[]{}), Bundle.class);
        if (state != null) {
            restoreTab(state);
        } else {
            addNewTab();
        }
    }

    /**
     * This mirrors addNewTab, but it restores the history and page from state instead of loading
     * the start URL. setupWebView runs first so the restored load already reports to this
     * fragment's clients.
     */
    public final void restoreTab(Bundle state) {
        if (webViews.size() != 0) {
            if (currentTabIndex < webViews.size()) {
                webViews.get(currentTabIndex).setVisibility(View.GONE);
                webViews.get(currentTabIndex).onPause();
            }
        }

        currentTabIndex = webViews.size();
        try {
            BrowserWebView mWebView = new BrowserWebView(getContext());
            setupWebView(mWebView);

            mWebView.restoreState(state);

            mWebView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            mWebView.setVisibility(View.VISIBLE);
            webViews.add(mWebView);
            if (binding != null) {
                binding.webLayout.addView(mWebView);
            }
            addWebsiteInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the current tab is saved. With no tab, an empty Bundle is written, and restoreTabs
     * later passes it to restoreState.
     */
    public final void saveTabState() {
        if (!MMKV.defaultMMKV().decodeBool(cc.rrwsrrtt(new byte[]{}, new byte[]{}), true)) {
            Bundle outState = new Bundle();
            if (webViews.size() > 0 && currentTabIndex < webViews.size()) {
                webViews.get(currentTabIndex).saveState(outState);
            }
            MMKV.defaultMMKV().encode(cc.rrwsrrtt(new byte[]{}, new byte[]{}), outState);
        }
    }

    public void reload() {
        if (webViews.size() <= 0 || currentTabIndex >= webViews.size()) {
            return;
        }
        webViews.get(currentTabIndex).reload();
    }

    public void goForward2() {
        if (webViews.size() <= 0 || currentTabIndex >= webViews.size()) {
            return;
        }
        webViews.get(currentTabIndex).goForward();
    }


    public boolean canGoForward() {
        if (webViews.size() <= 0 || currentTabIndex >= webViews.size()) {
            return false;
        }
        return webViews.get(currentTabIndex).canGoForward();
    }

    public void stopLoading2() {
        if (webViews.size() <= 0 || currentTabIndex >= webViews.size()) {
            return;
        }
        webViews.get(currentTabIndex).stopLoading();
    }

    public void goBack() {
        if (webViews.size() <= 0 || currentTabIndex >= webViews.size()) {
            return;
        }
        webViews.get(currentTabIndex).goBack();
    }

    public boolean canGoBack() {
        if (webViews.size() <= 0 || currentTabIndex >= webViews.size()) {
            return false;
        }
        return webViews.get(currentTabIndex).canGoBack();
    }

    /**
     * The old tab is hidden and paused, then newIndex is shown and resumed. For example, going
     * from tab 0 to tab 2 of 3 sets tab 0 to GONE and tab 2 to VISIBLE, after which the host
     * refreshes and the hint shows tab 2's title.
     */
    public void setCurrentTab(int newIndex) {
        if (webViews.size() <= 0 || currentTabIndex >= webViews.size() || newIndex >= webViews.size()) {
            return;
        }
        webViews.get(currentTabIndex).setVisibility(View.GONE);
        webViews.get(currentTabIndex).onPause();
        currentTabIndex = newIndex;
        webViews.get(currentTabIndex).setVisibility(View.VISIBLE);
        webViews.get(currentTabIndex).onResume();

        if (webPagerCallback != null) {
            webPagerCallback.onRefresh();
        }
        updateHint();
    }


    public final void setupClickListeners() {
        binding.searchInputCancel.setOnClickListener(view -> onStopClick(view));
        binding.searchInputRefresh.setOnClickListener(view -> onReloadClick(view));
        binding.topSearch.setOnClickListener(view -> onMenuButtonClick(view));
        // Before the tab list opens, the current WebView is drawn into an RGB_565 bitmap of its
        // measured size and stored on its WebsiteInfo. This is skipped when the view is still
        // unmeasured. At 2 bytes per pixel, a 1080 by 1920 view takes about 4.1 MB.
        binding.menus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (websiteInfos.size() == 0 || webViews.size() == 0) {
                    return;
                }
                WebsiteInfo websiteInfo = websiteInfos.get(getCurrentTabIndex());
                WebView webView = webViews.get(getCurrentTabIndex());
                int height = webView.getMeasuredHeight();
                int width = webView.getMeasuredWidth();
                if (height > 0 && width > 0) {
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                    Canvas c = new Canvas(bitmap);
                    webView.draw(c);
                    websiteInfo.setBitmap(bitmap);
                }

                if (webPagerCallback != null) {
                    webPagerCallback.onTabsRequested();
                }
            }
        });

        // The more button only reports onCancel to the host.
        binding.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webPagerCallback != null) {
                    webPagerCallback.onCancel();
                }
            }
        });
    }

    /**
     * This appends the WebsiteInfo for the tab just added. It relies on currentTabIndex equalling
     * the new view's index, which keeps both lists the same length.
     */
    public final void addWebsiteInfo() {
        WebView webView = webViews.get(currentTabIndex);
        WebsiteInfo websiteInfo = new WebsiteInfo();
        websiteInfo.setWebPageTitle(webView.getTitle());
        websiteInfo.setWebPageSite(webView.getUrl());
        websiteInfos.add(websiteInfo);
        if (binding != null) {
            binding.menus.setText(String.valueOf(websiteInfos.size()));
        }
        if (webPagerCallback != null) {
            webPagerCallback.onTabCountChanged(websiteInfos.size());
        }
    }

    /**
     * The top text's hint shows the current page title, or an empty string when there is no tab.
     */
    public void updateHint() {
        if (binding != null) {
            binding.topText.setHint(getPageTitle());
        }
    }

    /**
     * When a fixed MMKV flag is true, which is also its default, one icon is shown tinted with a
     * fixed colour. Otherwise the tint is cleared and an icon is picked by comparing
     * BrowserConfig.KEY_NINE with three fixed strings. If none match, the current image stays.
     */
    public void updateThemeIcon() {
        if (MMKV.defaultMMKV().decodeBool(cc.rrwsrrtt(new byte[]{}, new byte[]{}), true)) {
            binding.sugguestEngineIcon.setImageResource(com.peltalio.browser.R.drawable.a6_);
            binding.sugguestEngineIcon.setImageTintList(ColorStateList.valueOf(
                    ContextCompat.getColor(AppEnvironment.getContext(), com.peltalio.browser.R.color.b0)));

        } else {
            binding.sugguestEngineIcon.setImageTintList(null);
            if (TextUtils.equals(BrowserConfig.KEY_NINE, cc.rrwsrrtt(new byte[]{}, new byte[]{}))) {
                binding.sugguestEngineIcon.setImageResource(com.peltalio.browser.R.drawable.a67);
            } else if (TextUtils.equals(BrowserConfig.KEY_NINE, cc.rrwsrrtt(new byte[]{}, new byte[]{}))) {
                binding.sugguestEngineIcon.setImageResource(com.peltalio.browser.R.drawable.a62);
            } else if (TextUtils.equals(BrowserConfig.KEY_NINE, cc.rrwsrrtt(new byte[]{}, new byte[]{}))) {
                binding.sugguestEngineIcon.setImageResource(com.peltalio.browser.R.drawable.a6b);
            }
        }
    }


    /**
     * Unless the normalised URL is empty or one fixed value, an event is logged with the URL, the
     * source and a value chosen by the incognito flag. The event is logged even when no tab
     * exists, because the tab check comes afterwards. The URL is then loaded into the current tab
     * and counted.
     */
    public void openUrl(String url, String source) {
        url = toUrl(url);
        if (!TextUtils.isEmpty(url) && !TextUtils.equals(url, cc.rrwsrrtt(new byte[]{}, new byte[]{}))) {
            Bundle bundle = new Bundle();
            bundle.putString(cc.rrwsrrtt(new byte[]{}, new byte[]{}), cc.rrwsrrtt(new byte[]{}, new byte[]{}));
            bundle.putString(cc.rrwsrrtt(new byte[]{}, new byte[]{}), url);
            boolean incognito = MMKV.defaultMMKV().decodeBool(cc.rrwsrrtt(new byte[]{}, new byte[]{}), true);
            bundle.putString(cc.rrwsrrtt(new byte[]{}, new byte[]{}),
                    incognito ? cc.rrwsrrtt(new byte[]{}, new byte[]{}) : cc.rrwsrrtt(new byte[]{}, new byte[]{}));
            bundle.putString(cc.rrwsrrtt(new byte[]{}, new byte[]{}), source);
            bundle.putString(cc.rrwsrrtt(new byte[]{}, new byte[]{}), "");
            EventLogger.logEventWithParams(cc.rrwsrrtt(new byte[]{}, new byte[]{}), bundle);
        }

        if (webViews.size() <= 0 || currentTabIndex >= webViews.size()) {
            return;
        }
        webViews.get(currentTabIndex).loadUrl(url);
        loadCount++;
        MMKV.defaultMMKV().encode(cc.rrwsrrtt(new byte[]{}, new byte[]{}), loadCount);

    }


    /**
     * This turns input into a URL in stages. Empty input and one fixed value return unchanged, and
     * anything java.net.URL can parse returns parsed. Otherwise the input gets a fixed prefix if
     * the result matches Patterns.WEB_URL, else BrowserConfig.KEY_NINE if that matches, else a
     * third fixed prefix. A null input throws in the first try and returns an empty string.
     */
    public final String toUrl(String url) {
        try {
            if (url.length() <= 0) {
                return "";
            }
            if (url.equals(cc.rrwsrrtt(new byte[]{}, new byte[]{})))
                return url;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        try {
            return new URL(url).toString();
        } catch (Exception e) {

        }
        try {
            if (Patterns.WEB_URL.matcher(cc.rrwsrrtt(new byte[]{}, new byte[]{}) + url).matches()) {
                return cc.rrwsrrtt(new byte[]{}, new byte[]{}) + url;
            } else if (Patterns.WEB_URL.matcher(BrowserConfig.KEY_NINE + url).matches()) {
                return BrowserConfig.KEY_NINE + url;
            }
            return cc.rrwsrrtt(new byte[]{}, new byte[]{}) + url;
        } catch (Exception e) {

        }
        try {
            return cc.rrwsrrtt(new byte[]{}, new byte[]{}) + url;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    // Static accessors to the fragment's state.
    public static void updateTabInfoOf(WebPagerFragment fragment) {
        fragment.updateTabInfo();
    }

    /**
     * The argument is returned so that a caller can store the chooser and use it in one
     * expression.
     */
    public static FileChooser setFileChooserOf(WebPagerFragment fragment, FileChooser fileChooser) {
        fragment.fileChooser = fileChooser;
        return fileChooser;
    }

    public static FileChooser getFileChooserOf(WebPagerFragment fragment) {
        return fragment.fileChooser;
    }

    public static String normalizeUrlOf(WebPagerFragment fragment, String urlLabel) {
        return fragment.normalizeUrl(urlLabel);
    }

    public static List getWebsiteInfosOf(WebPagerFragment fragment) {
        return fragment.websiteInfos;
    }

    public static boolean isResumedOf(WebPagerFragment fragment) {
        return fragment.isResumed;
    }

    public static void saveHistoryOf(WebPagerFragment fragment, WebView view) {
        fragment.saveHistory(view);
    }

    public static void saveTabStateOf(WebPagerFragment fragment) {
        fragment.saveTabState();
    }

    public static List getWebViewsOf(WebPagerFragment fragment) {
        return fragment.webViews;
    }

    public static PermissionDialog getPermissionHelperOf(WebPagerFragment fragment) {
        return fragment.permissionHelper;
    }

    public static int getCurrentTabIndexOf(WebPagerFragment fragment) {
        return fragment.currentTabIndex;
    }

    public static FragmentSummaryBinding getBindingOf(WebPagerFragment fragment) {
        return fragment.binding;
    }

    public static WebPagerCallback getWebPagerCallbackOf(WebPagerFragment fragment) {
        return fragment.webPagerCallback;
    }

    /**
     * The host implements these hooks. Every call in this class first checks webPagerCallback for
     * null.
     */
    public interface WebPagerCallback {
        void onPageLoaded(String url);

        void onPageStarted(String url);

        void onSslWarning(String url);

        void onRefresh();

        void onUrlChanged(String url);

        void onTabsRequested();

        void onMenuRequested();

        /**
         * The argument is the size of websiteInfos, which is the number of open tabs.
         */
        void onTabCountChanged(int id);

        void onThresholdReached();

        void onCancel();
    }
}
