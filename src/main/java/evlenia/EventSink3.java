package evlenia;

/** The page-event listener of a native ad (DownloadListener's base; the files that call its events, AdController and TabNativeAd, are out). */
public interface EventSink3 {
}
