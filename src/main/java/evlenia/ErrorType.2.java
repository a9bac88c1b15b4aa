/*
 * Lists two error kinds, each printing a lowercase label; for example, VIDEO prints "video".
 */
package evlenia;

public enum ErrorType {

    GENERIC("generic"),
    VIDEO("video");

    private final String errorType;

    private ErrorType(String errorType) {
        this.errorType = errorType;
    }

    @Override
    public String toString() {
        return errorType;
    }
}
