/*
 * Three size constants, each built from the previous one: 512, 4096 and 8192.
 */
package evlenia;

public final class BufferSizes {
	public static final int SMALL = 512;
	public static final int MEDIUM = 8 * SMALL;
	public static final int LARGE = 2 * MEDIUM;
}
