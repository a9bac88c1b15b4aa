package evlenia;

/**
 * The keep-alive start-up settings AppBootstrap.init takes (its default when none is given).
 */
public final class StartupConfig {
    public boolean enabled = true;

    public static final class Builder {
        public boolean enabled = true;

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public StartupConfig build() {
            StartupConfig config = new StartupConfig();
            config.enabled = enabled;
            return config;
        }
    }

    @Override
    public String toString() {
        return String.valueOf(enabled);
    }
}
