package evlenia;

/** The request PageLoader4 loads: a RequestConfig with the listener its events go to. */
public class AdRequestConfig extends RequestConfig {
    public AdEventListener listener;
}
