package evlenia;

/** The app whose files a per-app clean task (SocialApp) scans. */
public enum SocialPlatform {
    FACEBOOK,
    WHATSAPP,
    TIKTOK,
    TELEGRAM
}
