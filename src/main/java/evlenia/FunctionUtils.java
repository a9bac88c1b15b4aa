/*
 * Generic helpers that return their argument unchanged or return null.
 */
package evlenia;

@GwtCompatible
@Internal
public final class FunctionUtils {
	@NullableValue
	public static <T> T identity(@IgnorableReturnMarker T t) {
		return t;
	}
	
	@NullableValue
	public static <T> T nullValue() {
		return null;
	}
}
