package evlenia;

/** The settings a native ad item is shown with (NativeAdItem.setConfig). */
public class AdSettings {
    public static class Config {
    }
}
