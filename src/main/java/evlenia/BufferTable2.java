/*
 * Reads two optional string fields from a table located by init in a ByteBuffer; absent fields
 * return null.
 */
package evlenia;

import java.nio.ByteBuffer;

public final class BufferTable2 extends Table {
  public String getName() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public String getDescription() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }

  public BufferTable2 init(int _i, ByteBuffer _bb) {
    bb_pos = _i;
    bb = _bb;
    return this;
  }
}
