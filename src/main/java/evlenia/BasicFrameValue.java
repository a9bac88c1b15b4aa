/*
 * Represents the kind of value held in a JVM frame slot for ASM analysis, with shared constants
 * for the basic kinds and a null-typed EMPTY. Equality and hashing go by the wrapped Type, while
 * toString picks short labels by identity.
 */
package evlenia;

import org.objectweb.asm.Type;
import org.objectweb.asm.tree.analysis.Value;

public class BasicFrameValue implements Value {
    public static final BasicFrameValue EMPTY = new BasicFrameValue(null);
    public static final BasicFrameValue BOOLEAN = new BasicFrameValue(Type.BOOLEAN_TYPE);
    public static final BasicFrameValue INT = new BasicFrameValue(Type.INT_TYPE);
    public static final BasicFrameValue LONG = new BasicFrameValue(Type.LONG_TYPE);
    public static final BasicFrameValue DOUBLE = new BasicFrameValue(Type.DOUBLE_TYPE);
    public static final BasicFrameValue REFERENCE = new BasicFrameValue(Type.getObjectType("java/lang/Object"));
    public static final BasicFrameValue ARRAY = new BasicFrameValue(Type.VOID_TYPE);

    public final Type internalType;

    public BasicFrameValue(final Type type) {
        this.internalType = type;
    }

    @Override
    public int getSize() {
        // Long and double take two slots; every other type, EMPTY included, takes one.
        return internalType == Type.LONG_TYPE || internalType == Type.DOUBLE_TYPE
                ? 2
                : 1;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BasicFrameValue) {
            // A null-typed value equals only another null-typed value.
            if (internalType == null) {
                return ((BasicFrameValue)o).internalType != null ? false : true;
            }
            return internalType.equals(((BasicFrameValue)o).internalType);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return internalType == null ? 0 : internalType.hashCode();
    }

    public Type getInternalType() {
        return internalType;
    }

    /**
     * In ASM, sort 10 is OBJECT and sort 9 is ARRAY; EMPTY's null type gives false.
     */
    public boolean isReference() {
        // sorts 10 and 9 count as references
        return internalType != null && (internalType.getSort() == 10 || internalType.getSort() == 9);
    }

    @Override
    public String toString() {
        // Labels match by identity, so a separately built Object-typed value prints its descriptor
        // Ljava/lang/Object; rather than R, and INT prints I.
        if (this == EMPTY) {
            return ".";
        } else if (this == ARRAY) {
            return "A";
        } else if (this == REFERENCE) {
            return "R";
        } else {
            return internalType.getDescriptor();
        }
    }
}
