/*
 * Subclasses Glide's RequestManager so that every builder and manager it returns has the narrower
 * types ImageRequestBuilder and GlideRequestManager, and callers can chain without casting. Each
 * override delegates to the superclass and casts its result. The superclass builds its typed
 * requests through as(Class), and as(Class) is overridden here to create an ImageRequestBuilder,
 * which is why the casts on asBitmap, asGif, asDrawable, asFile, load, downloadOnly and download
 * hold. The default-option setters return this same manager.
 */
package evlenia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import java.io.File;
import java.net.URL;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequestManager extends RequestManager {

    public GlideRequestManager(
            @NonNull Glide glide,
            @NonNull Lifecycle lifecycle,
            @NonNull RequestManagerTreeNode treeNode,
            @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @Override
    public synchronized GlideRequestManager applyDefaultRequestOptions(
            @NonNull RequestOptions toAdd) {
        return (GlideRequestManager) super.applyDefaultRequestOptions(toAdd);
    }

    @Override
    public void setRequestOptions(@NonNull RequestOptions toApply) {
        // An options object that is already a DefaultTransforms goes straight to the superclass.
        // Any other object is applied onto a new DefaultTransforms, so the superclass always
        // receives that type.
        if (toApply instanceof DefaultTransforms) {
            super.setRequestOptions(toApply);
        } else {
            // Options of another type are wrapped before they are applied
            super.setRequestOptions(new DefaultTransforms().apply(toApply));
        }
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Bitmap> asBitmap() {
        return (ImageRequestBuilder<Bitmap>) super.asBitmap();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<GifDrawable> asGif() {
        return (ImageRequestBuilder<GifDrawable>) super.asGif();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> asDrawable() {
        return (ImageRequestBuilder<Drawable>) super.asDrawable();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<File> asFile() {
        return (ImageRequestBuilder<File>) super.asFile();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> load(@Nullable Bitmap bitmap) {
        return (ImageRequestBuilder<Drawable>) super.load(bitmap);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> load(@Nullable Drawable drawable) {
        return (ImageRequestBuilder<Drawable>) super.load(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> load(@Nullable String string) {
        return (ImageRequestBuilder<Drawable>) super.load(string);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> load(@Nullable Uri uri) {
        return (ImageRequestBuilder<Drawable>) super.load(uri);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> load(@Nullable File file) {
        return (ImageRequestBuilder<Drawable>) super.load(file);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
        return (ImageRequestBuilder<Drawable>) super.load(resourceId);
    }

    @Deprecated
    @CheckResult
    @Override
    public ImageRequestBuilder<Drawable> load(@Nullable URL url) {
        return (ImageRequestBuilder<Drawable>) super.load(url);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> load(@Nullable byte[] model) {
        return (ImageRequestBuilder<Drawable>) super.load(model);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> load(@Nullable Object model) {
        return (ImageRequestBuilder<Drawable>) super.load(model);
    }

    @CheckResult
    @NonNull
    @Override
    public <ResourceType> ImageRequestBuilder<ResourceType> as(
            @NonNull Class<ResourceType> resourceClass) {
        // Every typed builder starts here. The builder is bound to the glide and context fields
        // inherited from RequestManager and to this manager, so requests built from it follow this
        // manager's lifecycle.
        return new ImageRequestBuilder<>(glide, this, resourceClass, context);
    }

    @NonNull
    @Override
    public synchronized GlideRequestManager setDefaultRequestOptions(
            @NonNull RequestOptions toSet) {
        return (GlideRequestManager) super.setDefaultRequestOptions(toSet);
    }

    @NonNull
    @Override
    public GlideRequestManager addDefaultRequestListener(RequestListener<Object> toAdd) {
        return (GlideRequestManager) super.addDefaultRequestListener(toAdd);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<File> downloadOnly() {
        return (ImageRequestBuilder<File>) super.downloadOnly();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<File> download(@Nullable Object model) {
        return (ImageRequestBuilder<File>) super.download(model);
    }
}
