package evlenia;

import android.os.Bundle;

/**
 * The cross-promotion event (dialog and notification actions) as AnalyticsLogger.logEvent takes it.
 * Key names follow SdkInitializer's "action_s" (name_type); the others are not in the code: a guess.
 */
public class EventFactory {
    public static Bundle create(long showId, String trigger, String id, String container, String action, int result, String campaign, int type, int flag) {
        Bundle bundle = new Bundle();
        bundle.putLong("show_id_l", showId);
        bundle.putString("trigger_s", trigger);
        bundle.putString("id_s", id);
        bundle.putString("container_s", container);
        bundle.putString("action_s", action);
        bundle.putLong("result_code_l", result);
        bundle.putString("campaign_s", campaign);
        bundle.putLong("type_l", type);
        bundle.putLong("flag_l", flag);
        return bundle;
    }
}
