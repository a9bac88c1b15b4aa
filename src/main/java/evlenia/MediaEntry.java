/*
 * Immutable record for one media item: an id, a date-added value, a display name and a content
 * Uri. equals and hashCode cover all four fields, so entries with the same fields count as equal
 * in sets and maps.
 */
package evlenia;

import android.net.Uri;

public final class MediaEntry {

  public final long mediaId;

  public final long dateAdded;

  @NotNull
  public final String displayName;

  @NotNull
  public final Uri contentUri;

  public MediaEntry(long mediaId, long dateAdded, @NotNull String displayName,
      @NotNull Uri contentUri) {
    this.mediaId = mediaId;
    this.dateAdded = dateAdded;
    this.displayName = displayName;
    this.contentUri = contentUri;
  }

  /**
   * Kotlin's null-safe equality, so this is true only when displayName exactly equals the decoded
   * constant.
   */
  public final boolean matchesName() {
    return Intrinsics.areEqual(DecoderHolder.codec.decode(new byte[]{}, new byte[]{}), displayName);
  }

  @Override
  @NotNull
  public String toString() {
    StringDecoder3 codec = DecoderHolder.codec;
    // Builds the text by alternating decoded label pieces with each field value, and closes it
    // with a parenthesis.
    return codec.decode(new byte[]{}, new byte[]{}) + mediaId
              + codec.decode(new byte[]{}, new byte[]{}) + dateAdded
              + codec.decode(new byte[]{}, new byte[]{}) + displayName
              + codec.decode(new byte[]{}, new byte[]{}) + contentUri + ")";
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof MediaEntry)) {
      return false;
    } else {
      MediaEntry that = (MediaEntry) other;
      // The two long fields are compared before the name and the Uri, which need equals calls.
      if (mediaId != that.mediaId) {
        return false;
      }
      if (dateAdded != that.dateAdded) {
        return false;
      }
      if (!Intrinsics.areEqual(displayName, that.displayName)) {
        return false;
      }
      return Intrinsics.areEqual(contentUri, that.contentUri);
    }
  }

  @Override
  public int hashCode() {
    // Folds the same four fields that equals uses with multiplier 31, so equal entries hash
    // equally; for example mediaId 1 and dateAdded 2 give 1*31+2 = 33 before the name and Uri
    // hashes are added.
    return ((Long.hashCode(mediaId) * 31 + Long.hashCode(dateAdded)) * 31
        + displayName.hashCode()) * 31 + contentUri.hashCode();
  }

  @NotNull
  public final Uri getContentUri() {
    return contentUri;
  }
}
