package evlenia;

import com.google.protobuf.FloatValue;

public interface ColorOrBuilder
    extends
    MessageOrBuilder {

  /**
   * @return The red.
   */
  float getRed();

  /**
   * @return The green.
   */
  float getGreen();

  /**
   * @return The blue.
   */
  float getBlue();

  /**
   * @return Whether the alpha field is set.
   */
  boolean hasAlpha();

  /**
   * @return The alpha.
   */
  FloatValue getAlpha();
}
