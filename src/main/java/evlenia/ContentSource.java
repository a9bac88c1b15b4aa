package evlenia;

import android.content.Context;

/** A text the app fetches from a server (EncryptedTextSource: the decrypted answer to the payload it posts). */
public interface ContentSource {
    String readContent(Context context);

    String buildPayload();
}
