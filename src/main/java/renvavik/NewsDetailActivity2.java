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
import com.gyf.immersionbar.ImmersionBar;
import com.manage.file.db.bean.NewsBean;

import evlenia.AppConfig;
import evlenia.DateUtils;
import evlenia.StringDecoder;
import evlenia.ActivityStack;
import com.peltalio.browser.R;
import com.bumptech.glide.load.engine.GlideException;
import evlenia.EventLogger;
import com.bumptech.glide.request.RequestListener;
import evlenia.BaseActivity3;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;

import java.io.Serializable;

public class NewsDetailActivity2 extends BaseActivity3 {

    public ImageView imageView;
    public TextView brandingText;
    public TextView titleText;
    public ImageView closeButton;
    public RelativeLayout contentLayout;
    public NewsBean news;
    public View actionView;

    public String source;

    // The back key is swallowed so the page can only be left through its buttons.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    public boolean enableImmersion() {
        ImmersionBar.with(this).titleBar(R.id.status_bar_view)
                .statusBarDarkFont(true).transparentNavigationBar().init();
        return false;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {

        ActivityStack.getInstance().finishActivity(InterstitialActivity.class);
        ActivityStack.getInstance().finishActivity(ErrorActivity.class);
        ActivityStack.getInstance().finishActivity(WeatherActivity.class);
        ActivityStack.getInstance().finishActivity(CustomContentActivity.class);
        ActivityStack.getInstance().finishActivity(QuizActivity.class);
        ActivityStack.getInstance().finishActivity(DetailActivity.class);

        loadFromIntent();

    }

    public final void loadFromIntent() {

        Intent intent = getIntent();
        Serializable serializableExtra = intent.getSerializableExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (serializableExtra instanceof NewsBean) {
            news = (NewsBean) serializableExtra;
            source = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean aBoolean = intent.getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            initViews();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                logEvent(news.getTag(), source, StringDecoder.decode(new byte[]{}, new byte[]{}), aBoolean);
            }
        } else {
            finish();
        }
    }

    public final void initViews() {

        actionView = findViewById(R.id.btn_action);
        contentLayout = findViewById(R.id.layout_content);
        closeButton = findViewById(R.id.iv_news_close);
        imageView = findViewById(R.id.iv_news_image);
        brandingText = findViewById(R.id.tv_news_branding);
        titleText = findViewById(R.id.tv_news_title);
        Glide.with(this).asBitmap().load(news.getImg()).centerCrop()
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                               Target<Bitmap> target, boolean isFirstResource) {
                        String msg = "";
                        if (e != null) {
                            msg = e.getMessage();
                        }
                        EventLogger.logImageError(StringDecoder.decode(new byte[]{}, new byte[]{}), news.getImg() + "", msg);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model,
                                                   Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(imageView);
        brandingText.setText(news.getBranding());
        titleText.setText(news.getTitle());

        closeButton.setOnClickListener(this::onCloseClick);
        contentLayout.setOnClickListener(this::onContentClick);
        actionView.setOnClickListener(this::onActionClick);

    }

    private void onContentClick(View v) {
        openDetailActivity();
    }

    // The configured value decides what the action button does: 1 closes, 2 opens the news.
    private void onActionClick(View v) {
        int buttonAction = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            buttonAction = AppConfig.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        } else {
            buttonAction = AppConfig.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        }
        if (buttonAction == 1) {
            finish();
        } else if (buttonAction == 2) {
            openDetailActivity();
        }
    }

    private void onCloseClick(View v) {
        finish();
    }

    public final void logEvent(String tag, String source, String id, boolean isNews) {
        String date = DateUtils.getCurrentDate();
        if (isNews) {
            EventLogger.logShowEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, date, source, id);
        } else {
            EventLogger.logShowEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, date, source, id);
        }
    }

    public final void openDetailActivity() {
        Intent intent = null;
        if (AppConfig.getInstance().fallbackClass == null) {
            intent = new Intent(this, SplashActivity9.class);
        } else {
            intent = new Intent(this, AppConfig.getInstance().fallbackClass);
        }
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), news.getUrl());
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), news.getTag());
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 206);
        intent.setPackage(getPackageName());
        startActivity(intent);
        finish();
    }
}
