package evlenia;

/** Firebase's Dependency as DependencyGraph reads it: the key it needs, and whether it must be there. */
public interface Requirement {
    boolean isRequired();

    TypeKey<?> getKey();

    boolean isNonNullable();
}
