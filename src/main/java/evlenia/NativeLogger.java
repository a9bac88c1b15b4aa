package evlenia;

public final class NativeLogger extends AdConfigBase {

    @Required
    @Override
    public String getProcessName() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    @Required
    @Override
    public String getBuildId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Required
    @Override
    public RuntimeKind getSource() {
        return RuntimeKind.NATIVE;
    }

    @Override
    public boolean isNative() {
        return true;
    }

    @Required
    @Override
    public RuntimeKind getCategory() {
        return RuntimeKind.NATIVE;
    }

    @Required
    @Override
    public String getVariant() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Required
    @Override
    public String getAbi() {

        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    @Required
    @Override
    public RuntimeKind getLayer() {
        return RuntimeKind.NATIVE;
    }
}
