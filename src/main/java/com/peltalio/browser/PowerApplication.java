package com.peltalio.browser;

import android.app.Application;
import android.content.Context;

import com.tencent.mmkv.MMKV;

import evlenia.AppBootstrap;
import evlenia.AppEnvironment;
import evlenia.AppManager;
import evlenia.BrowserApp;
import evlenia.EventLogger;
import evlenia.StringDecoder;

import renvavik.BrowserActivity;

/**
 * The app's Application: holds the app context for the code that reads it from here and starts
 * what the rest of the code expects to be started once per process.
 */
public class PowerApplication extends Application {
    public static PowerApplication instance;
    public static Context appContext;
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = this;
        context = this;
        BrowserApp.application = this;
        MMKV.initialize(this);
        AppEnvironment.init(this, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppBootstrap.init(this, null);
        AppManager.getInstance().fallbackClass = BrowserActivity.class;
        AppManager.getInstance().init(this, BrowserActivity.class, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppManager.getInstance().initTracker();
        evlenia.AppComponent.init(this, new evlenia.EngineConfig());
        EventLogger.initAdjust(null, false);
    }
}
