package evlenia;

import java.math.RoundingMode;

/**
 * Guava's ToDoubleRounder (package-private there): rounds a number type to a double in the given mode,
 * from an arbitrary rounding and an exact comparison (BigDecimalUtils.BigDecimalOps).
 */
public abstract class DoubleRounder<X extends Number & Comparable<X>> {
    public abstract double toDouble(X x);

    public abstract int sign(X x);

    public abstract X fromDouble(double d, RoundingMode mode);

    public abstract X subtract(X a, X b);

    public final double roundToDouble(X x, RoundingMode mode) {
        double rounded = toDouble(x);
        // An infinite first rounding means x lies beyond the finite doubles. Modes that round
        // toward zero or to nearest clamp to plus or minus MAX_VALUE, FLOOR and CEILING pick their
        // side, UP keeps the infinity and UNNECESSARY throws.
        if (Double.isInfinite(rounded)) {
            switch (mode) {
                case DOWN:
                case HALF_EVEN:
                case HALF_DOWN:
                case HALF_UP:
                    return Double.MAX_VALUE * sign(x);
                case FLOOR:
                    return rounded == Double.POSITIVE_INFINITY ? Double.MAX_VALUE : Double.NEGATIVE_INFINITY;
                case CEILING:
                    return rounded == Double.POSITIVE_INFINITY ? Double.POSITIVE_INFINITY : -Double.MAX_VALUE;
                case UP:
                    return rounded;
                default:
                    throw new ArithmeticException(x + " cannot be represented precisely as a double");
            }
        }
        // The back-conversion is exact, and cmp is positive when x lies above rounded. Example
        // with X = BigInteger and x = 2^53+1: rounded is 2^53 and cmp is 1, so FLOOR gives 2^53
        // and CEILING gives 2^53+2.
        X roundedAsX = fromDouble(rounded, RoundingMode.UNNECESSARY);
        int cmp = x.compareTo(roundedAsX);
        switch (mode) {
            case UNNECESSARY:
                if (cmp != 0) {
                    throw new ArithmeticException("rounding necessary");
                }
                return rounded;
            case FLOOR:
                return cmp >= 0 ? rounded : Math.nextDown(rounded);
            case CEILING:
                return cmp <= 0 ? rounded : Math.nextUp(rounded);
            case DOWN:
                // DOWN acts as FLOOR for x of zero or more and as CEILING for negative x; UP does
                // the reverse.
                return sign(x) >= 0 ? (cmp >= 0 ? rounded : Math.nextDown(rounded)) : (cmp <= 0 ? rounded : Math.nextUp(rounded));
            case UP:
                return sign(x) >= 0 ? (cmp <= 0 ? rounded : Math.nextUp(rounded)) : (cmp >= 0 ? rounded : Math.nextDown(rounded));
            default:
                // The half modes first bracket x between floor and ceiling; if the two are equal,
                // rounded was exact.
                double floor = cmp >= 0 ? rounded : Math.nextDown(rounded);
                double ceiling = cmp <= 0 ? rounded : Math.nextUp(rounded);
                if (floor == ceiling) {
                    return rounded;
                }
                // Next to MAX_VALUE the other neighbour is infinite and cannot be converted back
                // to X, so the finite side is taken.
                if (Double.isInfinite(ceiling)) {
                    return floor;
                }
                if (Double.isInfinite(floor)) {
                    return ceiling;
                }
                X floorAsX = cmp >= 0 ? roundedAsX : fromDouble(floor, RoundingMode.FLOOR);
                X ceilingAsX = cmp <= 0 ? roundedAsX : fromDouble(ceiling, RoundingMode.CEILING);
                // Compares x's distance to each neighbour and returns the nearer one; a tie is
                // left to the mode. For 2^53+1 both distances are 1.
                int diff = subtract(x, floorAsX).compareTo(subtract(ceilingAsX, x));
                if (diff != 0) {
                    return diff < 0 ? floor : ceiling;
                }
                if (mode == RoundingMode.HALF_EVEN) {
                    // HALF_EVEN picks the neighbour whose lowest mantissa bit is 0, which is 2^53
                    // in the example.
                    return (Double.doubleToRawLongBits(floor) & 1L) == 0 ? floor : ceiling;
                }
                // HALF_DOWN moves toward zero (the floor for positive x) and HALF_UP away from it,
                // so a positive 2^53+1 gives 2^53+2 under HALF_UP.
                return (mode == RoundingMode.HALF_DOWN) == (sign(x) >= 0) ? floor : ceiling;
        }
    }
}
