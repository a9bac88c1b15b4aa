package evlenia;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ItemLoader extends AbstractMediaLoader {

    @Override
    @Nullable
    public Download buildFromCursor(@Nullable Context context, @NotNull Cursor cursor, @NotNull String fallbackValue) {
        Download data = new Download();
        data.retryCount = 19;
        data.status = Status.UN_KNOW;
        data.selected = false;
        data.valid = false;
        data.text = fallbackValue;
        data.ready = true;
        data.size = size;
        long start = dateModified;
        data.startTime = start;
        data.timeText = DateUtils3.formatter.format(start);

        String volumeName,
                description,
                rawUriString = data.text,
                unknownVolume = "";
        CacheKey2 volume;
        if (context == null) {
            volume = null;
        } else {
            if (StorageVolumes.selectedVolume == null) {
                ArrayList<CacheKey2> volumes = (ArrayList) StorageVolumes.finder.getAllVolumes(context.getApplicationContext());
                // Remember the volume of kind 1, or the only one there is
                for (CacheKey2 candidate : volumes) {
                    if (candidate.version != 1 && volumes.size() != 1) {
                        continue;
                    }
                    StorageVolumes.selectedVolume = candidate;
                }
            }
            volume = StorageVolumes.selectedVolume;
        }

        if (volume != null) {
            volumeName = volume.name;
        } else {
            volumeName = null;
        }

        if (volumeName == null) {
            volumeName = unknownVolume;
        }

        description = UrlUtils.helper.extractSegment(rawUriString, volumeName);
        if (description == null) {
            description = unknownVolume;
        }

        data.description = description;
        return data;
    }

    @Override
    @Nullable
    public Download buildFromLink(@Nullable Context context, @NotNull LinkInfo link, long size, long startDate) {
        Download data = new Download();
        String value, description,
                unknownVolume = "";
        CacheKey2 volume;

        data.retryCount = 19;
        data.status = Status.UN_KNOW;
        data.ready = true;
        data.valid = false;
        data.selected = false;

        Uri uri = link.uri;
        if (uri != null) {
            value = HostResolver.resolver.resolve(context, uri.toString());
            data.sourceUrl = link.uri.toString();
        } else {
            value = link.title;
            if (value == null) {
                value = unknownVolume;
            }
        }

        data.text = value;
        data.startTime = startDate;
        data.size = size;
        if (context == null) {
            volume = null;
        } else {
            if (StorageVolumes.selectedVolume == null) {
                ArrayList<CacheKey2> volumes = (ArrayList) StorageVolumes.finder.getAllVolumes(context.getApplicationContext());
                // Remember the volume of kind 1, or the only one there is
                for (CacheKey2 candidate : volumes) {
                    if (candidate.version != 1 && volumes.size() != 1) {
                        continue;
                    }
                    StorageVolumes.selectedVolume = candidate;
                }
            }
            volume = StorageVolumes.selectedVolume;
        }

        if (volume != null) {
            value = volume.name;
        } else {
            value = null;
        }

        if (value == null) {
            value = unknownVolume;
        }

        description = UrlUtils.helper.extractSegment(data.text, value);
        if (description == null) {
            description = unknownVolume;
        }

        data.description = description;
        return data;
    }

    @Override
    @NotNull
    public Status getMediaType() {
        return Status.UN_KNOW;
    }
}
