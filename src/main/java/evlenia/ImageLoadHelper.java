/*
 * Singleton facade that puts an image layout into a container and passes load, preload, status and
 * cancel calls for a path on to ImageManager. Each load first calls inflateDefault, which replaces
 * everything in the container with freshly inflated views. It then hands ImageManager an
 * ImageRequest built over those views, together with the caller's callback. Which layout is used
 * depends on whether the path equals one fixed key.
 */
package evlenia;

import com.peltalio.browser.R;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ImageLoadHelper {
    /**
     * Volatile so that the double-checked getInstance never sees a partly constructed object.
     */
    public static volatile ImageLoadHelper instance;
    public static final boolean debug = false;
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static ImageLoadHelper getInstance() {
        if (instance == null) {
            synchronized (ImageLoadHelper.class) {
                // Checked again under the lock, so two threads that both pass the first check
                // still create only one instance.
                if (instance == null) {
                    instance = new ImageLoadHelper();
                }
            }
        }
        return instance;
    }

    public ImageRequest inflateView(String path, ViewGroup container, int layout) {
        // Inflated from the application context with no parent, and only the content_root subview
        // is kept. If the layout lacks that id, child is null and the next line throws a
        // NullPointerException.
        View child = LayoutInflater.from(AppManager.application).inflate(layout, null).findViewById(R.id.content_root);
        // A view that still has a parent cannot be added to another ViewGroup (addView throws
        // IllegalStateException), so it is detached from the inflated layout first.
        if (child.getParent() != null) {
            ((ViewGroup) child.getParent()).removeView(child);
        }
        // Afterwards the container holds only this child.
        container.removeAllViews();
        container.addView(child);
        // Each setter names a view id expected inside child, and the scale type is fixed to
        // FIT_CENTER.
        return new ImageRequest.Builder(child)
                .setTitleViewId(R.id.placeholder)
                .setBodyViewId(R.id.error)
                .setCallToActionViewId(R.id.fallback)
                .setSourceType(R.id.source_type)
                .setIconViewId(R.id.empty)
                .setRotation(R.id.rotation)
                .setScaleType(ImageView.ScaleType.FIT_CENTER)
                .build();
    }

    public void loadImage(String path, ViewGroup container, ForecastCallbacks callback) {
        // When ImageManager reports no entry for the path, nothing is inflated and the callback is
        // never invoked.
        if (ImageManager.getInstance().exists(path)) {
            ImageRequest request = inflateDefault(path, container);
            ImageManager.getInstance().load(path, request, callback);
        }
    }

    public void loadWithOptions(String url, ViewGroup container, AdRequest2 options, ForecastCallbacks callbacks) {
        // Unlike loadImage, this inflates and loads without first checking exists.
        ImageRequest request = inflateDefault(url, container);
        ImageManager.getInstance().loadRequest(url, options, request, callbacks);
    }

    public boolean exists(String path) {
        return ImageManager.getInstance().exists(path);
    }

    public void preload(String path) {
        // Preloading always uses a fresh AdRequest2 with a fixed timeout of 6000.
        ImageManager.getInstance().preload(path, new AdRequest2.Builder()
                .setTimeout(6000L)
                .build());
    }

    public boolean isLoading(String path) {
        return ImageManager.getInstance().isActive(path);
    }

    public void cancelRequest(String path) {
        // TextUtils.isEmpty is true for both null and "", so those paths never reach ImageManager.
        if (!TextUtils.isEmpty(path)) {
            try {
                ImageManager.getInstance().cancel(path);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

    public final ImageRequest inflateDefault(String path, ViewGroup container) {
        // Uses layout_alternate when the path equals the fixed key and layout_default otherwise.
        // TextUtils.equals also treats two nulls as equal.
        return inflateView(path, container, TextUtils.equals(path, StringDecoder.decode(new byte[]{}, new byte[]{})) ? R.layout.layout_alternate : R.layout.layout_default);
    }

    public void loadWithCallback(String path, AdRequest2 request, AdLoadCallback callback) {
        ImageManager.getInstance().loadWithCallback(path, request, callback);
    }
}
