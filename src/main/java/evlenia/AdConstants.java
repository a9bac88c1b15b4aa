/*
 * Holds twenty-four string constants, KEY_1 to KEY_24, each decoded once by TextDecoder.decode
 * from a pair of byte arrays when the class is first initialized. Because the fields are static
 * final, the decode calls run in declaration order during class loading, and every later read
 * returns the cached string without decoding again. Code that reads any of these keys triggers
 * that initialization on first access.
 */
package evlenia;

import org.jetbrains.annotations.Nullable;

public class AdConstants {

	/**
	 * Each constant passes its own two arrays to TextDecoder.decode, and the result is fixed for
	 * the life of the class.
	 */
	public static final String KEY_1 = TextDecoder.decode(new byte[]{}, new byte[]{});
	public static final String KEY_2 = TextDecoder.decode(new byte[]{}, new byte[]{});
	public static final String KEY_3 = TextDecoder.decode(new byte[]{}, new byte[]{});
	public static final String KEY_4 = TextDecoder.decode(new byte[]{}, new byte[]{});
	public static final String KEY_5 = TextDecoder.decode(new byte[]{}, new byte[]{});
	public static final String KEY_6 = TextDecoder.decode(new byte[]{}, new byte[]{});
	public static final String KEY_7 = TextDecoder.decode(new byte[]{}, new byte[]{});
	public static final String KEY_8 = TextDecoder.decode(new byte[]{}, new byte[]{});
	public static final String KEY_9 = TextDecoder.decode(new byte[]{}, new byte[]{});
	public static final String KEY_10 = TextDecoder.decode(new byte[]{}, new byte[]{});
	public static final String KEY_11 = TextDecoder.decode(new byte[]{}, new byte[]{});
	public static final String KEY_12 = TextDecoder.decode(new byte[]{}, new byte[]{});
	public static final String KEY_13 = TextDecoder.decode(new byte[]{}, new byte[]{});
	public static final String KEY_14 = TextDecoder.decode(new byte[]{}, new byte[]{});
	public static final String KEY_15 = TextDecoder.decode(new byte[]{}, new byte[]{});
	public static final String KEY_16 = TextDecoder.decode(new byte[]{}, new byte[]{});
	public static final String KEY_17 = TextDecoder.decode(new byte[]{}, new byte[]{});
	public static final String KEY_18 = TextDecoder.decode(new byte[]{}, new byte[]{});
	public static final String KEY_19 = TextDecoder.decode(new byte[]{}, new byte[]{});
	@Nullable
	public static final String KEY_20 = TextDecoder.decode(new byte[]{}, new byte[]{});
	@Nullable
	public static final String KEY_21 = TextDecoder.decode(new byte[]{}, new byte[]{});
	@Nullable
	public static final String KEY_22 = TextDecoder.decode(new byte[]{}, new byte[]{});
	@Nullable
	public static final String KEY_23 = TextDecoder.decode(new byte[]{}, new byte[]{});
	@Nullable
	public static final String KEY_24 = TextDecoder.decode(new byte[]{}, new byte[]{});
	
}
