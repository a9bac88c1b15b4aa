/*
 * Routes a payload according to its tag. A payload over 10240 characters is sent to EventReporter
 * as a shortened message. Otherwise, a tag equal to one of two decoded names is wrapped in a
 * LogEntry for the event logger or the error logger of the Analytics instance, but only when the
 * stored mode is 0; other tags are dropped.
 */
package evlenia;

import browser.log.model.LogEntry;

public class LogUploadTask implements Runnable {
    public final String payload;
    public final String tag;

    public LogUploadTask(String payload, String tag) {
        this.payload = payload;
        this.tag = tag;
    }

    @Override
    public void run() {
        // Oversized payloads are reported with only their head and tail
        if (this.payload.length() > 10240L) {
            String prefix = StringDecoder.decode(new byte[0], new byte[0]);
            // Keeps the first 256 and last 128 characters; a 20000-character payload sends
            // characters 0–255 and 19872–19999.
            String head = this.payload.substring(0, 256);
            String separator = StringDecoder.decode(new byte[0], new byte[0]);
            String tail = this.payload.substring(this.payload.length() - 128, this.payload.length());
            String eventName = StringDecoder.decode(new byte[0], new byte[0]) + this.tag;
            String message = prefix + head + separator + tail;
            EventReporter.report(eventName,
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {}), message,
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
        if (StringDecoder.decode(new byte[0], new byte[0]).equals(this.tag)) {
            Analytics analytics = Analytics.holder.instance;
            // A stored mode other than 0 skips logging entirely.
            if (AppUtils.getStoredMode() == 0) {
                LogEntry entry = new LogEntry(this.tag, this.payload);
                analytics.eventLogger.log(entry);
            }
        } else if (StringDecoder.decode(new byte[0], new byte[0]).equals(this.tag)) {
            Analytics analytics = Analytics.holder.instance;
            if (AppUtils.getStoredMode() == 0) {
                LogEntry entry = new LogEntry(this.tag, this.payload);
                analytics.errorLogger.log(entry);
            }
        }
    }
}
