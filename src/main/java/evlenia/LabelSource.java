package evlenia;

public final class LabelSource extends BaseLabelSource implements Labeled {

    @Override
    @eterosb
    public String getLabel() {
        return StringCodec.decoder.decode(new byte[]{}, new byte[]{-81, 111});
    }

    @Override
    @eterosb
    public String getSummary() {
        return StringCodec.decoder.decode(new byte[]{}, new byte[]{});
    }
}
