/*
 * Shows a network speed test and then hands off to TaskDetailActivity. On init it logs events,
 * reads a source tag from the intent, binds views, preloads an ad and creates a BandwidthProbe
 * that reports back to this activity through the EventSink4 callbacks. It then starts the probe
 * after 500 ms. The callbacks show an ad when the test starts, feed each speed sample to the
 * gauge, and either write text or post a one-second-delayed call to openTaskDetail. The back key
 * and the title's back button both open a confirm dialog whose confirm action only stops the
 * probe.
 */
package renvavik;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.manage.file.widget.BaseTitle;
import com.manage.file.widget.RocketWifiSpeedView;

import evlenia.AdManager;
import evlenia.AppManager;
import evlenia.BandwidthProbe;
import evlenia.BaseActivity3;
import evlenia.ConsentChecker;
import evlenia.EventReporter;
import evlenia.EventSink4;
import evlenia.MessageDialogFragment;
import evlenia.NetworkUtils;
import com.peltalio.browser.R;
import evlenia.EventTracker;
import evlenia.ImageLoadHelper;
import evlenia.StringDecoder;

import java.lang.ref.WeakReference;

public class NetworkSpeedActivity extends BaseActivity3 implements EventSink4 {
    public ViewGroup adContainer;
    public TextView speedTextView;
    public String sourceTag="";
    public BandwidthProbe probe;
    public RocketWifiSpeedView speedView;

    /**
     * Chooses the delay passed to probe.start: 3000 ms by default, or 6000 ms when the network
     * type matches the decoded string; a null network type keeps 3000 ms.
     */
    private void scheduleSpeedTest() {
        String networkType = NetworkUtils.getNetworkType(this);
        long delayTime = 3000L;

        // The null check comes first so equals is never called on a null network type.
        boolean useLongDelay = networkType != null && networkType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (useLongDelay) {
            delayTime = 6000L;
        }

        probe.start(delayTime);
    }

    @Override
    public boolean enableImmersion() {
        ImmersionBar.with(this).titleBar(R.id.rbrbbsbr).statusBarDarkFont(true).init();
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.brurur;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        EventReporter.logSingleA(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Overwrites the "" default and becomes null when the extra is absent; the value is logged
        // and later forwarded unchanged to TaskDetailActivity.
        sourceTag =getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventReporter.logPairC(StringDecoder.decode(new byte[]{}, new byte[]{}),sourceTag);
        // initViews must run before the postDelayed below, because the post is made through
        // speedTextView, which it binds.
        initViews();
        startLoading();
        probe = new BandwidthProbe(this);
        // The half-second post runs after onInit returns, so probe is already assigned when
        // scheduleSpeedTest uses it.
        speedTextView.postDelayed(() -> {
            scheduleSpeedTest();
        }, 500L);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press, so the activity is not closed directly; the user
        // must go through the confirm dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showConfirmDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void openTaskDetail(String action){
        // When blocked, it returns before logging, launching or finishing, so this screen stays
        // open.
        if (ConsentChecker.isBlocked()){return;}
        EventReporter.logSingleB(StringDecoder.decode(new byte[]{}, new byte[]{}));

        Intent intent=new Intent(this,TaskDetailActivity.class);
        // Passes 18, the same number that showConfirmDialog puts in the dialog's arguments.
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),18);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),action);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),sourceTag);
        startActivity(intent);
        // Finishing here means back from the task detail screen does not return to the speed test.
        finish();
    }

    public final void initViews() {
        BaseTitle title = findViewById(R.id.orrrbw);
        title.setTitle(getString(R.string.ssbowre), false);
        title.setBackClickListener(view -> onBackClick(view));
        this.adContainer = findViewById(R.id.orber);
        speedView = findViewById(R.id.rrre);
        this.speedTextView = findViewById(R.id.oorbbb);
    }

    @Override
    public void onTestStarted(String ip) {
        // Runs the interface's default handling before trying to show the ad.
        EventSink4.super.onTestStarted(ip);
        showAd();
    }

    @Override
    public void onProgress(long speed) {
        if (speedView!=null){
            speedView.setSpeed(speed);
        }
    }

    public final void startLoading() {
        AdManager.getInstance().preload(StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventTracker.getInstance().track(StringDecoder.decode(new byte[]{},new byte[]{}));
    }


    @Override
    public void onTestFinished(String downloadUrl) {
        if(speedTextView != null){
            // Navigation is delayed by one second and is skipped entirely if speedTextView was
            // never bound.
            speedTextView.postDelayed(()-> {
                openDefaultTask();
            }, 1000L);
        }
    }

    public final void showConfirmDialog(){
        MessageDialogFragment messageDialogFragment =new MessageDialogFragment();
        Bundle bundle=new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}),18);
        messageDialogFragment.setArguments(bundle);
        messageDialogFragment.setActivity(this);
        messageDialogFragment.setOnConfirm(()->{
            // Confirming only stops the probe; this activity is not finished here.
            cancelProbe();
        });
        messageDialogFragment.showIn(getSupportFragmentManager());
    }


    @SuppressLint("")
    @Override
    public void onTestError() {
        if(speedTextView != null){
            speedTextView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SuppressLint("")
    @Override
    public void onTestSuccess() {
        if(speedTextView != null){
            // post is queued before postDelayed, so the speed text updates before openFailurePage
            // runs one second later.
            speedTextView.post(() -> {
                updateSpeedText();
            });

            speedTextView.postDelayed(()-> {
                openFailurePage();
            }, 1000L);
        }
    }

    public final void showAd() {
        if (AppManager.adsDisabled){return;}
        boolean ready = ImageLoadHelper.getInstance().exists(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The ad is shown only when the container is bound, the image reports as present, the
        // activity is resumed (the base class's resumed flag) and it is not finishing.
        if(adContainer != null && ready && resumed && !isFinishing()) {
                adContainer.setVisibility(View.VISIBLE);
                ImageLoadHelper.getInstance().loadImage(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        adContainer,
                        new BaseActivity3.ActivityRef(new WeakReference<>(this))
                );
            }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void openDefaultTask(){
        openTaskDetail(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    private void openFailurePage(){
        // Builds the action string from the gauge's current speed text plus a decoded suffix.
        openTaskDetail(speedView.getSpeedText()+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void updateSpeedText() {
        speedTextView.setText(speedView.getSpeedText()+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void cancelProbe() {
        // probe is assigned in onInit, so this can only run after init has completed.
        probe.stop();
    }

    private void onBackClick(View view) {
        showConfirmDialog();
    }
}
