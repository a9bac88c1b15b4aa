/*
 * Encodes a path expression as bytes: a step-count byte, then one (type, value) byte pair per
 * step. parse turns text such as "[.*12;" into this layout through a ByteVector, and toString
 * renders the layout back as text. encodeTo copies the raw bytes into another ByteVector, or
 * writes a lone 0 for null. An instance reads a shared array starting at offset.
 */
package evlenia;

public final class CompiledPath {
    /**
     * Step kinds stored in the type byte of each pair. They match the codes parse emits and
     * toString switches on.
     */
    public static final int WILDCARD_STEP = 2;
    public static final int ARRAY_STEP = 0;
    public static final int INDEX_STEP = 3;
    public static final int NESTED_STEP = 1;
    /**
     * Backing array shared with the source. The path occupies data[offset] through data[offset +
     * 2*length].
     */
    public final byte[] data;
    public final int offset;

    public CompiledPath(byte[] data, int offset) {
        this.data = data;
        this.offset = offset;
    }

    /**
     * Step i's type byte sits at offset+1+2i, so with offset 0 step 2 is at index 5.
     */
    public int getType(int i) {
        return this.data[this.offset + 1 + (i * 2)];
    }

    /**
     * The value byte follows the type byte. parse writes 0 here for every kind except INDEX_STEP.
     */
    public int getValue(int i) {
        return this.data[this.offset + 2 + (i * 2)];
    }

    public int getLength() {
        return this.data[this.offset];
    }

    @Override
    public String toString() {
        // Capacity guess of two characters per step.
        int length = getLength();
        StringBuilder sb = new StringBuilder(length + length);
        for (int i = 0; i < length; i++) {
            switch (getType(i)) {
                case 0:
                    sb.append('[');
                    break;
                case 1:
                    sb.append('.');
                    break;
                case 2:
                    sb.append('*');
                    break;
                case 3:
                    // Index steps render as digits followed by ';', the same form parse reads
                    // back.
                    sb.append(getValue(i));
                    sb.append(';');
                    break;
                default:
                    // Reached only for type bytes outside 0..3.
                    throw new AssertionError();
            }
        }
        return sb.toString();
    }

    public static void encodeTo(CompiledPath compiledPath, ByteVector byteVector) {
        if (compiledPath == null) {
            byteVector.addByte(0);
        } else {
            // Copies the count byte plus two bytes per step, so a 3-step path copies 7 bytes. For
            // null, a single 0 looks the same as an empty path.
            byteVector.addBytes(compiledPath.data, compiledPath.offset, (compiledPath.data[compiledPath.offset] * 2) + 1);
        }
    }

    public static CompiledPath parse(String str) {
        if (str == null || str.length() == 0) {
            // Empty input gives null rather than a zero-step path.
            return null;
        }
        int length = str.length();
        ByteVector byteVector = new ByteVector(length);
        // Placeholder for the step count, filled in once all steps are added.
        byteVector.addByte(0);
        int i = 0;
        while (i < length) {
            int next = i + 1;
            char current = str.charAt(i);
            switch (current) {
                case '[':
                    byteVector.add(0, 0);
                    break;
                case '.':
                    byteVector.add(1, 0);
                    break;
                case '*':
                    byteVector.add(2, 0);
                    break;
                default:
                    // Any character other than '[', '.', '*' or a digit rejects the whole string.
                    if (current < '0' || current > '9') {
                        throw new IllegalArgumentException();
                    }
                    int value = current - '0';
                    // further digits follow until a ';' or the end of the string
                    while (next < length) {
                        char digit = str.charAt(next);
                        next++;
                        if (digit >= '0' && digit <= '9') {
                            // For "12;" the value goes 1, then 12. The ';' is consumed by next++,
                            // so the outer loop resumes after it.
                            value = (value * 10) + (digit - '0');
                        } else if (digit == ';') {
                            break;
                        } else {
                            throw new IllegalArgumentException();
                        }
                    }
                    byteVector.add(3, value);
                    break;
            }
            i = next;
        }
        // size includes the count byte, so integer division gives the step count. For "[.3", size
        // is 7 and the count is 3.
        byteVector.data[0] = (byte) (byteVector.size / 2);
        return new CompiledPath(byteVector.data, 0);
    }
}
