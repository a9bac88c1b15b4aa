package evlenia;

import java.io.Serializable;

/** The keys one bidder's SDK starts with (the bidding result's init config). */
public class InitConfig implements Serializable {
    public String appKey;
    public String appSecret;

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }
}
