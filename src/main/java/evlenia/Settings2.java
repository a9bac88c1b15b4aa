/*
 * Holds a set of optional text fields, a Kind, a names array and a Boolean flag. A Builder
 * collects them through chained setters, and build copies the builder's current values into a new
 * Settings2. Any field that was never set stays null.
 */
package evlenia;

public final class Settings2 {
    /**
     * Holds the same array reference the builder stored, so later changes to that array's elements
     * show through in this object.
     */
    public String[] names;
    public String title;
    public String subtitle;
    public String prefix;
    public String suffix;
    public Kind kind;
    public String body;
    public String summary;
    public String footer;
    public String code;
    /**
     * Boolean rather than boolean, so "not set" stays null instead of turning into false.
     */
    public Boolean enabled;

    /**
     * Copies each field at the moment of the call; setting builder fields afterwards does not
     * change an object that was already built.
     */
    public Settings2(Settings2.Builder builder) {
        names = builder.names;
        title = builder.title;
        subtitle = builder.subtitle;
        summary = builder.summary;
        prefix = builder.prefix;
        suffix = builder.suffix;
        kind = builder.kind;
        body = builder.body;
        footer = builder.footer;
        code = builder.code;
        enabled = builder.enabled;
    }

    /**
     * Every field starts as null, and build passes each one through as it is.
     */
    public static class Builder {
        public String[] names;
        public String title;
        public String subtitle;
        public String summary;
        public String prefix;
        public String suffix;
        public Kind kind;
        public String body;
        public String footer;
        public String code;
        public Boolean enabled;
        public String caption;

        /**
         * Calling with no arguments stores an empty array, which differs from never calling, where
         * names stays null. A passed array is stored as-is, not copied.
         */
        public Settings2.Builder setNames(String... names) {
            this.names = names;
            return this;
        }

        public Settings2.Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Settings2.Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Settings2.Builder setSummary(String summary) {
            this.summary = summary;
            return this;
        }

        public Settings2.Builder setPrefix(String prefix) {
            this.prefix = prefix;
            return this;
        }

        public Settings2.Builder setSuffix(String suffix) {
            this.suffix = suffix;
            return this;
        }

        public Settings2.Builder setKind(Kind kind) {
            this.kind = kind;
            return this;
        }

        public Settings2.Builder setBody(String body) {
            this.body = body;
            return this;
        }

        public Settings2.Builder setFooter(String footer) {
            this.footer = footer;
            return this;
        }

        public Settings2.Builder setCode(String code) {
            this.code = code;
            return this;
        }

        public Settings2.Builder setEnabled(Boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /**
         * Can be called repeatedly, and each call returns a separate Settings2 with the builder's
         * current values.
         */
        public Settings2 build() {
            return new Settings2(this);
        }
    }
}
