package com.manage.file.util.img;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import evlenia.AppImageModule;
import evlenia.ComponentRegistry;
import evlenia.HttpClient;
import evlenia.ImageModule;
import evlenia.ImageUrl;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

/**
 * 替换glide 图片加载的网络请求框架
 */
@ImageModule
public class MyAppGlideModule extends AppImageModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull ComponentRegistry registry) {

        //自定义的OkHttpClient
        HttpClient.HttpClientBuilder buidler = new HttpClient.HttpClientBuilder().retryOnConnectionFailure(true);
        //设置超时时间
        HttpClient okHttpClient = buidler.connectTimeout(15L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .build();

        //为Glide设置的网络请求层
        registry.replace(ImageUrl.class, InputStream.class, new OkHttpGlideLoader.OkHttpLoaderFactory(okHttpClient));//注册自定义的OkHttpClient
    }
}
