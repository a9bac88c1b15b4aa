package evlenia;

public final class NativeConfig extends AdConfigBase {
    @Override
    public boolean isEnabled() {
        return true;
    }


    @Override
    @AdMarker
    public String getName() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
    @Override
    @AdMarker
    public String getSummary() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
    @Override
    @AdMarker
    public String getDescription() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
    @Override
    @AdMarker
    public AdFormat getDisplayType() {
        return AdFormat.NATIVE;
    }
    @Override
    @AdMarker
    public AdFormat getFormat() {
        return AdFormat.NATIVE;
    }

    @Override
    @AdMarker
    public String getTag() {
        return "";
    }

    @Override
    @AdMarker
    public AdFormat getMediaType() {
        return AdFormat.NATIVE;
    }
}
