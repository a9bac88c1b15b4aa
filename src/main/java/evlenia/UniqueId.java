/*
 * Builds an identifier for each instance: the constructor fills a 10-byte array with the time, a
 * shared sequence number and the process id, hex-encodes it, and formats slices of that hex with
 * an encoded local id. The fill methods write disjoint indices, so their call order leaves the
 * bytes unchanged.
 */
package evlenia;

import android.os.Process;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

public class UniqueId {
    /**
     * Shared by all instances; incremented atomically once per constructor call.
     */
    public static final AtomicLong sequence = new AtomicLong(0);
    public String uniqueId;

    public UniqueId(LocalIdSource types) {
        // Layout: 4 bytes seconds, 2 bytes millis, 2 bytes sequence, 2 bytes process id
        byte[] byteArray = new byte[10];
        fillTimestamp(byteArray);
        fillSequence(byteArray);
        fillProcessId(byteArray);
        // Needs at least 12 characters, or the substring below throws.
        String localIdSuffix = ByteEncoder.encodeId(types.getLocalId());
        // 20 hex characters: 0-12 time, 12-16 sequence, 16-20 process id.
        String timeID = HashUtils.toHexString(byteArray);
        uniqueId = String.format(Locale.US, "",
                timeID.substring(0, 12),
                timeID.substring(12, 16),
                timeID.subSequence(16, 20),
                localIdSuffix.substring(0, 12)
        ).toUpperCase(Locale.US);
    }

    /**
     * Keeps only the low 32 bits of input.
     */
    public static byte[] toIntBytes(long input) {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.putInt((int) input);
        buffer.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) buffer).position(0);
        return buffer.array();
    }

    /**
     * Keeps the low 16 bits, e.g. 999 gives bytes 0x03, 0xE7.
     */
    public static byte[] toShortBytes(long input) {
        ByteBuffer buffer = ByteBuffer.allocate(2);
        buffer.putShort((short) input);
        buffer.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) buffer).position(0);
        return buffer.array();
    }

    public final void fillTimestamp(byte[] byteArray) {
        long millis = new Date().getTime();
        long second = millis / 1000;
        long reminderMillis = millis % 1000;
        byte[] secondByte = UniqueId.toIntBytes(second);
        byteArray[0] = secondByte[0];
        byteArray[1] = secondByte[1];
        byteArray[2] = secondByte[2];
        byteArray[3] = secondByte[3];
        byte[] reminderMillisByte = UniqueId.toShortBytes(reminderMillis);
        byteArray[4] = reminderMillisByte[0];
        byteArray[5] = reminderMillisByte[1];
    }

    public final void fillProcessId(byte[] byteArray) {
        // Truncated to 16 bits, e.g. pid 70000 (0x11170) becomes 0x1170.
        short processId = Integer.valueOf(Process.myPid()).shortValue();
        byte[] processIdBytes = UniqueId.toShortBytes(processId);
        byteArray[8] = processIdBytes[0];
        byteArray[9] = processIdBytes[1];
    }

    public final void fillSequence(byte[] byteArray) {
        // Wraps within 16 bits: the 65536th id encodes as 0x0000.
        long sequenceId = sequence.incrementAndGet();
        byte[] sequenceIdBytes = UniqueId.toShortBytes(sequenceId);
        byteArray[6] = sequenceIdBytes[0];
        byteArray[7] = sequenceIdBytes[1];
    }

    @Override
    public String toString() {
        return uniqueId;
    }
}
