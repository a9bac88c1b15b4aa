package evlenia;

/**
 * One cross-promotion offer (another app to install or update) as the upgrade jobs read it: its
 * link (a market or web url), the package it offers, a download page, option bits (MarketLinks
 * hasBit32/128/256), how many notifications may show and how far apart, and the text shown.
 */
public class UpgradeInfo {
    public String url;
    public String packageName;
    public String downloadUrl;
    public int flags;
    /** Negative: no limit. */
    public int maxCount;
    public long intervalMillis;
    public String title;
    public String message;
    /** The update dialog's second line and the name its events carry (DialogLauncher). */
    public String secondaryText;
    public String label;
    /** Compared with the process state (DeepLinkOpener.isWithinValidity) and carried by its events. */
    public int type;
}
