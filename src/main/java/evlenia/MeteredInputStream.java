/*
 * Wraps another input stream and records byte counts, first-byte time and end time into a
 * RequestMetrics as data is consumed. Each read and skip adds to the running count and stamps
 * startMillis if it is still -1. A read that returns -1 records the end time once and calls
 * finish. close records the end time if none was set, copies the count and start time into the
 * metrics, and finishes them. On an IOException from the wrapped stream, available, read, skip,
 * reset and close set the end time, pass the metrics to MetricsLog.report and rethrow the
 * exception.
 */
package evlenia;

import java.io.IOException;
import java.io.InputStream;

public final class MeteredInputStream extends InputStream {
    public final InputStream stream;
    public final RequestMetrics metrics;
    public final Timestamp3 timestamp;
    /**
     * -1 marks a value that is not yet set. The constructor replaces startMillis with
     * metrics.startTime(), so startMillis stays -1 only if that call returns -1.
     */
    public long bytesRead = -1, startMillis, endMillis = -1;

    public MeteredInputStream(InputStream stream, RequestMetrics metrics, Timestamp3 timestamp) {
        this.timestamp = timestamp;
        this.stream = stream;
        this.metrics = metrics;
        startMillis = metrics.startTime();
    }

    @Override
    public int available() throws IOException {
        try {
            return stream.available();
        } catch (IOException e) {
            metrics.setEndMillis(timestamp.now());
            MetricsLog.report(metrics);
            throw e;
        }
    }

    @Override
    public void close() throws IOException {
        // The time is taken before the wrapped stream closes, but it becomes endMillis only when
        // no end-of-stream read recorded one earlier.
        long millis = timestamp.now();
        if (endMillis == -1) {
            endMillis = millis;
        }
        try {
            stream.close();
            // The -1 checks keep unset values out of the metrics.
            if (bytesRead != -1) {
                metrics.setBytesRead(bytesRead);
            }
            if (startMillis != -1) {
                metrics.setFirstByteMillis(startMillis);
            }
            metrics.setEndMillis(endMillis);
            metrics.finish();
        } catch (IOException e) {
            metrics.setEndMillis(timestamp.now());
            MetricsLog.report(metrics);
            throw e;
        }
    }

    @Override
    public int read() throws IOException {
        try {
            int result = stream.read();
            long millis = timestamp.now();
            if (startMillis == -1) {
                startMillis = millis;
            }
            // The endMillis check means end of stream is stamped and finish is called only on the
            // first read that returns -1.
            if (result == -1 && endMillis == -1) {
                endMillis = millis;
                metrics.setEndMillis(millis);
                metrics.finish();
            } else {
                // The single-byte read counts one byte per call.
                bytesRead += 1;
                metrics.setBytesRead(bytesRead);
            }
            return result;
        } catch (IOException e) {
            metrics.setEndMillis(timestamp.now());
            MetricsLog.report(metrics);
            throw e;
        }
    }

    @Override
    public void reset() throws IOException {
        try {
            stream.reset();
        } catch (IOException e) {
            metrics.setEndMillis(timestamp.now());
            MetricsLog.report(metrics);
            throw e;
        }
    }

    @Override
    public long skip(long byteCount) throws IOException {
        try {
            long result = stream.skip(byteCount);
            long millis = timestamp.now();
            if (startMillis == -1) {
                startMillis = millis;
            }
            // Unlike the read methods, this branch sets endMillis but does not call finish.
            if (result == -1 && endMillis == -1) {
                endMillis = millis;
                metrics.setEndMillis(millis);
            } else {
                bytesRead += result;
                metrics.setBytesRead(bytesRead);
            }
            return result;
        } catch (IOException e) {
            metrics.setEndMillis(timestamp.now());
            MetricsLog.report(metrics);
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer, int col, int len) throws IOException {
        try {
            int result = stream.read(buffer, col, len);
            long millis = timestamp.now();
            if (startMillis == -1) {
                startMillis = millis;
            }
            if (result == -1 && endMillis == -1) {
                endMillis = millis;
                metrics.setEndMillis(millis);
                metrics.finish();
            } else {
                // Adds the count the wrapped stream reports for this chunk, which may be less than
                // len.
                bytesRead += result;
                metrics.setBytesRead(bytesRead);
            }
            return result;
        } catch (IOException e) {
            metrics.setEndMillis(timestamp.now());
            MetricsLog.report(metrics);
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        try {
            int result = stream.read(buffer);
            long millis = timestamp.now();
            if (startMillis == -1) {
                startMillis = millis;
            }
            if (result == -1 && endMillis == -1) {
                endMillis = millis;
                metrics.setEndMillis(millis);
                metrics.finish();
            } else {
                bytesRead += result;
                metrics.setBytesRead(bytesRead);
            }
            return result;
        } catch (IOException e) {
            metrics.setEndMillis(timestamp.now());
            MetricsLog.report(metrics);
            throw e;
        }
    }

    /**
     * mark passes straight through and reports nothing, because InputStream.mark declares no
     * IOException.
     */
    @Override
    public void mark(int mark) {
        stream.mark(mark);
    }

    @Override
    public boolean markSupported() {
        return stream.markSupported();
    }
}
