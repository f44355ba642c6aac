// Stand-in for the ad SDK: never shows an ad.
package com.bfy.adlibrary;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bfy.adlibrary.impl.HomePopAdCallBack;
import com.bfy.adlibrary.impl.RewardVideoAdCallBack;
import com.bfy.adlibrary.impl.SplashAdCallBack;

public class BFYAdMethod {
    public static void initAd(Context context, String appName, boolean debug, String adConfig, boolean multiProcess) {}

    public static void showSplashAd(Activity activity, ViewGroup container, TextView skipView, int minHour, int maxHour,
            boolean isVip, String splashJson, SplashAdCallBack callBack) {
        callBack.onNext();
    }

    public static void MainShowEyeData(Activity activity) {}

    public static void showHomePopAd(Activity activity, String adServer, String adJson, boolean isVip, String popAd,
            HomePopAdCallBack callBack) {}

    public static void showRewardVideoAd(Activity activity, boolean showLoading, String adServer, String adJson,
            RewardVideoAdCallBack callBack) {}
}
