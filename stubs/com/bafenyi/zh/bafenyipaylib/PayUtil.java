// Stand-in for the maker's billing SDK: no payment can be made here, so it answers unpaid unless a test says otherwise.
package com.bafenyi.zh.bafenyipaylib;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

public class PayUtil {
    public interface a_2 { void a(); }

    private static boolean paidForTest;

    public static void setGoodInfo(String title, String detail) {}

    /** Makes pay, restore and the home order check report success; for tests only. */
    public static void setPaidForTest(boolean paid) { paidForTest = paid; }

    public static void pay(Activity activity, String money, a_2 onSuccess) {
        if (paidForTest) onSuccess.a();
        else Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
    }

    public static void restorePay(Activity activity, a_2 onSuccess) {
        if (paidForTest) onSuccess.a();
        else Toast.makeText(activity, "未查询到购买记录", Toast.LENGTH_SHORT).show();
    }

    public static void checkOrderForHome(Context context, Activity activity, String appId, String secret, String title,
            String detail, String money, boolean showLoading, a_2 onSuccess) {
        if (paidForTest) onSuccess.a();
    }
}
