package evlenia;

import java.util.List;

/**
 * The settings of one full-screen ad request: its request id, the time-out stamp, muted or not,
 * a description (tag) and topics; the load task copies them into the network request's params.
 */
public class AdRequestInfo {
    public String id = "";
    public long timestamp;
    public boolean muted;
    public String description;
    public List<String> topics;

    public String getId() {
        return id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isMuted() {
        return muted;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getTopics() {
        return topics;
    }

    public static class Builder {
        public final AdRequestInfo info = new AdRequestInfo();

        public Builder setId(String id) {
            info.id = id;
            return this;
        }

        public Builder setTimestamp(long timestamp) {
            info.timestamp = timestamp;
            return this;
        }

        public Builder setTag(String tag) {
            info.description = tag;
            return this;
        }

        public AdRequestInfo build() {
            return info;
        }
    }
}
