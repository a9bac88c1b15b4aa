package evlenia;

import org.apache.http.HttpResponse;

import java.io.IOException;

/**
 * Converts a response into a value.
 *
 * @param <T> the type parameter
 */
public interface ResponseConverter<T> {

    /**
     * Converts the response.
     *
     * @param response the response
     * @return the converted value
     * @throws BrowserIOException BrowserIOException
     * @throws IOException        IOException
     */
    T convert(HttpResponse response) throws BrowserIOException, IOException;
}
