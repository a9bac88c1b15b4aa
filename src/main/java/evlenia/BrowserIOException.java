/*
 * IOException subtype; the constructors that take a cause set it with initCause after super, so a
 * cause-only exception has a null message.
 */
package evlenia;

import java.io.IOException;

public class BrowserIOException extends IOException {

	private static final long serialVersionUID = -5596590843227115865L;

	public BrowserIOException() {
		super();
	}

	public BrowserIOException(String message) {
		super(message);
	}

	public BrowserIOException(Throwable exception) {
        super();
		this.initCause(exception);
	}

	public BrowserIOException(String message, Throwable exception) {
        super(message);
		this.initCause(exception);
	}
}
