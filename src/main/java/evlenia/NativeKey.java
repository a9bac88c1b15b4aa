package evlenia;

public final class NativeKey extends AdConfigBase {
    @NotNull
    @Override
    public AdFormat getFormat() {
        return AdFormat.NATIVE;
    }

    @NotNull
    @Override
    public AdFormat getPrimaryFormat() {
        return AdFormat.NATIVE;
    }

    @NotNull
    @Override
    public String getKey() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    @NotNull
    @Override
    public AdFormat getSecondaryFormat() {
        return AdFormat.NATIVE;
    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    @NotNull
    @Override
    public String getSignature() {
        return "";
    }

    @NotNull
    @Override
    public String getLabel() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @NotNull
    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
