/*
 * Gives, for a node, the nodes reachable from it in one step.
 */
package evlenia;

@Functional
@Hint("Implement with a lambda, or use GraphBuilder to build a Graph with the desired edges")
@Stable
public interface SuccessorFunction<N> {
    Iterable<? extends N> successors(N n);
}
