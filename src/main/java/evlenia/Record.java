/*
 * Reads optional fields of a table stored in a ByteBuffer. Each getter finds its slot through
 * __offset and reads at that offset plus bb_pos. An offset of 0 marks an absent field, so string
 * getters then return null and numeric ones return 0.
 */
package evlenia;

import java.nio.ByteBuffer;

public final class Record extends evlenia.Table {
  public String getStringAt6() {
    int o = this.__offset(6);
    return o != 0 ? this.__string(o + this.bb_pos) : null;
  }
  public short getShortAt12() {
    int o = this.__offset(12);
    return o != 0 ? this.bb.getShort(o + this.bb_pos) : 0;
  }
  public String getStringAt14() {
    int o = this.__offset(14);
    return o != 0 ? this.__string(o + this.bb_pos) : null;
  }
  /**
   * Must run before any getter, since each getter reads the bb and bb_pos set here; it returns
   * this for chaining.
   */
  public Record init(int _i, ByteBuffer _bb) { this.bb_pos = _i; this.bb = _bb; return this; }
  public String getStringAt4() {
    int o = this.__offset(4);
    return o != 0 ? this.__string(o + this.bb_pos) : null;
  }
  public String getStringAt8() {
    int o = this.__offset(8);
    return o != 0 ? this.__string(o + this.bb_pos) : null;
  }
  public long getLongAt10() {
    int o = this.__offset(10);
    return o != 0 ? this.bb.getLong(o + this.bb_pos) : 0L;
  }
}
