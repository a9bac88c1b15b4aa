package evlenia;

/**
 * Why the ad strategy request failed (AdStrategyParser sets it on the response with a status code;
 * AdStrategyManager throws it).
 */
public class StrategyRequestError extends Exception {
    public final String code;

    public StrategyRequestError(String code) {
        super(code);
        this.code = code;
    }

    public StrategyRequestError(String code, String message) {
        super(message);
        this.code = code;
    }

    /** The error as the strategy callbacks take it. */
    public NamedValue2 transToStrategyAdError() {
        return ErrorFactory.create(code, code, getMessage());
    }

    public String getCode() {
        return code;
    }
}
