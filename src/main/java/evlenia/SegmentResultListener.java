package evlenia;

public interface SegmentResultListener<R> extends ResultCallback<R>, SegmentListener {
}
