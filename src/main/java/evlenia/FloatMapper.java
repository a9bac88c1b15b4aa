package evlenia;

public interface FloatMapper {
    MappedValue apply(float first, float second);
}
