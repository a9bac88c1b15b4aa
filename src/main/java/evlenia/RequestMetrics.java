package evlenia;

/** The timings and size of one network request, as MeteredInputStream measures its response body. */
public class RequestMetrics {
    public long startMillis = -1, firstByteMillis = -1, endMillis = -1, bytesRead = -1;
    public boolean finished, failed;

    public long startTime() {
        return startMillis;
    }

    public void setFirstByteMillis(long millis) {
        firstByteMillis = millis;
    }

    public void setEndMillis(long millis) {
        endMillis = millis;
    }

    public void setBytesRead(long bytes) {
        bytesRead = bytes;
    }

    public void finish() {
        finished = true;
    }
}
