package evlenia;

/** The bid-record upload's answer: only its HTTP status counts. */
public class BidRecordParser extends BaseParser<Integer> {
    @Override
    public ParseResult<Integer> parseResponse(ApiResult result) {
        return new ParseResult<>(result.getStatusCode());
    }
}
