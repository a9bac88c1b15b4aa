package evlenia;

public interface Listener2<T> {

    void onStart(Source<T> source);

    void onFinish(Source<T> source, ErrorCallback callback);

}
