package evlenia;

/** Takes one long value (a request amount); may throw. */
public interface LongConsumer {
    void accept(long t) throws Exception;
}
