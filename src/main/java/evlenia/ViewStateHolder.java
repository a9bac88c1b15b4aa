/*
 * Adds one public, mutable viewState field to RequestConfig; it is null until assigned.
 */
package evlenia;

public final class ViewStateHolder extends RequestConfig {
    public ViewState viewState;
}
