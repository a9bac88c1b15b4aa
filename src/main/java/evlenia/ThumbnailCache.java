package evlenia;

public class ThumbnailCache {
}
