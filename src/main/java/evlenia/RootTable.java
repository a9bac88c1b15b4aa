/*
 * Switches the caller's buffer to little-endian and reads the root position as an int offset from
 * the current position, e.g. position 8 holding 16 gives bb_pos 24. getNestedTable resolves slot
 * 10 to a Record, or returns null when it is absent.
 */
package evlenia;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class RootTable extends evlenia.Table {
  public static RootTable fromBuffer(ByteBuffer _bb) {
    RootTable _r = new RootTable();
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    _r.bb_pos = _bb.getInt(_bb.position()) + _bb.position();
    _r.bb = _bb;
    return _r;
  }
  public evlenia.Record getNestedTable() {
    Record d = new Record();
    int o = this.__offset(10);
    return o != 0 ? d.init(this.__indirect(o + this.bb_pos), this.bb) : null;
  }
}
