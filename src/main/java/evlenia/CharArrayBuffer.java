/*
 * Collects chars one at a time into an array sized at construction, then copies out the filled
 * part through the Kotlin spread-builder base class.
 */
package evlenia;

import kotlin.jvm.internal.PrimitiveSpreadBuilder;

public final class CharArrayBuffer extends PrimitiveSpreadBuilder<char[]> {

    @NotNull public final char[] buffer;

    public CharArrayBuffer(int maxCapacity) {
        super(maxCapacity);
        buffer = new char[maxCapacity];
    }

    @Override public int getSize(@NotNull char[] chars) {
        return chars.length;
    }

    public final void appendChar(char ch) {
        char[] buffer = this.buffer;
        int len = getPosition();
        // The position moves before the store, and a write past maxCapacity throws
        // ArrayIndexOutOfBoundsException.
        setPosition(len + 1);
        buffer[len] = ch;
    }

    @NotNull public final char[] toCharArray() {
        return toArray(buffer, new char[size()]);
    }
}
