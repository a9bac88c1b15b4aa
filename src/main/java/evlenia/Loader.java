package evlenia;

/** The mediation loader of one placement (BiddingWaterfallLoader): loads it and reports the winner. */
public interface Loader {
    void load();

    void setCallback(Callback callback);

    interface Callback {
        void onSuccess(AdCacheEntry winner);

        void onError(NamedValue2 error);
    }
}
