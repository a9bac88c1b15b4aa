package evlenia;

public class DefaultConfig extends BaseConfig {

    public DefaultConfig() {
        this.id = StringDecoder.decode(new byte[] { }, new byte[] { });
    }
}
