package evlenia;

/** The load state of the home page's news lists (NewsViewModel). */
public enum NewsLoadState {
    LOADING,
    SUCCESS,
    EMPTY,
    END,
    ERROR
}
