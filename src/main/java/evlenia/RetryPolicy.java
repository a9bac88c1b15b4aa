package evlenia;

import org.apache.http.HttpResponse;

import java.io.IOException;

/**
 * Decides whether to retry after an I/O failure.
 */
public interface RetryPolicy {
    boolean shouldRetry(IOException e, int attempt, HttpResponse response);
}
