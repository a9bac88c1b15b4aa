package evlenia;

import androidx.annotation.NonNull;

public final class NativeSourceInfo2 extends AdConfigBase {
    @Override
    @NonNull
    public String getTitle() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    @NonNull
    public String getSubtitle() {
        return "";
    }

    @Override
    @NonNull
    public SourceKind getKind() {
        return SourceKind.NATIVE;
    }

    @Override
    public boolean isNative() {
        return true;
    }

    @Override
    @NonNull
    public SourceKind getOrigin() {
        return SourceKind.NATIVE;
    }

    @Override
    @NonNull
    public String getPath() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    @NonNull
    public String getUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    @NonNull
    public SourceKind getSource() {
        return SourceKind.NATIVE;
    }
}
