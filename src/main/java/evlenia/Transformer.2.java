/*
 * Turns a non-null Publisher of Upstream items into a non-null Publisher of Downstream items.
 */
package evlenia;

public interface Transformer<Upstream, Downstream> {

    @NonNull
    Publisher<Downstream> transform(@NonNull Publisher<Upstream> upstream);
}
