package com.dranonor;

import android.app.Application;
import android.content.Context;

/**
 * The application named in the manifest. It keeps the application context for the code that has
 * no activity at hand (GreenDaoManager, adapters, fragments, MatchView).
 */
public class MyApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
