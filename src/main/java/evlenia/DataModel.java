package evlenia;

/** A data model and its builder, as PairSource pairs them: bare types. */
public class DataModel {
    public static class Builder {
    }
}
