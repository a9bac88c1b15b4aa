package evlenia;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventReporter implements EventSink {

    public static final boolean DEBUG = false;

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final Tracker tracker = Tracker.create(
            StringDecoder.decode(new byte[]{}, new byte[]{})
    );

    public boolean enabled = true;
    public boolean pageEnabled = true;
    public boolean eventEnabled = false;
    public boolean timingEnabled = false;


    public EventReporter() {
        loadConfig();
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void loadConfig() {
        String json = ConnectivityChecker.getInstance().getConfigJson();

        try {
            JSONObject obj = new JSONObject(json);
            applyConfig(obj);

        } catch (JSONException e) {
            try {
                JSONObject fallback = new JSONObject(
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                applyConfig(fallback);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    }

    // True only when the counter for the current sample key reads 1.
    public final boolean isSampled() {
        long count = ConnectivityChecker.getInstance().incrementCounter(
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + ConnectivityChecker.getInstance().getSampleKey(),
                1L
        );
        return count == 1L;
    }

    public final void sendBundle(Bundle bundle) {
        tracker.send(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                bundle
        );
    }

    // Sends the bundle under a fixed numeric code instead of an event name.
    public final void sendSampledBundle(Bundle bundle) {
        tracker.sendWithCode(84067445, bundle);
    }

    @Override
    public void reportEvent(EventData event) {
        if (!isEnabled()) return;
        if (!eventEnabled) return;
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.category);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.screen);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.deviceId);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.userId);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.extra);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.action);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.label);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.detail);
        sendBundle(bundle);
    }

    @Override
    public void reportPageView(EventData event) {
        if (!isEnabled()) return;
        if (!eventEnabled) return;
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.category);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.screen);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.userId);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.action);
        bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), event.duration);
        bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), event.timestamp);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), event.level);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.payload);
        bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                ConnectivityChecker.getInstance().getTimeMillis());
        sendBundle(bundle);
    }

    @Override
    public void reportSampledEvent(EventData event) {
        if (!isEnabled()) return;
        if (!isSampled()) return;
        if (!pageEnabled) return;
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.sourceUrl);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.action);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.label);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.userId);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.deviceId);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.screen);
        bundle.putDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), event.amount);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.unit);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), event.rank);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.referrer);
        sendSampledBundle(bundle);
    }

    public final void applyConfig(JSONObject obj) {
        enabled = obj.optBoolean(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        int page = obj.optInt(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        Context ctx = AppManager.getContext();
        page = (page > 100) ? 100 : (page < 0) ? 0 : page;
        this.pageEnabled = SampleGate.check(ctx, page);

        int event = obj.optInt(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        Context eventCtx = AppManager.getContext();
        event = (event > 100) ? 100 : (event < 0) ? 0 : event;
        this.eventEnabled = SampleGate.check(eventCtx, event);

        int timing = obj.optInt(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        Context timingCtx = AppManager.getContext();
        timing = (timing > 100) ? 100 : (timing < 0) ? 0 : timing;
        this.timingEnabled = SampleGate.check(timingCtx, timing);
    }

    @Override
    public void reportSession(EventData event) {
        if (!isEnabled()) return;
        if (!pageEnabled) return;
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.detail);
        bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), event.duration);
        sendBundle(bundle);
    }

    @Override
    public void reportSearch(EventData event) {
        if (!isEnabled()) return;
        if (!pageEnabled) return;
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.screen);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.detail);
        sendBundle(bundle);
    }

    @Override
    public void reportNetwork(UsageSettings settings) {
        if (!isEnabled()) return;
        if (!timingEnabled) return;
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.width);
        bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.height);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.title);
        bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.offset);
        bundle.putDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.ratio);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.caption);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.subtitle);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.label);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.note);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.footer);
        sendBundle(bundle);
    }

    @Override
    public void reportUsage(UsageSettings settings) {
        if (!isEnabled()) return;
        if (!pageEnabled) return;
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.width);
        bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.height);
        bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.offset);
        bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.total);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.caption);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.subtitle);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.label);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.note);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.footer);
        sendBundle(bundle);
    }

    @Override
    public void reportRequest(EventData event) {
        if (!isEnabled()) return;
        if (!eventEnabled) return;
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.category);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.screen);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.section);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.deviceId);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.userId);
        bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), event.duration);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.sourceUrl);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.action);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.label);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.detail);
        sendBundle(bundle);
    }

    @Override
    public void reportValuedRequest(EventData event) {
        if (!isEnabled()) return;
        if (!eventEnabled) return;
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.category);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.screen);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.section);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.deviceId);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.userId);
        bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), event.duration);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.sourceUrl);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.action);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.label);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.detail);
        bundle.putDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), event.amount);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.unit);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), event.rank);
        sendBundle(bundle);
    }

    @Override
    public void reportDetail(EventData event) {
        if (!isEnabled()) return;
        if (!pageEnabled) return;
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.category);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.screen);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.section);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.deviceId);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.userId);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.action);
        bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), event.duration);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), event.statusCode);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.message);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.sourceUrl);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.label);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.detail);
        bundle.putDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), event.amount);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.unit);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), event.rank);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.location);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.region);
        sendBundle(bundle);
    }

    @Override
    public void reportTimedDetail(EventData event) {
        if (!isEnabled()) return;
        if (!pageEnabled) return;
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.category);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.screen);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.deviceId);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.userId);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.action);
        bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), event.duration);
        bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), event.timestamp);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), event.statusCode);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.label);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.detail);
        bundle.putDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), event.amount);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.unit);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), event.rank);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.city);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.location);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.region);
        sendBundle(bundle);
    }

    @Override
    public void reportEntry(EventData event) {
        if (!isEnabled()) return;
        if (!pageEnabled) return;
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.category);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.screen);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.section);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.deviceId);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.userId);
        bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), event.duration);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.sourceUrl);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.action);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.label);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.detail);
        bundle.putDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), event.amount);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.unit);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), event.rank);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.location);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.region);
        sendBundle(bundle);
    }

    @Override
    public void reportTimingEvent(String category, String count, long value, long limit) {
        if (!isEnabled()) return;
        if (!eventEnabled) return;
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), category);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
        bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), limit);
        sendBundle(bundle);
    }

    @Override
    public void reportCustomTiming(String item, String count, long value, long limit) {
        if (!isEnabled()) return;
        if (!eventEnabled) return;
        if (!timingEnabled) return;
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), item);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
        bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), limit);
        sendBundle(bundle);
    }

    @Override
    public void reportFailure(EventData event) {
        if (!isEnabled()) return;
        if (!eventEnabled) return;
        if (!timingEnabled) return;
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.category);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.screen);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.deviceId);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.userId);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.action);
        sendBundle(bundle);
    }

    @Override
    public void reportGatedEvent(EventData event) {
        if (!isEnabled()) return;
        if (!pageEnabled) return;
        if (!eventEnabled) return;
        if (!timingEnabled) return;
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.category);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.screen);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.deviceId);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.userId);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.action);
        sendBundle(bundle);
    }

    @Override
    public void reportTimedEvent(EventData event) {
        if (!isEnabled()) return;
        if (!eventEnabled) return;
        if (!timingEnabled) return;
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.category);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.screen);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.section);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.deviceId);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.userId);
        bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), event.duration);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.action);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.sourceUrl);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.label);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.detail);
        sendBundle(bundle);
    }

    @Override
    public void reportAction(EventData event) {
        if (!isEnabled()) return;
        if (!pageEnabled) return;
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.section);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.deviceId);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.userId);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.action);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                String.valueOf(event.level));
        sendBundle(bundle);
    }

    @Override
    public void reportShare(EventData event) {
        if (!isEnabled()) return;
        if (!pageEnabled) return;
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.screen);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.detail);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.deviceId);
        sendBundle(bundle);
    }

    @Override
    public void reportWarning(String title) {
        if (!isEnabled()) return;
        if (!eventEnabled) return;
        if (!timingEnabled) return;
        Bundle bundle = new Bundle();

        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        sendBundle(bundle);
    }

    // event entry points other screens call under this name: they hand on to EventLogger
    public static void logEvent(String name) { EventLogger.logEvent(name); }
    public static void logSingleA(String name) { EventLogger.logSingle(name); }
    public static void logSingleB(String name) { EventLogger.logSingleB(name); }
    public static void logPageExit(String name) { EventLogger.logScreen(name); }
    public static void reportStart(String name) { EventLogger.logEvent(name); }
    public static void reportFinish(String name) { EventLogger.logEvent(name); }
    public static void report(String name) { EventLogger.logEvent(name); }
    public static void logEventWithSource(String name, String source) { EventLogger.logSource(name, source); }
    public static void reportSource(String name, String source) { EventLogger.logSource(name, source); }
    public static void logPairB(String first, String second) { EventLogger.logPairB(first, second); }
    public static void logPairC(String first, String second) { EventLogger.logPairC(first, second); }
    public static void logTripleA(String first, String second, String third) { EventLogger.logTripleA(first, second, third); }
    public static void logTripleJ(String first, String second, String third) { EventLogger.logTripleJ(first, second, third); }
    public static void logQuadA(String first, String second, String third, String fourth) { EventLogger.logQuadA(first, second, third, fourth); }
    public static void logQuintupleB(String first, String second, String third, String fourth, String fifth) { EventLogger.logQuintupleB(first, second, third, fourth, fifth); }
    public static void report(String first, String second, String third, String fourth, String fifth) { EventLogger.logQuintuple(first, second, third, fourth, fifth); }
}
