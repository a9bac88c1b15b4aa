package evlenia;

/** One failed ad request as PrefetchManager2 hands it to ReportScheduler: session, code, message, slot, agent, category. */
public class ErrorReport {
    public final String sessionId;
    public final int code;
    public final String message;
    public final String slot;
    public final String userAgent;
    public final String category;

    public ErrorReport(Builder builder) {
        sessionId = builder.sessionId;
        code = builder.code;
        message = builder.message;
        slot = builder.slot;
        userAgent = builder.userAgent;
        category = builder.category;
    }

    public static class Builder {
        public String sessionId;
        public int code;
        public String message;
        public String slot;
        public String userAgent;
        public String category;

        public Builder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public Builder setCode(int code) {
            this.code = code;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setSlot(String slot) {
            this.slot = slot;
            return this;
        }

        public Builder setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public Builder setCategory(String category) {
            this.category = category;
            return this;
        }

        public ErrorReport build() {
            return new ErrorReport(this);
        }
    }
}
