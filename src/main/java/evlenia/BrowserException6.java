/*
 * A BrowserException subtype that passes a message, and optionally a cause, to its superclass
 * constructors.
 */
package evlenia;

public class BrowserException6 extends BrowserException
{
    private static final long serialVersionUID = -1632418723876261839L;
    public BrowserException6(String msg) { super(msg); }
    public BrowserException6(String msg, Throwable thr) { super(msg, thr); }
}
