/*
 * Hosts a single WebView screen that loads a page passed in through the launching Intent and shows
 * a title above it. start packs the title and URL as extras, and onInit reads them back before
 * building the views. Building the views configures the WebView, keeps link navigation inside it
 * and drives a progress bar from load progress. onDestroy blanks and tears down the WebView and
 * clears its history, cache, cookies and form data.
 */
package renvavik;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.manage.file.widget.BaseTitle;

import evlenia.BaseActivity3;
import com.peltalio.browser.R;
import evlenia.StringDecoder;

public class WebViewActivity extends BaseActivity3 {

    public String title;
    public String url;
    public BaseTitle titleBar;
    public WebView webView;
    public ProgressBar progressBar;

    /**
     * Opens a page in this screen.
     * @param c       context used to start the screen
     * @param title   text shown in the title bar
     * @param url     page to load
     */
    public static void start(Context c, String title, String url) {
        Intent intent = new Intent(c, WebViewActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                title);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                url);
        // Starting an activity from a non-Activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK; otherwise startActivity throws.
        if (!(c instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        c.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // Extras must be read first because initViews passes title and url straight into the title
        // bar and the WebView.
        readIntentExtras();
        initViews();
    }

    public final void readIntentExtras() {
        Intent intent = getIntent();
        title = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        url = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public final void initViews() {
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        titleBar = (BaseTitle) findViewById(R.id.title_bar);
        titleBar.setTitle(title, true);
        titleBar.setBackIcon(R.drawable.ic_back);
        titleBar.setTextColor(R.color.title_text);
        webView = (WebView) findViewById(R.id.web_view);
        setupWebView(url);
    }

    public final void setupWebView(String pageUrl) {

        // Enable javascript
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Wide viewport honours the page's viewport meta tag, and overview mode zooms out so the
        // page width fits the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDatabaseEnabled(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keep navigation inside this WebView
                view.loadUrl(url);
                // Returning true marks the request as handled, since loadUrl above has already
                // started it in the same view.
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (progressBar == null)
                    return;
                // Any value below 100, including 0 at the start of a load, shows and updates the
                // bar. Reaching 100 hides it until the next load reports progress.
                if (newProgress < 100) {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        webView.loadUrl(pageUrl);
    }


    @Override
    public boolean enableImmersion() {
        // Configures the bar here with fitsSystemWindows, so the content is padded below the
        // status bar and status bar icons are drawn dark.
        ImmersionBar.with(this).titleBar(R.id.status_bar_view).fitsSystemWindows(true).statusBarDarkFont(true).init();
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(webView!=null){
            // Loading empty content replaces the current page, and stopLoading plus disabling
            // JavaScript halt further page activity before teardown.
            webView.loadDataWithBaseURL(null, "",
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            webView.stopLoading();
            WebSettings settings =  webView.getSettings();
            settings.setJavaScriptEnabled(false);
            // Errors while clearing are swallowed so removeAllViews and destroy below still run.
            // removeAllCookies acts on the app-wide CookieManager, so cookies held for other
            // WebViews in the app are removed too.
            try{
                webView.clearHistory();
                webView.clearCache(true);
                CookieManager.getInstance().removeAllCookies(null);
                webView.clearFormData();
            }catch (Exception e){}
            webView.removeAllViews();
            webView.destroy();
            // Nulling the field makes a repeated onDestroy skip this block.
            webView = null;
        }
    }

    public static ProgressBar getProgressBar(WebViewActivity activity) {
        return activity.progressBar;
    }

}
