package evlenia;

/**
 * Outcome callback. Success carries no data, and failures arrive as AdError3.
 */
public interface ResultCallback4 {
    void onSuccess();
    void onFailure(AdError3 e);
}
