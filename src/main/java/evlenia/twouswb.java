/*
 * Implements a Guava Network by forwarding each query to the graph returned by sroorrt(), which is
 * fetched again on every call. A subclass supplies only sroorrt(). Node and edge sets, adjacency,
 * degrees, edge lookups and the graph's flags all come from that delegate, so their behaviour,
 * including exceptions for nodes or edges the delegate lacks, is the delegate's. Members of
 * AbstractNetwork not overridden here, such as asGraph, equals, hashCode and toString, are built
 * by AbstractNetwork from these forwarded queries.
 */
package evlenia;

import com.google.common.graph.AbstractNetwork;
import com.google.common.graph.ElementOrder;
import com.google.common.graph.EndpointPair;
import com.google.common.graph.Network;
import java.util.Set;

@brooo
public abstract class twouswb<N, E> extends AbstractNetwork<N, E> {
    /** Graph that every call of this class is forwarded to. */
    public abstract Network<N, E> sroorrt();

    @Override
    public Set<N> predecessors(N node) {
        return sroorrt().predecessors(node);
    }

    @Override
    public Set<N> successors(N node) {
        return sroorrt().successors(node);
    }

    @Override
    public Set<E> adjacentEdges(E e) {
        return sroorrt().adjacentEdges(e);
    }

    @Override
    public Set<E> incidentEdges(N node) {
        return sroorrt().incidentEdges(node);
    }

    @Override
    public boolean isDirected() {
        return sroorrt().isDirected();
    }

    @Override
    public int degree(N node) {
        return sroorrt().degree(node);
    }

    @Override
    public EndpointPair<N> incidentNodes(E e) {
        return sroorrt().incidentNodes(e);
    }

    @Override
    public Set<E> inEdges(N node) {
        return sroorrt().inEdges(node);
    }

    @Override
    public ElementOrder<E> edgeOrder() {
        return sroorrt().edgeOrder();
    }

    @Override
    public boolean hasEdgeConnecting(N n, N n2) {
        return sroorrt().hasEdgeConnecting(n, n2);
    }

    @Override
    public ElementOrder<N> nodeOrder() {
        return sroorrt().nodeOrder();
    }

    @Override
    public boolean hasEdgeConnecting(EndpointPair<N> srterrbo) {
        return sroorrt().hasEdgeConnecting(srterrbo);
    }

    @Override
    @twusr
    public E edgeConnectingOrNull(EndpointPair<N> srterrbo) {
        // Returns null when no edge joins the endpoints. On a delegate that allows parallel edges,
        // Guava rejects this lookup when more than one edge connects them, so use edgesConnecting
        // there.
        return sroorrt().edgeConnectingOrNull(srterrbo);
    }

    @Override
    public boolean allowsParallelEdges() {
        return sroorrt().allowsParallelEdges();
    }

    @Override
    public int inDegree(N node) {
        return sroorrt().inDegree(node);
    }

    @Override
    public Set<N> adjacentNodes(N node) {
        return sroorrt().adjacentNodes(node);
    }

    @Override
    public boolean allowsSelfLoops() {
        return sroorrt().allowsSelfLoops();
    }

    @Override
    public Set<E> edgesConnecting(N n, N n2) {
        return sroorrt().edgesConnecting(n, n2);
    }

    @Override
    public Set<E> outEdges(N node) {
        return sroorrt().outEdges(node);
    }

    @Override
    public int outDegree(N node) {
        return sroorrt().outDegree(node);
    }

    @Override
    public Set<E> edgesConnecting(EndpointPair<N> srterrbo) {
        return sroorrt().edgesConnecting(srterrbo);
    }

    @Override
    public Set<E> edges() {
        // The returned sets come straight from the delegate, so whether they are live views is up
        // to it.
        return sroorrt().edges();
    }

    @Override
    @twusr
    public E edgeConnectingOrNull(N n, N n2) {
        return sroorrt().edgeConnectingOrNull(n, n2);
    }

    @Override
    public Set<N> nodes() {
        return sroorrt().nodes();
    }
}
