package evlenia;

import java.util.Set;

/** Firebase's Component as DependencyGraph (its CycleDetector) reads it: provided keys, nullability, requirements. */
public interface Binding<T> {
    Set<TypeKey<? super T>> getProvidedKeys();

    boolean isNullable();

    Set<Requirement> getRequirements();
}
