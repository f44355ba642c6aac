/*
 * Common base for the app's activities. onCreate sets the layout from getLayoutId, binds
 * ButterKnife and passes the status bar flags to h_2. It then sets swipe-back from isSwipeEnabled
 * and calls initView and initAnylayerShow in that order; onDestroy unbinds. The class also
 * forwards permission results to one listener, builds a pay dialog whose buttons report analytics
 * events, and posts the VIP state over EventBus.
 */
package com.wellato.jtub.v45iy;

import android.os.Bundle;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.umeng.analytics.MobclickAgent;
import com.wellato.jtub.v45iy.util.VipUtil;

import app.call.core.common.event.VipEvent;

import f.i.a.h_2;

import n.a.a.g_2;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends BFYBaseActivity {

    /**
     * Static, so it is shared by all activities: a tap in one screen within 500 ms of a tap in
     * another also counts as fast. -1 means no tap yet.
     */
    public static long lastClickTime = -1;

    public Unbinder unbinder;
    public PermissionsListener permissionsListener;
    public String goodsTitle = "虚拟来电VIP会员";
    public String goodsDetail = "无限次虚拟来电";
    /**
     * The last dialog built by showPayDialog, kept for dismissPayDialog.
     */
    public g_2 payDialog;

    public interface PermissionsListener {
        void onResult(int requestCode, String[] permissions, int[] grantResults);
    }

    public abstract int getLayoutId();

    public abstract void initView(@Nullable Bundle savedInstanceState);

    /**
     * These defaults are read once in onCreate; subclasses override them to change the status bar
     * and swipe behaviour.
     */
    public boolean isStatusBarTransparent() {
        return true;
    }

    public boolean isStatusBarDarkText() {
        return false;
    }

    public boolean isSwipeEnabled() {
        return true;
    }

    public void initAnylayerShow() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, and binding must come before initView, which uses
        // the bound fields.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        h_2 statusBar = h_2.l0(this);
        statusBar.i(isStatusBarTransparent());
        statusBar.g0(isStatusBarDarkText());
        statusBar.D();
        getSwipeBackLayout().setEnableGesture(isSwipeEnabled());
        initView(savedInstanceState);
        // Runs after initView, so it can rely on the views set up there.
        initAnylayerShow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // Example: taps at 1000 and 1300 ms return false and then true, and a tap at 1900 returns
        // false again after 600 ms. The time updates on every call, including fast ones.
        boolean fast = lastClickTime >= 0 && now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }

    public void reportEvent(String id) {
        MobclickAgent.onEvent(this, id);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only one listener is held and a new one replaces the last; it runs after the superclass
        // has handled the result.
        if (permissionsListener != null) {
            permissionsListener.onResult(requestCode, permissions, grantResults);
        }
    }

    public void showPayDialog(String code) {
        g_2 dialog = g_2.w(this);
        dialog.i(R.layout.dialog_pay);
        dialog.b(ContextCompat.getColor(this, R.color.bg_90000));
        // The price comes from the remote money parameter, 38 if unset, followed by 元.
        dialog.e(layer -> ((TextView) layer.l(R.id.tvPrice)).setText(BFYConfig.getOtherParamsForKey("money", "38") + "元"));
        // code is passed to both handlers as the product id for the analytics event.
        dialog.o(R.id.tvPay, (layer, view) -> onPayClick(code));
        dialog.o(R.id.tvRestore, (layer, view) -> onRestoreClick(code));
        dialog.r(R.id.ivDismiss);
        payDialog = dialog;
        dialog.v();
    }

    public void onPayClick(String productId) {
        reportEvent(productId);
    }

    public void onRestoreClick(String productId) {
        reportEvent(productId);
    }

    public void dismissPayDialog() {
        // Skips the call when showPayDialog has never run.
        if (payDialog != null && payDialog.n()) {
            payDialog.k();
        }
    }

    /** Tells the screens that show VIP state. source: 0 main, 1 settings, 2 create call. */
    public void refreshPayState(int source) {
        // Builds a fresh VipEvent from VipUtil.isVip() at the moment of the call.
        EventBus.getDefault().post(new VipEvent(VipUtil.isVip()));
    }
}
