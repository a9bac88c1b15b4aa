package evlenia;

import android.content.Context;

public class InstallDialogCheck implements Predicate2<Context> {

    public final Predicate2 predicate;

    public final ItemMeta meta;

    public final String source;

    public final long timestamp;

    public final String campaign;

    public final String extra;

    public InstallDialogCheck(Predicate2 predicate, ItemMeta meta, String source, long timestamp, String campaign, String extra) {
        this.predicate = predicate;
        this.meta = meta;
        this.source = source;
        this.timestamp = timestamp;
        this.campaign = campaign;
        this.extra = extra;
    }

    @Override
    public boolean accept(Context context) {
        int decision = predicate.accept(context) ? 1 : 0;
        if (MarketUrls.hasFlag128(meta) && ("auto".equals(source) || "pending".equals(source))) {
            EventTracker.track("", "", System.currentTimeMillis());
        }
        ContextProvider.get().getPackageName();
        EventLogger2.logInstallConfirmationDialogClose("", EventFactory.create(timestamp, source, campaign, "dialog", "install", decision, extra, meta.type, 0), true);
        return decision != 0;
    }
}
