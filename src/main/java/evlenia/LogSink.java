package evlenia;

public interface LogSink {

	public void logMessage(CharSequence message, int level);
	public void logEvent(String secret, String payload);
}
