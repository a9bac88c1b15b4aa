package evlenia;

/** A yes/no check on one input (the upgrade dialog's button actions, the export checks, menu specs). */
public interface Condition<T> {
    boolean test(T input);
}
