/*
 * Reads fields from a FlatBuffers table held in a ByteBuffer at position bb_pos. __offset finds a
 * field through the table's vtable, and the indirect and vector helpers follow 32-bit relative
 * offsets. __string decodes UTF-8 into a reused per-thread CharBuffer. Static helpers compare
 * stored strings bytewise and check the four-byte file identifier.
 */
package evlenia;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;

public class Table {
  /**
   * Boxes the ints so a Comparator can be used; with compareElements returning 0, stable object
   * sorting leaves the order unchanged.
   */
  public void sort(final int[] array, final ByteBuffer bb2) {
    Integer[] objects = new Integer[array.length];
    for (int k = 0; k < array.length; k++) objects[k] = array[k];
    java.util.Arrays.sort(objects, new java.util.Comparator<Integer>() {
      @Override
      public int compare(Integer o1, Integer o2) {
        return compareElements(o1, o2, bb2);
      }
    });
    for (int i = 0; i < array.length; i++) array[i] = objects[i];
  }

  public int compareElements(Integer o1, Integer o2, ByteBuffer bb2) { return 0; }

  public ByteBuffer bb;
  public int bb_pos;

  /**
   * The int at bb_pos is a signed distance back to the vtable, whose first short is its size in
   * bytes. A vtable_offset at or past that size, or a stored 0, yields 0 for an absent field. For
   * example, a 6-byte vtable gives 0 for vtable_offset 6.
   */
  public int __offset(int vtable_offset) {
    int vtable = bb_pos - bb.getInt(bb_pos);
    return vtable_offset < bb.getShort(vtable) ? bb.getShort(vtable + vtable_offset) : 0;
  }

  public static int __offset(int vtable_offset, int offset, ByteBuffer bb) {
    int vtable = bb.capacity() - offset;
    return bb.getShort(vtable + vtable_offset - bb.getInt(vtable)) + vtable;
  }

  public int __indirect(int offset) {
    return offset + bb.getInt(offset);
  }

  public static int __indirect(int offset, ByteBuffer bb) {
    return offset + bb.getInt(offset);
  }

  /**
   * Follows the stored offset to a 4-byte length and that many UTF-8 bytes, decoding them on a
   * little-endian duplicate so bb's own position and limit stay untouched.
   */
  public String __string(int offset) {
    offset += bb.getInt(offset);
    CharBuffer temp;
    int length = bb.getInt(offset);
    CharsetDecoder decoder = DECODER.get();
    decoder.reset();
    ByteBuffer byteBuffer = bb.duplicate().order(ByteOrder.LITTLE_ENDIAN);
    ((Buffer) byteBuffer).position(offset + 4);
    ((Buffer) byteBuffer).limit(offset + 4 + length);
    // UTF-8 decoding yields at most one char per byte, so a 10-byte string needs a 10-char buffer;
    // the thread's buffer is replaced only when too small.
    int required = (int)(length * decoder.maxCharsPerByte());
    temp = CHAR_BUFFER.get();
    if (temp == null || temp.capacity() < required) {
      temp = CharBuffer.allocate(required);
      CHAR_BUFFER.set(temp);
    }
    CharBuffer dst = temp;
    ((Buffer) dst).clear();

    CoderResult cr;
    try {
    cr = decoder.decode(byteBuffer, dst, true);

    // Malformed input stops decoding before all bytes are consumed, and the resulting coding
    // exception is rethrown as an Error.
    if (!cr.isUnderflow()) {
      cr.throwException();
    }
    } catch (CharacterCodingException e) {
      throw new Error(e);
    }

    ((Buffer) dst).flip();
    return dst.toString();

  }

  public static final ThreadLocal<CharsetDecoder> DECODER = new ThreadLocal<CharsetDecoder>() {
    @Override
    public CharsetDecoder initialValue() {
      return Charset.forName("UTF-8").newDecoder();
    }
  };
  public static final ThreadLocal<java.nio.charset.Charset> CHARSET = new ThreadLocal<java.nio.charset.Charset>() {
    @Override
    public java.nio.charset.Charset initialValue() {
      return Charset.forName("UTF-8");
    }
  };
  public static final ThreadLocal<CharBuffer> CHAR_BUFFER = new ThreadLocal<>();

  public int __vector_len(int offset) {
    offset += bb_pos;
    offset += bb.getInt(offset);
    return bb.getInt(offset);
  }

  public int __vector(int offset) {
    offset += bb_pos;
    return offset + bb.getInt(offset) + 4; // data starts after the length
  }

  // Little-endian view of a vector's elements, or null when the field is absent
  public ByteBuffer __vector_as_bytebuffer(int vector_offset, int elem_size) {
    int o = __offset(vector_offset);
    if (o == 0) return null;
    ByteBuffer byteBuffer = bb.duplicate().order(ByteOrder.LITTLE_ENDIAN);
    int vectorstart = __vector(o);
    ((Buffer) byteBuffer).position(vectorstart);
    ((Buffer) byteBuffer).limit(vectorstart + __vector_len(o) * elem_size);
    return byteBuffer;
  }

  public Table __union(Table obj, int offset) {
    offset += bb_pos;
    obj.bb_pos = offset + bb.getInt(offset);
    obj.bb = bb;
    return obj;
  }

  /**
   * Compares bytes 4 to 7 past the buffer position, after the root offset, with the identifier's
   * four characters.
   */
  public static boolean __has_identifier(ByteBuffer bb, String ident) {
    if (ident.length() != 4) throw new AssertionError("FlatBuffers: file identifier must be length 4");
    for (int i = 0; i < 4; i++) {
      if (ident.charAt(i) != (char)bb.get(bb.position() + 4 + i)) return false;
    }
    return true;
  }

  /**
   * Bytes compare as signed values, so bytes from 0x80 up sort before ASCII; when one string is a
   * prefix of the other, the shorter comes first, as ab against abc gives -1.
   */
  public static int compareStrings(int offset_1, int offset_2, ByteBuffer bb) {
    offset_1 += bb.getInt(offset_1);
    offset_2 += bb.getInt(offset_2);
    int len_1 = bb.getInt(offset_1);
    int len_2 = bb.getInt(offset_2);
    int startPos_1 = offset_1 + 4;
    int startPos_2 = offset_2 + 4;
    int len = Math.min(len_1, len_2);
    for(int i = 0; i < len; i++) {
      if (bb.get(i + startPos_1) != bb.get(i + startPos_2))
        return bb.get(i + startPos_1) - bb.get(i + startPos_2);
    }
    return len_1 - len_2;
  }

  public static int compareStrings(int offset_1, byte[] key, ByteBuffer bb) {
    offset_1 += bb.getInt(offset_1);
    int len_1 = bb.getInt(offset_1);
    int len_2 = key.length;
    int startPos_1 = offset_1 + 4;
    int len = Math.min(len_1, len_2);
    for (int i = 0; i < len; i++) {
      if (bb.get(i + startPos_1) != key[i])
        return bb.get(i + startPos_1) - key[i];
    }
    return len_1 - len_2;
  }

  public ByteBuffer getByteBuffer() {
    return this.bb;
  }
}
