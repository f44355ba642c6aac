// Stand-in for the maker's SDK configuration: online parameters from a settable map, version codes from the package manager.
package com.bafenyi.zh.bafenyilib.config;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.blankj.utilcode.util.Utils;

public class BFYConfig {
    private static final Map<String, String> params = new ConcurrentHashMap<>();

    public static String getOtherParamsForKey(String key, String def) { return params.getOrDefault(key, def); }

    /** Sets a parameter (null removes it); used by tests. */
    public static void setOtherParamsForKey(String key, String value) {
        if (value == null) params.remove(key);
        else params.put(key, value);
    }

    /** Removes every parameter; used by tests. */
    public static void clearOtherParams() { params.clear(); }

    public static String getAppVersionCode() {
        Application app = Utils.getApp();
        try {
            return String.valueOf(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode);
        } catch (Exception e) {
            return "0";
        }
    }

    public static String getUpdateVersion() { return getOtherParamsForKey("updateVersion", getAppVersionCode()); }

    public static String getStaticticalAppid() { return getOtherParamsForKey("statisticalAppId", ""); }

    public static String getStatisticalAppSecret() { return getOtherParamsForKey("statisticalAppSecret", ""); }

    public static String getAdServer() { return getOtherParamsForKey("adServer", ""); }

    public static List<String> getMoreAppPics() {
        List<String> pics = new ArrayList<>();
        for (String pic : getOtherParamsForKey("moreAppPics", "").split(",")) {
            if (!pic.isBlank()) pics.add(pic.trim());
        }
        return pics;
    }
}
