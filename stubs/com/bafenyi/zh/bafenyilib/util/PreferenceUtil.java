// Stand-in for the maker's SDK preference helper: the app's "app_prefs" SharedPreferences.
package com.bafenyi.zh.bafenyilib.util;

import android.content.SharedPreferences;

public class PreferenceUtil {
    private static SharedPreferences prefs() { return f.b.a.a.a.app().getSharedPreferences("app_prefs", 0); }

    public static int getInt(String key, int def) { return prefs().getInt(key, def); }

    public static boolean getBoolean(String key, boolean def) { return prefs().getBoolean(key, def); }

    public static String getString(String key, String def) { return prefs().getString(key, def); }

    public static void put(String key, int value) { prefs().edit().putInt(key, value).apply(); }

    public static void put(String key, boolean value) { prefs().edit().putBoolean(key, value).apply(); }

    public static void put(String key, String value) { prefs().edit().putString(key, value).apply(); }
}
