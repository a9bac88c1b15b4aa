package evlenia;

public interface ErrorResult {
    boolean isCritical();
}
