/*
 * Holds a type code in bits 24 to 31 and a payload in bits 0 to 23 of one int. Factories shift
 * their arguments into place and getters mask them back out. write decodes a raw int by its type
 * byte and picks a ValueWriter method for it.
 */
package evlenia;

/**
 * Packs an operand as a type in the top byte and a payload in the lower bytes.
 */
public class Operand {
    public final int value;

    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_16 = 16;
    public static final int TYPE_17 = 17;
    public static final int TYPE_18 = 18;
    public static final int TYPE_19 = 19;
    public static final int TYPE_20 = 20;
    public static final int TYPE_21 = 21;
    public static final int TYPE_22 = 22;
    public static final int TYPE_23 = 23;
    public static final int TYPE_64 = 64;
    public static final int TYPE_65 = 65;
    public static final int TYPE_66 = 66;
    public static final int TYPE_67 = 67;
    public static final int TYPE_68 = 68;
    public static final int TYPE_69 = 69;
    public static final int TYPE_70 = 70;
    public static final int TYPE_71 = 71;
    public static final int TYPE_72 = 72;
    public static final int TYPE_73 = 73;
    public static final int TYPE_74 = 74;
    public static final int TYPE_75 = 75;

    public Operand(int value) {
        this.value = value;
    }

    public static Operand ofType(int type) {
        // The payload is zero, so type 64 gives 0x40000000.
        return new Operand(type << 24);
    }

    public static Operand of3(int type, int high, int mid) {
        // Arguments are not masked, so each must be below 256 to stay in its own byte; of3(17, 2,
        // 3) gives 0x11020300.
        return new Operand((type << 24) | (high << 16) | (mid << 8));
    }

    public static Operand of2(int type, int high) {
        return new Operand((type << 24) | (high << 16));
    }

    public static Operand ofShort(int value) {
        // Uses type 22 with the value from bit 16 upward. Only values below 256 leave the type
        // byte intact.
        return new Operand((22 << 24) | (value << 16));
    }

    public static Operand ofByte(int value) {
        // Uses type 23 with the value in bits 8 to 15 when it is below 256.
        return new Operand((23 << 24) | (value << 8));
    }

    public static Operand ofUnsignedShort(int value) {
        // Masking to 16 bits first means a negative value such as -1 becomes 0xFFFF, giving
        // 0x10FFFF00.
        return new Operand((16 << 24) | ((65535 & value) << 8));
    }

    public static Operand ofPair(int type, int low) {
        return new Operand((type << 24) | low);
    }

    public static Operand ofLong(int value) {
        // Uses type 66 with the value from bit 8 upward, so 5 gives 0x42000500.
        return new Operand((value << 8) | (66 << 24));
    }

    public int getType() {
        // The unsigned shift keeps types of 128 and above non-negative.
        return this.value >>> 24;
    }

    public int getSecondByte() {
        // 16711680 is 0xFF0000, which selects bits 16 to 23.
        return (this.value & 16711680) >> 16;
    }

    public int getThirdByte() {
        return (this.value & 16711680) >> 16;
    }

    public int getByte0() {
        return this.value & 255;
    }

    public int getByte1() {
        return (this.value & 65280) >> 8;
    }

    public int getShort() {
        // 16776960 is 0xFFFF00, which selects the 16 bits from bit 8 through bit 23.
        return (this.value & 16776960) >> 8;
    }

    public int getMidShort() {
        return (this.value & 16776960) >> 8;
    }

    public int getSignedShort() {
        // The cast to short sign-extends, so a payload of 0xFFFF reads as -1.
        return (short) ((this.value & 16776960) >> 8);
    }

    public int getValue() {
        return this.value;
    }

    // Dispatches an encoded operand to the writer according to its type byte.
    public static void write(int encoded, ValueWriter valueWriter) {
        int type = encoded >>> 24;
        // Types 0, 1 and 22 pass the top 16 bits, that is the type together with the next byte;
        // 0x16050000 writes 0x1605.
        if (type == 0 || type == 1) {
            valueWriter.writeInt16(encoded >>> 16);
        } else if (type == 16 || type == 17 || type == 18 || type == 23) {
            valueWriter.writeTyped(type, (encoded & 16776960) >> 8);
        } else if (type != 22) {
            switch (type) {
                case 19:
                case 20:
                case 21:
                    // Types 19 to 21 carry no payload, so only the type is written.
                    valueWriter.writeIndex(type);
                    return;
                default:
                    switch (type) {
                        case 66:
                        case 67:
                        case 68:
                        case 69:
                        case 70:
                            valueWriter.writeTyped(type, (encoded & 16776960) >> 8);
                            return;
                        default:
                            switch (type) {
                                case 71:
                                case 72:
                                case 73:
                                case 74:
                                case 75:
                                    // Types 71 to 75 are passed through whole as the raw int.
                                    valueWriter.writeRaw(encoded);
                                    return;
                                default:
                                    // Any other type, including 64 and 65, is rejected.
                                    throw new IllegalArgumentException();
                            }
                    }
            }
        } else {
            valueWriter.writeInt16(encoded >>> 16);
        }
    }
}
