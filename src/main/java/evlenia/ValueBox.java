/*
 * An immutable holder for one object value, which may be null.
 */
package evlenia;

public final class ValueBox {
    @MaybeNull
    @Serialized
    public final Object value;
    public ValueBox(@MaybeNull Object value) {
        this.value = value;
    }

}
