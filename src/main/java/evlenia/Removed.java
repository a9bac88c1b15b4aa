/*
 * Immutable holder of one Element that prints as Removed[...], using the element's own toString.
 */
package evlenia;

public final class Removed {
	@NonNull
	@Embedded
	public final Element value;

	public Removed(@NonNull Element value) {
		this.value = value;
	}

	@NonNull
	@Override
	public String toString() {
		return "Removed[" + value + ']';
	}
}
