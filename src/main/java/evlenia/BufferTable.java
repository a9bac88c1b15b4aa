/*
 * Reads two string fields through the inherited table accessors: slot offset 4 is the header and 6
 * is the footer. A zero offset is treated as an absent field and gives null.
 */
package evlenia;

import java.nio.ByteBuffer;

// 表中偏移 4、6 处各存一个字符串字段
public final class BufferTable extends Table {
  public BufferTable init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }
  public String getHeaderString() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public String getFooterString() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
}
