package evlenia;

public interface PathBuilder {
}
