package renvavik;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.peltalio.browser.R;

import evlenia.AppConfig;
import evlenia.BaseActivity3;
import evlenia.GameManager;
import evlenia.StringDecoder;

public class SplashActivity11 extends BaseActivity3 {

    public TextView countdownView;


    @Override
    public int getLayoutId() {
        return R.layout.tsbuwboo;
    }

    private void openHomeActivity(View view) {
        Intent intent = new Intent(SplashActivity11.this, QuizActivity2.class);
        intent.putExtra(StringDecoder.decode((new byte[]{}), (new byte[]{})), true);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean enableImmersion() {
        ImmersionBar.with(this).titleBar(R.id.rbrbbsbr).statusBarDarkFont(true).init();
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            openFallbackActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStart() {
        super.onStart();
        AppConfig.getInstance().notifyListener();
    }

    @Override
    public void onInit(Bundle bundle) {
        initViews();
    }

    public final void initViews() {
        countdownView = (TextView) findViewById(R.id.brow);
        countdownView.setText(
                String.format(getResources().getString(R.string.rrt), GameManager.getInstance().getCounters().getTimeout())
        );
        countdownView.setOnClickListener(SplashActivity11.this::openHomeActivity);
        findViewById(R.id.swb).setOnClickListener(this::onSkipClick);
    }

    public final void openFallbackActivity() {
        if (AppConfig.getInstance().fallbackClass != null) {
            startActivity(new Intent(SplashActivity11.this, AppConfig.getInstance().fallbackClass));
        }
        finish();
        overridePendingTransition(0, 0);
    }

    private void onSkipClick(View view) {
        openFallbackActivity();
    }

}
