package evlenia;

import java.util.Collections;
import java.util.List;

/** The names the ad settings allow (AdConsentHelper.applyConfig sets them). */
public class AllowList {
    public static volatile List<String> entries = Collections.emptyList();
}
