package evlenia;

/** An adapter whose network takes part in bidding: hands back its bid token. */
public interface Bidder {
    void executeAsync(Callback2 callback);

    interface Callback2 {
        void onResult(String token);
    }
}
