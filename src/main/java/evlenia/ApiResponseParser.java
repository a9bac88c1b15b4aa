/*
 * Base for parsing JSON API replies. parse rejects empty text, reads an error code and a message
 * from the JSON, and stores the object for getJson. It sends any code other than 0 or -4112 to the
 * registered error reporter and throws. Otherwise it passes the raw string to the subclass's
 * parseBody.
 */
package evlenia;

import android.app.Application;

import org.json.JSONObject;

public abstract class ApiResponseParser<T> {
    @Nullable
    public Application app;
    public int errorCode;
    @NotNull
    public String message;

    @Nullable
    public JSONObject json;

    @Nullable
    public final JSONObject getJson() {
        return this.json;
    }

    @Nullable
    public abstract T parseBody(@Nullable String str) throws ErrorCodeException;

    public final void setJson(@Nullable JSONObject jSONObject) {
        this.json = jSONObject;
    }

    @Nullable
    public T parse(boolean z, @Nullable String str) throws ErrorCodeException {
        // Null and empty text both fail with -4115 before any JSON parsing.
        boolean z2 = str == null || str.length() == 0;
        if (z2) {
            throw new ErrorCodeException(-4115, StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        try {
            JSONObject jSONObject2 = new JSONObject(str);
            setJson(jSONObject2);
            // When the code key is absent the code defaults to -4112, which the check below
            // accepts like 0.
            this.errorCode = jSONObject2.optInt(StringCodec.decode(new byte[]{}, new byte[]{}), -4112);
            this.message = jSONObject2.optString(StringCodec.decode(new byte[]{}, new byte[]{}));
            int i = this.errorCode;
            // Only 0 and -4112 pass; the reporter is optional and is skipped when null.
            if (!(i == 0 || i == -4112)) {
                NetworkCallbacks.ErrorReporter errorReporter2 = NetworkCallbacks.errorReporter;
                if (errorReporter2 != null) {
                    errorReporter2.report(this.app, this.errorCode, this.message);
                }
                throw new ErrorCodeException(this.errorCode, this.message);
            }
        } catch (Exception e2) {
            String newString = StringCodec.decode(new byte[]{}, new byte[]{});
            throw new ErrorCodeException(-4115, newString + e2.getMessage());
        }
        // parseBody gets the original string, not the parsed object; subclasses can read the
        // parsed form through getJson.
        return parseBody(str);
    }

    public ApiResponseParser() {
        // The application is captured when the parser is built, not when parse runs.
        this.app = AppEnvironment.application;
        this.message = "";
    }
}
