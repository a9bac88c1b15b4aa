package evlenia;

import androidx.annotation.NonNull;

public final class InterstitialConfig5 extends AdConfigBase {

    @Override
    public boolean isEnabled() {
        return true;
    }

    @NonNull
    @Override
    public String getDescription() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @NonNull
    @Override
    public AdType getKind() {
        return AdType.INTERSTITIAL;
    }

    @NonNull
    @Override
    public String getTitle() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @NonNull
    @Override
    public AdType getType() { return AdType.INTERSTITIAL; }

    @NonNull
    @Override
    public String getAdUnitId() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }

    @NonNull
    @Override
    public AdType getFormat() { return AdType.INTERSTITIAL; }

    @NonNull
    @Override
    public String getName() { return ""; }

}
