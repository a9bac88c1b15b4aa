package evlenia;

public interface LoaderFactoryRegistry {
}
