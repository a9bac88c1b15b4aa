package evlenia;

public final class PrimaryAdConfig extends AdConfigBase {

    @NeverNull
    @Override
    public String getExtraId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @NeverNull
    @Override
    public String getPrimaryId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @NeverNull
    @Override
    public String getTertiaryId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @NeverNull
    @Override
    public String getSecondaryId() {
        return StringDecoder.decode(new byte[]{},new byte[]{});
    }

    @NeverNull
    @Override
    public AdFormat getPrimaryFormat() {
        return AdFormat.NATIVE;
    }

    @NeverNull
    @Override
    public AdFormat getSecondaryFormat() {
        return AdFormat.NATIVE;
    }

    @NeverNull
    @Override
    public AdFormat getTertiaryFormat() {
        return AdFormat.NATIVE;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

}
