package evlenia;

public interface ConnectionMetrics {
}
