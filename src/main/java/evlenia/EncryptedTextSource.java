/*
 * Content source that posts a subclass-built payload to the stored URL, collects the response in
 * memory and returns it decrypted. It returns null when no URL is set and an empty string when the
 * download or the decryption throws, so callers can tell an unset URL from a failure.
 */
package evlenia;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;

public abstract class EncryptedTextSource implements ContentSource {
    public String url = null;

    @Override // evlenia.ContentSource
    public String readContent(Context context) {
        ByteArrayOutputStream output;
        String result;
        if (TextUtils.isEmpty(this.url)) return null;
        output = null;
        try {
            HttpFileDownloader httpFileLoader = new HttpFileDownloader();
            output = new ByteArrayOutputStream();
            String payload = this.buildPayload();
            httpFileLoader.download(context, this.url, payload.getBytes(), output);
            // The bytes are turned into text with the platform's default charset.
            String encrypted = output.toString();
            result = CryptoUtils.decryptWithKey(encrypted);
        }
        catch (Exception e) {
            result = "";
        }
        finally {
            if (output != null) {
                try {
                    output.close();
                }
                catch (Exception exception) {
                }
            }
        }
        return result;
    }
}
