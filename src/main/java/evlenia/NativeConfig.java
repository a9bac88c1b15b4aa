/*
 * Fixed ad configuration that always reports itself enabled and gives native as the format of all
 * three slots. The primary, secondary and tertiary ids come from decoded constants, and getExtraId
 * returns the empty string.
 */
package evlenia;

public final class NativeConfig extends AdConfigBase {
    @Override
    public boolean isEnabled() {
        return true;
    }


    @Override
    @AdMarker
    public String getPrimaryId() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
    @Override
    @AdMarker
    public String getSecondaryId() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
    @Override
    @AdMarker
    public String getTertiaryId() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
    @Override
    @AdMarker
    public AdType getPrimaryFormat() {
        return AdType.NATIVE;
    }
    @Override
    @AdMarker
    public AdType getSecondaryFormat() {
        return AdType.NATIVE;
    }

    @Override
    @AdMarker
    public String getExtraId() {
        return "";
    }

    @Override
    @AdMarker
    public AdType getTertiaryFormat() {
        return AdType.NATIVE;
    }
}
