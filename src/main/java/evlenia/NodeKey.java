package evlenia;

public interface NodeKey {
}
