/*
 * Holds references to the views of one list item, looked up by ids from ContainerOptions, and
 * fills its containers with content. setContent replaces the content of adContainer with a
 * Glide-backed image view, a caller's view, or both. loadImage and setDrawable do the same for
 * imageContainer, using a plain ImageView that Glide loads or that is given a Drawable. Each
 * method checks its container for null before touching it. Child sizes copy the container's own
 * width and height, with zero turned into MATCH_PARENT.
 */
package evlenia;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/** 视图容器 */
public final class ItemViewHolder {
    public static final boolean DEBUG = false;
    /**
     * Fixed default text, decoded from two byte arrays by ByteArrayDecoder when the class is
     * initialised.
     */
    public static final String DEFAULT_TEXT = ByteArrayDecoder.decode(
            new byte[]{-17, -106, -34, -106, -33, -35, -30, -110, -40, -102, -38,
                    -106, -6, -102, -55, -124, -28, -100, -64, -105, -55, -127},
            new byte[]{-84, -13}
    );


    public View rootView = null;
    public TextView titleView = null;
    public TextView subtitleView = null;
    public TextView descriptionView = null;
    public TextView sourceView = null;
    public TextView badgeView = null;
    public ImageView coverImage = null;
    public ImageView imageView = null;

    public ViewGroup mediaContainer = null;
    /**
     * Copied from ContainerOptions.defaultText in bind, not from DEFAULT_TEXT.
     */
    public String defaultText = null;
    public FrameLayout adContainer = null;
    public FrameLayout imageContainer = null;

    /**
     * Creates a holder with each view looked up under itemView by the ids in options. A cast
     * throws if an id names a view of another type, and an id that is not found leaves the field
     * null.
     */
    public static ItemViewHolder bind(View itemView, ContainerOptions options) {
        ItemViewHolder vh = new ItemViewHolder();
        vh.rootView = itemView;
        vh.titleView = (TextView) itemView.findViewById(options.titleId);
        vh.subtitleView = (TextView) itemView.findViewById(options.subtitleId);
        vh.descriptionView = (TextView) itemView.findViewById(options.descriptionId);
        vh.sourceView = (TextView) itemView.findViewById(options.sourceId);
        vh.badgeView = (TextView) itemView.findViewById(options.badgeId);
        vh.coverImage = (ImageView) itemView.findViewById(options.coverId);
        vh.mediaContainer = (ViewGroup) itemView.findViewById(options.mediaId);
        vh.defaultText = options.defaultText;
        vh.adContainer = (FrameLayout) itemView.findViewById(options.adContainerId);
        vh.imageView = (ImageView) itemView.findViewById(options.imageId);
        vh.imageContainer = (FrameLayout) itemView.findViewById(options.imageContainerId);
        return vh;
    }

    /** 通过url显示图片
     * @param url 图片地址
     */
    public void setUrlContent(String url) {
        // Passes no custom view, so adContainer ends up holding only a fit-center image.
        setContentWithScale(null, url);
    }

    /** 自定义显示内容
     * @param view 自定义显示View
     * @param imageUrl ImageUrlView显示url
     */
    public void setContentWithScale(final ViewGroup view, final String imageUrl) {
        setContent(view, imageUrl, ImageView.ScaleType.FIT_CENTER);
    }

    /** 自定义显示内容
     * @param view 自定义显示View
     * @param scaleType ImageUrlView显示位置
     * @param imageUrl ImageUrlView显示url
     */
    public void setContent(final ViewGroup view, final String imageUrl, ImageView.ScaleType scaleType) {
        // Does nothing without an ad container, and coverImage is then left unchanged.
        if (adContainer == null) {
            return;
        }
        ViewGroup.LayoutParams containerParams = adContainer.getLayoutParams();
        // Copies the container's size for the child, and any zero dimension becomes MATCH_PARENT.
        // For example, width 0 and height 200 give the child MATCH_PARENT by 200.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                containerParams.width, containerParams.height);
        if (containerParams.width == 0) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (containerParams.height == 0) {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        // Clears earlier content so that repeated calls do not stack children.
        adContainer.removeAllViews();
        if (view == null) {
            // Without a custom view, the image view is added even when the url is empty, leaving
            // an empty placeholder that coverImage now points to.
            GlideImageView imageUrlView = new GlideImageView(adContainer.getContext());
            imageUrlView.setScaleType(scaleType);
            imageUrlView.setLayoutParams(layoutParams);
            adContainer.addView(imageUrlView);
            if (!TextUtils.isEmpty(imageUrl)) {
                imageUrlView.setImageUrl(imageUrl);
            }
            coverImage = imageUrlView;
        } else {
            view.setLayoutParams(layoutParams);
            // With a custom view, an image view is created only when a url is given. It is added
            // before the custom view, so the FrameLayout draws the custom view on top.
            if (!TextUtils.isEmpty(imageUrl)) {
                GlideImageView imageUrlView = new GlideImageView(adContainer.getContext());
                imageUrlView.setScaleType(scaleType);
                imageUrlView.setLayoutParams(layoutParams);
                imageUrlView.setImageUrl(imageUrl);
                coverImage = imageUrlView;
                adContainer.addView(imageUrlView);
            }
            adContainer.addView(view);
        }
    }


    /** 加载图片
     * @param imageUrl 图片地址
     */
    public void loadImage(String imageUrl) {
        loadImage(null, imageUrl);
    }

    /** 加载图片
     * @param view 自定义显示View
     * @param imageUrl ImageUrlView显示url
     */
    public void loadImage(View view, final String imageUrl) {
        // Without an image container, the image is loaded into imageView, which is created on
        // demand with the application context; no container is touched.
        if (imageContainer == null) {
            if (imageView == null) {
                imageView = new ImageView(AppEnvironment.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
            Glide.with(AppEnvironment.getContext()).load(imageUrl).into(imageView);
            return;
        }
        if (view == null) {
            ViewGroup.LayoutParams containerParams = imageContainer.getLayoutParams();
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    containerParams.width, containerParams.height);
            if (containerParams.width == 0) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            if (containerParams.height == 0) {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            imageContainer.removeAllViews();
            if (imageView == null) {
                imageView = new ImageView(AppEnvironment.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
            // Adds imageView only when it has no parent. If it sat in this container,
            // removeAllViews above has detached it, so it is added back on each call.
            if (imageView.getParent() == null) {
                imageContainer.addView(imageView);
            }
            Glide.with(AppEnvironment.getContext()).load(imageUrl).into(imageView);
        } else {
            // A custom view replaces the container's content and fills it; imageUrl is not loaded
            // in this branch.
            imageContainer.removeAllViews();
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageContainer.addView(view);
        }
    }


    /** 设置图片
     * @param drawable 显示的图片
     */
    public void setDrawable(Drawable drawable) {
        setDrawable(null, drawable);
    }

    /** 设置图片
     * @param view 自定义显示View
     * @param drawable 显示的图片
     */
    public void setDrawable(View view, Drawable drawable) {
        // Follows the same steps as loadImage, but sets the drawable directly instead of loading a
        // url through Glide.
        if (imageContainer == null) {
            if (imageView == null) {
                imageView = new ImageView(AppEnvironment.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
            imageView.setImageDrawable(drawable);
            return;
        }
        if (view == null) {
            ViewGroup.LayoutParams containerParams = imageContainer.getLayoutParams();
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    containerParams.width, containerParams.height);
            if (containerParams.width == 0) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            if (containerParams.height == 0) {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            imageContainer.removeAllViews();
            if (imageView == null) {
                imageView = new ImageView(AppEnvironment.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
            if (imageView.getParent() == null) {
                imageContainer.addView(imageView);
            }
            imageView.setImageDrawable(drawable);
        } else {
            // The custom view replaces everything in the container, and the drawable is not shown.
            imageContainer.removeAllViews();
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageContainer.addView(view);
        }
    }

}
