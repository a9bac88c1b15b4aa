/*
 * Loads classes by name without initializing them, turning a missing class into a null result.
 * Messages print to standard error only while the static debug flag is on.
 */
package evlenia;

/** Class loading and debug output for the factory lookups. */
public final class ClassLoaderHelper {
    public static boolean debug = false;

    private ClassLoaderHelper() {}

    public static boolean isLoggable() {
        return debug;
    }

    public static void log(String message) {
        System.err.println(message);
    }

    public static Class<?> forName(String className, ClassLoader classLoader) {
        try {
            // Passing false means the class is loaded but not initialized, so its static
            // initializers do not run here.
            return Class.forName(className, false, classLoader);
        } catch (ClassNotFoundException e) {
            // A missing class is reported only when debug is true; the caller always receives null
            // and must test for it.
            if (isLoggable()) {
                log("Class " + className + " not found: " + e.getMessage());
            }
            return null;
        }
    }
}
