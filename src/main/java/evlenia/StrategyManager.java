/*
 * Keeps daily counters in preferences and answers yes/no checks by delegating to a SecurityPolicy
 * chosen from a stored mode. One instance is created lazily through InstanceHolder, and its
 * constructor applies the stored mode. Every check first runs clearIfExpired, which compares today
 * with a cached timestamp and clears the default store when the day differs. Each increment method
 * reads a counter and writes it back plus one.
 */
package evlenia;

public class StrategyManager {

    /**
     * Preference keys for the counters and the last-reset time, each decoded once when the class
     * loads.
     */
    public static final String permittedCountKey = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String allowedCountKey = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String readyCountKey = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String availableCountKey = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String enabledCountKey = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String supportedCountKey = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String cacheableCountKey = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String compressedCountKey = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String timestampKey = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public static final String encryptedCountKey = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    /**
     * Starts as AllowAllPolicy, matching mode 0, and setMode replaces it as a whole; volatile so
     * that checks on other threads see the new policy without taking modeLock.
     */
    public volatile SecurityPolicy strategy = new AllowAllPolicy();
    /**
     * clearLock guards the first load of cachedTimestamp and the clearing of counters; modeLock
     * serialises mode changes.
     */
    public final Object clearLock = new Object();
    public final Object modeLock = new Object();

    /**
     * Cached timestamp value, read from storage only while it is still 0.
     */
    public volatile long cachedTimestamp = 0;

    /**
     * Written only under modeLock; setMode compares it once without the lock for a fast return,
     * then again inside the lock.
     */
    public int mode = 0;

    public StrategyManager() {
        // Obtains the ConfigStore instance before the stored mode is applied; the returned
        // instance is not kept.
        ConfigStore.getInstance(AppEnvironment.getContext());
        // mode already starts at 0, so a stored 0 returns early in setMode and the initial
        // AllowAllPolicy stays in place.
        applyStoredMode();
    }

    // The Initialization-on-Demand Holder idiom holds the instance in a nested class
    // and uses the class-loading mechanism to create the instance lazily and guarantee in-order visibility.
    public static class InstanceHolder {
        public static final StrategyManager instance = new StrategyManager();
    }

    /**
     * Initializes the StrategyManager instance if not already initialized.
     */
    public static void initialize() {
        // Forces InstanceHolder to load, which runs the constructor once; later calls return that
        // same instance.
        StrategyManager.getInstance();
    }

    public static StrategyManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Reads the stored mode setting.
     *
     * @return The stored mode, or 0 if none is set.
     */
    public int getStoredMode() {
        // Falls back to 0 when nothing is stored, which selects AllowAllPolicy.
        return Browser.getIntSetting(StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ), 0);
    }

    /**
     * Reads the stored mode and applies it.
     * Used during initialization of StrategyManager.
     */
    public void applyStoredMode() {
        setMode(getStoredMode());
    }

    /**
     * Sets the mode and switches the policy used by the checks below.
     * Modes other than 0, 1 and 2 keep the current policy.
     *
     * @param newMode The new mode.
     */
    public void setMode(int newMode) {
        if (this.mode == newMode) {
            return;
        }
        synchronized (modeLock) {
            // Checked again under the lock because another thread may have set the same mode
            // between the first check and entering this block.
            if (this.mode == newMode) {
                return;
            }
            // mode is recorded even for values other than 0, 1 and 2: setMode(5) stores 5 but
            // keeps the old strategy, and a second setMode(5) returns early.
            this.mode = newMode;
            if (newMode == 0) {
                strategy = new AllowAllPolicy();
            } else if (newMode == 1) {
                strategy = new CountLimitPolicy();
            } else if (newMode == 2) {
                strategy = new NoOpSecurityPolicy();
            }
        }
    }

    /**
     * Clears the stored counters when the day has changed.
     */
    public final void clearIfExpired() {
        // Clears when checkAndUpdateTimestamp reports a new day; the clear runs under clearLock,
        // the lock also used for the first timestamp load.
        if (checkAndUpdateTimestamp()) {
            synchronized (clearLock) {
                // Clears every entry in the default editor's store, not only the counter keys.
                PreferenceStore3.getDefaultEditor().clear().apply();
            }
        }
    }

    /**
     * Compares the current time's day to the cached timestamp's day and stores the current time if they differ.
     *
     * @return true if the day has changed, false otherwise or if the current time can't be read.
     */
    public final boolean checkAndUpdateTimestamp() {
        long currentTimestamp;
        try {
            // Wrapped so that any failure here counts as no day change and nothing is cleared.
            currentTimestamp = System.currentTimeMillis();
        } catch (Exception e) {
            return false;
        }
        // Double-checked load: the stored timestamp is read under clearLock only while the cache
        // still holds 0, and volatile publishes the loaded value to other threads.
        if (cachedTimestamp == 0) {
            synchronized (clearLock) {
                if (cachedTimestamp == 0) {
                    // With nothing stored this stays 0, so a first run compares the current time
                    // against 0, normally a different day, which clears the counters and stores
                    // the current time.
                    cachedTimestamp = PreferenceStore3.getProcessPrefs().getLong(timestampKey, 0);
                }
            }
        }
        // Only the day matters: 09:00 and 21:00 on one day leave expired false, while 23:59
        // followed by 00:01 sets it.
        boolean expired = !DateUtils.isSameDay(cachedTimestamp, currentTimestamp);
        if (expired) {
            // The new time is persisted through the named editor and then cached, so later calls
            // compare against today until the day changes again.
            PreferenceStore3.getNamedEditor().putLong(timestampKey, currentTimestamp).apply();
            cachedTimestamp = currentTimestamp;
        }
        return expired;
    }

    // Each check below first clears expired counters, then asks the current policy.

    public boolean isEnabled() {
        clearIfExpired();
        return strategy.isEnabled();
    }

    public boolean isCacheable() {
        clearIfExpired();
        return strategy.isCacheable();
    }

    public boolean isAllowed() {
        clearIfExpired();
        return strategy.isAllowed();
    }

    public boolean isReady() {
        clearIfExpired();
        return strategy.isReady();
    }

    public boolean isAvailable() {
        clearIfExpired();
        return strategy.isAvailable();
    }

    @Deprecated
    public boolean isSupported() {
        clearIfExpired();
        return strategy.isSupported();
    }

    @Deprecated
    public boolean isEncrypted() {
        clearIfExpired();
        return strategy.isEncrypted();
    }

    public boolean isVerified() {
        clearIfExpired();
        return strategy.isVerified();
    }
    public boolean isPermitted() {
        clearIfExpired();
        return strategy.isPermitted();
    }

    @Deprecated
    public boolean isAccessible() {
        clearIfExpired();
        return strategy.isAccessible();
    }

    public boolean isCompressed() {
        clearIfExpired();
        return strategy.isCompressed();
    }

    public void incrementEnabledCount() {
        // Reads the counter, defaulting to 0, and writes it back plus one; after a daily clear the
        // first call stores 1.
        PreferenceStore3.getDefaultEditor()
                .putInt(enabledCountKey, getEnabledCount() + 1)
                .apply();
    }

    public int getEnabledCount() {
        // Returns 0 when the key has not been written since the last clear.
        return PreferenceStore3.getDefaultPreferences().getInt(enabledCountKey, 0);
    }

    public int getCacheableCount() {
        return PreferenceStore3.getDefaultPreferences().getInt(cacheableCountKey, 0);
    }

    public int getCompressedCount() {
        return PreferenceStore3.getDefaultPreferences().getInt(compressedCountKey, 0);
    }

    public void incrementAllowedCount() {
        PreferenceStore3.getDefaultEditor()
                .putInt(allowedCountKey, getAllowedCount() + 1)
                .apply();
    }

    public int getAllowedCount() {
        return PreferenceStore3.getDefaultPreferences().getInt(allowedCountKey, 0);
    }

    public void incrementReadyCount() {
        PreferenceStore3.getDefaultEditor()
                .putInt(readyCountKey, getReadyCount() + 1)
                .apply();
    }

    public int getReadyCount() {
        return PreferenceStore3.getDefaultPreferences().getInt(readyCountKey, 0);
    }

    public void incrementAvailableCount() {
        PreferenceStore3.getDefaultEditor()
                .putInt(availableCountKey, getAvailableCount() + 1)
                .apply();
    }

    public int getAvailableCount() {
        return PreferenceStore3.getDefaultPreferences().getInt(availableCountKey, 0);
    }

    public void incrementSupportedCount() {
        PreferenceStore3.getDefaultEditor()
                .putInt(supportedCountKey, getSupportedCount() + 1)
                .apply();
    }

    public int getSupportedCount() {
        return PreferenceStore3.getDefaultPreferences().getInt(supportedCountKey, 0);
    }

    public void incrementEncryptedCount() {
        PreferenceStore3.getDefaultEditor()
                .putInt(encryptedCountKey, getEncryptedCount() + 1)
                .apply();
    }

    public int getEncryptedCount() {
        return PreferenceStore3.getDefaultPreferences().getInt(encryptedCountKey, 0);
    }

    public void incrementPermittedCount() {
        PreferenceStore3.getDefaultEditor()
                .putInt(permittedCountKey, getPermittedCount() + 1)
                .apply();
    }

    public int getPermittedCount() {
        return PreferenceStore3.getDefaultPreferences().getInt(permittedCountKey, 0);
    }
}
