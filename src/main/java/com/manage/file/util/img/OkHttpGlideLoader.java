package com.manage.file.util.img;

import evlenia.DataLoader;
import evlenia.DataLoaderFactory;
import evlenia.HttpCall;
import evlenia.HttpClient;
import evlenia.HttpStreamFetcher;
import evlenia.ImageUrl;
import evlenia.MultiLoaderFactory;
import evlenia.Options2;

import java.io.InputStream;

public class OkHttpGlideLoader implements DataLoader<ImageUrl, InputStream> {

    public final HttpCall.Factory callFactory;

    public OkHttpGlideLoader(HttpCall.Factory callFactory) {
        this.callFactory = callFactory;
    }

    @Override
    public DataLoader.LoadData<InputStream> buildLoadData(ImageUrl model, int width, int height, Options2 options) {
        return new DataLoader.LoadData<>(model, new HttpStreamFetcher(callFactory, model));
    }

    @Override
    public boolean handles(ImageUrl model) {
        return true;
    }


    public static class OkHttpLoaderFactory implements DataLoaderFactory<ImageUrl, InputStream> {

        public static volatile HttpCall.Factory sharedCallFactory;

        public HttpCall.Factory callFactory;

        public static HttpCall.Factory getSharedCallFactory() {
            if (sharedCallFactory == null) {
                synchronized (OkHttpLoaderFactory.class) {
                    if (sharedCallFactory == null) {
                        sharedCallFactory = new HttpClient();
                    }
                }
            }
            return sharedCallFactory;
        }

        public OkHttpLoaderFactory() {
            this(getSharedCallFactory());
        }

        public OkHttpLoaderFactory(HttpCall.Factory client) {
            this.callFactory = client;
        }

        @Override
        public DataLoader<ImageUrl, InputStream> build(MultiLoaderFactory multiFactory) {
            return new OkHttpGlideLoader(callFactory);
        }

        @Override
        public void teardown() {
            // Do nothing, this instance doesn't own the client.
        }
    }
}
