/*
 * Response parser that returns the raw body string unchanged, null included.
 */
package evlenia;

public final class StringResponseParser extends ApiResponseParser<String> {

    @MaybeNull
    @Override
    public String parseBody(@MaybeNull String response) {
        return response;
    }
}
