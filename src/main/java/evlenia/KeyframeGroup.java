/*
 * Bundles one header with four values in fixed, ordered slots. The five references are final, so a
 * group never changes which objects it holds once built, and each getter returns the matching
 * public field.
 */
package evlenia;

public class KeyframeGroup {

    public final KeyframeHeader header;
    public final KeyframeValue first;
    public final KeyframeValue second;
    public final KeyframeValue third;
    public final KeyframeValue fourth;

    /**
     * Stores the arguments as given, nulls included, with no checks.
     */
    public KeyframeGroup(KeyframeHeader header, KeyframeValue first, KeyframeValue second, KeyframeValue third, KeyframeValue fourth) {
        this.header = header;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public KeyframeValue getFourth() {
        return fourth;
    }

    public KeyframeValue getThird() {
        return third;
    }

    public KeyframeHeader getHeader() {
        return header;
    }

    public KeyframeValue getSecond() {
        return second;
    }

    public KeyframeValue getFirst() {
        return first;
    }
}
