/*
 * Lets Glide load an asset path as an AssetFileDescriptor. The AssetPathFetcher base passes the
 * AssetManager and path to loadResource, which opens it with openFd. The base later releases it
 * through close and reads the data type from getDataClass.
 */
package evlenia;

import com.bumptech.glide.load.data.AssetPathFetcher;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import java.io.IOException;

public class AssetFileDescriptorFetcher extends AssetPathFetcher<AssetFileDescriptor> {
    public AssetFileDescriptorFetcher(AssetManager am, String currentTag) {
        super(am, currentTag);
    }

    @Override
    public AssetFileDescriptor loadResource(AssetManager assets, String file) throws IOException {
        return assets.openFd(file);
    }

    @Override
    public void close(AssetFileDescriptor data) throws IOException {
        data.close();
    }

    @NonNull
    @Override
    public Class<AssetFileDescriptor> getDataClass() {
        return AssetFileDescriptor.class;
    }
}
