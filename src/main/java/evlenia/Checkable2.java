package evlenia;

public interface Checkable2 {
}
