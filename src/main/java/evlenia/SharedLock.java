/*
 * Holds one static object that code across the process can synchronize on.
 */
package evlenia;

public class SharedLock {

    public static Object lock = new Object();
}
