/*
 * Loads a list of Question objects from one of three sources and hands the result to the
 * LoadCallback: a remote stream, a cached file in the external cache, or a bundled asset. load()
 * picks the source from a configured mode and runs it on an I/O pool thread, so the callback fires
 * on that thread. Remote and downloaded data are parsed with the flag set to true, so a fetch or
 * parse failure falls back to the bundled asset. The cached-file and bundled paths do not fall
 * back any further. Compressed sources are raw deflate data, decoded into a JSON string before
 * parsing.
 */
package evlenia;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuestionLoader {
    /**
     * Equals 86,400,000 ms. Multiplying it by an int day count promotes the result to long, so the
     * lifetime cannot overflow int.
     */
    public static final long MILLIS_PER_DAY = 86400000;
    public static final String CACHE_FILE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public interface LoadCallback {
        void onLoaded(List<Question> questions);
    }

    public String defaultJson = StringDecoder.decode(new byte[]{}, new byte[]{});
    public String url = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Stays "" until load() finds an external cache dir. loadCached and the download listener use
     * whatever value it holds when they run.
     */
    public String cachePath;
    /**
     * Records the flag from the most recent parseItems call.
     */
    public boolean fromCache = false;
    public LoadCallback listener;

    public QuestionLoader() {
        cachePath = "";
        fromCache = false;
    }

    public QuestionLoader(LoadCallback listener) {
        cachePath = "";
        fromCache = false;
        this.listener = listener;
    }

    public void setListener(LoadCallback listener) {
        this.listener = listener;
    }

    public void load() {
        try {
            if (AppManager.application != null && AppManager.application.getExternalCacheDir() != null) {
                // Joins the external cache dir, a separator and CACHE_FILE_NAME. Without an
                // external cache dir, the previous value (initially "") is kept.
                cachePath = AppManager.application.getExternalCacheDir().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + CACHE_FILE_NAME;
            }
            // Defaults to 2 when not configured: 1 fetches remotely, 2 uses the time-limited
            // cache, and any other value reads the bundled asset.
            int mode = AppManager.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            // The chosen source runs off the caller's thread, so load() returns at once and the
            // listener is called later from the pool thread.
            com.blankj.utilcode.util.ThreadUtils.getIoPool().execute(new Runnable() {
                @Override
                public void run() {
                    if (mode == 1) {
                        fetchRemote();
                    } else if (mode == 2) {
                        loadCached();
                    } else {
                        loadBundled();
                    }
                }
            });
            (new Thread()).start();
        } catch (Exception ex) {
            // An exception while scheduling is only printed, and in that case the listener is
            // never called.
            ex.printStackTrace();
        }
    }

    public void fetchRemote() {
        try {
            // The URL comes from a configured string value, with the url field as its default.
            InputStream is = QuizFileUtils.openUrlStream(AppManager.getInstance().getStringValue(StringDecoder.decode(new byte[]{}, new byte[]{}), url));
            String json = inflateToString(is);
            // Empty and non-empty results log different analytics events. An empty string still
            // reaches parseItems, where new JSONArray("") throws, and because the flag is true the
            // bundled asset is loaded instead.
            if (TextUtils.isEmpty(json)) {
                Analytics.logPairD(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Analytics.logPairD(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            parseItems(json, true);
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure to open or read the remote stream also ends in the bundled asset.
            loadBundled();
        }
    }

    public void loadCached() {
        // Without an application context nothing is loaded and the listener is never called.
        if (AppManager.application == null) return;
        // The timestamp defaults to 0, so on a first run the elapsed time equals the current epoch
        // time, far past any refresh age, and a download starts.
        long timeStamp = (long) Prefs.getValue(AppManager.application, StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        int refreshAge = AppManager.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
        // Example: a refresh age of 7 gives a limit of 604,800,000 ms. A timestamp written three
        // days ago is 259,200,000 ms old, which is inside the limit, so the cached file is used.
        if ((System.currentTimeMillis() - timeStamp) <= (refreshAge * MILLIS_PER_DAY)) {
            // If cachePath is still "", File("").exists() is false and the bundled asset is used.
            if (new File(cachePath).exists()) {
                // 缓存文件存在
                String jsonString = QuizFileUtils.readCompressedFile(cachePath);
                // The cached file is parsed with the flag false, so bad contents deliver whatever
                // was parsed before the error instead of reloading.
                parseItems(jsonString, false);
            } else {
                loadBundled();
            }
        } else {
            downloadFile(cachePath);
        }
    }

    public void loadBundled() {
        String json = readAsset();
        parseItems(json, false);
    }

    public final void downloadFile(final String cachePath) {
        try {
            // Downloads from the url field, not the configured override that fetchRemote uses,
            // into the given path.
            DownloadTask.getInstance(url, cachePath, 1, new DownloadTask.DownloadListener() {
                @Override
                public void onComplete() {
                    // Reads through getCachePath, which is the current field value and matches the
                    // argument when called from loadCached.
                    String json = QuizFileUtils.readCompressedFile(getCachePath(QuestionLoader.this));
                    parseItems(json, true);
                    Analytics.logPairD(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onError(Exception e) {
                    // A failed download falls back to the bundled asset before logging.
                    loadBundled();
                    Analytics.logPairD(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onDownloadProgress(int percent) {

                }
            }).start();
            // The timestamp is written as soon as the download starts, not when it completes. A
            // failed download therefore still restarts the refresh window, and loadCached calls
            // inside that window use the file if it exists or the bundled asset otherwise.
            Prefs.putValue(AppManager.application, StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Static accessor used by the anonymous download listener to read the current path.
     */
    public static String getCachePath(QuestionLoader loader) {
        return loader.cachePath;
    }

    public List<Question> parseItems(String jsonString, boolean fromCache) {
        // With the flag true, any parse error loads the bundled asset and this call does not
        // notify the listener, because loadBundled does. With the flag false, the listener gets
        // the questions parsed before the error, which may be none.
        this.fromCache = fromCache;
        List<Question> questions = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(jsonString);
            for (int i = 0; i < jsonArray.length(); i++) {
                Object item = jsonArray.get(i);
                // An element that is not a JSON object throws ClassCastException, which is caught
                // below and aborts the whole list.
                JSONObject object = (JSONObject) item;
                String question = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String hint = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String answer = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // For missing keys, optString yields "" and optInt yields 0.
                int order = object.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String normal = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String options = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The options are stored as a string holding a JSON array. If that string is
                // missing or malformed, this throws and the whole list is abandoned.
                JSONArray optionsArray = new JSONArray(options);
                List<QuizAnswer> optionList = new ArrayList<>();
                for (int o = 0; o < optionsArray.length(); o++) {
                    QuizAnswer option = new QuizAnswer();
                    // toString lets entries of any JSON type be compared as text, so the number 3
                    // becomes "3".
                    String optionStr = optionsArray.get(o).toString();
                    option.setOptionsStr(optionStr);
                    // Example: for options ["A","B"] with answer "B", isAnswer is 0 for the first
                    // option and 1 for the second. Repeated copies of the answer are each marked
                    // 1.
                    option.setIsAnswer(TextUtils.equals(optionStr, answer) ? 1 : 0);
                    optionList.add(option);
                }
                questions.add(new Question(question, optionList, hint, answer, order, normal));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            if (fromCache) {
                loadBundled();
                return questions;
            }
        }
        // The listener is optional, and the same list is also returned to the caller.
        if (listener != null) {
            listener.onLoaded(questions);
        }
        return questions;
    }

    public String readAsset() {
        InputStream is = null;
        InflaterInputStream iis = null;
        // true selects nowrap mode, meaning raw deflate data without a zlib header or checksum.
        Inflater inflater = new Inflater(true);
        try {
            is = QuizFileUtils.openAsset(AppManager.application, CACHE_FILE_NAME);
            iis = new InflaterInputStream(is, inflater);
            // On any exception the method returns "", which parseItems cannot parse.
            return QuizFileUtils.readAllText(iis);
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Both streams are closed whether reading succeeded or not.
            QuizFileUtils.closeQuietly(is);
            QuizFileUtils.closeQuietly(iis);
            // Closing an InflaterInputStream does not end an Inflater supplied to it, so end() is
            // called to free its native memory.
            inflater.end();
        }
        return "";
    }

    /**
     * Takes ownership of data, which is closed in the finally block whether or not decoding
     * succeeds.
     */
    public String inflateToString(InputStream data) {
        InflaterInputStream iis = null;
        Inflater inflater = new Inflater(true);
        try {
            iis = new InflaterInputStream(data, inflater);
            return QuizFileUtils.readAllText(iis);
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            QuizFileUtils.closeQuietly(data);
            QuizFileUtils.closeQuietly(iis);
            inflater.end();
        }
        return "";
    }
}
