package evlenia;

/** The end of AdConsentHelper's consent request: ads may be requested, or the UMP error. */
public interface ConsentCallback {
    void onSuccess();

    void onError(int code, String message);
}
