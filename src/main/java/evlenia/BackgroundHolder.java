package evlenia;

public interface BackgroundHolder {
}
