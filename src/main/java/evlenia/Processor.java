/*
 * Single-method contract that transforms an object and may fail with TaskException.
 */
package evlenia;

public interface Processor {
    Object process(Object object) throws TaskException;
}
