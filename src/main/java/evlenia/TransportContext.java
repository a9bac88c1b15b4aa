package evlenia;

import android.util.Base64;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.auto.value.AutoValue;

/** TransportContext holds a backend name, a priority and optional extras. */
@AutoValue
public abstract class TransportContext {

  public abstract String getBackendName();

  /** Defines the priority of the event. */
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public abstract Priority getPriority();

  /** Extra information attached to the context. */
  @Nullable
  public abstract byte[] getExtras();

  public boolean hasExtras() {
    return getExtras() != null;
  }

  /** Creates builder with default priority set. */
  public static Builder builder() {
    return new AutoValue_TransportContext.Builder().setPriority(Priority.DEFAULT);
  }

  /** Creates a copy of this context with a different priority. */
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public TransportContext withPriority(Priority priority) {
    return builder()
        .setBackendName(getBackendName())
        .setPriority(priority)
        .setExtras(getExtras())
        .build();
  }

  @Override
  public final String toString() {
    return String.format(
        "TransportContext(%s, %s, %s)",
        getBackendName(), getPriority(), getExtras() == null ? "" : Base64.encodeToString(getExtras(), Base64.NO_WRAP));
  }

  /** Builder for {@link TransportContext}. */
  @AutoValue.Builder
  public abstract static class Builder {
    /** Sets the backend name. */
    public abstract Builder setBackendName(String backendName);

    /** Sets priority of this event. {@link TransportContext#builder()} defaults it to Priority.DEFAULT */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public abstract Builder setPriority(Priority priority);

    /** Sets additional extras */
    public abstract Builder setExtras(@Nullable byte[] extras);

    public abstract TransportContext build();
  }
}
