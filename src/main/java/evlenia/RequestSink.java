package evlenia;

/** Takes the body a BaseRequest writes (HttpExecutor sends it). */
public interface RequestSink {
    void write(String body);
}
