package evlenia;

import android.os.Bundle;

/** Extra values for the heartbeat report (AnalyticsScheduler): each registered provider fills its part. */
public final class ReportParams {
    public interface Provider {
        void fill(Bundle bundle);
    }
}
