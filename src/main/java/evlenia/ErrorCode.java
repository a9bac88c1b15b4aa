package evlenia;

/** Why AppComponent refuses to start a scan. */
public enum ErrorCode {
    SDK_NOT_INIT(1, "not initialized"),
    SDK_SCANNING(2, "scan in progress"),
    SDK_CLEANING(3, "clean in progress");

    private final int code;
    private final String description;

    ErrorCode(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public final int getCode() {
        return code;
    }

    public final String getDescription() {
        return description;
    }
}
