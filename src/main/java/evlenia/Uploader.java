package evlenia;

/** Datatransport's TransportInternal as ApiRequestSender uses it: sends one request, told how scheduling ended. */
public interface Uploader {
    void send(SendRequest request, ErrorCallback callback);
}
