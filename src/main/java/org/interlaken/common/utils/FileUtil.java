package org.interlaken.common.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** The app's config files: the newest copy of a file is the one in the app's files folder, else the one shipped in assets. */
public class FileUtil {
    public static InputStream openLatestFile(Context context, String name) throws IOException {
        File file = new File(context.getFilesDir(), name);
        if (file.isFile()) {
            return new FileInputStream(file);
        }
        return context.getAssets().open(name);
    }
}
