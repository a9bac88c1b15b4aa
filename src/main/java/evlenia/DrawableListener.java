package evlenia;

public interface DrawableListener {
}
