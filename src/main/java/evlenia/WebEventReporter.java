/*
 * Reports web activity as Bundle events. Each method reads category strings from CategoryHelper
 * and builds keys and values with ByteStringDecoder. It sends an event only when
 * AppComponent.impl.getPercent() equals the stored limit clamped to 0–100. Page visits and
 * navigations are logged under one event id, and page events and transitions under another.
 */
package evlenia;

import android.os.Bundle;

public final class WebEventReporter implements WebEventSink {

    @Override
    public void logPageVisit(@NonNull ScanCategory category) {
        // Category lookups and decoding run before the gate, so they happen even when no event is
        // sent.
        String extension = ScanListener2.CategoryHelper.categoryExtension(category);
        String description = ScanListener2.CategoryHelper.categoryDescription(category);
        String source = ByteStringDecoder.decoder
                .decode(new byte[] {}, new byte[] {});
        // For example, a stored limit of 150 becomes 100, and a limit of -5 becomes 0.
        int limitPercent = clampToPercent(SettingsKeys.INSTANCE.getLimit());
        // The event is sent only on exact equality, so getPercent must return the clamped value
        // itself; any other value drops the event silently.
        if (Ints.isEqual(AppComponent.impl.getPercent(), limitPercent)) {
            Bundle payload = new Bundle();
            payload.putString(ByteStringDecoder.decoder.decode(new byte[] {}, new byte[] {}),
                    extension);
            payload.putString(ByteStringDecoder.decoder.decode(new byte[] {}, new byte[] {}),
                    description);
            payload.putString(ByteStringDecoder.decoder.decode(new byte[] {}, new byte[] {}),
                    source);
            // logPageVisit and logNavigation share the event id 84060021.
            SecretStore.tracker.logEvent(84060021, payload);
        }
    }

    @Override
    public void logNavigation(@NonNull ScanCategory category, boolean blocked, long bytesOut,
                              long bytesIn, long durationMs) {
        String extension = ScanListener2.CategoryHelper.categoryExtension(category);
        String description = ScanListener2.CategoryHelper.categoryDescription(category);
        String source = ByteStringDecoder.decoder
                .decode(new byte[] {}, new byte[] {});
        // The blocked flag chooses which of two decoded strings is stored as the decision value.
        String decision = blocked
                ? ByteStringDecoder.decoder.decode(new byte[] {}, new byte[] {})
                : ByteStringDecoder.decoder.decode(new byte[] {}, new byte[] {});
        int limitPercent = clampToPercent(SettingsKeys.INSTANCE.getLimit());
        if (Ints.isEqual(AppComponent.impl.getPercent(), limitPercent)) {
            Bundle payload = new Bundle();
            payload.putString(ByteStringDecoder.decoder.decode(new byte[] {}, new byte[] {}),
                    extension);
            payload.putString(ByteStringDecoder.decoder.decode(new byte[] {}, new byte[] {}),
                    description);
            payload.putString(ByteStringDecoder.decoder.decode(new byte[] {}, new byte[] {}),
                    source);
            payload.putString(ByteStringDecoder.decoder.decode(new byte[] {}, new byte[] {}),
                    decision);
            payload.putLong(ByteStringDecoder.decoder.decode(new byte[] {}, new byte[] {}),
                    bytesOut);
            // putDouble widens bytesIn and durationMs from long to double, while bytesOut stays a
            // long.
            payload.putDouble(ByteStringDecoder.decoder.decode(new byte[] {}, new byte[] {}),
                    bytesIn);
            payload.putDouble(ByteStringDecoder.decoder.decode(new byte[] {}, new byte[] {}),
                    durationMs);
            SecretStore.tracker.logEvent(84060021, payload);
        }
    }

    @Override
    public void logPageEvent(@NonNull ScanCategory category) {
        ScanListener2.CategoryHelper.categoryLabel(category);
        ScanListener2.CategoryHelper.categoryDescription(category);
        String source = ByteStringDecoder.decoder
                .decode(new byte[] {}, new byte[] {});
        int limitPercent = clampToPercent(SettingsKeys.INSTANCE.getLimit());
        if (Ints.isEqual(AppComponent.impl.getPercent(), limitPercent)) {
            Bundle payload = new Bundle();
            payload.putString(ByteStringDecoder.decoder.decode(new byte[] {}, new byte[] {}),
                    source);
            // logPageEvent and logTransition share the event id 84059253.
            SecretStore.tracker.logEvent(84059253, payload);
        }
    }

    @Override
    public void logTransition(@NonNull ScanCategory category, boolean blocked,
                              @NonNull NavigationKind kind, long payloadSize, long durationMs,
                              long responseCode) {
        ScanListener2.CategoryHelper.categoryLabel(category);
        ScanListener2.CategoryHelper.categoryDescription(category);
        String source = ByteStringDecoder.decoder
                .decode(new byte[] {}, new byte[] {});
        String decision = blocked
                ? ByteStringDecoder.decoder.decode(new byte[] {}, new byte[] {})
                : ByteStringDecoder.decoder.decode(new byte[] {}, new byte[] {});
        int limitPercent = clampToPercent(SettingsKeys.INSTANCE.getLimit());
        if (Ints.isEqual(AppComponent.impl.getPercent(), limitPercent)) {
            Bundle payload = new Bundle();
            payload.putString(ByteStringDecoder.decoder.decode(new byte[] {}, new byte[] {}),
                    source);
            String navTypeKey = ByteStringDecoder.decoder.decode(new byte[] {}, new byte[] {});
            String navType;
            // Ordinals 0 and 1 each map to a decoded value. Any other ordinal throws
            // UnknownTaskTypeException before logEvent, but only when the gate above has passed.
            switch (kind.ordinal()) {
                case 0:
                    navType = ByteStringDecoder.decoder.decode(new byte[] {}, new byte[] {});
                    break;
                case 1:
                    navType = ByteStringDecoder.decoder.decode(new byte[] {}, new byte[] {});
                    break;
                default:
                    throw new UnknownTaskTypeException();
            }
            payload.putString(navTypeKey, navType);
            payload.putString(ByteStringDecoder.decoder.decode(new byte[] {}, new byte[] {}),
                    decision);
            payload.putLong(ByteStringDecoder.decoder.decode(new byte[] {}, new byte[] {}),
                    payloadSize);
            payload.putDouble(ByteStringDecoder.decoder.decode(new byte[] {}, new byte[] {}),
                    durationMs);
            // responseCode is also stored as a double, not as a long.
            payload.putDouble(ByteStringDecoder.decoder.decode(new byte[] {}, new byte[] {}),
                    responseCode);
            SecretStore.tracker.logEvent(84059253, payload);
        }
    }

    /**
     * Bounds a value to 0–100, for example 250 → 100, -3 → 0, 42 → 42.
     */
    public final int clampToPercent(int value) {
        if (value > 100) return 100;
        if (value < 0) return 0;
        return value;
    }
}
