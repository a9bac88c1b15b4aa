/*
 * Metric subclass that passes all four constructor arguments unchanged and adds nothing.
 */
package evlenia;

public class ScaledUnit extends Metric {

    public ScaledUnit(String name, double multiplier, int numerator, int denominator) {
        super(name, multiplier, numerator, denominator);
    }
}
