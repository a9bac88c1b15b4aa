package evlenia;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;

public final class ItemLoader extends AbstractMediaLoader {

    @Override
    @brorto
    public Download buildFromCursor(@brorto Context context, @eterosb Cursor cursor, @eterosb String fallbackValue) {
        Download data = new Download();
        data.retryCount = 19;
        data.type = MediaType.UN_KNOW;
        data.trusted = false;
        data.valid = false;
        data.text = fallbackValue;
        data.ready = true;
        data.size = size;
        long start = startTime;
        data.startTime = start;
        data.formattedDate = DateUtils3.formatter.format(start);

        String volumeName,
                description,
                rawUriString = data.text,
                unknownVolume = "";
        CacheKey2 volume;
        if (context == null) {
            volume = null;
        } else {
            if (StorageVolumes.selected == null) {
                ArrayList<CacheKey2> volumes = (ArrayList) StorageVolumes.loader.loadVolumes(context.getApplicationContext());
                // Remember the volume of kind 1, or the only one there is
                for (CacheKey2 candidate : volumes) {
                    if (candidate.kind != 1 && volumes.size() != 1) {
                        continue;
                    }
                    StorageVolumes.selected = candidate;
                }
            }
            volume = StorageVolumes.selected;
        }

        if (volume != null) {
            volumeName = volume.name;
        } else {
            volumeName = null;
        }

        if (volumeName == null) {
            volumeName = unknownVolume;
        }

        description = UriPathMapper.fromUriToPath.extractSegment(rawUriString, volumeName);
        if (description == null) {
            description = unknownVolume;
        }

        data.description = description;
        return data;
    }

    @Override
    @brorto
    public Download loadFromUri(@brorto Context context, @eterosb LinkInfo link, long size, long startDate) {
        Download data = new Download();
        String value, description,
                unknownVolume = "";
        CacheKey2 volume;

        data.retryCount = 19;
        data.type = MediaType.UN_KNOW;
        data.ready = true;
        data.valid = false;
        data.trusted = false;

        Uri uri = link.uri;
        if (uri != null) {
            value = HostResolver.Resolver.resolve(context, uri.toString());
            data.uriString = link.uri.toString();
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
            if (StorageVolumes.selected == null) {
                ArrayList<CacheKey2> volumes = (ArrayList) StorageVolumes.loader.loadVolumes(context.getApplicationContext());
                // Remember the volume of kind 1, or the only one there is
                for (CacheKey2 candidate : volumes) {
                    if (candidate.kind != 1 && volumes.size() != 1) {
                        continue;
                    }
                    StorageVolumes.selected = candidate;
                }
            }
            volume = StorageVolumes.selected;
        }

        if (volume != null) {
            value = volume.name;
        } else {
            value = null;
        }

        if (value == null) {
            value = unknownVolume;
        }

        description = UriPathMapper.fromUriToPath.extractSegment(data.text, value);
        if (description == null) {
            description = unknownVolume;
        }

        data.description = description;
        return data;
    }

    @Override
    @eterosb
    public MediaType getType() {
        return MediaType.UN_KNOW;
    }
}
