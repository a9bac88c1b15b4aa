package browser.log.model;

/** One log line handed to an upload logger: its tag and its text (LogUploadTask). */
public class LogEntry {
    public final String tag;
    public final String payload;

    public LogEntry(String tag, String payload) {
        this.tag = tag;
        this.payload = payload;
    }
}
