/*
 * Factory that creates a new RequestParser for each sink it is given, and every parser shares the
 * one extension registry fixed at construction. A null registry falls back to
 * DefaultTypeCombiner.INSTANCE, so the field is never null.
 */
package evlenia;

@ThreadingContract(threading = ImmutabilityMode.IMMUTABLE_CONDITIONAL)
public class HttpRequestParserFactory implements MessageParserContract<HttpRequest> {

  public static final HttpRequestParserFactory DEFAULT_INSTANCE = new HttpRequestParserFactory();

  public final TypeCombiner extensionRegistry;

  /** Creates a new instance using the default extension registry. */
  public HttpRequestParserFactory() {
    this(null);
  }

  public HttpRequestParserFactory(TypeCombiner extensionRegistry) {
    this.extensionRegistry = extensionRegistry == null ? DefaultTypeCombiner.INSTANCE : extensionRegistry;
  }

  @Override
  public ThrowingConsumer<HttpRequest> createParser(Sink sink) {
    // Only the registry is shared between calls; each call gets its own parser bound to its sink.
    return new RequestParser(sink, extensionRegistry);
  }
}
