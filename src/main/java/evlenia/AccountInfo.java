package evlenia;

/** One registered adapter of an ad source: its class and the source's two keys. */
public final class AccountInfo {
    public final String className;
    public final String appKey;
    public final String appSecret;

    public AccountInfo(String className, String appKey, String appSecret) {
        this.className = className;
        this.appKey = appKey;
        this.appSecret = appSecret;
    }
}
