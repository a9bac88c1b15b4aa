/*
 * Wraps a Graph as an immutable view and builds such views from a Network by recording each node's
 * adjacency, with every edge marked as present. copyOf returns an existing ImmutableGraphView
 * unchanged. Otherwise it builds an AdjacencyGraph from the network's node order, the per-node
 * adjacency map and the edge count. Builder gathers nodes and edges in a MutableGraph made from a
 * copy of the given GraphBuilder, and build turns that graph into a view through copyOf.
 */
package evlenia;

import com.google.errorprone.annotations.Immutable;

/**
 *
 * @param <N> Node parameter type
 */
@Immutable
@ParametricType(containerOf = "N")
@Tagged
public class ImmutableGraphView<N> extends GraphBase<N> {

    public final Graph<N> backingGraph;

    public ImmutableGraphView(Graph<N> backingGraph) {
        this.backingGraph = backingGraph;
    }

    /**
     * Nodeの隣接情報を作る
     * @param network
     * @param node
     * @return Result Adjacency
     * @param <N> Node type
     */
    public static <N> Adjacency<N, EdgeValues.Presence> nodeAdjacency(
            Network<N> network, N node) {
        EdgeValue edgeExists =
                ValueFactory.of(EdgeValues.Presence.EDGE_EXISTS);

        // A directed network records each node's successors; otherwise its predecessors are mapped
        // to the same presence marker and wrapped by Wrappers.singleton.
        if (network.isDirected()) {
            return Adjacencies.of(node, network.successors(node), edgeExists);
        } else {
            return Wrappers.singleton(Collections3.asMap(network.predecessors(node), edgeExists));
        }
    }

    public static <N> ImmutableGraphView<N> copyOf(Network<N> graph) {
        // An input that is already an ImmutableGraphView is returned as is, without copying.
        return (graph instanceof ImmutableGraphView)
                ? (ImmutableGraphView<N>) graph
                : new ImmutableGraphView<>(
                new AdjacencyGraph<>(
                        GraphBuilder.nodeOrderOf(graph),
                        buildNodeEdgeMap(graph),
                        graph.edges().size()));
    }

    /**
     * NetworkのNodeのエッジをコレクションへ移す
     * @param network
     * @return BuildNodeEdgeMap
     * @param <N> Node type
     */
    public static <N> ImmutableMap<N, Adjacency<N, EdgeValues.Presence>> buildNodeEdgeMap(
            Network<N> network) {
        ImmutableMap.Builder<N, Adjacency<N, EdgeValues.Presence>> nodeAdjacencies =
                ImmutableMap.builder();
        // One adjacency entry is added per node of the network.
        for (N node : network.nodes()) {
            nodeAdjacencies.put(node,
                    nodeAdjacency(network, node));
        }
        return nodeAdjacencies.build();
    }

    @Deprecated
    public static <N> ImmutableGraphView<N> copyFrom(ImmutableGraphView<N> graph) {
        // Returns its argument after the null check, since a view is already immutable.
        return Checks.checkNotNull(graph);
    }

    public static class Builder<N> {
        public final MutableGraph<N> mutableGraph;

        public Builder(GraphBuilder<N> graphBuilder) {
            // Built from a copy of graphBuilder with node order forced to unordered; the cast
            // requires that build() yields a MutableGraph.
            this.mutableGraph = (MutableGraph<N>) graphBuilder.copy().nodeOrder(ElementOrder.unordered()).build();
        }

        @BuilderMarker public Builder<N> addNode(N node) {
            mutableGraph.addNode(node);
            return this;
        }

        @BuilderMarker public Builder<N> addEdge(EndpointPair<N> endpoints) {
            mutableGraph.addEdge(endpoints);
            return this;
        }

        @BuilderMarker public Builder<N> putEdge(N nodeU, N nodeV) {
            mutableGraph.putEdge(nodeU, nodeV);
            return this;
        }

        public ImmutableGraphView<N> build() {
            // Each call runs copyOf on the graph as built so far.
            return copyOf(mutableGraph);
        }
    }

    @Override
    public ElementOrder<N> nodeOrder() {
        // Always unordered, whatever order the backing graph uses.
        return ElementOrder.unordered();
    }

    @Override
    public Graph<N> backingGraph() {
        return backingGraph;
    }

}
