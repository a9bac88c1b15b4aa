/* Stand-in for Google Play services' com.google.android.gms.common.api.ApiException (not served on Maven Central):
 * a failed Play services call with its status code. */
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    private final int statusCode;

    public ApiException(int statusCode) {
        super(String.valueOf(statusCode));
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
