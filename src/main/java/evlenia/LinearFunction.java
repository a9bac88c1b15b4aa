/*
 * Models straight lines in the plane as three sealed variants. Slope is y = slope * x + intercept
 * and is horizontal when slope is zero. VerticalLine is x = constant and cannot be evaluated.
 * Undefined is a shared instance that yields NaN. Static factories reject non-finite input, and
 * through() returns a LineBuilder that derives a line from one point plus either a slope or a
 * second point. inverse() reflects a line across y = x and caches the result in both directions,
 * so inverting twice returns the original object.
 */
package evlenia;

import com.google.common.base.Preconditions;
import com.google.common.primitives.Doubles;
import com.google.errorprone.annotations.Immutable;
import com.google.errorprone.annotations.concurrent.LazyInit;

/**
 * Линейная функция.
 */
@LocallyInstantiated
@Immutable
@Sealed
public abstract class LinearFunction {

    /**
     * Checks the argument with checkArgument, so NaN or an infinity throws
     * IllegalArgumentException.
     */
    public static LinearFunction vertical(final double x) {
        Preconditions.checkArgument(Doubles.isFinite(x));
        return new VerticalLine(x);
    }

	/**
	 * Always returns the same Undefined singleton.
	 */
	public static LinearFunction empty() {
		return Undefined.INSTANCE;
	}

    /**
     * Builds a Slope with slope 0, so evaluate returns y for every input.
     */
    public static LinearFunction horizontal(final double y) {
        Preconditions.checkArgument(Doubles.isFinite(y));
        return new Slope(0.0, y);
    }

    /**
     * The point is validated here, so LineBuilder can assume finite x0 and y0.
     */
    public static LineBuilder through(final double x0, final double y0) {
        Preconditions.checkArgument(Doubles.isFinite(x0) && Doubles.isFinite(y0));
        return new LineBuilder(x0, y0);
    }

	public abstract double evaluate(final double value);

	public abstract boolean isVertical();

	/**
	 * Implementations cache the inverse after the first call and return that same object on later
	 * calls.
	 */
	public abstract LinearFunction inverse();

	public abstract boolean isHorizontal();

	public abstract double slope();

	/**
	 * Evaluate and slope both return NaN, the variant is neither vertical nor horizontal, and it
	 * is its own inverse.
	 */
	public static final class Undefined extends LinearFunction {

        public static final Undefined INSTANCE = new Undefined();

		@Override
		public boolean isVertical() {
			return false;
		}

		@Override
		public boolean isHorizontal() {
			return false;
		}

		@Override
		public double evaluate(final double value) {
			return Double.NaN;
		}

		@Override
		public LinearFunction inverse() {
			return this;
		}

		@Override
		public double slope() {
			return Double.NaN;
		}

		@Override
		public String toString() {
			return "";
		}
	}

	public static final class VerticalLine extends LinearFunction {

        public final double xValue;
        /**
         * Stays null until inverse() first runs, unless the line was itself built as another
         * line's inverse, in which case it already holds that line.
         */
        @LazyInit
        @RetainedWith
        public LinearFunction inverseCache;

        public VerticalLine(final double xValue) {
            super();
            this.xValue = xValue;
            inverseCache = null;
        }

        public VerticalLine(final double xValue, final LinearFunction inverseCache) {
            super();
            this.xValue = xValue;
            this.inverseCache = inverseCache;
        }

		@Override
		public boolean isVertical() {
			return true;
		}

		@Override
		public boolean isHorizontal() {
			return false;
		}

		@Override
		public double evaluate(final double value) {
			// A vertical line has no single y for a given x, so evaluation is refused.
			throw new IllegalStateException();
		}

		@Override
		public LinearFunction inverse() {
            // The field is read once into a local, computed on first use and stored, so later
            // calls skip computeInverse.
            LinearFunction inverseCache = this.inverseCache;
            if (inverseCache == null) {
                inverseCache = computeInverse();
                this.inverseCache = inverseCache;
            }
            return inverseCache;
		}

		@Override
		public double slope() {
			throw new IllegalStateException();
		}

		@Override
		public String toString() {
			return String.format("", this.xValue);
		}

        public final LinearFunction computeInverse() {
            // Reflecting x = c gives the horizontal line y = c; passing this as the new line's
            // cache makes inverse().inverse() return this same object.
            return new Slope(0.0, this.xValue, this);
        }
	}

	public static final class Slope extends LinearFunction {

        public final double slope;
        public final double intercept;
        @LazyInit
        @RetainedWith
        public LinearFunction inverseCache;

        public Slope(final double slope, final double intercept) {
            super();
            this.slope = slope;
            this.intercept = intercept;
            this.inverseCache = null;
        }

        public Slope(final double slope, final double intercept, final LinearFunction inverseCache) {
            super();
            this.slope = slope;
            this.intercept = intercept;
            this.inverseCache = inverseCache;
        }

		@Override
		public boolean isVertical() {
			return false;
		}

        @Override
        public boolean isHorizontal() {
            // Uses exact comparison, so any nonzero slope, however tiny, counts as not horizontal.
            return this.slope == 0.0;
        }

        @Override
		public double evaluate(final double value) {
			// For example, slope 2 and intercept 1 evaluated at 3 give 2 * 3 + 1 = 7.
			return this.slope * value + this.intercept;
		}

		@Override
		public LinearFunction inverse() {
            LinearFunction inverseCache = this.inverseCache;
            if (inverseCache == null) {
                inverseCache = computeInverse();
                this.inverseCache = inverseCache;
            }
            return inverseCache;
		}

		@Override
		public double slope() {
			return this.slope;
		}

		@Override
		public String toString() {
			return String.format("", this.slope, this.intercept);
		}

        /**
         * Solving y = a*x + b for x gives slope 1/a and intercept -b/a. For slope 2 and intercept
         * 1 that is slope 0.5 and intercept -0.5, and evaluating it at 7 returns 3.
         */
        public final LinearFunction computeInverse() {
            final double a = this.slope;
            if (a != 0.0) {
                return new Slope(1 / a, -1 * this.intercept / a, this);
            } else {
                // A zero slope y = b reflects to the vertical line x = b, carrying this as its
                // cache.
                return new VerticalLine(this.intercept, this);
            }
        }
	}

	/**
	 * Строитель линий, проходящих через заданную точку.
	 */
	public static final class LineBuilder {

		public final double x0;
        public final double y0;

        public LineBuilder(final double x0, final double y0) {
			this.x0 = x0;
			this.y0 = y0;
		}

		/**
		 * Возвращает объект, представляющий наклонную прямую, проходящую через
		 * заданную точку и имеющую заданный угловой коэффициент.
		 */
		public LinearFunction withSlope(final double slope) {
			// Only NaN is rejected; a positive or negative infinite slope is accepted and means a
			// vertical line.
			Preconditions.checkArgument(!Double.isNaN(slope));

			if (Doubles.isFinite(slope)) {
				// Point (2, 5) with slope 3 gives intercept 5 - 2 * 3 = -1.
				final double intercept = this.y0 - this.x0 * slope;
				return new Slope(slope, intercept);
			} else {
				return new VerticalLine(this.x0);
			}
		}

		/**
		 * Возвращает объект, представляющий прямую, проходящую через две
		 * заданные точки.
		 * 
		 * @throws IllegalArgumentException
		 *             если координаты точек совпадают.
		 * @see #withSlope(double)
		 */
		public LinearFunction slopeTo(final double x1, final double y1) {
			// Throws on non-finite coordinates, matching the check on the starting point.
			Preconditions.checkArgument(Doubles.isFinite(x1) && Doubles.isFinite(y1));

			if (x1 != this.x0) {
				// From (1, 1) to (3, 5) the slope is 4 / 2 = 2, and withSlope then gives intercept
				// -1. If the quotient overflows to infinity, withSlope returns a vertical line
				// instead.
				final double slope = (y1 - this.y0) / (x1 - this.x0);
				return withSlope(slope);
			} else {
				// Equal x values give a vertical line only when the y values differ; identical
				// points throw IllegalArgumentException.
				Preconditions.checkArgument(y1 != this.y0);
				return new VerticalLine(this.x0);
			}
		}
	}

}
