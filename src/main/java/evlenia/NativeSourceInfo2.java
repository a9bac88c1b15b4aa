/*
 * Fixed ad configuration: it always reports itself enabled, gives NATIVE for all three formats,
 * returns a constant literal as the secondary id, and builds the primary, tertiary and extra ids
 * through StringDecoder.decode on each call. No state is held, so every call returns the same kind
 * of answer.
 */
package evlenia;

import androidx.annotation.NonNull;

public final class NativeSourceInfo2 extends AdConfigBase {
    @Override
    @NonNull
    public String getPrimaryId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    @NonNull
    public String getSecondaryId() {
        return "";
    }

    @Override
    @NonNull
    public AdType getPrimaryFormat() {
        return AdType.NATIVE;
    }

    @Override
    public boolean isEnabled() {
        // Unconditional; nothing in this class can turn the configuration off.
        return true;
    }

    @Override
    @NonNull
    public AdType getSecondaryFormat() {
        return AdType.NATIVE;
    }

    @Override
    @NonNull
    public String getTertiaryId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    @NonNull
    public String getExtraId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    @NonNull
    public AdType getTertiaryFormat() {
        return AdType.NATIVE;
    }
}
