/*
 * A checked HTTP protocol exception whose three constructors pass straight through to the matching
 * Apache ProtocolException constructors.
 */
package evlenia;

import org.apache.http.ProtocolException;

public class BrowserException4 extends ProtocolException {

    private static final long serialVersionUID = 814586927989932284L;

    public BrowserException4() {
        super();
    }

    public BrowserException4(String message) {
        super(message);
    }

    public BrowserException4(String message, Throwable cause) {
        super(message, cause);
    }

}
