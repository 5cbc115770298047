package com.evnorix.guochuang;

import android.app.Application;

import com.evnorix.guochuang.rong.UserContextEvent;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Sets up, once for the whole app, what the screens use without setting it up: the Universal
 * Image Loader and the chat listeners (rong/UserContextEvent).
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        UserContextEvent.init(this);
    }
}
