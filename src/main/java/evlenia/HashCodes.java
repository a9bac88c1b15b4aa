/*
 * Static helpers that turn primitive values into an int by passing them to UnsignedInt.wrap or
 * UnsignedMath.doubleToUnsignedInt.
 */
package evlenia;

public final class HashCodes {
	@InlineOnly
	@WasExperimental(markerClass = ExperimentalUnsigned.class)
	@SinceVersion(version = "1.5")
	public static final int hashLong(long a) {
		// The (int) cast keeps only the low 32 bits before wrapping, so 0x1_0000_0005L yields the
		// same result as 5.
		return UnsignedInt.wrap((int) a);
	}

	@InlineOnly
	@WasExperimental(markerClass = ExperimentalUnsigned.class)
	@SinceVersion(version = "1.5")
	public static final int hashFloat(float a) {
		// The float is widened to double, so it goes through the same conversion as hashDouble.
		return UnsignedMath.doubleToUnsignedInt(a);
	}

	@InlineOnly
	@WasExperimental(markerClass = ExperimentalUnsigned.class)
	@SinceVersion(version = "1.5")
	public static final int hashShort(short a) {
		// The short is sign-extended to int before wrapping, so (short) -1 arrives as -1, not
		// 65535.
		return UnsignedInt.wrap(a);
	}

	@InlineOnly
	@WasExperimental(markerClass = ExperimentalUnsigned.class)
	@SinceVersion(version = "1.5")
	public static final int hashByte(byte a) {
		// The byte is sign-extended in the same way, so (byte) -1 arrives as -1.
		return UnsignedInt.wrap(a);
	}

	@InlineOnly
	@WasExperimental(markerClass = ExperimentalUnsigned.class)
	@SinceVersion(version = "1.5")
	public static final int hashDouble(double a) {
		return UnsignedMath.doubleToUnsignedInt(a);
	}

	@InlineOnly
	@WasExperimental(markerClass = ExperimentalUnsigned.class)
	@SinceVersion(version = "1.5")
	public static final int hashInt(int a) {
		return UnsignedInt.wrap(a);
	}

}
