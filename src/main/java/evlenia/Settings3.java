/*
 * Bundles eleven display values, namely sizes, texts, an icon resource, a count and a scale,
 * assembled through a fluent Builder. Each with* call stores one value and returns the same
 * builder, and build copies the current values into a new Settings3. Fields that are never set
 * keep the Java defaults of 0, 0.0 or null.
 */
package evlenia;

public final class Settings3 {
    public int width;
    public int height;
    public String title;
    public int iconRes;
    public int count;
    public double scale;
    public String description;
    public String subtitle;
    public String caption;
    public String text;
    public String footer;

    /**
     * Copies every builder field once, so later builder changes never reach an object that is
     * already built.
     */
    public Settings3(Builder builder) {
        this.width = builder.width;
        this.height = builder.height;
        this.title = builder.title;
        this.iconRes = builder.iconRes;
        this.count = builder.count;
        this.scale = builder.scale;
        this.description = builder.description;
        this.subtitle = builder.subtitle;
        this.caption = builder.caption;
        this.text = builder.text;
        this.footer = builder.footer;
    }

    /**
     * The builder is mutable and reusable: calling build again yields a new object holding the
     * values set so far.
     */
    public static class Builder {
        public int width;
        public int height;
        public String title;
        public int iconRes;
        public int count;
        public double scale;
        public String description;
        public String subtitle;
        public String caption;
        public String text;
        public String footer;

        public Builder withWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder withHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder withTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder withIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder withCount(int count) {
            this.count = count;
            return this;
        }

        public Builder withScale(double scale) {
            this.scale = scale;
            return this;
        }

        public Builder withDescription(String description) {
            this.description = description;
            return this;
        }


        public Builder withSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder withCaption(String caption) {
            this.caption = caption;
            return this;
        }

        public Builder withText(String text) {
            this.text = text;
            return this;
        }
        public Builder withFooter(String footer) {
            this.footer = footer;
            return this;
        }

        /**
         * Performs no validation, so any value left unset passes through as its default.
         */
        public Settings3 build() {
            return new Settings3(this);
        }
    }
}
