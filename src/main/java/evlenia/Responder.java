package evlenia;

/** The answer of AdStrategyManager.loadStrategy: a placement's strategy, or the error. */
public interface Responder {
    void onResponse(AdPositionConfig strategy);

    void onRequest(NamedValue2 error);
}
