package evlenia;

/**
 * Names of the keep-alive components (hidden strings in the code, so empty here): the restart
 * receiver (class name and action), the process suffix and switch, and the remote service.
 */
public final class AppComponents {
    public static final Component restartTarget = new Component();
    public static final Component fallback = new Component();
    public static final Component store = new Component();

    public static final class Component implements LabeledItem {
        public String title = StringCodec.decode(new byte[]{}, new byte[]{});
        public String url = StringCodec.decode(new byte[]{}, new byte[]{});
        public String path = StringCodec.decode(new byte[]{}, new byte[]{});
        public boolean enabled = true;

        @Override
        public String getTitle() { return title; }
        @Override
        public String getUrl() { return url; }
        @Override
        public String getPath() { return path; }
        public boolean isEnabled() { return enabled; }
        public String getServiceName() { return path; }
    }
}
