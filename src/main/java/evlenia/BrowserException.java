/*
 * Unchecked exception with constructors for no details, a message, or a message with its cause.
 */
package evlenia;

public class BrowserException extends RuntimeException {
	private static final long serialVersionUID = -7288819855864183578L;
	
	public BrowserException() {
		
	}
	
	public BrowserException(String message) {
		super(message);
	}

	public BrowserException(String message, Throwable cause) {
		super(message, cause);
	}

}
