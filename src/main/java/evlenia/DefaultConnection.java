package evlenia;

/** Reads the collector's answer to a report: 0 when accepted, else the HTTP status. */
public class DefaultConnection extends BaseParser<Object> {
    @Override
    public ParseResult<Object> parseResponse(ApiResult result) {
        return new ParseResult<>(null, result.isSuccessful() ? 0 : result.getCode());
    }
}
