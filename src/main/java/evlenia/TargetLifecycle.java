package evlenia;

public interface TargetLifecycle {
}
