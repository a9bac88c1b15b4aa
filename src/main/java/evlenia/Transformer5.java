package evlenia;

public interface Transformer5 {
    Object transform(HttpResponse resp);
}
