/*
 * ImageView that loads a remote image through Glide from a URL string. setImageUrl reads the
 * view's current layout params and hands their width and height to loadImage. When the view has no
 * params yet, it passes -1 for both. loadImage stores the last non-empty URL in imageUrl and
 * starts the load into this view.
 */
package evlenia;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 自定义ImageView——通过传入图片地址加载网络图片
 */
public final class GlideImageView extends ImageView {

    public static final String TAG = "NativeImageView";

    public String imageUrl;


    public GlideImageView(Context context) {
        super(context);
    }

    public void setImageUrl(String rawUrl) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams != null) {
            loadImage(rawUrl, layoutParams.width, layoutParams.height);
        } else {
            loadImage(rawUrl, -1, -1);
        }
    }


    //Glide加载图片
    public void loadImage(String rawUrl, int w, int h) {
        // TextUtils.isEmpty is true for null and "", so either returns early and leaves imageUrl
        // and the shown image as they were.
        if (TextUtils.isEmpty(rawUrl)) {
            return;
        }
        imageUrl = rawUrl;

        Glide.with(getContext()).load(imageUrl).into(this);
    }


    public GlideImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GlideImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public void dispatchDraw(Canvas canvas) {
        // Any Throwable from the superclass drawing is caught and dropped, so it never leaves this
        // call.
        try {
            super.dispatchDraw(canvas);

        } catch (Throwable ignored) {

        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (Throwable ignored) {

        }
    }

}
