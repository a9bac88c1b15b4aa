package evlenia;

public interface TimestampValue extends MessageOrBuilder {
  /**
   * @return The seconds.
   */
  long getSeconds();

  /**
   * @return The nanos.
   */
  int getNanos();
}
