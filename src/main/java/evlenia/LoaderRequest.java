package evlenia;

/** The network request of one ad format (see RequestConfig). */
public class LoaderRequest extends RequestConfig {
}
