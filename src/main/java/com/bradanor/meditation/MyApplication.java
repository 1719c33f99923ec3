package com.bradanor.meditation;

import android.app.Application;
import android.content.Context;

import com.bradanor.meditation.utils.SharedPreferencesMeditation;

/**
 * Holds the application context for Utils and the async tasks, and opens the preferences file
 * before any screen runs.
 */
public class MyApplication extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        SharedPreferencesMeditation.init(context);
    }

    public static Context getAppContext() {
        return context;
    }
}
