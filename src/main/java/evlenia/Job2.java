/*
 * Deprecated contract pairing an action with a readiness check.
 */
package evlenia;

@Deprecated
public interface  Job2 {


    void run();

    boolean isReady();

}
