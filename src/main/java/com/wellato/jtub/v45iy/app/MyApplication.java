/*
 * Stores the application context in a static field during onCreate and initialises the utilcode
 * library; getContext returns null until onCreate has run.
 */
package com.wellato.jtub.v45iy.app;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

public class MyApplication extends Application {

    public static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        Utils.init(this);
    }
}
