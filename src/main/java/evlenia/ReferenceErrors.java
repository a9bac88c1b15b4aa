package evlenia;

/**
 * Kotlin's notSupportedError for local variable references (private in the stdlib's LocalVariableReferences).
 */
public final class ReferenceErrors {

    public static Void notSupported() {
        throw new UnsupportedOperationException("Not supported for local property reference.");
    }
}
