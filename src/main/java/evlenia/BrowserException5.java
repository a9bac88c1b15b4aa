/*
 * Checked exception carrying a message and, optionally, the exception that caused it.
 */
package evlenia;

public class BrowserException5 extends Exception {
    public BrowserException5(String msg) {
        super(msg);
    }

    public BrowserException5(String msg, Exception cause) {
        super(msg, cause);
    }
}
