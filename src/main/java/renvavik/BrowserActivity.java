/*
 * Keeps one screen in which a home fragment and a web-pager fragment share the container R.id.nr
 * and are switched by hiding one and showing the other, while a tab switcher fragment is put into
 * R.id.nt above them. Intents, the search view, the bottom bar, the home actions and the page
 * callbacks all end in openPage, showHome or showPages, and each of these calls updateNav so the
 * bar's back and forward state follows what is visible. The pager is created on the first opened
 * page and kept from then on, and after a recreation both fragments are found again and wired back
 * to this activity. Back presses all go through onNavBack, which closes the topmost layer first.
 * Results from the bookmark and history screen and from the page's file chooser come back through
 * onActivityResult.
 */
package renvavik;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.peltalio.browser.R;
import com.peltalio.browser.db.BooksBean;
import com.peltalio.browser.db.HomeRoomDB;
import com.peltalio.browser.ui.TabSwitcherFragment;
import com.peltalio.browser.view.SuggestionView;
import com.peltalio.browser.view.mainnav.NavControllerView;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

import evlenia.ActivityMainBinding;
import evlenia.BrowserConfig;
import evlenia.FileChooser;
import evlenia.HomeFragment;
import evlenia.MoreBinding;
import evlenia.PackageChecks;
import evlenia.PopupDialog;
import evlenia.StringDecoder;
import evlenia.WebPagerFragment;
import evlenia.WebViewManager;
import evlenia.WebsiteListDialog;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The browser screen: the home page, the web pages with their tabs, the search box with its
 * suggestions and the bottom bar. News and notifications open web pages here by their extras.
 */
public class BrowserActivity extends AppCompatActivity implements HomeFragment.HomeActions,
        WebPagerFragment.WebPagerCallback, SuggestionView.SuggestionCallback, NavControllerView.NavListener,
        TabSwitcherFragment.TabCallback, WebsiteListDialog.WebsiteDialogListener {

    /**
     * Boolean extra; when true, handleIntent opens the URL in EXTRA_PAGE_URL with the source
     * "news".
     */
    public static final String EXTRA_OPEN_PAGE = "KEY_IS_NEWS_OPEN_CHROME_PAGE";
    public static final String EXTRA_PAGE_URL = "KEY_CHROME_PAGE_URL";
    /**
     * Request code used by openUrlManager; onActivityResult reads EXTRA_MANAGER_URL only from
     * results with this code and RESULT_OK.
     */
    public static final int REQUEST_URL_MANAGER = 1201;
    // The extra under which the bookmark and history pages hand back the chosen URL (hidden in their code).
    public static final String EXTRA_MANAGER_URL = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ActivityMainBinding binding;
    public HomeFragment homeFragment;
    /**
     * Null until the first openPage or a restore finds one; several callbacks use it without a
     * check and so expect a page to have been opened before they run.
     */
    public WebPagerFragment webPagerFragment;
    /**
     * Set while the tab switcher is open and set back to null by closeTabSwitcher.
     */
    public TabSwitcherFragment tabSwitcherFragment;
    /**
     * The menu popup from onNavMenu; its item listeners dismiss it through this field, and each
     * opening of the menu replaces it.
     */
    public PopupDialog morePopup;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Loads the saved search engine URL into the shared BrowserConfig value before the home
        // fragment is created, keeping the current value as the default when nothing is saved.
        BrowserConfig.KEY_NINE = MMKV.defaultMMKV().decodeString(HomeFragment.engineUrlKey, BrowserConfig.KEY_NINE);
        binding.suggestView.setSuggestionCallback(this);
        binding.bottomNav.setNavListener(this);
        // After a recreation the fragment manager has already re-added the fragments, so they are
        // looked up and given this activity as listener; adding new ones would stack duplicates in
        // R.id.nr.
        if (savedInstanceState != null) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof HomeFragment) {
                    homeFragment = (HomeFragment) fragment;
                    homeFragment.setListener(this);
                } else if (fragment instanceof WebPagerFragment) {
                    webPagerFragment = (WebPagerFragment) fragment;
                    webPagerFragment.setWebPagerCallback(this);
                }
            }
        }
        // A home fragment is made only when none survived; commitNow makes it available at once to
        // the hide and show transactions that follow.
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
            homeFragment.setListener(this);
            getSupportFragmentManager().beginTransaction().add(R.id.nr, homeFragment).commitNow();
        }
        // The system back key is routed through onNavBack, so it acts exactly like the bar's back
        // button.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onNavBack();
            }
        });
        // A fresh start handles the launching intent; a restore skips it so the same page is not
        // opened a second time, and only refreshes the bar.
        if (savedInstanceState == null) {
            handleIntent(getIntent());
        } else {
            updateNav();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A running activity that gets a new intent opens its page in the existing pager.
        handleIntent(intent);
    }

    /**
     * A VIEW intent with data wins over the news extras and opens its URI with the source
     * "external"; otherwise a page opens only when EXTRA_OPEN_PAGE is true and EXTRA_PAGE_URL is
     * non-empty, and a null intent or an empty URL changes nothing.
     */
    public void handleIntent(Intent intent) {
        if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) {
            openPage(intent.getData().toString(), "external");
        } else if (intent != null && intent.getBooleanExtra(EXTRA_OPEN_PAGE, false)) {
            String url = intent.getStringExtra(EXTRA_PAGE_URL);
            if (!TextUtils.isEmpty(url)) {
                openPage(url, "news");
            }
        }
    }

    // Shows the web pages in place of the home page and loads the URL, or the search, in the current tab.
    public void openPage(String text, String source) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The first call builds the pager with the text as its first page, so openUrl is not
        // needed then; later calls reuse the pager and load into its current tab.
        if (webPagerFragment == null) {
            webPagerFragment = WebPagerFragment.newInstance(text, source);
            webPagerFragment.setWebPagerCallback(this);
            // Home stays added but hidden, so showHome can bring it back without building it
            // again.
            transaction.add(R.id.nr, webPagerFragment).hide(homeFragment).commitNow();
        } else {
            transaction.hide(homeFragment).show(webPagerFragment).commitNow();
            webPagerFragment.openUrl(text, source);
        }
        updateNav();
    }

    public void showHome() {
        // Home is shown in every case; the pager is hidden only when it exists.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().show(homeFragment);
        if (webPagerFragment != null) {
            transaction.hide(webPagerFragment);
        }
        // commitNow applies the change at once, so the isHidden check inside updateNav already
        // sees the new state.
        transaction.commitNow();
        updateNav();
    }

    // Shows the web pages as they are (the current tab keeps its page).
    public void showPages() {
        // Needs an existing pager; onNavForward checks for one before calling this.
        getSupportFragmentManager().beginTransaction().hide(homeFragment).show(webPagerFragment).commitNow();
        updateNav();
    }

    public boolean isWebShown() {
        // True only when the pager exists and is the visible layer; a hidden pager means home is
        // showing.
        return webPagerFragment != null && !webPagerFragment.isHidden();
    }

    public void updateNav() {
        boolean web = isWebShown();
        // The first flag is true whenever a pager exists, shown or not: on home after a visit it
        // stays true, so forward can return to the pages. The second is true only when the pages
        // are shown and the tab can go forward, and the && keeps canGoForward from running on a
        // null pager.
        binding.bottomNav.setNavState(web || webPagerFragment != null, web && webPagerFragment.canGoForward());
    }

    // SuggestionView: a query, or a chosen suggestion, opens as a URL or as a search.
    @Override
    public void onSearch(String query) {
        // Every query gets the source tag "search", whatever text it holds.
        openPage(query, "search");
    }

    // HomeFragment.HomeActions
    @Override
    public void onOpenSettings() {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    @Override
    public void onSearchSubmitted() {
    }

    @Override
    public void onEngineChanged() {
        binding.suggestView.updateIcon();
    }

    @Override
    public void onMenuAction(@Nullable String menuId, @Nullable String payload) {
        // Both ids are ignored: every home menu action opens the URL manager on its second tab.
        openUrlManager(UrlManagerActivity.TAB_INDEX_SECOND);
    }

    @Override
    public void onSearchClicked() {
        binding.suggestView.show();
    }

    @Override
    public void onTabOpened() {
    }

    @Override
    public void onManageTabs() {
        // With no pager yet, one is made from empty text first, since the dialog's list comes from
        // the pager; this also hides home.
        if (webPagerFragment == null) {
            openPage("", "tabs");
        }
        WebsiteListDialog dialog = new WebsiteListDialog();
        dialog.setWebsites(webPagerFragment.getWebsiteInfos());
        dialog.setCallBack(this);
        dialog.show(getSupportFragmentManager(), "websites");
    }

    @Override
    public void onRefreshDone() {
    }

    @Override
    public void onReloadRequested() {
        if (webPagerFragment != null) {
            // Before any page exists there is nothing to reload, and the request is dropped.
            webPagerFragment.reload();
        }
    }

    // WebPagerFragment.WebPagerCallback
    @Override
    public void onPageLoaded(String url) {
        // Page events only refresh the bar, since each can change whether the current tab can go
        // back or forward.
        updateNav();
    }

    @Override
    public void onPageStarted(String url) {
        updateNav();
    }

    // A certificate error asks the user; an accepted host loads from then on.
    @Override
    public void onSslWarning(String url) {
        // The dialog shows the failing URL; OK records the host and reloads the page, cancel only
        // closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage(url)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (WebPagerFragment.sslAllowedHashes == null) {
                        WebPagerFragment.sslAllowedHashes = new ArrayList<>();
                    }
                    // The shared list stores the host's String hashCode rather than the URL, and
                    // is created on first use.
                    WebPagerFragment.sslAllowedHashes.add(WebViewManager.getHost(url).hashCode());
                    webPagerFragment.reload();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void onRefresh() {
        updateNav();
    }

    @Override
    public void onUrlChanged(String url) {
        updateNav();
    }

    @Override
    public void onTabsRequested() {
        // A new switcher is built each time, given the pager's tabs and current index, and
        // replaces whatever is in R.id.nt; its container is made visible so onNavBack treats it as
        // open.
        tabSwitcherFragment = TabSwitcherFragment.newInstance();
        tabSwitcherFragment.setWebsiteList(webPagerFragment.getWebsiteInfos());
        tabSwitcherFragment.setCurrentPosition(webPagerFragment.getCurrentTabIndex());
        tabSwitcherFragment.setTabCallback(this);
        binding.fragmentTabView.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction().replace(R.id.nt, tabSwitcherFragment).commitNow();
    }

    // The page's search bar edits its URL.
    @Override
    public void onMenuRequested() {
        binding.suggestView.show();
        // The box is filled with the current tab's URL, so it can be edited instead of typed
        // again.
        binding.suggestView.setText(webPagerFragment.getCurrentUrl());
    }

    @Override
    public void onTabCountChanged(int count) {
    }

    @Override
    public void onThresholdReached() {
    }

    // The page's more button opens the menu.
    @Override
    public void onCancel() {
        onNavMenu();
    }

    // NavControllerView.NavListener
    @Override
    public void onNavBack() {
        // Layers close from the top: tab switcher, suggestion box, full-screen view, the tab's
        // history, then the pages back to home; only on home with nothing open does back finish
        // the activity.
        if (binding.fragmentTabView.getVisibility() == View.VISIBLE) {
            closeTabSwitcher();
        } else if (binding.suggestView.getVisibility() == View.VISIBLE) {
            binding.suggestView.reset();
        } else if (isWebShown() && webPagerFragment.isCustomViewShowing()) {
            webPagerFragment.exitFullscreen();
        } else if (isWebShown() && webPagerFragment.canGoBack()) {
            webPagerFragment.goBack();
        } else if (isWebShown()) {
            showHome();
        } else {
            finish();
        }
    }

    @Override
    public void onNavForward() {
        // Before any page was opened there is nothing to go forward to.
        if (webPagerFragment == null) {
            return;
        }
        // From home, forward returns to the pages without changing the tab; on the pages it steps
        // forward in the tab's history when it can.
        if (!isWebShown()) {
            showPages();
        } else if (webPagerFragment.canGoForward()) {
            webPagerFragment.goForward2();
        }
        updateNav();
    }

    @Override
    public void onNavHome() {
        showHome();
    }

    @Override
    public void onNavMenu() {
        // A new binding and new listeners are made on every opening; each listener dismisses the
        // popup through morePopup, which the build below assigns.
        MoreBinding more = MoreBinding.inflate(LayoutInflater.from(this));
        more.addBookmarksText.setOnClickListener(v -> {
            addBookmark();
            morePopup.dismiss();
        });
        more.bookmarksText.setOnClickListener(v -> {
            openUrlManager(UrlManagerActivity.TAB_INDEX_FIRST);
            morePopup.dismiss();
        });
        more.checkText.setOnClickListener(v -> {
            onOpenSettings();
            morePopup.dismiss();
        });
        // The switches show the current state; a touch opens the system's choice, or asks the tabs for the other site.
        more.defaultBrowserSwitch.setChecked(PackageChecks.isDefaultBrowser(this));
        // Any toggle, on or off, only opens the system settings; the switch keeps no state of its
        // own and is read again from PackageChecks the next time.
        more.defaultBrowserSwitch.setOnCheckedChangeListener((button, isChecked) -> {
            PackageChecks.openDefaultSettings(this);
            morePopup.dismiss();
        });
        more.desktopSiteSwitch.setChecked(WebViewManager.getInstance().desktopMode);
        more.desktopSiteSwitch.setOnCheckedChangeListener((button, isChecked) -> {
            // Desktop mode lives on the WebViewManager singleton, so every tab is reloaded after
            // it changes.
            WebViewManager.getInstance().desktopMode = isChecked;
            if (webPagerFragment != null) {
                webPagerFragment.reloadAll();
            }
            morePopup.dismiss();
        });
        // The popup drops down from the bottom bar with its width ratio capped at 0.6 and closes
        // on outside touches.
        morePopup = new PopupDialog.Builder(this).setView(more.getRoot()).setCancelable(true)
                .setMaxWidthRatio(0.6F).build().showAsDropDown(binding.bottomNav, 0, 0);
    }

    // The current page goes to the bookmarks.
    public void addBookmark() {
        // Nothing is saved from home or from a tab without a URL.
        if (!isWebShown() || TextUtils.isEmpty(webPagerFragment.getCurrentUrl())) {
            return;
        }
        BooksBean bean = new BooksBean();
        bean.pageUrl = webPagerFragment.getCurrentUrl();
        bean.pageTitle = webPagerFragment.getPageTitle();
        // The insert runs on the io scheduler and the success tip is shown back on the main
        // thread; a failure only prints its stack trace.
        HomeRoomDB.getInstance().bookmarkDao().insert(bean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> binding.addBookmarkSuccessTip.show(), Throwable::printStackTrace);
    }

    public void openUrlManager(int tabIndex) {
        // Started for a result, so a URL chosen there comes back to onActivityResult under
        // REQUEST_URL_MANAGER.
        startActivityForResult(UrlManagerActivity.Companion.createIntent(this, tabIndex), REQUEST_URL_MANAGER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The page's file chooser started its picker from this activity: hand it the result.
        FileChooser chooser = webPagerFragment == null ? null : webPagerFragment.getFileChooserHelper();
        // Both chooser codes need an existing pager that has a chooser; otherwise their result is
        // dropped.
        if (chooser != null && requestCode == FileChooser.chooserRequestCode) {
            chooser.deliverUris(resultCode, data);
        } else if (chooser != null && requestCode == FileChooser.documentRequestCode) {
            chooser.handleActivityResult(resultCode, data);
        }
        // A chosen URL opens in the current tab; a cancelled result or an empty URL does nothing.
        if (requestCode == REQUEST_URL_MANAGER && resultCode == RESULT_OK && data != null) {
            String url = data.getStringExtra(EXTRA_MANAGER_URL);
            if (!TextUtils.isEmpty(url)) {
                openPage(url, "url_manager");
            }
        }
    }

    /**
     * With no switcher open, only the container is hidden.
     */
    public void closeTabSwitcher() {
        if (tabSwitcherFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(tabSwitcherFragment).commitNow();
            tabSwitcherFragment = null;
        }
        binding.fragmentTabView.setVisibility(View.GONE);
    }

    // TabSwitcherFragment.TabCallback and WebsiteListDialog.WebsiteDialogListener
    @Override
    public void onItemSelected(int position) {
        // The tab is switched before the switcher goes, then the pages are brought forward in case
        // home was showing.
        webPagerFragment.setCurrentTab(position);
        closeTabSwitcher();
        showPages();
    }

    @Override
    public void onItemRemoved(int position) {
        // The switcher stays open after a removal.
        webPagerFragment.closeTab(position);
    }

    @Override
    public void onAddClick() {
        // A new tab starts on the home page, so home is shown rather than the pages.
        webPagerFragment.addNewTab();
        closeTabSwitcher();
        showHome();
    }

    @Override
    public void onCloseAll() {
        // With all tabs closed, home is the only thing left to show.
        webPagerFragment.closeAllTabs();
        closeTabSwitcher();
        showHome();
    }

    @Override
    public void onConfirm() {
        // The dialog's confirm does the same as the switcher's add, and its delete confirm the
        // same as close all.
        onAddClick();
    }

    @Override
    public void onDeleteConfirm() {
        onCloseAll();
    }
}
