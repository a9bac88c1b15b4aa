package evlenia;

public class EventLoopBase {
}
