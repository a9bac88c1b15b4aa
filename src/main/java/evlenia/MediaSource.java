package evlenia;

import android.database.Cursor;

import java.io.File;

/**
 * A source of media records (ServiceLocator's media services, AbstractMediaLoader's subclasses):
 * one record from a cursor row, a file or a link.
 */
public interface MediaSource {

    Download loadFromCursor(Cursor cursor, String path, AdSize format);

    Download loadFromFile(File file, AdSize format);

    Download loadFromUri(LinkInfo link, long size, long dateModified, AdSize format);
}
