package evlenia;

public class DefaultModel {
}
