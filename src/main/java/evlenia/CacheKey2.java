/*
 * An immutable value key made of a name, a version and optional LabeledTimeRange attributes.
 * equals and hashCode both use all three fields, so two keys built from equal parts match in
 * hash-based collections. A null attributes value counts as equal only to another null.
 */
package evlenia;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CacheKey2 {
    @Nullable
    public final LabeledTimeRange attributes;
    public final int version;
    @NotNull
    public final String name;

    public CacheKey2(@NotNull final String name, final int version, @Nullable final LabeledTimeRange attributes) {
        this.name = name;
        this.version = version;
        this.attributes = attributes;
    }

    @NotNull
    @Override
    public String toString() {
        // The text around each field comes from the shared decoder; only the closing parenthesis
        // is a literal.
        StringDecoder3 codec = ByteStringDecoder.decoder;
        return codec.decode(new byte[]{}, new byte[]{}) + this.name + codec.decode(new byte[]{}, new byte[]{}) + this.version
                + codec.decode(new byte[]{}, new byte[]{}) + this.attributes + ")";
    }

    @Override
    public boolean equals(@Nullable final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CacheKey2)) {
            return false;
        } else {
            final CacheKey2 that = (CacheKey2) other;
            // Fields are compared in the order name, version, attributes, and the first mismatch
            // returns false.
            if (!Intrinsics.areEqual(this.name, that.name)) {
                return false;
            } else if (this.version != that.version) {
                return false;
            } else {
                return Intrinsics.areEqual(this.attributes, that.attributes);
            }
        }
    }

    @Override
    public int hashCode() {
        // Example: name "a" (hash 97), version 2 and null attributes give (97*31+2)*31+0 = 93279.
        int hash = this.name.hashCode() * 31 + this.version;
        LabeledTimeRange attributes = this.attributes;
        // A null attributes value adds 0, which agrees with equals treating two nulls as equal.
        int attributesHash = 0;
        if (attributes != null) {
            attributesHash = attributes.hashCode();
        }

        return hash * 31 + attributesHash;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }
}
