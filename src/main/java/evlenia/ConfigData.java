package evlenia;

import java.util.HashMap;
import java.util.Map;

/** Config values handed to AdConsentHelper.applyRemoteConfig: they join the config defaults. */
public class ConfigData {
    public final Map<String, Object> values = new HashMap<>();
}
