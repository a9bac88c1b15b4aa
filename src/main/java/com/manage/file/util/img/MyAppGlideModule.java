/*
 * Glide finds this module through @GlideModule and calls it during initialization. It routes all
 * GlideUrl-to-InputStream loading through a dedicated OkHttp client that retries failed
 * connections, allows 15 seconds to connect and 60 seconds per read.
 */
package com.manage.file.util.img;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import okhttp3.OkHttpClient;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

/**
 * 替换glide 图片加载的网络请求框架
 */
@GlideModule
public class MyAppGlideModule extends AppGlideModule {

    /**
     * replace removes the loaders already registered for this model and data pair, so every URL
     * image uses the client built here rather than the factory's shared default.
     */
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {

        //自定义的OkHttpClient
        OkHttpClient.Builder buidler = new OkHttpClient.Builder().retryOnConnectionFailure(true);
        //设置超时时间
        OkHttpClient okHttpClient = buidler.connectTimeout(15L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .build();

        //为Glide设置的网络请求层
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpGlideLoader.OkHttpLoaderFactory(okHttpClient));//注册自定义的OkHttpClient
    }
}
