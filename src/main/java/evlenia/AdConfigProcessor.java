/*
 * Turns a network response into small files in a private directory under the app's files dir.
 * handleResponse checks success and a zero code, stores a timestamp from a token field in
 * preferences, then hands each array element to processGroup. processGroup needs a non-blank root
 * and a positive remote number, passes each config item to processItem, and finally creates a
 * marker file. processItem writes or deletes one file per item, named from root, key, skip flag
 * and type, and every path is checked to resolve inside that directory. Exceptions are caught and
 * printed at each level, so callers never see a failure.
 */
package evlenia;

import android.text.TextUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdConfigProcessor {
    /**
     * Type ids accepted by processItem; any other value, including the 0 that optInt returns for a
     * missing field, drops the item.
     */
    public static int[] validTypes = new int[]{ 101, 102, 103, 104 };

    public static void processGroup(JSONObject group) {
        if (group == null) {
            return;
        }

        try {
            String root = group.optString(StringDecoder.decode(new byte[]{ (byte) 96 }, new byte[]{}), "");
            int remote = group.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A blank root, or a remote value below 1 (optInt gives 0 when the field is absent),
            // ends the group with no item files and no marker.
            if (TextUtils.isEmpty(root.trim())) {
                return;
            }
            if (remote < 1) {
                return;
            }
            JSONArray configList = group.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (configList != null && configList.length() != 0) {
                for (int index = 0; index < configList.length(); index++) {
                    // optJSONObject yields null for non-object entries; processItem returns early
                    // on null, so such entries are skipped.
                    JSONObject config = configList.optJSONObject(index);
                    processItem(root, config);
                }
            }
            // The marker is created after the items, even when the list is missing or empty, once
            // root and remote have passed the checks.
            createMarkerFile(root, remote);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void createMarkerFile(String base, int remote) {
        try {
            File cacheDir = getCacheDir();
            File markerFile = new File(cacheDir, base + StringDecoder.decode(new byte[]{}, new byte[]{}) + remote);
            // A base whose path segments resolve outside the cache directory makes the method
            // return without creating anything.
            if (!isInsideDir(cacheDir, markerFile)) {
                return;
            }
            // An existing marker is left as it is, so repeated groups with the same root and
            // remote leave a single file.
            if (!markerFile.exists()) {
                markerFile.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isValidType(int candidate) {
        for (int index = 0; index < validTypes.length; index++) {
            if (candidate == validTypes[index]) {
                return true;
            }
        }
        return false;
    }

    public static void processItem(String base, JSONObject item) {
        if (item == null) {
            return;
        }
        try {
            String localKey = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            if (TextUtils.isEmpty(localKey.trim())) {
                return;
            }
            int typeId = item.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            if (!isValidType(typeId)) {
                return;
            }
            String body = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            if (TextUtils.isEmpty(body.trim())) {
                return;
            }
            // A status of 3 turns the item into a delete of its file; any other value, or none,
            // writes the body instead.
            boolean removed = item.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0) == 3;
            int errCode = item.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int signal = item.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int metric = item.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The skip flag is part of the file name, so one key and type can end up as two files,
            // one per flag value.
            boolean skip = shouldSkip(errCode, signal, metric);
            String name = base + StringDecoder.decode(new byte[]{}, new byte[]{}) + localKey +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + skip + StringDecoder.decode(new byte[]{}, new byte[]{}) + typeId;
            File cacheDir = getCacheDir();
            File file = new File(cacheDir, name);
            if (!isInsideDir(cacheDir, file)) {
                return;
            }
            // Deleting a file that does not exist simply returns false; no error is raised.
            if (removed) {
                file.delete();
            } else {
                // FileWriter truncates an existing file, so the trimmed body replaces any earlier
                // content for the same name.
                FileWriter writer = new FileWriter(file);
                writer.write(body.trim());
                writer.flush();
                writer.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void storeTimestamp(JSONObject info) {
        try {
            String token = info.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (TextUtils.isEmpty(token)) {
                return;
            }
            // The second piece of the split token, with a substring removed and trimmed, must
            // parse as a long; a token with fewer than two pieces or a non-numeric piece throws,
            // the catch prints it and nothing is stored.
            String[] parts = token.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long tsValue = Long.parseLong(parts[1].replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "").trim());
            // The value is stored as its decimal string, e.g. 1700 becomes "1700".
            String asString = "" + tsValue;
            PrefsUtil.putString(ScanManager2.getInstance().getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}), asString);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static File getCacheDir() {
        // The subdirectory is made on first use; one mkdir level is enough because getFilesDir
        // returns an existing directory.
        File root = new File(ScanManager2.getInstance().getApplication().getFilesDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!root.exists()) {
            root.mkdir();
        }
        return root;
    }

    public static void handleResponse(ApiResult result) {
        // An unsuccessful result returns before the body is read.
        if (!result.isSuccessful()) {
            return;
        }
        try {
            String json = AdStrategyService.readStream(result.getBody().byteStream());
            JSONObject root = new JSONObject(json);
            int code = root.optInt(StringDecoder.decode(new byte[]{
                (byte) 207,
                (byte) 105,
                (byte) 216,
                (byte) 116,
                (byte) 216,
                (byte) 68,
                (byte) 201,
                (byte) 116,
                (byte) 206,
                (byte) 126
            }, new byte[]{}), -1);
            // A missing code gives -1, so only an explicit 0 lets processing continue.
            if (code != 0) {
                return;
            }
            // The timestamp is stored before the array check, so a zero-code response without
            // groups still updates it.
            storeTimestamp(root);
            JSONArray inner = root.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (inner == null || inner.length() == 0) {
                return;
            }

            for (int ii = 0; ii < inner.length(); ii++) {
                // getJSONObject throws on a non-object element; the catch then stops the loop, and
                // groups already processed keep their files.
                JSONObject obj = inner.getJSONObject(ii);
                processGroup(obj);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean isInsideDir(File dir, File file) throws IOException {
        // The separator is appended so a sibling with the same prefix fails: for dir /f/c, file
        // /f/cx/a does not start with "/f/c/"; the directory itself fails too.
        String dirPath = dir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(dirPath);
    }

    /**
     * Trace: a first value above 2 that is not 136, 137 or 145 gives true, e.g. (200, 0, 0);
     * otherwise the result is repeats == 2 and value2 >= 65535, so (137, 2, 70000) is true, (137,
     * 1, 70000) false and (1, 2, 65535) true.
     */
    public static boolean shouldSkip(int value1, int repeats, int value2) {
        if (value1 > 2) {
            if (value1 != 136 && value1 != 137) {
                if (value1 != 145) return true;
            }
        }
        return repeats == 2 && value2 >= 65535;
    }
}
