package evlenia;

public interface TaskCallback {

    void onComplete();

    void onResult(int attemptCount, Label result);
}
