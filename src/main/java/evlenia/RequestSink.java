package evlenia;

public interface RequestSink {
}
