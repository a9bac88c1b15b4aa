package evlenia;

import java.io.IOException;

/** One request to the strategy server: where it goes and the body it writes. */
public abstract class BaseRequest {
    public abstract String getUrl();

    public abstract void writeTo(RequestSink sink) throws IOException;
}
