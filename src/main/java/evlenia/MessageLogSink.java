/*
 * A log target taking a message with an int level, or an event as two strings.
 */
package evlenia;

public interface MessageLogSink {

	public void logMessage(CharSequence message, int level);
	public void logEvent(String secret, String payload);
}
