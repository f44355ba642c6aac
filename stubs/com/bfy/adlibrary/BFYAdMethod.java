// Stand-in for the ad SDK: never shows an ad.
package com.bfy.adlibrary;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bfy.adlibrary.impl.HomePopAdCallBack;
import com.bfy.adlibrary.impl.RewardVideoAdCallBack;
import com.bfy.adlibrary.impl.SplashAdCallBack;

public class BFYAdMethod {

    private static final String TAG = "BFYAdMethod";

    public static void initAd(Context context, String appName, boolean debug, String adConfig, boolean multiProcess) {
        Log.i(TAG, "initAd " + appName + " config " + adConfig);
    }

    /** No splash ad: goes on at once. */
    public static void showSplashAd(Activity activity, ViewGroup container, TextView skipView, int minHour, int maxHour,
                                    boolean isVip, String splashJson, SplashAdCallBack callBack) {
        callBack.onNext();
    }

    public static void MainShowEyeData(Activity activity) {
        Log.i(TAG, "MainShowEyeData " + activity.getClass().getSimpleName());
    }

    public static void showHomePopAd(Activity activity, String adServer, String adJson, boolean isVip, String popAd,
                                     HomePopAdCallBack callBack) {
        Log.i(TAG, "showHomePopAd: no ad");
    }

    public static void showRewardVideoAd(Activity activity, boolean showLoading, String adServer, String adJson,
                                         RewardVideoAdCallBack callBack) {
        Log.i(TAG, "showRewardVideoAd: no ad");
    }
}
