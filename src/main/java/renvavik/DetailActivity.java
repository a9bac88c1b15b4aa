package renvavik;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.gyf.immersionbar.ImmersionBar;
import com.manage.file.db.bean.MediaNotifyItemBean;
import com.peltalio.browser.R;

import evlenia.ActivityStack;
import evlenia.AppConfig;
import evlenia.BaseActivity3;
import evlenia.LogUtils;
import evlenia.StringDecoder;

import java.io.Serializable;

public class DetailActivity extends BaseActivity3 {

    public RelativeLayout rootLayout;
    public ImageView closeButton;
    public ImageView coverView;
    public TextView descriptionView;
    public TextView nameView;
    public View actionButton;
    public MediaNotifyItemBean item;
    public String extraString;

    @Override
    public int getLayoutId() {
        return R.layout.toooo;
    }

    @Override
    public void onInit(Bundle bundle) {
        // Close the other pop-up screens before showing this one
        ActivityStack.getInstance().finishActivity(ErrorActivity.class);
        ActivityStack.getInstance().finishActivity(InterstitialActivity.class);
        ActivityStack.getInstance().finishActivity(WeatherActivity.class);
        ActivityStack.getInstance().finishActivity(NewsDetailActivity2.class);
        ActivityStack.getInstance().finishActivity(CustomContentActivity.class);
        ActivityStack.getInstance().finishActivity(QuizActivity.class);

        loadItemFromIntent();
    }

    @Override
    public boolean enableImmersion() {
        ImmersionBar.with(this).titleBar(R.id.rbrbbsbr).statusBarDarkFont(true).transparentNavigationBar().init();
        return false;
    }

    public final void initViews() {
        actionButton = findViewById(R.id.rrsbwer);
        rootLayout = (RelativeLayout) findViewById(R.id.brtorobw);
        closeButton = (ImageView) findViewById(R.id.srb);
        coverView = (ImageView) findViewById(R.id.ousrors);
        descriptionView = (TextView) findViewById(R.id.rresr);
        nameView = (TextView) findViewById(R.id.otssu);
        Glide.with(this)
                .asBitmap()
                .load(item.getCover())
                .centerCrop()
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        String msg = e != null ? e.getMessage() : "";
                        LogUtils.logError(StringDecoder.decode((new byte[]{}), (new byte[]{})),
                                "" + getItem(DetailActivity.this).getCover(), msg);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(coverView);
        descriptionView.setText(item.getDescription());
        nameView.setText(item.getName());
        closeButton.setOnClickListener(DetailActivity.this::onCloseClick);
        rootLayout.setOnClickListener(DetailActivity.this::onContentClick);
        actionButton.setOnClickListener(DetailActivity.this::onActionClick);
    }

    private void onActionClick(View view) {
        int currentTaskId = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? AppConfig.getInstance().getInt2(StringDecoder.decode((new byte[]{}), (new byte[]{})), 0)
                : AppConfig.getInstance().getInt2(StringDecoder.decode((new byte[]{}), (new byte[]{})), 0);
        if (currentTaskId == 1) {
            finish();
        } else if (currentTaskId == 2) {
            openPlayer();
        }
    }

    private void onContentClick(View view) {
        openPlayer();
    }

    private void onCloseClick(View view) {
        finish();
    }

    public final void openPlayer() {
        Intent activityIntent;
        if (AppConfig.getInstance().activityClass == null) {
            activityIntent = new Intent(this, AppConfig.getInstance().fallbackClass);
        } else {
            activityIntent = new Intent(this, AppConfig.getInstance().activityClass);
        }
        activityIntent.putExtra(StringDecoder.decode((new byte[]{}), (new byte[]{})), true);
        activityIntent.putExtra(StringDecoder.decode((new byte[]{}), (new byte[]{})), item.getUrl());
        activityIntent.putExtra(StringDecoder.decode((new byte[]{}), (new byte[]{})), extraString);
        activityIntent.putExtra(StringDecoder.decode((new byte[]{}), (new byte[]{})), 22);
        activityIntent.putExtra(StringDecoder.decode((new byte[]{}), (new byte[]{})), 210);
        activityIntent.setPackage(getPackageName());
        startActivity(activityIntent);
        finish();
    }

    public final void loadItemFromIntent() {
        Intent intent = getIntent();

        Serializable serializableExtra = intent.getSerializableExtra(StringDecoder.decode((new byte[]{}), (new byte[]{})));
        if (serializableExtra instanceof MediaNotifyItemBean) {
            item = (MediaNotifyItemBean) serializableExtra;
            extraString = intent.getStringExtra(StringDecoder.decode((new byte[]{}), (new byte[]{})));
            initViews();
        } else {
            finish();
        }
    }

    public static MediaNotifyItemBean getItem(DetailActivity detailActivity) {
        return detailActivity.item;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is swallowed
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
