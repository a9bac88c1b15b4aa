/*
 * Reads an ApiResult's whole body into bytes and hands them, with a content-type string from
 * PayloadDecoder, to the static buildResult.
 */
package evlenia;

import android.annotation.SuppressLint;

import java.io.IOException;

@SuppressLint("LongLogTag")
public class ApiResponseParser extends BaseResponseParser<Object> {
    public static final boolean DEBUG = false;
    public static final String TAG = PayloadDecoder.DecoderHolder.decode(new byte[]{}, 
            new byte[]{});

    public static ParseResult<Object> buildResult(
            byte[] result, String contentType) {
        return new ParseResult<>(new Object());
    }

    @Override
    public ParseResult<Object> parseResponse(ApiResult result) {
        // If reading the body throws IOException, bytes stays null and buildResult is still
        // called, so a failed read does not stop parsing.
        byte[] bytes = null;
        try {
            bytes = result.getBody().bytes();
        } catch (IOException e) {
            // an unreadable body is passed on as null
        }

        return buildResult(bytes, PayloadDecoder.DecoderHolder.decode(new byte[]{62}, 
                new byte[]{13, 34}));
    }
}
