package evlenia;

/** Where Operand.write puts an encoded operand: a short, a type byte with a short, a byte, or an int. */
public interface ValueWriter {
    void writeInt16(int value);

    void writeTyped(int type, int value);

    void writeIndex(int value);

    void writeRaw(int value);
}
