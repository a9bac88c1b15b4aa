package evlenia;

import com.google.flatbuffers.FlatBufferBuilder;

/** FlatBuffers' table builder under the name the code uses (initFields/addVarInt/build are its startTable/addOffset/endTable). */
public class ByteBufferBuilder extends FlatBufferBuilder {
    public void initFields(int numFields) {
        startTable(numFields);
    }

    public void addVarInt(int field, int value, int defaultValue) {
        addOffset(field, value, defaultValue);
    }

    public int build() {
        return endTable();
    }
}
