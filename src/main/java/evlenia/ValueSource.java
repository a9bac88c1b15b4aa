package evlenia;

public interface ValueSource extends MessageOrBuilder {
    long getValue();
}
