package evlenia;

import android.content.Context;

public class AutoExportCondition implements Condition<Context> {
    public final Condition delegate;
    public final String source;
    public final ExportConfig config;
    public final String trigger;
    public final long timeMillis;
    public final String campaign;

    @Override
    public boolean test(Context input) {
        boolean passed = delegate.test(input);
        if (ExportConfigs.isEnabled(config)) {
            if ("auto".equals(trigger) || "pending".equals(trigger)) {
                ThrottlePrefs.saveTimestamp("", "", System.currentTimeMillis());
                int count = ThrottlePrefs.getCount("", "", 0);
                ThrottlePrefs.saveCount("", "", count + 1);
            }
        }
        if (passed) {
            String scene = "export_force_dialog";
            String action = "install";
            EventExporter.exportEvent("", ContextHelper.createEvent(timeMillis, trigger, campaign, scene, action, source, config.value), true);
        }
        return passed;
    }

    public AutoExportCondition(Condition delegate, ExportConfig config, String trigger, long timeMillis, String campaign, String source) {
        this.delegate = delegate;
        this.config = config;
        this.trigger = trigger;
        this.timeMillis = timeMillis;
        this.campaign = campaign;
        this.source = source;
    }
}
