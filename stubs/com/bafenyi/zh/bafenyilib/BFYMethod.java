// Stand-in for the maker's SDK entry points: switches read from BFYConfig, store and share intents, web pages.
package com.bafenyi.zh.bafenyilib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.bafenyi.zh.bafenyilib.activity.WebActivity;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.Enum;

public class BFYMethod {

    public interface AdInit {
        void a(String adConfig);
    }

    public interface SplashResult {
        void a(boolean success, int minHour, int maxHour);
    }

    public interface ActiveWindowCallback {
        void a(Enum.ShowActiveWindowType type);
    }

    public interface UpdateCallback {
        void a(Enum.ShowUpdateType type);
    }

    /** Whether the SDK may read the phone state; nothing here reads it, so it is only logged. */
    public static void setPhoneState(boolean allowed) {
        Log.i("BFYMethod", "phone state allowed " + allowed);
    }

    /** No statistics server here: hands over the ad config, then reports failure with the hour window. */
    public static void splashReportStatistical(Activity activity, AdInit init, SplashResult result) {
        init.a(BFYConfig.getOtherParamsForKey("adConfig", ""));
        result.a(false, intParam("minHour", 0), intParam("maxHour", 24));
    }

    public static boolean isShowAdState() {
        return "on".equals(BFYConfig.getOtherParamsForKey("adState", ""));
    }

    public static boolean isReviewState() {
        return "on".equals(BFYConfig.getOtherParamsForKey("reviewState", ""));
    }

    /** Parameter "activeWindow": "score" or "share" asks for that window; anything else calls nothing. */
    public static void showScoreOrShare(Activity activity, Object fragment, ActiveWindowCallback callback) {
        String window = BFYConfig.getOtherParamsForKey("activeWindow", "");
        if (window.equals("score")) callback.a(Enum.ShowActiveWindowType.ShowActiveWindowTypeScore);
        else if (window.equals("share")) callback.a(Enum.ShowActiveWindowType.ShowActiveWindowTypeShare);
    }

    /** An update version above the app's version code asks for an update, forced when "forceUpdate" is "on". */
    public static void getUpdateType(boolean showNormal, boolean showForce, UpdateCallback callback) {
        Enum.ShowUpdateType type = Enum.ShowUpdateType.ShowUpdateTypeNone;
        try {
            if (Long.parseLong(BFYConfig.getUpdateVersion()) > Long.parseLong(BFYConfig.getAppVersionCode())) {
                type = "on".equals(BFYConfig.getOtherParamsForKey("forceUpdate", ""))
                        ? Enum.ShowUpdateType.ShowUpdateTypeForceUpdate
                        : Enum.ShowUpdateType.ShowUpdateTypeNormalUpdate;
            }
        } catch (NumberFormatException e) {
            Log.w("BFYMethod", "version is not a number", e);
        }
        callback.a(type);
    }

    public static void updateApk(Activity activity) {
        openStore(activity);
    }

    public static void score(Activity activity) {
        openStore(activity);
    }

    public static void share(Activity activity) {
        String label = activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, label);
        send.putExtra(Intent.EXTRA_TEXT, "推荐你使用「" + label + "」");
        activity.startActivity(Intent.createChooser(send, "分享"));
    }

    public static void setShowMoreApp(View view) {
        view.setVisibility(isReviewState() ? View.GONE : View.VISIBLE);
    }

    public static void openUrl(Activity activity, Enum.UrlType type) {
        String key;
        String title;
        switch (type) {
            case UrlTypeFeedBack:
                key = "feedbackUrl";
                title = "意见反馈";
                break;
            case UrlTypeMoreApp:
                key = "moreAppUrl";
                title = "更多应用";
                break;
            case UrlTypePrivacy:
                key = "privacyUrl";
                title = "隐私政策";
                break;
            default:
                key = "userAgreementUrl";
                title = "用户协议";
                break;
        }
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", BFYConfig.getOtherParamsForKey(key, "about:blank"));
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    private static void openStore(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "未找到应用市场", Toast.LENGTH_SHORT).show();
        }
    }

    private static int intParam(String key, int def) {
        try {
            return Integer.parseInt(BFYConfig.getOtherParamsForKey(key, String.valueOf(def)));
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
