package evlenia;

public final class NativeEngine extends AdConfigBase {
    @Override
    public boolean isNative() {
        return true;
    }

    @Override
    @NotNullType
    public String getDisplayName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    @NotNullType
    public String getSourceKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    @NotNullType
    public String getEngineName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    @NotNullType
    public String getEngineVersion() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    @NotNullType
    public AdPlatform getPlatformType() {
        return AdPlatform.NATIVE;
    }

    @Override
    @NotNullType
    public AdPlatform getAdPlatform() {
        return AdPlatform.NATIVE;
    }

    @Override
    @NotNullType
    public AdPlatform getSourcePlatform() {
        return AdPlatform.NATIVE;
    }
}
