package evlenia;

public class Settings {
  public final boolean enabled;

  public Settings(Builder builder) {
    this.enabled = builder.enabled;
  }

  /** A {@code Builder} to help create new {@link Settings} instances. */
  public static class Builder {
    public boolean enabled;

    public Builder() {
      this.enabled = true;
    }

    /** Sets the enabled setting. The default is {@code true}. */
    public Builder setEnabled(boolean enabled) {
      this.enabled = enabled;
      return this;
    }

    /** Creates a {@linkplain Settings} instance with the properties of the {@code Builder}. */
    public Settings build() {
      return new Settings(this);
    }
  }

  @Override
  public String toString() {
    byte[] bs = {};
    return ByteStringCodec.Decoder.decode(bs, new byte[]{}) + (enabled ? 1 : 0) + "}";
  }
}
