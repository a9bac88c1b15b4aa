package evlenia;

public class TypeReference<T> {
}
