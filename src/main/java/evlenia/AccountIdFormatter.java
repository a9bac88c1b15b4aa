/*
 * Static helpers read text off a DataRecord, returning its description, title or raw thumbnail
 * value only when getVisits() is exactly 1, and null for any other count, so callers must handle
 * null.
 */
package evlenia;

public final class AccountIdFormatter {

    @MaybeNull
    public static final String getText(@NeverNull DataRecord $this$text) {
        // only records with a single visit expose this value
        if ($this$text.getVisits() != 1) return null;
        return $this$text.getDescriptionText();
    }

    @MaybeNull
    public static final String getTitle(@NeverNull DataRecord $this$title) {
        if ($this$title.getVisits() != 1) return null;
        return $this$title.getTitleText();
    }

    @MaybeNull
    public static final String getLabel(@NeverNull DataRecord $this$label) {
        if ($this$label.getVisits() != 1) return null;
        return $this$label.getThumbnailRaw();
    }
}
