package evlenia;

import com.bumptech.glide.request.RequestOptions;

/** The app's Glide request options (Glide's generated GlideOptions): GlideRequestManager wraps other options in it. */
public final class DefaultTransforms extends RequestOptions {
}
