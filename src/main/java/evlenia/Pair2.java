package evlenia;

/** Two values taken together (PairSource's pairs): a bare type. */
public class Pair2<A, B> {
}
