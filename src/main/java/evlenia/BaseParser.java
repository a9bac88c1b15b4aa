package evlenia;

/** Parses the strategy server's answer to one request (AdStrategyParser, AdStrategyResponseParser, InitSourceParser...). */
public abstract class BaseParser<T> {
    public abstract ParseResult<T> parseResponse(ApiResult result);
}
