/*
 * Lets the user choose which kinds of web data to wipe and remembers those choices in MMKV.
 * onCreate inflates the layout, fetches the history DAO and calls loadSettings, which restores the
 * four checkboxes and wires the buttons. Confirming runs clearSelectedData, which saves each
 * checkbox state and then clears the chosen stores, before opening SplashActivity6 and finishing.
 * The history delete runs asynchronously, and its subscription lives in the shared disposable
 * field.
 */
package renvavik;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.webkit.WebViewDatabase;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.peltalio.browser.db.HistoryBeanDao;
import com.peltalio.browser.db.HomeRoomDB;
import com.tencent.mmkv.MMKV;

import evlenia.ClearDataBinding;
import evlenia.IoScheduler;
import evlenia.MainScheduler;
import io.reactivex.disposables.Disposable;
import evlenia.StringDecoder;

import sg.bigo.ads.R;

public class ClearDataActivity extends AppCompatActivity {

    /**
     * View binding set in onCreate; every other method reads the checkboxes through it, so none of
     * them may run before onCreate.
     */
    public ClearDataBinding binding;

    public HistoryBeanDao historyDao;
    /**
     * Holds the single in-flight history deletion so it can be disposed when it completes, fails
     * or is replaced.
     */
    public Disposable disposable;

    /**
     * Clearing is started before finish, so the history delete and cookie removal may still be
     * running after this activity has finished.
     */
    private void onConfirmClicked(View view) {
        clearSelectedData();
        Intent intent = new Intent(this, SplashActivity6.class);
        startActivity(intent);
        finish();
    }

    public final void clearSelectedData() {
        // Saves each checkbox state under its own decoded key before any clearing, so loadSettings
        // shows the same selection next time.
        MMKV.defaultMMKV().encode(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                binding.cacheCheckbox.isChecked());
        MMKV.defaultMMKV().encode(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                binding.searchHistoryCheckbox.isChecked());
        MMKV.defaultMMKV().encode(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                binding.browsingHistoryCheckbox.isChecked());
        MMKV.defaultMMKV().encode(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                binding.cookiesCheckbox.isChecked());

        if (binding.cacheCheckbox.isChecked()) {
            WebStorage.getInstance().deleteAllData();
        }
        if (binding.searchHistoryCheckbox.isChecked()) {
            // Disposes any earlier deletion first, so the field only ever tracks the newest
            // subscription.
            cancelHistoryDelete();
            // The delete runs on the IO scheduler; completion and failure both arrive on the main
            // thread, and both release the subscription.
            disposable = historyDao.deleteAllHistory().subscribeOn(IoScheduler.io()).observeOn(MainScheduler.main()).subscribe(
                    this::cancelHistoryDelete,
                    this::onClearError
            );
        }
        if (binding.browsingHistoryCheckbox.isChecked()) {
            WebViewDatabase.getInstance(this).clearFormData();
            WebViewDatabase.getInstance(this).clearHttpAuthUsernamePassword();
        }
        if (binding.cookiesCheckbox.isChecked()) {
            // The removal callback ignores the Boolean result it receives.
            CookieManager.getInstance().removeAllCookies(ClearDataActivity::onCookiesRemoved);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ClearDataBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initStatusBar();

        historyDao = HomeRoomDB.getInstance().historyDao();

        loadSettings();
    }

    public final void cancelHistoryDelete() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Each stored flag defaults to true, so on first launch all four boxes start checked.
     */
    public final void loadSettings() {
        boolean clearLocalStorage = MMKV.defaultMMKV().decodeBool(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                true);
        boolean clearSearchHistory = MMKV.defaultMMKV().decodeBool(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                true);
        boolean clearBrowsingHistory = MMKV.defaultMMKV().decodeBool(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                true);
        boolean clearCookies = MMKV.defaultMMKV().decodeBool(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                true);

        binding.cacheCheckbox.setChecked(clearLocalStorage);
        binding.searchHistoryCheckbox.setChecked(clearSearchHistory);
        binding.browsingHistoryCheckbox.setChecked(clearBrowsingHistory);
        binding.cookiesCheckbox.setChecked(clearCookies);

        // The buttons are wired only after the saved states are applied, so a tap always sees the
        // restored selection.
        binding.titleBack.setOnClickListener(this::onCancelClicked);
        binding.clearDateButton.setOnClickListener(this::onConfirmClicked);
    }

    private void onCancelClicked(View view) {
        finish();
    }

    private void onClearError(Throwable throwable) throws Exception {
        cancelHistoryDelete();
    }

    public static void onCookiesRemoved(Boolean aBoolean) {
    }

    public final void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }
}
