/*
 * Keeps a rotating list of content entries built from a JSON response, and persists the current
 * index, entry count and last fetch time in Prefs and the raw response in a cache file. load
 * restores index and count from Prefs, then serves from memory or the cache file if the last fetch
 * happened today, and otherwise fetches again. fetchRemote records the fetch time, parses the
 * response (which also delivers the current entry) and writes the cache. advance moves the index
 * forward, and deliverNext refetches once the index passes the count. All state lives in the
 * public fields of one instance.
 */
package evlenia;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.manage.file.db.bean.CustomContentEntity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomContentManager {


    public final String unusedKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public final String cacheDirName = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public final String cacheFileName = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );


    /**
     * Rebuilt from scratch on every parse; empty after a cold start until the cache or a remote
     * response is parsed.
     */
    public ArrayList<CustomContentEntity> entries = new ArrayList<>();
    /**
     * -1 means not yet restored; load then reads the saved index from Prefs, defaulting to 0.
     */
    public int index = -1;
    /**
     * Entry count of the last parse, also restored from Prefs, so after a restart a positive count
     * with an empty list sends deliverNext to the cache file rather than the network.
     */
    public int totalCount = 0;
    public int maxRetries = 5;
    /**
     * Reset to 0 on each successful fetch and compared against maxRetries in onFailure.
     */
    public int retryCount = 0;


    public interface ContentCallback {
        void onEntry(CustomContentEntity entry);
    }


    /**
     * Creates the cache file when it is missing; if creation fails the response is simply not
     * cached.
     */
    public final void writeCache(@NonNull Context context, @NonNull String json) {
        File folder = FileUtils.getCacheSubdir(context, cacheDirName);
        File cacheFile = new File(folder, cacheFileName);
        if (!cacheFile.exists()) {
            try {
                cacheFile.createNewFile();
            } catch (IOException e) {
                return;
            }
        }
        FileUtils.writeText(cacheFile.getPath(), json);
    }


    /**
     * Example: with totalCount 3 and index 3, the list is used up, so index and count reset to 0
     * and a new fetch starts. With an empty list, a positive count reads the cache and a zero
     * count fetches remotely.
     */
    public final void deliverNext(Context context, ContentCallback callback) {
        if (callback == null) {
            return;
        }


        if (index >= totalCount) {
            index = 0;
            totalCount = 0;
            fetchRemote(context, callback);
            return;
        }


        if (entries.isEmpty()) {
            if (totalCount > 0) {
                loadFromCache(context, callback);
            } else {
                fetchRemote(context, callback);
            }
        } else {
            deliverCurrent(context, callback);
        }
    }


    /**
     * Wraps an index past the end back to 0 and saves it. With an empty list, get throws, and the
     * catch prints it without calling the callback.
     */
    public final void deliverCurrent(@NonNull Context context, ContentCallback callback) {
        if (index >= entries.size()) {
            index = 0;
            Prefs.putValue(context, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), index);
        }
        try {
            callback.onEntry(entries.get(index));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * A missing cache file falls back to the network. Read or parse errors are only printed, and
     * then the callback gets no entry.
     */
    public final void loadFromCache(@NonNull Context context, ContentCallback callback) {
        File folder = FileUtils.getCacheSubdir(context, cacheDirName);
        File cacheFile = new File(folder, cacheFileName);
        if (!cacheFile.exists()) {
            fetchRemote(context, callback);
            return;
        }
        try {
            String json = FileUtils.readFile(cacheFile);
            parseResponse(json, callback, true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    public final void parseResponse(@NonNull String json, ContentCallback callback, boolean fromCache) {
        try {
            JSONObject root = new JSONObject(json);


            // A missing or non-array key leaves this null, and the loop below skips that source
            // instead of failing the whole parse.
            JSONArray anies = null;
            try {
                anies = root.getJSONArray(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            } catch (Exception e) {
                e.printStackTrace();
            }


            JSONArray courses = null;
            try {
                courses = root.getJSONArray(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Example: 2 items in the first array and 3 in the second give maxSize 3 and the order
            // first0, second0, first1, second1, second2.
            int anyCount = (anies != null && anies.length() > 0) ? anies.length() : 0;
            int maxSize = anyCount;
            if (courses != null && maxSize < courses.length()) {
                maxSize = courses.length();
            }


            // Entries of both arrays are interleaved by position.
            entries.clear();
            for (int i = 0; i < maxSize; i++) {
                if (anies != null && i < anies.length()) {
                    CustomContentEntity item = parseEntry(anies, i, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                    if (item != null) {
                        entries.add(item);
                    }
                }
                if (courses != null && i < courses.length()) {
                    CustomContentEntity item = parseEntry(courses, i, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                    if (item != null) {
                        entries.add(item);
                    }
                }
            }


            // Counts only the entries that parsed, since parseEntry returns null for an item
            // missing a field.
            totalCount = entries.size();
            Prefs.putValue(AppEnvironment.application, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), totalCount);


            // Delivers from the restored index. Any other failure, such as invalid JSON, is
            // swallowed and the callback is never called.
            if (totalCount > 0) {
                deliverCurrent(AppEnvironment.application, callback);
            }
        } catch (Exception ignore) {
        }
    }


    /**
     * Reads four string fields from the item at position; a JSONException, such as a missing
     * field, gives null so the caller skips that item.
     */
    public final CustomContentEntity parseEntry(JSONArray source, int position, String category) {
        try {
            JSONObject obj = (JSONObject) source.get(position);
            String description = obj.getString(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            String image = obj.getString(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            String startStr = obj.getString(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            String endStr = obj.getString(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            return new CustomContentEntity(description, image, startStr, endStr, category);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return null;
    }


    public final void fetchRemote(Context context, ContentCallback callback) {
        ContentRequester requester = ContentRequester.getInstance();
        // The request's result is handled asynchronously through these two callbacks.
        requester.requestContent(context, new ContentRequester.Callback2<String>() {
            @Override
            public void onSuccess(String data) {
                Application app = AppEnvironment.application;
                if (app != null) {
                    Prefs.putValue(
                            app,
                            StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ),
                            System.currentTimeMillis()
                    );
                }
                // Parsing runs before the cache write, so the callback gets the entry even if
                // writing the cache fails.
                retryCount = 0;
                parseResponse(data, callback, false);
                writeCache(context, data);
            }


            @Override
            public void onFailure(String error) {
                // While retryCount is below maxRetries, each failure schedules another request 2
                // seconds later, and the counter rises inside that delayed task. After that, the
                // failure is only logged.
                if (retryCount < maxRetries) {
                    TaskScheduler.getInstance().postDelayed(() -> {
                        fetchRemote(context, callback);
                        retryCount++;
                    }, 2000L);
                } else {
                    LogUtils.log(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
            }
        });
    }


    /**
     * Entry point. The stored fetch time decides between reusing today's content and starting a
     * fresh fetch.
     */
    public void load(@NonNull Context context, ContentCallback callback) {


        if (index == -1) {
            index = (int) Prefs.getValue(
                    context,
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ),
                    0
            );
        }


        // A count of 0 is also what a new day resets to, so the stored value is read again
        // whenever the in-memory count is empty.
        if (totalCount == 0) {
            totalCount = (int) Prefs.getValue(
                    context,
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ),
                    0
            );
        }


        long lastTime = (long) Prefs.getValue(context, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), 0L);


        if (TimeUtils.isSameDay(System.currentTimeMillis(), lastTime)) {
            deliverNext(context, callback);
        } else {
            // The count is cleared in memory and in Prefs, but the index is kept, so delivery
            // after the fetch resumes at the saved position and wraps to 0 if that position is
            // past the new list.
            totalCount = 0;
            Prefs.putValue(context, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), 0);
            fetchRemote(context, callback);
        }
    }


    /**
     * Saves the new index before delivering, so a restart resumes at this entry. Reaching
     * totalCount makes deliverNext fetch a fresh list.
     */
    public void advance(@NonNull Context context, ContentCallback callback) {
        index++;
        Prefs.putValue(context, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), index);
        deliverNext(context, callback);
    }
}
