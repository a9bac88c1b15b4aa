/*
 * Builds a dependency graph over bindings and checks it for cycles. createNodes wraps each binding
 * in a Node and indexes the nodes by provided key and non-nullable flag. It then links each node
 * to the providers of its required keys, in both directions. validate builds a fresh graph and
 * peels nodes starting from those nobody depends on, removing edges as it goes; if fewer nodes are
 * visited than there are bindings, it throws CycleException.
 */
package evlenia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Constructs a graph of dependencies from a list of Binding instances.
 * Ensures that no circular dependencies exist.
 */
public class DependencyGraph {
    /**
     * Lookup key pairing a TypeKey with a flag; keys with the flag set
     * may be provided by several bindings.
     */
    public static class Key {
        public final TypeKey<?> typeKey;
        public final boolean nonNullable;

        public Key(TypeKey<?> typeKey, boolean nonNullable) {
            this.typeKey = typeKey;
            this.nonNullable = nonNullable;
        }

        public static boolean isNonNullable(Key key) {
            return key.nonNullable;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof Key)) {
                return false;
            }
            Key that = (Key) obj;
            return that.typeKey.equals(this.typeKey)
                    && that.nonNullable == nonNullable;
        }

        @Override
        public int hashCode() {
            int r = 1;
            // Mixes the type key hash and the flag with the multiplier 1000003, so keys that are
            // equal under equals get equal hashes.
            r = r * 1000003 ^ typeKey.hashCode();
            r = r * 1000003 ^ Boolean.valueOf(nonNullable).hashCode();
            return r;
        }
    }

    /**
     * A lightweight wrapper for a Binding keeping track of its dependencies
     * and dependents.
     */
    public static class Node {
        public final Binding<?> binding;
        public final Set<Node> dependencies = new HashSet<>();
        public final Set<Node> dependents = new HashSet<>();

        public Node(Binding<?> binding) {
            this.binding = binding;
        }

        public Binding<?> getBinding() {
            return this.binding;
        }

        public void addDependent(Node dependent) {
            this.dependents.add(dependent);
        }

        public void removeDependent(Node dependent) {
            this.dependents.remove(dependent);
        }

        public boolean hasNoDependents() {
            return this.dependents.isEmpty();
        }

        public void addDependency(Node dependency) {
            this.dependencies.add(dependency);
        }

        public boolean hasNoDependencies() {
            return this.dependencies.isEmpty();
        }

        public Set<Node> getDependencies() {
            return this.dependencies;
        }
    }

    /**
     * Converts a list of bindings into a graph of Node instances.
     *
     * @param bindings a list of bindings.
     * @return a set of nodes.
     */
    public static Set<Node> createNodes(List<Binding<?>> bindings) {

        Node node;
        Set<Node> nodes;

        Map<Key, Set<Node>> nodesByKey = new HashMap<>(bindings.size());
        for (Binding<?> binding : bindings) {
            node = new Node(binding);

            for (TypeKey<?> typeKey : binding.getProvidedKeys()) {
                // The flag is the inverse of the binding's nullability, so a non-nullable binding
                // registers its keys with the flag set to true.
                Key key = new Key(typeKey, !binding.isNullable());
                nodes = nodesByKey.get(key);
                if (nodes == null) {
                    nodes = new HashSet<>();
                    nodesByKey.put(key, nodes);
                }

                // A second provider for a key is rejected only when the flag is false, that is,
                // for nullable bindings. Non-nullable keys may collect several nodes, and all of
                // them later become dependencies of whoever requires that key.
                if (!nodes.isEmpty() && !Key.isNonNullable(key)) {
                    throw new IllegalArgumentException(String.format("Multiple components provide %s.", typeKey));
                }

                nodes.add(node);
            }
        }

        for (Set<Node> group : nodesByKey.values()) {
            for (Node n : group) {
                final Binding<?> binding = n.getBinding();
                for (Requirement requirement : binding.getRequirements()) {

                    // Ignore dependencies that don't require a binding.
                    if (!requirement.isRequired()) {
                        continue;
                    }

                    // The lookup uses the requirement's own non-nullable flag. A required key with
                    // no provider is skipped here rather than reported.
                    Set<Node> nodes1 = nodesByKey.get(new Key(requirement.getKey(), requirement.isNonNullable()));
                    if (nodes1 == null) {
                        continue;
                    }

                    // Edges are recorded both ways: n depends on m, and m lists n as a dependent.
                    // validate walks the dependents side.
                    for (Node m : nodes1) {
                        n.addDependency(m);
                        m.addDependent(n);
                    }
                }
            }
        }

        // A node that provides several keys sits in several groups, so collecting into a set
        // yields each node once.
        Set<Node> allNodes = new HashSet<>();
        for (Set<Node> allNodesForKey : nodesByKey.values()) {
            allNodes.addAll(allNodesForKey);
        }
        return allNodes;
    }

    public static void validate(List<Binding<?>> bindings) {

        final Set<Node> nodes = createNodes(bindings);

        // Find all roots.
        Set<Node> roots = findRoots(nodes);

        // A node becomes a root once every node depending on it has been visited. Example: if A
        // requires only B, A is the first root. Visiting A removes it from B's dependents, so B
        // becomes a root and numVisited reaches 2.
        int numVisited = 0;
        while (!roots.isEmpty()) {
            final Node r = roots.iterator().next();
            roots.remove(r);
            numVisited++;
            for (Node d : r.getDependencies()) {
                d.removeDependent(r);
                if (d.hasNoDependents()) {
                    roots.add(d);
                }
            }
        }

        // Example: if A and B require each other, neither starts as a root, numVisited stays 0,
        // and both are reported.
        if (numVisited != bindings.size()) {
            // We don't know exactly where a cycle starts so we pick any edges
            // that have a dependent and a dependee.
            final List<Binding<?>> edgeNodes = new ArrayList<>();
            for (Node n : nodes) {
                // After the walk, a node with no remaining dependents or no dependencies cannot
                // sit on a cycle, so only nodes with both are collected.
                if (n.hasNoDependents() || n.hasNoDependencies()) {
                    continue;
                }
                edgeNodes.add(n.getBinding());
            }
            throw new CycleException(edgeNodes);
        }
    }

    /**
     * Roots are the nodes no other node depends on; validate starts its walk from them.
     */
    public static Set<Node> findRoots(Set<Node> nodes) {
        final Set<Node> roots = new HashSet<>();
        for (Node n : nodes) {
            if (n.hasNoDependents()) {
                roots.add(n);
            }
        }
        return roots;
    }
}
