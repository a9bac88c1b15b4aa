package evlenia;

import org.jetbrains.annotations.NotNull;

public final class LabelSource extends BaseLabelSource implements Labeled {

    @Override
    @NotNull
    public String getLabel() {
        return StringCodec.decoder.decode(new byte[]{}, new byte[]{-81, 111});
    }

    @Override
    @NotNull
    public String getSummary() {
        return StringCodec.decoder.decode(new byte[]{}, new byte[]{});
    }
}
