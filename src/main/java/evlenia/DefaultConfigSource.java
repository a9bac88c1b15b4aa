/*
 * Supplies fixed English strings for the update-check prompts: the checking status, the
 * remind-later option and the already-latest message; no method here returns null despite the
 * annotations.
 */
package evlenia;

import androidx.annotation.Nullable;

public class DefaultConfigSource implements UpdateTextProvider {

    @Override
    public @Nullable String getCheckingText() {
        return "Checking for update";
    }

    @Override
    public @Nullable String getRemindLaterText() {
        return "Remind Later";
    }

    @Override
    public @Nullable String getLatestVersionText() {
        return "Already the latest version";
    }
}
