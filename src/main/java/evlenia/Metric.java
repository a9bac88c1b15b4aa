/*
 * Mutable record of a labelled score with a count and a total, offering getters, setters and two
 * string renderings.
 */
package evlenia;

public class Metric {
    public String label;
    public double score;
    public int count;
    public int total;

    public Metric() {
    }

    public Metric(String label, double score, int count, int total) {
        this.label = label;
        this.score = score;
        this.count = count;
        this.total = total;
    }

    public String format() {
        // Arguments go in the order score, count, total, label, so the format string from
        // StringDecoder6 must take a double, two ints and a string in that order.
        return String.format(StringDecoder6.decode(new byte[]{}, new byte[]{}), Double.valueOf(score), Integer.valueOf(count), Integer.valueOf(total), label);
    }

    public void setLabel(String str) {
        this.label = str;
    }

    public void setCount(int i) {
        this.count = i;
    }

    public double getScore() {
        return this.score;
    }

    public void setTotal(int i) {
        this.total = i;
    }

    public void setScore(double d) {
        this.score = d;
    }

    public String getLabel() {
        return this.label;
    }

    public int getTotal() {
        return this.total;
    }

    @Override
    public String toString() {
        // Interleaves strings from StringDecoder6 with score, count, total and label, then closes
        // with a brace.
        return StringDecoder6.decode(new byte[]{}, new byte[]{}) + this.score + StringDecoder6.decode(new byte[]{}, new byte[]{}) + this.count + StringDecoder6.decode(new byte[]{}, new byte[]{}) + this.total + StringDecoder6.decode(new byte[]{}, new byte[]{}) + this.label + "}";
    }

    public int getCount() {
        return this.count;
    }
}
