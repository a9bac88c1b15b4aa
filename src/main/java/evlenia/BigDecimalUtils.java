/*
 * Rounds a BigDecimal to a double by handing DoubleRounder the BigDecimal operations it needs
 * (sign, conversion both ways and subtraction) through one shared stateless instance.
 */
package evlenia;

import java.math.BigDecimal;
import java.math.RoundingMode;

@PlatformSpecific
@CollectionApi
public class BigDecimalUtils {

    public static double roundToDouble(BigDecimal bigDecimal, RoundingMode mode) {
        return BigDecimalOps.INSTANCE.roundToDouble(bigDecimal, mode);
    }

    public static class BigDecimalOps extends DoubleRounder<BigDecimal> {

        /**
         * A single instance serves every call, since the class holds no state.
         */
        public static final BigDecimalOps INSTANCE = new BigDecimalOps();

        @Override
        public int sign(BigDecimal bigDecimal) {
            return bigDecimal.signum();
        }

        @Override
        public double toDouble(BigDecimal bigDecimal) {
            return bigDecimal.doubleValue();
        }

        @Override
        public BigDecimal fromDouble(double value, RoundingMode mode) {
            // new BigDecimal(double) gives the exact binary value of the double, for example 0.1
            // becomes 0.1000000000000000055511151231257827….
            return new BigDecimal(value);
        }

        @Override
        public BigDecimal subtract(BigDecimal lhs, BigDecimal rhs) {
            return lhs.subtract(rhs);
        }
    }
}
