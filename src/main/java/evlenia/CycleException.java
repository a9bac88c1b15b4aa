package evlenia;

import java.util.Arrays;
import java.util.List;

/** Firebase's DependencyCycleException: thrown by DependencyGraph when the bindings depend on each other in a cycle. */
public class CycleException extends IllegalStateException {
    public final List<Binding<?>> bindings;

    public CycleException(List<Binding<?>> bindings) {
        super("Dependency cycle detected: " + Arrays.toString(bindings.toArray()));
        this.bindings = bindings;
    }
}
