/*
 * Creates image requests through a fluent Builder whose setters store values and return the same
 * builder for chaining. A Builder is made either for a numeric request id or for a target View,
 * then configured, then finished with build, which calls the private ImageRequest constructor.
 * That constructor reads the builder state only through the Builder's static getters and copies it
 * into fields inherited from ViewHolder. Values never set keep the Java defaults: zero for ints,
 * false for booleans and null for url. The scale type starts as CENTER_CROP.
 */
package evlenia;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ImageRequest extends ViewHolder {

    /**
     * The extras map is taken by reference, not copied, so a later putExtra on the same builder
     * also changes this request's extras.
     */
    private ImageRequest(@NonNull ImageRequest.Builder builder) {
        this.cachedHash = ImageRequest.Builder.getRequestId(builder);
        this.cornerRadius = ImageRequest.Builder.getBorderWidth(builder);
        this.height = ImageRequest.Builder.getCornerRadius(builder);
        this.paddingLeft = ImageRequest.Builder.getSourceType(builder);
        this.rotation = ImageRequest.Builder.getPaddingLeft(builder);
        this.gravity = ImageRequest.Builder.getRotation(builder);
        this.width = ImageRequest.Builder.getMaxHeight(builder);
        this.paddingTop = ImageRequest.Builder.getWidth(builder);
        this.columns = ImageRequest.Builder.getPaddingTop(builder);
        this.extras = ImageRequest.Builder.getExtras(builder);
        this.anchorView = ImageRequest.Builder.getTarget(builder);
        this.url = ImageRequest.Builder.getUrl(builder);
        this.elevation = ImageRequest.Builder.getMaxWidth(builder);
        this.scaleType = ImageRequest.Builder.getScaleType(builder);
    }

    public static final class Builder {
        public String url;
        public int borderWidth;
        public int maxHeight;
        public int width;
        public int cornerRadius;
        /**
         * Set once by a constructor: the id constructor leaves target null, and the View
         * constructor leaves requestId at 0.
         */
        public final int requestId;
        public final View target;
        public int paddingLeft;
        public int maxWidth;
        public int paddingTop;
        public int rotation;
        public boolean fadeIn;

        /**
         * Both constructors replace this with a fresh HashMap so putExtra can write to it; the
         * empty-map initializer alone would throw UnsupportedOperationException on put.
         */
        @NonNull
        public Map<String, Integer> extras = Collections.emptyMap();
        public ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;

        /**
         * Use this form when there is no View to target.
         */
        public Builder(int requestId) {
            this.target = null;
            this.requestId = requestId;
            this.extras = new HashMap<>();
        }

        public Builder(View target) {
            this.target = target;
            this.requestId = 0;
            this.extras = new HashMap<>();
        }

        @NonNull
        public final Builder setSource(int sourceType, String url) {
            this.sourceType = sourceType;
            this.url = url;
            return this;
        }

        @NonNull
        public final ImageRequest build() {
            return new ImageRequest(this);
        }

        @NonNull
        public final Builder setSourceType(int sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        @NonNull
        public final Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        @NonNull
        public final Builder setBorderWidth(int borderWidth) {
            this.borderWidth = borderWidth;
            return this;
        }

        public final Builder setFadeIn(boolean fadeIn) {
            this.fadeIn = fadeIn;
            return this;
        }

        @NonNull
        public final Builder setPaddingLeft(int paddingLeft) {
            this.paddingLeft = paddingLeft;
            return this;
        }

        @NonNull
        public final Builder setPaddingTop(int paddingTop) {
            this.paddingTop = paddingTop;
            return this;
        }

        public final Builder setScaleType(ImageView.ScaleType scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        @NonNull
        public final Builder setRotation(int rotation) {
            this.rotation = rotation;
            return this;
        }

        @NonNull
        public final Builder setMaxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        @NonNull
        public final Builder setCornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        @NonNull
        public final Builder setExtras(Map<String, Integer> extras) {
            this.extras = new HashMap<>(extras);
            return this;
        }

        @NonNull
        public final Builder putExtra(String key, int value) {
            this.extras.put(key, value);
            return this;
        }

        /**
         * These static accessors are how the private ImageRequest constructor reads the builder
         * state.
         */
        public static int getRequestId(ImageRequest.Builder builder) {
            return builder.requestId;
        }

        public static View getTarget(ImageRequest.Builder builder) {
            return builder.target;
        }

        public static int getSourceType(ImageRequest.Builder builder) {
            return builder.sourceType;
        }

        public static String getUrl(ImageRequest.Builder builder) {
            return builder.url;
        }

        public static int getWidth(ImageRequest.Builder builder) {
            return builder.width;
        }

        public static int getBorderWidth(ImageRequest.Builder builder) {
            return builder.borderWidth;
        }

        public static int getPaddingLeft(ImageRequest.Builder builder) {
            return builder.paddingLeft;
        }

        public static int getPaddingTop(ImageRequest.Builder builder) {
            return builder.paddingTop;
        }

        public static int getMaxHeight(ImageRequest.Builder builder) {
            return builder.maxHeight;
        }

        public static int getRotation(ImageRequest.Builder builder) {
            return builder.rotation;
        }

        public static int getMaxWidth(ImageRequest.Builder builder) {
            return builder.maxWidth;
        }

        public static int getCornerRadius(ImageRequest.Builder builder) {
            return builder.cornerRadius;
        }

        /**
         * Returns the live map, not a copy, and returns it as a raw Map type.
         */
        public static Map getExtras(ImageRequest.Builder builder) {
            return builder.extras;
        }

        public static ImageView.ScaleType getScaleType(ImageRequest.Builder builder) {
            return builder.scaleType;
        }

        /**
         * Written by both setSource and setSourceType; it stays 0 until one of them is called.
         */
        public int sourceType;
        // ids of the native ad's views inside the target
        public int titleViewId;
        public int bodyViewId;
        public int callToActionViewId;
        public int iconViewId;

        /**
         * Each view-id setter overwrites only its own id and returns this for chaining; any id
         * never set stays 0.
         */
        public final Builder setTitleViewId(int id) {
            this.titleViewId = id;
            return this;
        }

        public final Builder setBodyViewId(int id) {
            this.bodyViewId = id;
            return this;
        }

        public final Builder setCallToActionViewId(int id) {
            this.callToActionViewId = id;
            return this;
        }

        public final Builder setIconViewId(int id) {
            this.iconViewId = id;
            return this;
        }
    }
}
