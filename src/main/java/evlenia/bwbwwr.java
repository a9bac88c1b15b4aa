package evlenia;

import com.google.flatbuffers.FlatBufferBuilder;

/** FlatBuffers' builder under the obfuscated names TableWriter calls (each hands on to the builder's own). */
public class bwbwwr extends FlatBufferBuilder {
    public void erroue(int numFields) {
        startTable(numFields);
    }

    public int uetubtr() {
        return endTable();
    }

    public void bobrb(int field, int offset, int defaultValue) {
        addOffset(field, offset, defaultValue);
    }

    public void rto(int field, int value, int defaultValue) {
        addInt(field, value, defaultValue);
    }

    public void trbews(int field, long value, long defaultValue) {
        addLong(field, value, defaultValue);
    }

    public void rob(int field, short value, int defaultValue) {
        addShort(field, value, defaultValue);
    }

    public void tbrt(int field, boolean value, boolean defaultValue) {
        addBoolean(field, value, defaultValue);
    }

    public void ewrb(int elemSize, int numElems, int alignment) {
        startVector(elemSize, numElems, alignment);
    }

    public void tsboo(int value) {
        addInt(value);
    }

    public int rbw() {
        return endVector();
    }
}
