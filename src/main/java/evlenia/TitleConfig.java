package evlenia;

/** The title the ad settings give (AdConsentHelper.applyConfig). */
public class TitleConfig {
    public static final TitleConfig instance = new TitleConfig();
    public static volatile String title;

    public static TitleConfig getInstance() {
        return instance;
    }
}
