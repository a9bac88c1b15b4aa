package evlenia;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Immutable record of an event: a payload, a name, time values and string parameters.
 */
@AutoValue
public abstract class EventEntry {
  /** Payload carried by the event. */
  public abstract EventPayload getSource();

  /** Name of the event. */
  public abstract String getName();

  /** Timestamp of the event. */
  public abstract long getTimestamp();

  /** Optional index of the event. */
  @Nullable
  public abstract Integer getIndex();

  /** Elapsed time recorded with the event. */
  public abstract long getElapsedMillis();

  /** Parameters of the event. */
  public abstract Map<String, String> getParams();

  @Deprecated
  /** Raw bytes of the payload. */
  public byte[] toByteArray() {
    return getSource().getBytes();
  }

  /** Immutable view of the parameters. */
  public final Map<String, String> unmodifiableParams() {
    // A read-only wrapper over the same map, not a copy. It rejects writes, but any change to the
    // backing map still shows through.
    return Collections.unmodifiableMap(getParams());
  }

  /**
   * Retrieves a parameter or returns the provided default value.
   *
   * @param key Case-sensitive parameter identifier.
   * @param defaultValue Value to return when the key is absent.
   * @return Stored parameter value or {@code defaultValue} when missing.
   */
  public final String getParamOr(String key, String defaultValue) {
    String value = getParams().get(key);
    // get returns null both for an absent key and for a key mapped to null, so both yield
    // defaultValue.
    return value == null ? defaultValue : value;
  }

  /**
   * Fetches a parameter value, defaulting to an empty string when absent.
   *
   * @param key Case-sensitive parameter identifier.
   * @return Parameter value or the empty string.
   */
  public final String getParamOrEmpty(String key) {
    String value = getParams().get(key);
    return value == null ? "" : value;
  }

  /**
   * Parses a parameter into a {@code long}, returning zero if the key is absent.
   *
   * @param key Case-sensitive parameter identifier.
   * @return Parameter value converted to a {@code long}, or zero when missing.
   * @throws NumberFormatException if the stored value is not a valid {@code long} literal.
   */
  public final long getLong(String key) {
    String value = getParams().get(key);
    // Whitespace or a decimal point throws NumberFormatException. For example, "42" gives 42 and
    // "4.2" throws.
    return value == null ? 0L : Long.valueOf(value);
  }

  /**
   * Parses a parameter into an {@code int}, returning zero when it is absent.
   *
   * @param key Case-sensitive parameter identifier.
   * @return Parameter value converted to an {@code int}, or zero when missing.
   * @throws NumberFormatException if the stored value is not a valid {@code int} literal.
   */
  public final int getInt(String key) {
    String value = getParams().get(key);
    // Values outside int range, such as "3000000000", throw instead of wrapping.
    return value == null ? 0 : Integer.valueOf(value);
  }

  /**
   * Creates a builder pre-populated with the current values, holding a copy of the parameters.
   *
   * @return Builder that can be mutated to derive a new {@code EventEntry}.
   */
  public Builder toBuilder() {
    // Params are copied into a new HashMap so putParam on the new builder leaves this entry's map
    // unchanged.
    return new AutoValue_EventEntry.Builder()
        .setName(getName())
        .setIndex(getIndex())
        .setSource(getSource())
        .setTimestamp(getTimestamp())
        .setElapsedMillis(getElapsedMillis())
        .setParams(new HashMap<>(getParams()));
  }

  /**
   * Creates a builder initialised with an empty parameter map.
   *
   * @return Builder ready for field assignment.
   */
  public static Builder builder() {
    // Starts with an empty mutable map so putParam works before any setParams call. setParams
    // replaces this map.
    return new AutoValue_EventEntry.Builder()
        .setParams(new HashMap<>());
  }

  @AutoValue.Builder
  /** Builder that accumulates fields for an {@code EventEntry}. */
  public abstract static class Builder {
    /**
     * Assigns the payload.
     *
     * @param source Payload of the event.
     * @return Current builder for chaining calls.
     */
    public abstract Builder setSource(EventPayload source);

    /**
     * Assigns the event name.
     *
     * @param name Event name.
     * @return Current builder for chaining calls.
     */
    public abstract Builder setName(String name);

    /**
     * Assigns the timestamp.
     *
     * @param timestamp Timestamp of the event.
     * @return Current builder for chaining calls.
     */
    public abstract Builder setTimestamp(long timestamp);

    /**
     * Assigns the optional index.
     *
     * @param index Optional index of the event.
     * @return Current builder for chaining calls.
     */
    public abstract Builder setIndex(Integer index);

    /**
     * Assigns the elapsed time.
     *
     * @param elapsedMillis Elapsed time recorded with the event.
     * @return Current builder for chaining calls.
     */
    public abstract Builder setElapsedMillis(long elapsedMillis);

    /**
     * Replaces the parameters map.
     *
     * @param params Map of parameters.
     * @return Current builder for chaining calls.
     */
    public abstract Builder setParams(Map<String, String> params);

    /**
     * Exposes the mutable parameter map of the builder.
     *
     * @return Mutable map of parameters.
     */
    public abstract Map<String, String> getParams();

    /**
     * Adds or replaces a single parameter.
     *
     * @param key Property identifier.
     * @param value Property value to associate with {@code key}.
     * @return Current builder for chaining calls.
     */
    public final Builder putParam(String key, String value) {
      // Writes into whatever map the builder holds at the time. If setParams supplied an
      // unmodifiable map, put throws UnsupportedOperationException.
      getParams().put(key, value);
      return this;
    }

    /**
     * Adds or replaces an integer parameter, coercing the value to {@code String}.
     *
     * @param key Property identifier.
     * @param value Numeric value to store.
     * @return Current builder for chaining calls.
     */
    public final Builder putIntParam(String key, int value) {
      // Stored as decimal text, so -7 becomes "-7" and getInt reads it back unchanged.
      getParams().put(key, String.valueOf(value));
      return this;
    }

    /**
     * Adds or replaces a long parameter, coercing the value to {@code String}.
     *
     * @param key Property identifier.
     * @param value Numeric value to store.
     * @return Current builder for chaining calls.
     */
    public final Builder putLongParam(String key, long value) {
      // getLong reads this back. getInt on the same key throws once the value exceeds int range.
      getParams().put(key, String.valueOf(value));
      return this;
    }

    /** Builds an immutable {@code EventEntry} instance. */
    public abstract EventEntry build();
  }
}
