/*
 * Checked exception that carries an integer code with its message; the message is also kept in
 * detail for direct field access.
 */
package evlenia;

public final class ErrorCodeException extends Exception {
    @NonNull
    public final String detail;
    public final int code;

    public ErrorCodeException(int i, @NonNull String str) {
        super(str);
        this.code = i;
        this.detail = str;
    }

    public final int getCode() {
        return this.code;
    }

    @NonNull
    public final String getDetail() {
        return this.detail;
    }
}
