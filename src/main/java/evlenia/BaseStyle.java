package evlenia;

public class BaseStyle {
}
