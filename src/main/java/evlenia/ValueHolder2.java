package evlenia;

/**
 * Mutable box for one value. The no-argument constructor leaves value null, and the public field
 * lets callers bypass the accessors.
 */
public class ValueHolder2<T> {

    /** The current value. */
    public T value;

    /**
     * Constructs an empty ValueHolder2.
     */
    public ValueHolder2() {
    }

    /**
     * Constructs a ValueHolder2 with the given current value.
     * @param value the value to set initially
     */
    public ValueHolder2(T value) {
        this.value = value;
    }

    /**
     * Returns the current value.
     * @return the current value
     */
    public T getValue() {
        return value;
    }

    /**
     * Sets the new value.
     * @param value the new value
     */
    public void setValue(T value) {
        this.value = value;
    }

}
