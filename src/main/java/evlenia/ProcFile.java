/*
 * Reads a whole file at construction into a string whose lines are joined by single newlines,
 * dropping the final line break. As a Parcelable it writes the absolute path and then the content,
 * and the Parcel constructor reads both back in that same order without touching the disk again.
 */
package evlenia;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/** A file under /proc read once into content (its lines joined by newlines); it can be parcelled. */
public class ProcFile extends File implements Parcelable {
    public final String content;

    public ProcFile(String path) throws IOException {
        super(path);
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line;
            // The separator starts empty so that no newline precedes the first line: lines "a" and
            // "b" give "a\nb".
            String separator = "";
            while ((line = reader.readLine()) != null) {
                text.append(separator).append(line);
                separator = "\n";
            }
        }
        this.content = text.toString();
    }

    public ProcFile(Parcel in) {
        super(in.readString());
        this.content = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getAbsolutePath());
        dest.writeString(content);
    }
}
