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
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.gyf.immersionbar.ImmersionBar;
import com.manage.file.db.bean.CustomContentEntity;

import evlenia.AppConfig;
import evlenia.DateUtils;
import evlenia.StringDecoder;
import evlenia.DensityUtils;
import evlenia.ActivityStack;
import com.peltalio.browser.R;
import evlenia.EventLogger;
import evlenia.BaseActivity3;
import evlenia.RoundedCornersTransform;

import java.io.Serializable;

public class CustomContentActivity extends BaseActivity3 {

    public RelativeLayout contentLayout;
    public CustomContentEntity content;
    public String source;

    public ImageView closeButton;
    public ImageView imageView;
    public TextView descriptionText;
    public TextView titleText;
    public View actionView;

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
        return R.layout.activity_custom_content;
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
        ActivityStack.getInstance().finishActivity(NewsDetailActivity2.class);
        ActivityStack.getInstance().finishActivity(QuizActivity.class);
        ActivityStack.getInstance().finishActivity(DetailActivity.class);

        loadFromIntent();
    }

    public final void loadFromIntent() {
        Intent intent = getIntent();
        Serializable serializableExtra = intent.getSerializableExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (serializableExtra instanceof CustomContentEntity) {
            content = (CustomContentEntity) serializableExtra;
            source = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            initViews();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                logEvent(content.getType(), source, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            finish();
        }
    }

    public final void initViews() {

        actionView = findViewById(R.id.btn_action);
        contentLayout = findViewById(R.id.layout_content);
        closeButton = findViewById(R.id.iv_custom_close);
        imageView = findViewById(R.id.iv_custom_image);
        descriptionText = findViewById(R.id.tv_custom_des);
        titleText = findViewById(R.id.tv_custom_title);
        Glide.with(this).asBitmap().load(content.getImg_url()).centerCrop()
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(
                DensityUtils.dpToPx(8), RoundedCornersTransform.CornerType.ALL)))
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                               Target<Bitmap> target, boolean isFirstResource) {
                        String msg = "";
                        if (e != null) {
                            msg = e.getMessage();
                        }
                        EventLogger.logUrlType(StringDecoder.decode(new byte[]{}, new byte[]{}), content.getImg_url() + "", msg);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model,
                                                   Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(imageView);
        descriptionText.setText(content.getDes());
        titleText.setText(content.getTitle());
        closeButton.setOnClickListener(this::onCloseClick);
        contentLayout.setOnClickListener(this::onContentClick);
        actionView.setOnClickListener(this::onActionClick);
    }

    private void onContentClick(View v) {
        openDetailActivity();
    }

    // The configured value decides what the action button does: 1 closes, 2 opens the content.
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

    public final void logEvent(String tag, String source, String id) {
        String date = DateUtils.getCurrentDate();
        EventLogger.logShowEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, date, source, id);
    }

    public final void openDetailActivity() {
        Intent intent =null;
        if (AppConfig.getInstance().fallbackClass == null) {
            intent = new Intent(this, LoadingActivity2.class);
        }else {
            intent = new Intent(this, AppConfig.getInstance().fallbackClass);
        }
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), content.getUrl());
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), content.getDes());
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 207);
        intent.setPackage(getPackageName());
        startActivity(intent);
        finish();
    }
}
