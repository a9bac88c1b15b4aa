package evlenia;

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
