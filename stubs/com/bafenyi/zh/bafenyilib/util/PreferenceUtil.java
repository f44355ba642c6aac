// Stand-in for the maker's SDK preference helper: the same store as SPUtils.getInstance().
package com.bafenyi.zh.bafenyilib.util;

import com.blankj.utilcode.util.SPUtils;

public class PreferenceUtil {
    private static SPUtils prefs() { return SPUtils.getInstance(); }

    public static int getInt(String key, int def) { return prefs().getInt(key, def); }

    public static boolean getBoolean(String key, boolean def) { return prefs().getBoolean(key, def); }

    public static String getString(String key, String def) { return prefs().getString(key, def); }

    public static void put(String key, int value) { prefs().put(key, value); }

    public static void put(String key, boolean value) { prefs().put(key, value); }

    public static void put(String key, String value) { prefs().put(key, value); }
}
