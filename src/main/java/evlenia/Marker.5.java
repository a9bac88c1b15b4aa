package evlenia;

public interface Marker {}
