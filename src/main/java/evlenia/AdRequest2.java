package evlenia;

/**
 * Options of one native/preload ad request: time-out, enabled flag and the request tag.
 */
public final class AdRequest2 {
    public final long timeout;
    public final boolean enabled;
    public final String tag;

    public AdRequest2(Builder builder) {
        this.timeout = builder.timeout;
        this.enabled = builder.enabled;
        this.tag = builder.tag;
    }

    // 0 means the app-wide default
    public long getTimeout() {
        return timeout;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getRequestId() {
        return tag;
    }

    // The media aspect ratio a native ad asks for
    public enum ItemParser2 {
        MEDIA_RATIO_UNKNOWN, MEDIA_RATIO_LANDSCAPE, MEDIA_RATIO_SQUARE, MEDIA_RATIO_PORTRAIT
    }

    public static final class Builder {
        public long timeout;
        public boolean enabled;
        public String tag;

        public Builder setTimeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public AdRequest2 build() {
            return new AdRequest2(this);
        }
    }
}
