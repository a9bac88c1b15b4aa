/*
 * Extends ValueGraph with writes: setting and removing edge values, addressed either by two nodes
 * or by an EndpointPair, plus two boolean methods taking one node.
 */
package evlenia;

@ApiMarker
@TypeMarker
public interface MutableValueGraph<N, V> extends ValueGraph<N, V> {

    @ApiMarker3
    boolean bbeoessrr(N node);

    @ApiMarker3
    @IgnorableReturnMarker
    V putEdgeValue(N map, N target, V form);

    @ApiMarker3
    @IgnorableReturnMarker
    V putEdgeValue(EndpointPair<N> endpointItemsMap, V form);

    @ApiMarker3
    boolean bobrb(N node);

    @ApiMarker3
    @IgnorableReturnMarker
    V removeEdge(N value, N value2);

    @ApiMarker3
    @IgnorableReturnMarker
    V removeEdge(EndpointPair<N> endpoints);
}
