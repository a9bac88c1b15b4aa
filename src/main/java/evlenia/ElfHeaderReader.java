/*
 * Reads a file header's fields at fixed byte offsets through a BufferParser, in the chosen byte
 * order. It then hands out section, segment and program-header readers built from the same parser
 * and this header.
 */
package evlenia;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfHeaderReader extends BufferTypes.FileHeader {

    public final BufferParser parser;

    public ElfHeaderReader(final boolean bigEndian, final BufferParser parser) throws IOException
    {
        this.bigEndian = bigEndian;
        this.parser = parser;
        // Eight bytes hold the widest field read here, a long. The order is set before any read so
        // values read through the buffer follow the requested endianness.
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Fixed byte offsets of the header fields
        type = parser.readShort(buffer, 16L);
        programHeaderOffset = parser.readLong(buffer, 32L);
        sectionHeaderOffset = parser.readLong(buffer, 40L);
        programHeaderEntrySize = parser.readShort(buffer, 54L);
        programHeaderCount = parser.readShort(buffer, 56L);
        sectionHeaderEntrySize = parser.readShort(buffer, 58L);
        sectionHeaderCount = parser.readShort(buffer, 60L);
        sectionNameIndex = parser.readShort(buffer, 62L);
    }

    @Override
    public BufferTypes.Section getSection(final int index) throws IOException
    {
        // Each call builds a new reader, and nothing is cached.
        return new ElfSection(parser, this, index);
    }

    @Override
    public BufferTypes.Segment getSegment(final long baseOffset, final int index) throws IOException
    {
        return new ElfSegment(parser, this, baseOffset, index);
    }

    @Override
    public BufferTypes.ProgramHeader getProgramHeader(final long index) throws IOException
    {
        return new ElfProgramHeader(parser, this, index);
    }
}
