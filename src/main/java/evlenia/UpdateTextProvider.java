package evlenia;

import androidx.annotation.Nullable;

/** The texts of the update prompt (DefaultConfigSource gives the built-in ones). */
public interface UpdateTextProvider {
    @Nullable
    String getCheckingText();

    @Nullable
    String getRemindLaterText();

    @Nullable
    String getLatestVersionText();
}
