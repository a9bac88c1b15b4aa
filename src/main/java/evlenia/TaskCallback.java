/*
 * Callback with a completion signal and a result that carries an attempt count and an ASM Label.
 */
package evlenia;

import org.objectweb.asm.Label;

public interface TaskCallback {

    void onComplete();

    void onResult(int attemptCount, Label result);
}
