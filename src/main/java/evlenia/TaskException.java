package evlenia;

/**
 * Checked exception with only the implicit constructor: no message and no cause.
 */
public class TaskException extends Exception {
}
