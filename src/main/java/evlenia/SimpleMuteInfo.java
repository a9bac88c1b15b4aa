/*
 * Carries mute settings for an item: an id, a timestamp, a list of topics, a summary and a muted
 * flag. Builder collects the values through chained setters. build wraps the Builder itself
 * instead of copying it, so each getter reads the Builder's current field, and later setter calls
 * on that Builder show through every instance it has built.
 */
package evlenia;

import java.util.List;

public final class SimpleMuteInfo implements MuteInfo {

    public final Builder builder;

    public SimpleMuteInfo(Builder builder) {
        this.builder = builder;
    }

    public static final class Builder {
        public List<String> topics;
        public Boolean muted;
        public String summary;
        public String id;
        public long timestamp;

        /**
         * id and timestamp get defaults here, so an instance built without setId or setTimestamp
         * still has both; topics, summary and muted stay null unless set.
         */
        public Builder() {
            id = StringCodec.decode(new byte[]{}, new byte[]{});
            timestamp = 0L;
        }

        public Builder setTopics(List<String> topics) {
            this.topics = topics;
            return this;
        }

        public Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setSummary(String summary) {
            this.summary = summary;
            return this;
        }

        public Builder setMuted(Boolean muted) {
            this.muted = muted;
            return this;
        }

        public SimpleMuteInfo build() {
            return new SimpleMuteInfo(this);
        }

        public static List getTopics(Builder builder) {
            return builder.topics;
        }

        public static long getTimestamp(Builder builder) {
            return builder.timestamp;
        }

        public static String getId(Builder builder) {
            return builder.id;
        }

        public static String getSummary(Builder builder) {
            return builder.summary;
        }

        public static Boolean getMuted(Builder builder) {
            return builder.muted;
        }
    }

    public List<String> getTopics() {
        return Builder.getTopics(builder);
    }

    @Override
    public long getTimestamp() {
        return Builder.getTimestamp(builder);
    }

    @Override
    public String getId() {
        return Builder.getId(builder);
    }

    /**
     * Returns the value given to setSummary, since the Builder keeps no separate description
     * field.
     */
    public String getDescription() {
        return Builder.getSummary(builder);
    }

    @Override
    public Boolean isMuted() {
        // Boxed Boolean, so it is null when setMuted was never called.
        return Builder.getMuted(builder);
    }
}
