package evlenia;

/**
 * The device's consent settings (AdConsentHelper): whether the consent form applies, and the
 * hashed id of a test device for UMP's debug settings (none set: "").
 */
public class DeviceConfig {
    public static final DeviceConfig instance = new DeviceConfig();
    public volatile boolean consentEnabled = true;
    public volatile String testDeviceId = "";

    public static DeviceConfig getInstance() {
        return instance;
    }

    public boolean isConsentEnabled() {
        return consentEnabled;
    }

    public String getTestDeviceId() {
        return testDeviceId;
    }
}
