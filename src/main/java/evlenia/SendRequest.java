/*
 * An immutable request holding one event, the transport context it goes to, the transport's name,
 * the mapper that turns the payload into bytes and the encoding. The nested builder collects the
 * same five values through chained setters, and build copies them into a new request in one step.
 */
package evlenia;

/** Datatransport's SendRequest: one event with its transport context, name, transformer and encoding (ApiRequestSender). */
public final class SendRequest {
    public final TransportContext transportContext;
    public final Event<?> event;
    public final String transportName;
    /**
     * Turns the event's payload into the bytes to be sent; the wildcard leaves its input type
     * open.
     */
    public final Mapper2<?, byte[]> transformer;
    public final Encoding encoding;

    public SendRequest(TransportContext transportContext, Event<?> event, String transportName, Mapper2<?, byte[]> transformer, Encoding encoding) {
        this.transportContext = transportContext;
        this.event = event;
        this.transportName = transportName;
        this.transformer = transformer;
        this.encoding = encoding;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public TransportContext transportContext;
        public Event<?> event;
        public String transportName;
        public Mapper2<?, byte[]> transformer;
        public Encoding encoding;

        public Builder setTransportContext(TransportContext transportContext) {
            this.transportContext = transportContext;
            return this;
        }

        public Builder setEvent(Event<?> event) {
            this.event = event;
            return this;
        }

        public Builder setTransportName(String transportName) {
            this.transportName = transportName;
            return this;
        }

        public Builder setTransformer(Mapper2<?, byte[]> transformer) {
            this.transformer = transformer;
            return this;
        }

        /**
         * Despite its name, this sets the encoding, not an encoder.
         */
        public Builder setEncoder(Encoding encoding) {
            this.encoding = encoding;
            return this;
        }

        /**
         * Nothing is checked here: any value left unset reaches the request as null.
         */
        public SendRequest build() {
            return new SendRequest(transportContext, event, transportName, transformer, encoding);
        }
    }
}
