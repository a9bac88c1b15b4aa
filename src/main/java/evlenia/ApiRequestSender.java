/*
 * Adapts a listener to an uploader: each event, whether started or finished, is packed with this
 * sender's transport context, name, transformer and encoder into one SendRequest and passed to the
 * uploader along with an error callback.
 */
package evlenia;

/**
 * Hands each {@link Event} to the uploader as a send request.
 */
public final class ApiRequestSender<T> implements Listener2<T> {
  public final TransportContext transportFactory;
  public final String name;
  public final Encoding encoder;
  public final Mapper2<T, byte[]> transformer;
  public final Uploader uploader;

  public ApiRequestSender(TransportContext transportFactory, String name, Encoding encoder, Mapper2<T, byte[]> transformer, Uploader uploader) {
    this.transportFactory = transportFactory;
    this.name = name;
    this.encoder = encoder;
    this.transformer = transformer;
    this.uploader = uploader;
  }

  @Override
  public void onStart(Event<T> event) {
    // Starting an event sends it right away, with a callback that discards any failure.
    onFinish(event, ApiRequestSender::ignoreError);
  }

  /**
   * Does nothing; it serves as the callback when none is supplied.
   */
  public static void ignoreError(Exception exception) {}

  @Override
  public void onFinish(
      Event<T> event, ErrorCallback errorCallback) {
    uploader.send(
        SendRequest.builder()
            .setTransportContext(transportFactory)
            .setEvent(event)
            .setTransportName(name)
            .setTransformer(transformer)
            .setEncoder(encoder)
            .build(),
        errorCallback);
  }

  public TransportContext getTransportContext() {
    return this.transportFactory;
  }
}
