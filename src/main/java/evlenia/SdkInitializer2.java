/*
 * Starts a set of app-wide components once per instance and can shut some of them down. initialize
 * checks the context and runs the init calls in a fixed order only while the flag is false.
 * release resets Checks and shuts down TaskRunner but leaves the flag as it is.
 */
package evlenia;

import android.content.Context;

public class SdkInitializer2 {
    public boolean initialized = false;

    public boolean isInitialized() {

        return this.initialized;
    }

    public void setInitialized(boolean value) {

        this.initialized = value;
    }


    public void release() {

        Checks.reset();

        TaskRunner.getInstance().shutdown();
    }

    public String getVersion() {
        return "1.4.2-Mmadbridge";
    }

    public void initialize(Context context) {
        requireContext(context);
        if(!isInitialized()) {
            // The flag is set before the init calls, so if one of them throws, later initialize
            // calls still do nothing.
            this.setInitialized(true);
            PlaybackManager.getInstance().init(context);
            FocusTracker.getInstance().init(context);
            UiModeHelper.init(context);
            AppInitializer.init(context);

            SettingsInitializer.init(context);
            AdManager.getInstance().init(context);
            TaskRunner.getInstance().init(context);
        }
    }

    public final void requireContext(Context context) {

        // Throws through Checks when context is null, before any state changes.
        Checks.requireNotNull(context, "Application Context cannot be null");
    }
}
