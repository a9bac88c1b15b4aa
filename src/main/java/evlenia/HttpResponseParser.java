/*
 * Hands out a new ResponseConsumer for each sink, built with this parser's decoder. A null decoder
 * is replaced by DefaultCombiner.INSTANCE, so DEFAULT_INSTANCE uses that default.
 */
package evlenia;

@ThreadingContract(threading = ImmutabilityMode.IMMUTABLE_CONDITIONAL)
public class HttpResponseParser implements MessageParserContract<HttpResponse> {

    public static final HttpResponseParser DEFAULT_INSTANCE = new HttpResponseParser();

    public final TypeCombiner decoder;

    public HttpResponseParser(final TypeCombiner decoder) {
        this.decoder = decoder != null ? decoder : DefaultCombiner.INSTANCE;
    }

    public HttpResponseParser() {
        this(null);
    }

    @Override
    public ThrowingConsumer<HttpResponse> createConsumer(Sink pool) {
        return new ResponseConsumer(pool, decoder);
    }
}
