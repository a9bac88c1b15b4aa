package evlenia;

/**
 * Outcome callback. Success carries no data, and failures arrive as NamedValue2.
 */
public interface ResultCallback4 {
    void onSuccess();
    void onFailure(NamedValue2 e);
}
