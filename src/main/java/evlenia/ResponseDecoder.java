/*
 * Decodes a framed binary response and applies the record inside it to the inherited store.
 * handleResponse reads a header, a payload length and a CRC32, then reads the payload, and passes
 * it to parse only when the checksum matches. parse unwraps the payload through an
 * XorInflaterInputStream keyed with 0x6b and reads one frame. It then builds an EntryRecord with
 * parseEntry and updates the store's summary, size, identifier and title. Results come back as
 * DownloadResult, with -3 for failure and 0 for success.
 */
package evlenia;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;

public class ResponseDecoder extends FrameBase {

  public final DownloadResult parse(byte[] cityData) {
    // Stays 1 unless the title is empty, or the store allows title updates and priority bit 0 is
    // clear; a non-empty title on a store that does not report isTitleUpdatable is still applied.
    int applyTitle = 1;
    DownloadResult status;
    XorInflaterInputStream raw = new XorInflaterInputStream(
        new ByteArrayInputStream(cityData), (byte) 0x6b);
    try {
      byte[] bytes = FrameReader.readFrame(raw);
      ByteBuffer buffer = ByteBuffer.wrap(bytes);
      EntryRecord entryRecord = parseEntry(buffer);

      if (entryRecord == null) {
        status = new DownloadResult(-3);
      } else {
        store.setSummary(entryRecord.summary);
        // Size is written only when the record's size is positive and the store has none yet, so a
        // size already in the store is kept.
        if (entryRecord.size > 0 && store.getSize() <= 0) {
          store.setSize(entryRecord.size);
        }

        String identifierString = entryRecord.identifier;
        final int KEY_7 = 2;
        // Bit 1 of priority (value 2) forces an identifier change; for example priority 3 sets
        // both this bit and the title bit.
        boolean forceIdentifier = (KEY_7 & entryRecord.priority) == KEY_7;
        if (!TextUtils.isEmpty(identifierString)) {
          String identifierString2 = store.getIdentifier();
          boolean isCurrent = false;
          if (store.currentIdentifier.equals(identifierString2)) {
            isCurrent = true;
          }
          // When the store's identifier equals currentIdentifier, any different non-empty
          // identifier replaces it; otherwise a replacement happens only when the force bit is
          // set.
          if (isCurrent ? !identifierString.equals(identifierString2) : forceIdentifier) {
            store.setIdentifier(identifierString);
          }
        }

        String title = entryRecord.title;
        // Bit 0 of priority (value 1) allows a title update on stores that report
        // isTitleUpdatable.
        boolean setTitle = (entryRecord.priority & 1)
                          == 1;
        if (!TextUtils.isEmpty(title)) {
          if (store.isTitleUpdatable()) {
            applyTitle = setTitle ? 1 : 0;
          }
        } else {
          applyTitle = 0;
        }

        if (applyTitle != 0) {
          store.setTitle(title);
        }
        status = new DownloadResult(0, 200);
      }
    } catch (Exception e) {
      // Any failure in reading the frame, parsing or updating the store becomes -3, still with
      // code 200.
      status = new DownloadResult(-3, 200);
    } finally {
      // Errors while closing are ignored so they cannot replace the status already computed.
      try {
        raw.close();
      } catch (IOException ioException) {
      }
    }

    return status;
  }

  @Override
  public DownloadResult handleResponse(final ApiResult response) {
    // The default is -3 with the HTTP code; it is returned unchanged when the marker or checksum
    // does not match or when any read throws.
    DownloadResult result = new DownloadResult(-3, response.getCode());
    ResponseSource source = response.getBody().source();
    try {
      // Skips two leading bytes; the byte after them must be 9 for the payload to be read.
      source.readShort();
      byte marker = source.readByte();
      if (marker == 9) {
        int length = source.readInt();
        // The second int is the expected CRC32. Both it and the int-cast checksum are signed
        // 32-bit values, so the comparison below works even for checksums with the high bit set.
        long statusLength = source.readInt();
        byte[] cityData = readBytes(source, length);

        long latency = System.currentTimeMillis() - response.getStartTime();
        long uLatencyMs = Math.max(latency, 1L);
        CRC32 crc32 = new CRC32();
        crc32.update(cityData);
        int checksum = (int) crc32.getValue();
        if (checksum == statusLength) {
          result = parse(cityData);
          // parse reports 200 on success; this replaces it with the real response code.
          result.statusCode = response.getCode();
        }
      }
    } catch (Exception e) {
    }

    return result;
  }

  private static byte[] readBytes(ResponseSource source, int length) throws Exception {
    // A negative length is rejected before any buffer is allocated.
    if (length < 0) {
      throw new IOException("Invalid length: " + length);
    }
    // The starting capacity is capped at 8192, so a large declared length does not reserve all of
    // its memory up front.
    ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, 8192));
    byte[] chunk = new byte[8192];
    int remaining = length;
    while (remaining > 0) {
      int count = Math.min(remaining, chunk.length);
      // Full chunks reuse one buffer, and the last partial chunk gets an array of exactly its
      // size, so readFully reads no more than the bytes that remain; for example length 20000
      // reads 8192, 8192, then 3616.
      byte[] part = count == chunk.length ? chunk : new byte[count];
      source.readFully(part);
      out.write(part, 0, count);
      remaining -= count;
    }
    return out.toByteArray();
  }

  public EntryRecord parseEntry(java.nio.ByteBuffer buff) {
    // A root table without the nested table yields null, which parse turns into -3.
    RootTable filterObjectTable = RootTable.fromBuffer(buff);
    EntryTable entryConfigurationTable = filterObjectTable.getNestedTable();
    if (entryConfigurationTable == null) {
      return null;
    }

    // The record takes title, summary, identifier, size, priority and cvid in that order; the
    // getters read fixed table offsets.
    String title = entryConfigurationTable.getStringAt6();
    String summary = entryConfigurationTable.getStringAt4();
    String identifier = entryConfigurationTable.getStringAt8();
    long size = entryConfigurationTable.getLongAt10();
    short priority = entryConfigurationTable.getShortAt12();
    String cvid = entryConfigurationTable.getStringAt14();
    EntryRecord record = new EntryRecord(title, summary, identifier, size, priority, cvid);
    return record;
  }
}
