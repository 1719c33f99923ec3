/*
 * Static wrapper around one private SharedPreferences file named Meditation. init must run before
 * any other method, because prefs and editor stay null until it does. Each put method writes
 * through the shared editor and commits at once, synchronously on the calling thread. The get
 * methods return the stored value or the given default.
 */
package com.bradanor.meditation.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesMeditation {
    public static final String PREF_NAME = "Meditation";
    private static SharedPreferences prefs;
    private static SharedPreferences.Editor editor;
    private static boolean isInit = false;

    public static void init(Context context) {
        // Returns at once after the first successful call, so a later context never replaces the
        // first. If getSharedPreferences throws, isInit stays false and the next call tries again.
        if (isInit) return;
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = prefs.edit();
        isInit = true;
    }

    public static void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void putString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public static void putLong(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }

    public static void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public static void clearSharedPrefs() {
        editor.clear();
        editor.commit();
    }

}
