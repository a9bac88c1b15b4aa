/*
 * Compares a region of one character sequence against a region of another, with optional case
 * folding, using String's own regionMatches when both are Strings.
 */
package evlenia;

public class CharSequenceUtils {

	public static boolean regionMatches2(CharSequence charSequence, boolean ignoreCase, int thisStart, CharSequence otherBoundary, int otherStart, int length) {
		// Only when both arguments are Strings does it use the library call; any other
		// CharSequence goes through the manual loop below.
		if (!(charSequence instanceof String) || !(otherBoundary instanceof String)) {
			int index = thisStart;
			int otherIndex = otherStart;
			int remaining = length;
			do {
				int nextRemaining = remaining - 1;
				// The count is checked before any character is read, so a length of zero or less
				// returns true at once.
				if (remaining <= 0) {
					return true;
				}
				int nextIndex = index + 1;
				char charAt = charSequence.charAt(index);
				int nextOtherIndex = otherIndex + 1;
				char otherChar = otherBoundary.charAt(otherIndex);
				if (charAt != otherChar) {
					if (!ignoreCase) {
						return false;
					}
					// Both upper and lower case are compared because some characters match under
					// only one of the two mappings.
					if (Character.toUpperCase(charAt) != Character.toUpperCase(otherChar) && Character.toLowerCase(charAt) != Character.toLowerCase(otherChar)) {
						return false;
					}
				}
				index = nextIndex;
				otherIndex = nextOtherIndex;
				remaining = nextRemaining;
			} while (true);
		}
		return ((String) charSequence).regionMatches(ignoreCase, thisStart, (String) otherBoundary, otherStart, length);
	}
}
