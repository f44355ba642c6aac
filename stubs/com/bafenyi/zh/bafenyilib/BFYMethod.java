// Stand-in for the maker's SDK entry points: switches read from BFYConfig, a score prompt, store and share intents,
// web pages.
package com.bafenyi.zh.bafenyilib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.bafenyi.zh.bafenyilib.activity.WebActivity;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.Enum.ShowActiveWindowType;
import com.bafenyi.zh.bafenyilib.util.Enum.ShowUpdateType;
import com.bafenyi.zh.bafenyilib.util.Enum.UrlType;

public class BFYMethod {
    public interface AdInit { void a(String adConfig); }

    public interface SplashResult { void a(boolean success, int minHour, int maxHour); }

    public interface ActiveWindowCallback { void a(ShowActiveWindowType type); }

    public interface UpdateCallback { void a(ShowUpdateType type); }

    public static void setPhoneState(boolean allowed) {}

    public static void splashReportStatistical(Activity activity, AdInit init, SplashResult result) {
        init.a(param("adConfig"));
        result.a(false, intParam("minHour", 0), intParam("maxHour", 24));
    }

    public static boolean isShowAdState() { return param("adState").equals("on"); }

    public static boolean isReviewState() { return param("reviewState").equals("on"); }

    public static void showScoreOrShare(Activity activity, Object fragment, ActiveWindowCallback callback) {
        String window = param("activeWindow");
        if (window.equals("score")) {
            new AlertDialog.Builder(activity).setMessage("喜欢就给个好评吧")
                    .setPositiveButton("去评分", (dialog, which) -> score(activity)).setNegativeButton("以后再说", null).show();
            callback.a(ShowActiveWindowType.ShowActiveWindowTypeScore);
        }
        if (window.equals("share")) callback.a(ShowActiveWindowType.ShowActiveWindowTypeShare);
    }

    public static void getUpdateType(boolean showNormal, boolean showForce, UpdateCallback callback) {
        ShowUpdateType type = ShowUpdateType.ShowUpdateTypeNone;
        try {
            if (Long.parseLong(BFYConfig.getUpdateVersion()) > Long.parseLong(BFYConfig.getAppVersionCode())) {
                type = param("forceUpdate").equals("on") ? ShowUpdateType.ShowUpdateTypeForceUpdate : ShowUpdateType.ShowUpdateTypeNormalUpdate;
            }
        } catch (NumberFormatException ignored) {
        }
        callback.a(type);
    }

    public static void updateApk(Activity activity) { score(activity); }

    public static void score(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (RuntimeException e) {
            Toast.makeText(activity, "未找到应用市场", Toast.LENGTH_SHORT).show();
        }
    }

    public static void share(Activity activity) {
        String label = activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, label)
                .putExtra(Intent.EXTRA_TEXT, "推荐你使用「" + label + "」");
        activity.startActivity(Intent.createChooser(send, "分享"));
    }

    public static void setShowMoreApp(View view) { view.setVisibility(isReviewState() ? View.GONE : View.VISIBLE); }

    public static void openUrl(Activity activity, UrlType type) {
        boolean feedback = type == UrlType.UrlTypeFeedBack;
        String url = BFYConfig.getOtherParamsForKey(feedback ? "feedbackUrl" : "moreAppUrl", "about:blank");
        activity.startActivity(new Intent(activity, WebActivity.class).putExtra("url", url)
                .putExtra("title", feedback ? "意见反馈" : "更多应用"));
    }

    private static String param(String key) { return BFYConfig.getOtherParamsForKey(key, ""); }

    private static int intParam(String key, int def) {
        try {
            return Integer.parseInt(param(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
