/*
 * Reads one shape object from a JSON reader, matching each key by its index in NAMES and keeping
 * the initial values for keys that are absent. The last flag passed to torber is true only when
 * the final type value equals 3. That value comes from the "d" key, or from the caller's type
 * argument when "d" never appears.
 */
package evlenia;

import android.graphics.PointF;

import java.io.IOException;

public class ShapeParser {
  // Keys read from the shape's JSON object
  public static final etosuubtu.rrwsrrtt NAMES = etosuubtu.rrwsrrtt.rrwsrrtt("nm", "p", "s", "hd", "d");

  public static torber parse(
      etosuubtu reader, uruor LottieCompositionContext, int type) throws IOException {
    boolean hidden = false;

    String name = null;
    robo<PointF, PointF> points = null;
    wrsrro size = null;
    // Starting from the argument means a shape without "d" keeps the caller's type.
    int _type = type;

    while (reader.tsboo()) {
      switch (reader.wut(NAMES)) {
        case 0:
          name = reader.uurrrs();
          break;
        case 1:
          points =
              brbobbree.tbrt(reader, LottieCompositionContext);
          break;
        case 2:
          size = tbsostwre.bsew(reader, LottieCompositionContext);
          break;
        case 3:
          hidden = reader.bbeoessrr();
          break;
        case 4:
          _type = reader.tre();
          break;
        default:
          // Keys outside NAMES are not stored in any result field.
          reader.bbwrwossu();
          reader.errttweo();
      }
    }
    return new torber(name, points, size, _type == 3, hidden);
  }
}
