/*
 * Declares four no-argument hooks for an animation's start, finish, cancel and repeat events.
 */
package evlenia;

public interface AnimationCallback {
    void onStart();

    void onFinish();

    void onCancel();

    void onRepeat();
}
