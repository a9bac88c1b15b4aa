/*
 * Adapts OkHttp to Glide's loader interface. The nested factory holds one Call.Factory and gives
 * it to each loader it builds, and each loader turns a GlideUrl into load data whose fetcher runs
 * the request through that Call.Factory. A factory created without a client falls back to one
 * lazily built OkHttpClient shared by the whole process.
 */
package com.manage.file.util.img;

import com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import java.io.InputStream;

public class OkHttpGlideLoader implements ModelLoader<GlideUrl, InputStream> {

    public final Call.Factory callFactory;

    public OkHttpGlideLoader(Call.Factory callFactory) {
        this.callFactory = callFactory;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height, Options options) {
        // Width, height and options are ignored, and the GlideUrl itself serves as the cache key
        // of the load data.
        return new ModelLoader.LoadData<>(model, new OkHttpStreamFetcher(callFactory, model));
    }

    @Override
    public boolean handles(GlideUrl model) {
        return true;
    }


    public static class OkHttpLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {

        public static volatile Call.Factory sharedCallFactory;

        public Call.Factory callFactory;

        /**
         * Double-checked locking: the volatile field lets threads skip the lock once a client
         * exists. The second null test inside the lock stops two racing threads from each creating
         * a client.
         */
        public static Call.Factory getSharedCallFactory() {
            if (sharedCallFactory == null) {
                synchronized (OkHttpLoaderFactory.class) {
                    if (sharedCallFactory == null) {
                        sharedCallFactory = new OkHttpClient();
                    }
                }
            }
            return sharedCallFactory;
        }

        public OkHttpLoaderFactory() {
            this(getSharedCallFactory());
        }

        public OkHttpLoaderFactory(Call.Factory client) {
            this.callFactory = client;
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new OkHttpGlideLoader(callFactory);
        }

        @Override
        public void teardown() {
            // Do nothing, this instance doesn't own the client.
        }
    }
}
