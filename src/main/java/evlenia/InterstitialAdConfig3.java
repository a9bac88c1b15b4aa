package evlenia;

import androidx.annotation.NonNull;

public final class InterstitialAdConfig3 extends AdConfigBase {
    @Override
    @NonNull
    public AdKind getType() {
        return AdKind.INTERSTITIAL;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    @NonNull
    public AdKind getFormat() {
        return AdKind.INTERSTITIAL;
    }

    @Override
    @NonNull
    public String getFallbackId() {
        return toInterstitial.decode(new byte[]{},
                new byte[]{});
    }

    @Override
    @NonNull
    public AdKind getKind() {
        return AdKind.INTERSTITIAL;
    }

    @Override
    @NonNull
    public String getPlacementId() {
        return toInterstitial.decode(new byte[]{}, new byte[]{});
    }

    @Override
    @NonNull
    public String getAdId() {
        return toInterstitial.decode(new byte[]{}, new byte[]{});
    }

    @Override
    @NonNull
    public String getSubtitle() {
        return "";
    }

    public InterstitialAdConfig3() {
    }
}
