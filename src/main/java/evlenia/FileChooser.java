/*
 * Answers file-pick requests from a WebView on behalf of an Activity, through two flows.
 * showFileChooser stores the callback that takes a Uri array and the chooser params, builds
 * capture or picking intents in createIntents, and starts them with chooserRequestCode;
 * deliverUris then passes the result to that callback through resolveResultUris, which can fall
 * back to captureUri. startLegacyFileChooser parses an accept-type string and starts camera,
 * recorder, typed-picking or combined chooser intents with documentRequestCode, falling back to
 * the combined chooser when no handler exists; handleActivityResult then answers legacyCallback,
 * using the file at photoPath when no intent comes back. While legacyCallback is set, both entry
 * points return at once.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import com.peltalio.browser.R;

import java.io.File;
import java.io.IOException;

public class FileChooser {

    /**
     * documentRequestCode marks launches made by launchWithFallback, and chooserRequestCode marks
     * those made by startActivitySafely.
     */
    public static final int documentRequestCode = 4102;
    public static final int chooserRequestCode = 4103;
    public static final String anyType = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String imageType = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String videoType = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String audioType = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String authority = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set by every createCameraIntent call, cleared when a legacy request starts, and read by
     * handleActivityResult.
     */
    public String photoPath;
    /**
     * Set by createOutputIntent. resolveResultUris returns it when the capture app sends back no
     * intent.
     */
    public Uri captureUri;
    public Activity activity;
    public ValueCallback<Uri> legacyCallback;
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Set when the first legacy intent had no handler and the fallback chooser was started. A
     * cancel after that only resets the flag.
     */
    public boolean fallbackLaunched;
    public boolean resultDelivered;
    public WebChromeClient.FileChooserParams chooserParams;

    public FileChooser(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns null on cancel or when nothing was obtained, and otherwise a one-element array. For
     * example, RESULT_OK with a null intent and captureUri set gives {captureUri}, but RESULT_OK
     * with an intent whose getData is null gives null, because the fallback needs data to be null.
     */
    public final Uri[] resolveResultUris(int resCode, Intent data) {

        if (resCode == Activity.RESULT_CANCELED) {
            return null;
        }

        Uri result = null;

        if (data != null && resCode == Activity.RESULT_OK) {
            result = data.getData();
        }

        // A capture app that wrote to captureUri returns no intent
        if (result == null && data == null && resCode == Activity.RESULT_OK && captureUri != null) {
            result = captureUri;
        }

        if (result != null) {
            return new Uri[]{result};
        } else {
            return null;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void showFileChooser(ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {

        // Only legacyCallback is checked, so a newer-API request replaces any earlier
        // filePathCallback.
        if (legacyCallback != null) {
            return;
        }

        filePathCallback = callback;
        chooserParams = params;

        // Always passes true, so createIntents builds capture intents for image and video types.
        startFileChooser(params, true);
    }

    /**
     * With no matching activity a toast is shown. Other exceptions are dropped, and in both cases
     * no callback is answered.
     */
    public final void startActivitySafely(Intent intent) {
        try {
            activity.startActivityForResult(intent, chooserRequestCode);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show(R.string.a7q);
        } catch (Exception ex) {
        }
    }

    /**
     * Creates a uniquely named file in a subdirectory of the app's internal files dir and returns
     * a FileProvider content URI for it under authority. A failure to create the directory and any
     * IOException both surface as RuntimeException.
     */
    public final Uri createImageFile(String suffix) {
        try {

            File dir = new File(activity.getFilesDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (!dir.exists() && !dir.mkdir()) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // createTempFile puts random digits between the time prefix and the suffix, so two
            // calls in the same millisecond still get different files.
            File file = File.createTempFile(String.valueOf(System.currentTimeMillis()), suffix, dir);

            return FileProvider.getUriForFile(activity, authority, file);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The given intents go in as one array extra, and the chooser title comes from R.string.fc.
     */
    public final Intent createChooserIntent(Intent... intents) {
        Intent chooser = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        chooser.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), intents);
        chooser.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getResources().getString(R.string.fc));
        return chooser;
    }

    /**
     * Rejects a null URI, then stores it in captureUri so that resolveResultUris can return it
     * later.
     */
    @SuppressLint("NewApi")
    public final Intent createOutputIntent(Uri uri) {

        if (uri == null) {
            throw new IllegalArgumentException();
        }

        captureUri = uri;

        Intent outputIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The grant flags cover the URIs in the intent's data and ClipData, so putting captureUri
        // in the ClipData gives the receiving app read and write access to it.
        outputIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        outputIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), captureUri);

        ClipData clip = ClipData.newUri(activity.getContentResolver(), authority, captureUri);

        outputIntent.setClipData(clip);
        return outputIntent;
    }

    /**
     * Offers camera, video and sound capture plus the record intent as an extra. Building the
     * camera intent also overwrites photoPath.
     */
    public final Intent createContentChooserIntent() {
        Intent recordIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));

        recordIntent.addCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));
        recordIntent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));

        Intent chooser = createChooserIntent(createCameraIntent(), createVideoCaptureIntent(), createSoundRecorderIntent());
        chooser.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), recordIntent);

        return chooser;
    }

    public void startLegacyFileChooser(ValueCallback<Uri> callback, String acceptType) {

        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});

        if (legacyCallback != null) {
            return;
        }

        legacyCallback = callback;

        // The first piece becomes rootType. Every piece that splits into exactly two parts with a
        // matching first part sets subType, so the last match wins. If no piece matches, subType
        // stays empty, and a null acceptType throws.
        String[] existingTypes = acceptType.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

        String rootType = existingTypes[0];
        String subType = "";

        for  (String type : existingTypes) {
            String[] split = type.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (split.length == 2 && StringDecoder.decode(new byte[]{}, new byte[]{}).equals(split[0])) {
                subType =  split[1];
            }
        }

        // Cleared so a path from an earlier request is not reused. createCameraIntent sets it
        // again whenever a camera intent is built.
        photoPath = null;

        // In each media branch, one subType value launches capture alone, another launches typed
        // picking alone, and any other value offers a capture chooser with typed picking added as
        // an extra.
        if (rootType.equals(imageType)) {
            if (subType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                launchWithFallback(createCameraIntent());
                return;
            } else if (subType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                launchWithFallback(createTypeIntent(rootType));
                return;
            } else {
                Intent intent = createChooserIntent(createCameraIntent());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), createTypeIntent(rootType));
                launchWithFallback(intent);
                return;
            }
        }

        if (rootType.equals(videoType)) {
            if (subType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                launchWithFallback(createVideoCaptureIntent());
                return;
            } else if (subType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                launchWithFallback(createTypeIntent(rootType));
                return;
            }
            else {
                Intent intent = createChooserIntent(createVideoCaptureIntent());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), createTypeIntent(rootType));
                launchWithFallback(intent);
                return;
            }
        }

        if (rootType.equals(audioType)) {
            if (subType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                launchWithFallback(createSoundRecorderIntent());
                return;
            } else if (subType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                launchWithFallback(createTypeIntent(rootType));
                return;
            }
            else {
                Intent intent = createChooserIntent(createSoundRecorderIntent());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), createTypeIntent(rootType));
                launchWithFallback(intent);
                return;
            }
        }

        // Root types matching no media branch get the combined capture chooser.
        launchWithFallback(createContentChooserIntent());
    }

    public final Intent createTypeIntent(String type) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.addCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setType(type);
        return intent;
    }

    /**
     * On a missing handler it sets fallbackLaunched and tries the combined chooser. If that also
     * fails, a toast is shown and legacyCallback keeps its value.
     */
    public final void launchWithFallback(Intent intent) {
        try {

            activity.startActivityForResult(intent, documentRequestCode);

        } catch (ActivityNotFoundException e) {
            try {
                fallbackLaunched = true;
                activity.startActivityForResult(createContentChooserIntent(), documentRequestCode);
            } catch (ActivityNotFoundException ex) {
                ToastUtil.show(R.string.a7q);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final void startFileChooser(WebChromeClient.FileChooserParams params, boolean requestPermissions) {

        Intent[] intents = createIntents(requestPermissions);

        Intent fileSelectionIntent;

        // A single intent is launched directly only when capture is enabled, exactly one intent
        // was built, and requestPermissions is true, as for an image type with capture. Otherwise
        // the intents go as an extra of a new intent, together with params.createIntent().
        if (params.isCaptureEnabled() && intents.length == 1 && requestPermissions) {
            fileSelectionIntent = intents[0];
        } else {
            fileSelectionIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            fileSelectionIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), intents);
            fileSelectionIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.createIntent());
        }

        startActivitySafely(fileSelectionIntent);
    }

    /**
     * Builds a time-named path in a subfolder of the public DCIM directory, stores it in
     * photoPath, and passes it as a file URI extra. The result of mkdirs is not checked.
     */
    public final Intent createCameraIntent() {
        Intent takePictureIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        File externalDataDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File cameraDataDir = new File(externalDataDir.getAbsolutePath() +
               File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}));
        cameraDataDir.mkdirs();
        photoPath = cameraDataDir.getAbsolutePath() + File.separator + System.currentTimeMillis()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        takePictureIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.fromFile(new File(photoPath)));
        return takePictureIntent;
    }

    /**
     * Needs filePathCallback to have been set by showFileChooser. On cancel the callback receives
     * null.
     */
    public void deliverUris(int resCode, Intent data) {

        Uri[] results = resolveResultUris(resCode, data);
        filePathCallback.onReceiveValue(results);

        resultDelivered = true;
    }

    /**
     * Uses the first accept type, or a default when there is none. The image, video and audio
     * types each give one intent, and any other type gives three. The audio entry never depends on
     * requestPermissions, and an exception from createImageFile propagates to the caller.
     */
    public final Intent[] createIntents(boolean requestPermissions) {

        String acceptType = StringDecoder.decode(new byte[]{}, new byte[]{});
        String[] acceptTypes = chooserParams.getAcceptTypes();

        if (acceptTypes != null && acceptTypes.length > 0) {
            acceptType = acceptTypes[0];
        }

        Intent[] intents;

        if (acceptType.equals(imageType)) {

            intents = new Intent[1];

            if (requestPermissions) {
                intents[0] = createOutputIntent(createImageFile(StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else {
                intents[0] = createTypeIntent(acceptType);
            }
        } else if (acceptType.equals(videoType)) {

            intents = new Intent[1];

            if (requestPermissions) {
                intents[0] = createVideoCaptureIntent();
            } else {
                intents[0] = createTypeIntent(acceptType);
            }
        } else if (acceptType.equals(audioType)) {

            intents = new Intent[1];
            intents[0] = createSoundRecorderIntent();

        } else {

            intents = new Intent[3];

            if (requestPermissions) {
                intents[0] = createOutputIntent(createImageFile(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intents[1] = createVideoCaptureIntent();
            } else {
                intents[0] = createTypeIntent(imageType);
                intents[1] = createTypeIntent(videoType);
            }

            intents[2] = createSoundRecorderIntent();
        }

        return intents;
    }

    public void handleActivityResult(int resCode, Intent data) {

        // When a cancel follows a fallback launch, only the flag is reset, and legacyCallback is
        // neither called nor cleared.
        if (resCode == Activity.RESULT_CANCELED && fallbackLaunched) {
            fallbackLaunched = false;
            return;
        }

        Uri result = null;

        if (data != null && resCode == Activity.RESULT_OK) {
            result = data.getData();
        }

        // The camera wrote to photoPath and returned no intent
        if (result == null && data == null && resCode == Activity.RESULT_OK) {
            File possibleFile = new File(photoPath);
            if (possibleFile.exists()) {
                result = Uri.fromFile(possibleFile);
                // The broadcast carrying the file URI is sent only while the activity exists and
                // is not finishing.
                if (activity != null && !activity.isFinishing()) {
                    Intent mediaScanIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
                    activity.sendBroadcast(mediaScanIntent);

                }
            }
        }

        if (legacyCallback != null) {

                try {
                    // An exception thrown by the callback is ignored. The callback is then cleared
                    // so that a new request can start.
                    legacyCallback.onReceiveValue(result);
                } catch (Exception ignored) {
                }
                legacyCallback = null;

        }

        // Set on every path that reaches this point, even when no legacy callback was waiting.
        resultDelivered = true;
        fallbackLaunched = false;
    }

    public final Intent createSoundRecorderIntent() {
        return new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public final Intent createVideoCaptureIntent() {
        return new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public boolean isResultDelivered() {
        return resultDelivered;
    }
}
