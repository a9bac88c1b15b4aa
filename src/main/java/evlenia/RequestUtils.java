/*
 * Builds HTTP request bodies that carry a shared block of client fields. These are the app id and
 * code from the AppEnvironment config, the provider's token, a debug-dependent connection value,
 * an encoded parameter string, a stored setting and a provider-computed signature. addCommonInfo
 * fills form bodies and addDeviceInfo fills multipart bodies with the same fields in the same
 * order. buildRequest, buildSignedRequest and buildFileRequest add the caller's fields first and
 * then call one of those two. Field names and other constants come from StringCodec.decode at each
 * use, and the signed and file builders also write values into SettingsStore2.
 */
package evlenia;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.Map;
import java.util.Random;

/**
 * Utility object for building HTTP requests with common information
 */
public final class RequestUtils {
    /**
     * Adds common device info to a multipart request builder
     */
    @NeverNull
    public static final MultipartForm.Builder addDeviceInfo(@NeverNull MultipartForm.Builder request) {
        // Config and provider are read again from AppEnvironment before each field rather than
        // cached, so each field is skipped on its own when its source or value is null.
        AppEnvironment environment = AppEnvironment.INSTANCE;
        AppConfig.Settings config = environment.getConfig();
        if (config != null) {
            String appId = config.getAppId();
            if (appId != null) {
                request.addFormDataPart(StringCodec.decode(new byte[]{}, new byte[]{}), appId);
            }
        }
        AppConfig.Settings config2 = environment.getConfig();
        if (config2 != null) {
            Number code = config2.getCode();
            if (code != null) {
                // The code is sent as its int value, so a fractional Number such as 2.7 is sent as
                // "2".
                int intValue = code.intValue();
                request.addFormDataPart(StringCodec.decode(new byte[]{},
                        new byte[]{}), String.valueOf(intValue));
            }
        }
        HostProvider provider = environment.getProvider();
        if (provider != null) {
            String token = provider.getToken();
            if (token != null) {
                request.addFormDataPart(StringCodec.decode(new byte[]{},
                        new byte[]{}), token);
            }
        }
        // Skipped when the helper returns null; getConnectionType does so on any exception, and
        // buildEncodedParams does so when URL-encoding fails.
        String str = getConnectionType();
        if (str != null) {
            request.addFormDataPart(StringCodec.decode(new byte[]{},
                    new byte[]{}), str);
        }
        String str2 = buildEncodedParams();
        if (str2 != null) {
            request.addFormDataPart(StringCodec.decode(new byte[]{}, new byte[]{}), str2);
        }
        HostProvider provider2 = environment.getProvider();
        Application application;
        if (provider2 == null) {
            application = null;
        } else {
            application = provider2.getContext();
        }
        // With no provider or no application context the method returns here, so the stored
        // setting and the signature field are both left out.
        if (application == null) {
            return request;
        }
        SettingsStore2 settingsStore = SettingsStore2.INSTANCE;
        // The stored setting is looked up by a decoded key and is added only when that lookup
        // finds a value.
        String variable = settingsStore.queryString(application,
                StringCodec.decode(new byte[]{}, new byte[]{}));
        if (variable != null) {
            request.addFormDataPart(StringCodec.decode(new byte[]{},
                    new byte[]{}), variable);
        }
        // Token and secret fall back to empty strings so sign always receives non-null arguments;
        // the third argument is always an empty string here.
        HostProvider provider3 = environment.getProvider();
        String signString = "";
        String tokenValue;
        if (provider3 == null || (tokenValue = provider3.getToken()) == null) {
            tokenValue = "";
        }
        HostProvider provider4 = environment.getProvider();
        String secretValue;
        if (provider4 == null || (secretValue = provider4.getSecret()) == null) {
            secretValue = "";
        }
        String stringPrefix = StringCodec.decode(new byte[]{}, new byte[]{});
        HostProvider provider5 = environment.getProvider();
        if (provider5 != null) {
            String signed = provider5.sign(tokenValue, secretValue, "");
            if (signed != null) {
                signString = signed;
            }
        }
        // Once the context check has passed, the signature field is always added, carrying an
        // empty string when there is no provider or sign returns null.
        request.addFormDataPart(stringPrefix, signString);
        return request;
    }

    /**
     * Build request with common info (for regular requests, not files)
     */
    @NeverNull
    public static final HttpBody buildRequest(@NeverNull Map<String, String> params) {
        FormRequestBody.Builder builder = new FormRequestBody.Builder(null, 1, null);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        // Common fields are added after the caller's entries, so they follow them in the body; the
        // map's iteration order decides the order of the caller's own fields.
        addCommonInfo(builder);
        return builder.build();
    }

    /**
     * Builds a form request carrying an index and a freshly generated random key
     */
    @NeverNull
    public static final HttpBody buildSignedRequest(int i, @MaybeNull Map<String, String> data) {
        // Each call makes a fresh 16-character key with randomString.
        String randomKey = randomString(16);
        FormRequestBody.Builder builder = new FormRequestBody.Builder(null, 1, null);
        // The index field goes first, then any caller data (a null map adds nothing), then the
        // random key, then the common fields.
        builder.add(StringCodec.decode(new byte[]{},
                new byte[]{}), String.valueOf(i));
        if (data != null) {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        builder.add(StringCodec.decode(new byte[]{}, new byte[]{}), randomKey);
        // The key sent in the body is also stored in SettingsStore2, so other code can read back
        // the key that went out with this request.
        SettingsStore2.INSTANCE.setRandomKey(randomKey);
        addCommonInfo(builder);
        return builder.build();
    }

    /**
     * Build file upload request
     */
    @NeverNull
    public static final HttpBody buildFileRequest(@NeverNull String mobileCode, @NeverNull File file) throws Exception {
        // Two bodies are built. The multipart body is returned; the form body, with the same hash
        // and mobile code, is only serialized and stored.
        MultipartForm.Builder builder = new MultipartForm.Builder(null, 1, null);
        builder.setType(MultipartForm.FORM);
        HttpBody fileBody = HttpBody.Companion.create(ContentType.Companion.parse(StringCodec.decode(new byte[]{}, new byte[]{})), file);
        MultipartForm.Part filePart = MultipartForm.Part.Companion.createFormData(StringCodec.decode(new byte[]{}, new byte[]{}),
                file.getName(), fileBody);
        // The hash is computed before any field is added. A null or empty hash aborts with an
        // exception whose message contains the file path.
        String signString = FileUtils.getFileHash(file);
        if (TextUtils.isEmpty(signString)) {
            throw new Exception(StringCodec.decode(new byte[]{}, new byte[]{}) + file.getPath()
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        // Multipart order is hash, mobile code, device fields, then the file part last.
        builder.addFormDataPart(StringCodec.decode(new byte[]{}, new byte[]{}),
                signString).addFormDataPart(StringCodec.decode(new byte[]{}, new byte[]{}), mobileCode);
        addDeviceInfo(builder);
        builder.addPart(filePart);
        FormRequestBody.Builder formBuilder = new FormRequestBody.Builder(null, 1, null);
        formBuilder.add(StringCodec.decode(new byte[]{}, new byte[]{}), signString)
                .add(StringCodec.decode(new byte[]{}, new byte[]{}), mobileCode);
        addCommonInfo(formBuilder);
        FormRequestBody requestBody = formBuilder.build();
        // The form body is written into a buffer and read back as text, so its exact encoded form
        // can be kept.
        DataBuffer buffer = new DataBuffer();
        requestBody.writeTo(buffer);
        // The charset starts from a decoded name and is replaced by the content type's charset
        // when the body declares one; the decoded charset is passed as the fallback.
        Charset charsetForName = Charset.forName(StringCodec.decode(new byte[]{}, new byte[]{}));
        ContentType requestType = requestBody.contentType();
        if (requestType != null) {
            charsetForName = requestType.getCharset(charsetForName);
        }
        SettingsStore2 settingsStore = SettingsStore2.INSTANCE;
        String uploadKey = ApiConstants.INSTANCE.getUploadKey();
        // The serialized form text is stored in SettingsStore2 under the upload key from
        // ApiConstants and is not sent; only the multipart body goes back to the caller.
        settingsStore.putMemoryValue(uploadKey, buffer.readString(charsetForName));
        return builder.build();
    }

    /**
     * Form-body counterpart of addDeviceInfo: it adds the same fields under the same decoded names
     * and in the same order, skips on the same nulls, and returns early in the same way when no
     * application context is available.
     */
    @NeverNull
    public static final FormRequestBody.Builder addCommonInfo(@NeverNull FormRequestBody.Builder request) {
        AppEnvironment environment = AppEnvironment.INSTANCE;
        AppConfig.Settings config = environment.getConfig();
        if (config != null) {
            String appId = config.getAppId();
            if (appId != null) {
                request.add(StringCodec.decode(new byte[]{}, new byte[]{}), appId);
            }
        }
        AppConfig.Settings config2 = environment.getConfig();
        if (config2 != null) {
            Number code = config2.getCode();
            if (code != null) {
                // As in addDeviceInfo, intValue truncates a fractional code, so 2.7 is sent as
                // "2".
                int intValue = code.intValue();
                request.add(StringCodec.decode(new byte[]{},
                        new byte[]{}), String.valueOf(intValue));
            }
        }
        HostProvider provider = environment.getProvider();
        if (provider != null) {
            String token = provider.getToken();
            if (token != null) {
                request.add(StringCodec.decode(new byte[]{},
                        new byte[]{}), token);
            }
        }
        String str3 = getConnectionType();
        if (str3 != null) {
            request.add(StringCodec.decode(new byte[]{},
                    new byte[]{}), str3);
        }
        String str4 = buildEncodedParams();
        if (str4 != null) {
            request.add(StringCodec.decode(new byte[]{}, new byte[]{}), str4);
        }
        HostProvider provider2 = environment.getProvider();
        Application application;
        if (provider2 == null) {
            application = null;
        } else {
            application = provider2.getContext();
        }
        if (application == null) {
            return request;
        }
        SettingsStore2 settingsStore = SettingsStore2.INSTANCE;
        String variable = settingsStore.queryString(application,
                StringCodec.decode(new byte[]{}, new byte[]{}));
        if (variable != null) {
            request.add(StringCodec.decode(new byte[]{},
                    new byte[]{}), variable);
        }
        HostProvider provider3 = environment.getProvider();
        String signString = "";
        String tokenValue;
        if (provider3 == null || (tokenValue = provider3.getToken()) == null) {
            tokenValue = "";
        }
        HostProvider provider4 = environment.getProvider();
        String secretValue;
        if (provider4 == null || (secretValue = provider4.getSecret()) == null) {
            secretValue = "";
        }
        String stringPrefix = StringCodec.decode(new byte[]{}, new byte[]{});
        HostProvider provider5 = environment.getProvider();
        if (provider5 != null) {
            String signed = provider5.sign(tokenValue, secretValue, "");
            if (signed != null) {
                signString = signed;
            }
        }
        // The signature field is present whenever the context check passed, and is empty when
        // signing was not possible.
        request.add(stringPrefix, signString);
        return request;
    }

    /**
     * Returns the first decoded constant when a provider exists and reports debug, and the second
     * otherwise, including when there is no provider. Any exception, such as isDebug returning
     * null, yields null.
     */
    public static final String getConnectionType() {
        String str;
        try {
            HostProvider provider = AppEnvironment.INSTANCE.getProvider();
            str = (provider != null && provider.isDebug().booleanValue())
                    ? StringCodec.decode(new byte[]{}, new byte[]{})
                    : StringCodec.decode(new byte[]{}, new byte[]{});
        } catch (Exception unused) {
            str = null;
        }
        return str;
    }

    /**
     * Builds a key/value string from the config's extras, passes it through the provider's encode,
     * then URL-encodes the result with a decoded charset name.
     */
    public static final String buildEncodedParams() {
        AppConfig.Settings config = AppEnvironment.INSTANCE.getConfig();
        Bundle params = config == null ? null : config.getExtras();
        if (params == null) {
            params = new Bundle();
        }
        // Each of the three identifier keys is filled only when it is absent and the looked-up
        // value is non-null. Values already in the extras win over the stored device id, the
        // device id and the Android id, in that order.
        if (!params.containsKey(StringCodec.decode(new byte[]{}, new byte[]{}))) {
            String storedDeviceId = getStoredDeviceId();
            if (storedDeviceId != null) {
                params.putString(StringCodec.decode(new byte[]{}, new byte[]{}), storedDeviceId);
            }
        }
        if (!params.containsKey(StringCodec.decode(new byte[]{}, new byte[]{}))) {
            String deviceId = readDeviceId();
            if (deviceId != null) {
                params.putString(StringCodec.decode(new byte[]{}, new byte[]{}), deviceId);
            }
        }
        if (!params.containsKey(StringCodec.decode(new byte[]{}, new byte[]{}))) {
            String androidId = readAndroidId();
            if (androidId != null) {
                params.putString(StringCodec.decode(new byte[]{}, new byte[]{}), androidId);
            }
        }
        // Pairs are joined with one decoded separator between key and value and another between
        // pairs. The first flag keeps a separator from leading the string, so a=1 and b=2 give a,
        // separator, 1, pair separator, b, separator, 2.
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (String key : params.keySet()) {
            // Null or empty keys are skipped and leave the first flag untouched; a null value is
            // appended as the text "null".
            if (!(key == null || key.length() == 0)) {
                String stringVal = params.getString(key);
                if (first) {
                    first = false;
                } else {
                    sb.append(StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                sb.append(key);
                sb.append(StringCodec.decode(new byte[]{}, new byte[]{}));
                sb.append(stringVal);
            }
        }
        HostProvider provider = AppEnvironment.INSTANCE.getProvider();
        String encoded;
        if (provider == null) {
            encoded = null;
        } else {
            encoded = provider.encode(sb.toString());
        }
        String encodedParams = null;
        try {
            encodedParams = URLEncoder.encode(encoded, StringCodec.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            // encoding failed or there was nothing to encode; null is returned
        }
        return encodedParams;
    }

    /**
     * SecureRandom picks each character, and zero or a negative length returns an empty string
     * before the loop.
     */
    public static final String randomString(int i) {
        String alphabet = StringCodec.decode(new byte[]{}, new byte[]{});
        Random random = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        if (i <= 0) {
            return sb.toString();
        }
        int count = 0;
        // The do-while runs exactly i times for positive i, so i = 16 appends 16 characters.
        do {
            count++;
            // Indexes are drawn from 0 to 61 only, so only the first 62 characters of the decoded
            // alphabet can appear.
            sb.append(alphabet.charAt(random.nextInt(62)));
        } while (count < i);
        return sb.toString();
    }

    /**
     * Get stored device ID from preferences
     */
    public static final String getStoredDeviceId() {
        // Returns null when there is no provider or it gives no application context.
        HostProvider provider = AppEnvironment.INSTANCE.getProvider();
        Application application;
        if (provider == null) {
            application = null;
        } else {
            application = provider.getContext();
        }
        if (application == null) {
            return null;
        }
        // The preferences file is named after the package plus a decoded suffix and opened in mode
        // 0 (MODE_PRIVATE); a missing key returns null.
        SharedPreferences preferences = application.getSharedPreferences(application.getPackageName()
                + StringCodec.decode(new byte[]{}, new byte[]{}), 0);
        return preferences.getString(StringCodec.decode(new byte[]{}, new byte[]{}), null);
    }

    /**
     * Read Android ID from app
     */
    public static final String readAndroidId() {
        // Null when no provider is registered; otherwise the provider's value, which may itself be
        // null.
        String androidId;
        HostProvider provider = AppEnvironment.INSTANCE.getProvider();
        if (provider == null) {
            androidId = null;
        } else {
            androidId = provider.getAndroidId();
        }
        return androidId;
    }

    /**
     * Read device ID from app
     */
    public static final String readDeviceId() {
        // Null when no provider is registered; otherwise the provider's value, which may itself be
        // null.
        String deviceId;
        HostProvider provider = AppEnvironment.INSTANCE.getProvider();
        if (provider == null) {
            deviceId = null;
        } else {
            deviceId = provider.getDeviceId();
        }
        return deviceId;
    }
}
