/*
 * Settings screen that shows whether the app is the default browser, the chosen search engine and
 * the version, and routes taps to other screens. onCreate inflates the binding, styles the status
 * bar and calls setupViews, which fills these values and registers this activity as the click
 * listener. Turning the default switch on opens system settings and sets awaitingPermissionResult;
 * onResume consumes that flag to re-read the real default state. Choosing an engine in
 * EngineChooserDialog calls back onEngineChosen, which refreshes the label and sets an OK result.
 */
package renvavik;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.AppUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.peltalio.browser.R;

import evlenia.BrowserConfig;
import evlenia.EngineChooserDialog;
import evlenia.PackageChecks;
import evlenia.RemoteConfigManager;
import evlenia.SettingsBinding;
import evlenia.StringDecoder;
import evlenia.ToastUtil;

import java.util.List;
import java.util.Objects;

public class SettingsActivity extends AppCompatActivity implements View.OnClickListener, EngineChooserDialog.Listener {

    public SettingsBinding binding;
    /**
     * True only between opening the default-app settings and the next onResume.
     */
    public boolean awaitingPermissionResult = false;

    /**
     * Static, so it can be called with any Context and not only with this activity.
     */
    public static void openAppStore(Context context) {
        String packageName = context.getPackageName();
        try {
            Intent intent = new Intent(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})
                    + packageName));
            List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(intent, 0);
            // Among the activities that handle the store intent, one from the decoded package is
            // pinned as the target. The loop never stops early, so with several matches the last
            // one wins, and with none the system picks the handler.
            for (ResolveInfo info : activities) {
                String actionPackageName = info.activityInfo.packageName;
                if (actionPackageName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    intent.setComponent(new ComponentName(actionPackageName, info.activityInfo.name));
                }
            }
            // The new-task flag lets a non-Activity context start the store screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /**
     * Unchecking does nothing; only a check sends the user to system settings and arms the
     * onResume re-check.
     */
    private void onSwitchChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            PackageChecks.openDefaultSettings(this);
            awaitingPermissionResult = true;
        }
    }

    public static void showRatePrompt(Context context) {
        RemoteConfigManager instance = RemoteConfigManager.getInstance();
        long marketStatus = instance.getLongOrMinusOne(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppUtils.AppInfo appInfo = AppUtils.getAppInfo();
        Objects.requireNonNull(appInfo);
        long versionCode = appInfo.getVersionCode();
        // Compares the installed version code with a remotely configured value. With code 10 and
        // remote 12 the store opens; with a remote value of 10 or less, a toast is shown instead.
        if (versionCode < marketStatus) {
            openAppStore(context);
            return;
        }
        ToastUtil.show(R.string.a4p);
    }

    @Override
    public void onClick(View v) {
        // Two ids both open the engine chooser; ids that match no branch are ignored.
        if (v.getId() == R.id.aaf) {
            finish();
        } else {
            if (v.getId() != R.id.a6r && v.getId() != R.id.a6q) {
                if (v.getId() == R.id.a6k) {
                    startActivity(new Intent(this, MainActivity.class));
                } else if (v.getId() == R.id.a6p) {
                    startActivity(new Intent(this, ClearDataActivity.class));
                } else if (v.getId() == R.id.a6o) {
                    showRatePrompt(this);
                }
            } else {
                showEngineChooser();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initStatusBar();
        setupViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the user checked the switch and the app became default, setChecked(true) changes
        // nothing and the listener is not called. Otherwise the switch is unchecked and the
        // listener gets false, which does nothing.
        if (awaitingPermissionResult) {
            boolean isDefault = PackageChecks.isDefaultBrowser(this);
            binding.settingSetDefSwitch.setChecked(isDefault);
            awaitingPermissionResult = false;
        }
    }

    @Override
    public void onEngineChosen() {
        updateEngineName();
        Intent resultIntent = new Intent();
        // The OK result and its extra reach whichever activity started this one for a result.
        resultIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        setResult(RESULT_OK, resultIntent);
    }

    public final void setupViews() {
        boolean isDefault = PackageChecks.isDefaultBrowser(this);
        // The state is set before the listener is attached below, so this initial value never
        // opens system settings.
        binding.settingSetDefSwitch.setChecked(isDefault);
        if (!isDefault) {
            // The row is only ever made visible here, for a browser that is not yet the default;
            // it is never hidden in this method.
            binding.settingSetDefLayout.setVisibility(View.VISIBLE);
        }

        updateEngineName();
        binding.settingVersionName.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

        binding.settingCheckVersionLayout.setOnClickListener(this);
        binding.settingEngineName.setOnClickListener(this);
        binding.settingAboutLayout.setOnClickListener(this);
        binding.settingCleanDateLayout.setOnClickListener(this);
        binding.settingEngineEnter.setOnClickListener(this);
        binding.titleBack.setOnClickListener(this);
        binding.settingSetDefSwitch.setOnCheckedChangeListener(this::onSwitchChecked);
    }

    public final void showEngineChooser() {
        new EngineChooserDialog().show(getSupportFragmentManager(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public final void updateEngineName() {
        // Compares the configured engine key with three decoded values in turn; if none matches,
        // the label keeps its current text.
        if (TextUtils.equals(BrowserConfig.KEY_NINE, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            binding.settingEngineName.setText(R.string.k0);
        } else if (TextUtils.equals(BrowserConfig.KEY_NINE, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            binding.settingEngineName.setText(R.string.jz);
        } else if (TextUtils.equals(BrowserConfig.KEY_NINE, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            binding.settingEngineName.setText(R.string.k1);
        }
    }

    public final void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(sg.bigo.ads.R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }
}
