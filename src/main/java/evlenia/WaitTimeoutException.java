/*
 * A TimeoutException subtype with no message or added state of its own.
 */
package evlenia;

import java.util.concurrent.TimeoutException;

public class WaitTimeoutException extends TimeoutException {
}
