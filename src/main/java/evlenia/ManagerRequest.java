package evlenia;

/** The network request of one ad format (see RequestConfig). */
public class ManagerRequest extends AdRequestConfig {
}
