/*
 * Immutable value object describing one ad: its label, network, placement, adapter, creative,
 * format, type, size, message and status code. It is built field by field through the nested
 * builder, and AutoValue generates the concrete subclass behind it.
 */
package evlenia;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

/**
 * AutoValue generates AutoValue_AdDetails with the fields, equals, hashCode and toString, so two
 * instances with the same field values compare equal.
 */
@AutoValue
public abstract class AdDetails {
  @Nullable
  public abstract String getLabel();

  @Nullable
  public abstract String getNetworkName();

  @Nullable
  public abstract String getNetworkPlacementId();

  @Nullable
  public abstract String getAdapterClass();

  @Nullable
  public abstract String getDisplayName();

  @Nullable
  public abstract String getNetworkId();

  @Nullable
  public abstract String getCreativeId();

  @Nullable
  public abstract String getFormat();

  @Nullable
  public abstract String getAdType();

  @Nullable
  public abstract String getSize();

  @Nullable
  public abstract String getMessage();

  /**
   * The status code is boxed so that "no status" can be expressed as null rather than a sentinel
   * number.
   */
  @Nullable
  public abstract Integer getStatusCode();

  @NonNull
  public static AdDetails.AdDetailsBuilder builder() {
    return new AutoValue_AdDetails.Builder();
  }

  /**
   * Each setter returns the same builder, so calls can be chained and end with build(); setting a
   * field twice keeps the last value.
   */
  @AutoValue.Builder
  public abstract static class AdDetailsBuilder {
    @NonNull
    public abstract AdDetailsBuilder setLabel(@Nullable String label);

    @NonNull
    public abstract AdDetailsBuilder setNetworkName(@Nullable String networkName);

    @NonNull
    public abstract AdDetailsBuilder setNetworkPlacementId(@Nullable String networkPlacementId);

    @NonNull
    public abstract AdDetailsBuilder setAdapterClass(@Nullable String adapterClass);

    @NonNull
    public abstract AdDetailsBuilder setDisplayName(@Nullable String displayName);

    @NonNull
    public abstract AdDetailsBuilder setNetworkId(@Nullable String networkId);

    @NonNull
    public abstract AdDetailsBuilder setCreativeId(@Nullable String creativeId);

    @NonNull
    public abstract AdDetailsBuilder setFormat(@Nullable String format);

    @NonNull
    public abstract AdDetailsBuilder setAdType(@Nullable String adType);

    @NonNull
    public abstract AdDetailsBuilder setSize(@Nullable String size);

    @NonNull
    public abstract AdDetailsBuilder setMessage(@Nullable String message);

    @NonNull
    public abstract AdDetailsBuilder setStatusCode(@Nullable Integer statusCode);

    @NonNull
    public abstract AdDetails build();
  }
}
