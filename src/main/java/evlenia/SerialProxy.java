/*
 * Stands in for a date during Java serialization. It writes a one-byte type tag followed by the
 * date's own external form. On reading, readResolve swaps the proxy for the date that was read.
 */
package evlenia;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/** Serialized form of the calendar dates: a type byte, then the date's own external form (type 7: ThaiBuddhistDate). */
public final class SerialProxy implements Externalizable {
    private static final long serialVersionUID = 1L;
    private byte type;
    private Object object;

    public SerialProxy() {
    }

    public SerialProxy(byte type, Object object) {
        this.type = type;
        this.object = object;
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeByte(type);
        // Only type 7 has a body, so any other tag writes just its byte.
        if (type == 7) {
            ((ThaiBuddhistDate) object).writeExternal(out);
        }
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        type = in.readByte();
        // Any other tag leaves object null, so readResolve then returns null.
        if (type == 7) {
            object = ThaiBuddhistDate.readExternal(in);
        }
    }

    private Object readResolve() {
        return object;
    }
}
