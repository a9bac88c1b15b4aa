package evlenia;

// Marker type that selects CounterPair's three-argument constructor.
public class PairAccessToken {
}
