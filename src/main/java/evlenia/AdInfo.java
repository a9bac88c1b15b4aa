/*
 * Holds the display data for one ad entry. A mutable AdInfoBuilder collects a title, texts, flags,
 * a rating, the device model and a name provider through chained setters. build() then wraps the
 * builder in an AdInfo whose getters read the builder's fields on every call.
 */
package evlenia;

import android.os.Build;
import android.text.TextUtils;

public class AdInfo {

    public static final boolean DEBUG = false;
    public static final String nullString = null;
    /**
     * The builder is kept by reference, not copied, so setter calls made on it after build()
     * change what this AdInfo returns.
     */
    public final AdInfoBuilder builder;

    public AdInfo(AdInfoBuilder builder) {
        this.builder = builder;
    }

    public boolean isEnabled() {
        return builder.enabled;
    }

    /**
     * Both a null and an empty description come back as the empty string, so this getter never
     * returns null.
     */
    public String getSubtitleOrEmpty() {
        return TextUtils.isEmpty(builder.description) ? "" : builder.description;
    }

    public boolean isVisible() {
        return builder.visible;
    }

    /**
     * Returns the builder's subtitle field, which is the value given to setSubtitle and not the
     * description.
     */
    public String getImageUrl() {
        return builder.subtitle;
    }

    public String getLabel() {
        return builder.label;
    }

    public String getModel() {
        return builder.model;
    }

    /**
     * Dereferences the provider directly, so setProvider must have supplied a provider first, or a
     * NullPointerException follows.
     */
    public String getProviderName() {
        return builder.provider.getName();
    }

    public boolean isClickable() {
        return builder.clickable;
    }

    public String getTitle() {
        return builder.title;
    }

    public double getRating() {
        return builder.rating;
    }

    public interface NameProvider {

        String getName();
    }

    /**
     * Fields hold null, false or 0.0 until a setter runs, except model; each setter returns this
     * for chaining.
     */
    public static final class AdInfoBuilder {
        public String title;
        public boolean enabled;
        public String label;
        public String description;
        public double rating;
        public boolean visible;
        /**
         * Defaults to the running device's model from android.os.Build; setModel replaces it with
         * any value, null included.
         */
        public String model = Build.MODEL;
        public boolean clickable;
        public NameProvider provider;
        public String subtitle;

        public AdInfoBuilder setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        public AdInfoBuilder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public AdInfoBuilder setClickable(boolean clickable) {
            this.clickable = clickable;
            return this;
        }

        public AdInfoBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        public AdInfoBuilder setRating(double rating) {
            this.rating = rating;
            return this;
        }

        public AdInfoBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        public AdInfoBuilder setModel(String model) {
            this.model = model;
            return this;
        }

        public AdInfo build() {
            return new AdInfo(this);
        }

        public NameProvider getProvider() {
            return provider;
        }

        public AdInfoBuilder setProvider(NameProvider provider) {
            this.provider = provider;
            return this;
        }

        public AdInfoBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public AdInfoBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }
    }
}
