/*
 * Static helpers that check a value for null and throw a typed exception with a fixed message,
 * plus plain throw helpers, null-tolerant equality and three-way compare. Every thrower except
 * throwUnsupportedOperation passes its exception through sanitize, which cuts this class's frames
 * from the stack trace so it starts at the caller. nullParameterMessage reads the live stack to
 * name that caller in the message.
 */
package evlenia;

import java.util.Arrays;

public class IntrinsicsKt {

    /**
     * Throws IllegalArgumentException, while checkParameterIsNotNull throws NullPointerException;
     * both build the same message from nullParameterMessage.
     */
    public static void checkNotNullParameter(Object object, String parameterName) {
        if (object == null) {
            throwIllegalNullParameter(parameterName);
        }
    }

    public static void checkNotNullSafe(Object object, String parameterName) {
        checkNotNullParameter(object, parameterName);
    }

    public static void checkParameterIsNotNull(Object object, String parameterName) {
        if (object == null) {
            throwNullParameter(parameterName);
        }
    }

    public static void checkNotNull(Object object, String message) {
        if (object == null) {
            throwNullPointer(message);
        }
    }

    public static void checkNotNullState(Object object, String message) {
        if (object == null) {
            throw sanitize(new IllegalStateException(message));
        }
    }

    public static void checkNotNullPointer(Object object) {
        if (object == null) {
            throwNullPointerNoMessage();
        }
    }

    /**
     * Throws IllegalStateException, whereas checkNotNullExpressionValue throws
     * NullPointerException; both append " must not be null" to the given text.
     */
    public static void checkExpressionValueIsNotNull(Object object, String expression) {
        if (object == null) {
            throw sanitize(new IllegalStateException(expression + " must not be null"));
        }
    }

    public static void checkNotNullExpressionValue(Object object, String message) {
        if (object == null) {
            throw sanitize(new NullPointerException(message + " must not be null"));
        }
    }

    public static void checkReturnedValueIsNotNull(Object object, String className, String methodName) {
        if (object == null) {
            throw sanitize(new IllegalStateException("Method specified as non-null returned null: " + className + "." + methodName));
        }
    }

    public static void checkFieldIsNotNull(Object object, String message) {
        if (object == null) {
            throw sanitize(new IllegalStateException(message));
        }
    }

    public static void checkFieldIsNotNull(Object object, String className, String fieldName) {
        if (object == null) {
            throw sanitize(new IllegalStateException("Field specified as non-null is null: " + className + "." + fieldName));
        }
    }

    /**
     * Turns a slash-separated internal name into a dotted one, e.g. "a/b/C" becomes "a.b.C", and
     * rethrows a failed load with the original exception kept as the cause.
     */
    public static void checkHasClass(String internalName) throws ClassNotFoundException {
        String fqName = internalName.replace('/', '.');
        try {
            Class.forName(fqName);
            return;
        } catch (ClassNotFoundException e) {
            throw sanitize(new ClassNotFoundException("Class " + fqName
                    + " is not found. Please update the Kotlin runtime to the latest version", e));
        }
    }

    public static void checkHasClass(String internalName, String requiredVersion) throws ClassNotFoundException {
        String fqName = internalName.replace('/', '.');
        try {
            Class.forName(fqName);
            return;
        } catch (ClassNotFoundException e) {
            throw sanitize(new ClassNotFoundException("Class " + fqName
                    + " is not found: this code requires the Kotlin runtime of version at least " + requiredVersion, e));
        }
    }

    public static void throwUninitialized(String message) {
        throw sanitize(new UninitializedPropertyException(message));
    }

    /**
     * For example, propertyName "x" gives "lateinit property x has not been initialized".
     */
    public static void throwUninitializedPropertyAccessException(String propertyName) {
        throwUninitialized("lateinit property " + propertyName + " has not been initialized");
    }

    public static void throwNullParameter(String parameterName) {
        throw sanitize(new NullPointerException(nullParameterMessage(parameterName)));
    }

    public static void throwIllegalNullParameter(String parameterName) {
        throw sanitize(new IllegalArgumentException(nullParameterMessage(parameterName)));
    }

    public static void throwIllegalArgument(String message) {
        throw sanitize(new IllegalArgumentException(message));
    }

    public static void throwIllegalState(String message) {
        throw sanitize(new IllegalStateException(message));
    }

    public static void throwAssertion(String message) {
        throw sanitize(new AssertionError(message));
    }

    @Since(version = "1.4")
    public static void throwNullPointer(String message) {
        throw sanitize(new NullPointerException(message));
    }

    public static void throwIntrinsicsException(String message) {
        throw sanitize(new IntrinsicsException(message));
    }

    /**
     * Always throws UnsupportedOperationException with the fixed reified-type message.
     */
    public static void needClassReification() {
        throwReifiedTypeUnsupported();
    }

    public static void reifiedOperationMarker(int id, String typeParameterIdentifier) {
        throwReifiedTypeUnsupported();
    }

    /**
     * Unlike the two-argument form, this throws with the caller's message.
     */
    public static void reifiedOperationMarker(int id, String typeParameterIdentifier, String message) {
        throwUnsupportedOperation(message);
    }

    public static void throwReifiedTypeUnsupported() {
        throwUnsupportedOperation("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
    }

    public static void throwIntrinsicsException() {
        throw sanitize(new IntrinsicsException());
    }

    @Since(version = "1.4")
    public static void throwNullPointerNoMessage() {
        throw sanitize(new NullPointerException());
    }

    public static void throwIllegalArgumentNoMessage() {
        throw sanitize(new IllegalArgumentException());
    }

    public static void throwIllegalState() {
        throw sanitize(new IllegalStateException());
    }

    public static void throwAssertionErrorNoMessage() {
        throw sanitize(new AssertionError());
    }

    public static void throwUnsupported(String message) {
        throwUnsupportedOperation(message);
    }

    /**
     * The one thrower not passed through sanitize, so its stack trace keeps this class's frames.
     */
    public static void throwUnsupportedOperation(String message) {
        throw new UnsupportedOperationException(message);
    }

    // Names the first caller outside this class in the message.
    public static String nullParameterMessage(String argName) {
        // The first loop skips frames before this class, such as Thread.getStackTrace. The second
        // skips the run of this class's frames. For [getStackTrace, nullParameterMessage,
        // throwNullParameter, checkParameterIsNotNull, Foo.bar] the index ends at 4, naming
        // Foo.bar.
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        String thisName = IntrinsicsKt.class.getName();
        int index = 0;
        while (!stackTrace[index].getClassName().equals(thisName)) {
            index++;
        }
        while (stackTrace[index].getClassName().equals(thisName)) {
            index++;
        }

        StackTraceElement caller = stackTrace[index];
        String className = caller.getClassName();
        String methodName = caller.getMethodName();

        return "Parameter specified as non-null is null: method " + className + "." + methodName + ", parameter " + argName;
    }

    public static <T extends Throwable> T sanitize(T throwable) {
        // Trims using this class's name, so the trace begins at the code that called a helper.
        return trimStackTrace(throwable, IntrinsicsKt.class.getName());
    }

    // Drops every frame up to and including the last one of the given class.
    public static <T extends Throwable> T trimStackTrace(T throwable, String fqName) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int size = stackTrace.length;

        // Stays -1 when no frame matches, so the copy below keeps the whole trace. The scan finds
        // the last match anywhere in the trace, not just in a leading run.
        int lastSanitizedIndex = -1;
        for (int index = 0; index < size; index++) {
            StackTraceElement element = stackTrace[index];

            if (fqName.equals(element.getClassName())) {
                lastSanitizedIndex = index;
            }
        }

        // Example: frames [IntrinsicsKt, IntrinsicsKt, Foo, Main] give a last index of 1, so the
        // copy starts at 2 and keeps [Foo, Main].
        int from = lastSanitizedIndex + 1;
        // Replaces the trace on the same throwable, which is then returned so callers can write
        // throw sanitize(...).
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, from, size));

        return throwable;
    }

    /**
     * Returns only -1, 0 or 1 and never subtracts, so compare(Integer.MIN_VALUE, 1) gives -1 where
     * thisVal - anotherVal would wrap.
     */
    public static int compare(int thisVal, int anotherVal) {
        return thisVal < anotherVal ? -1 : thisVal == anotherVal ? 0 : 1;
    }

    public static int compare(long thisVal, long anotherVal) {
        return thisVal < anotherVal ? -1 : thisVal == anotherVal ? 0 : 1;
    }

    @Since(version = "1.1")
    public static boolean areEqual(Double arg1, double arg2) {
        // Null gives false. The unboxed values are compared with ==, so NaN never matches and 0.0
        // matches -0.0.
        return arg1 != null && arg1 == arg2;
    }

    @Since(version = "1.1")
    public static boolean areEqual(double arg1, Double arg2) {
        return arg2 != null && arg1 == arg2;
    }

    @Since(version = "1.1")
    public static boolean areEqual(Float arg1, float arg2) {
        return arg1 != null && arg1 == arg2;
    }

    @Since(version = "1.1")
    public static boolean areEqual(float arg1, Float arg2) {
        return arg2 != null && arg1 == arg2;
    }

    public static boolean areEqual(Object first, Object second) {
        // Both null counts as equal; otherwise the result is first.equals(second).
        return first == null ? second == null : first.equals(second);
    }

    @Since(version = "1.1")
    public static boolean areEqual(Double arg1, Double arg2) {
        // Both null gives true and exactly one null gives false. Comparing primitive values,
        // unlike Double.equals, treats NaN as unequal to itself and 0.0 as equal to -0.0.
        return arg1 == null
                ? arg2 == null
                : arg2 != null && arg1.doubleValue() == arg2.doubleValue();
    }

    @Since(version = "1.1")
    public static boolean areEqual(Float arg1, Float arg2) {
        return arg1 == null
                ? arg2 == null
                : arg2 != null && arg1.floatValue() == arg2.floatValue();
    }

    public static String stringPlus(String self, Object other) {
        // A null self becomes "null" through Java string conversion, e.g. stringPlus(null, 1)
        // gives "null1".
        return self + other;
    }

    @Since(version = "1.4")
    public static class VersionMarker {
    }
}
