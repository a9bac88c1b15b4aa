package evlenia;

import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;

import java.io.IOException;

/**
 * Handles an HTTP request.
 */
public interface RequestHandler {

    /**
     * Handle the request.
     *
     * @param request the request
     * @param response the response
     */
    void handle(HttpRequest request, HttpResponse response) throws HttpException, IOException;

}
