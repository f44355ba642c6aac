/*
 * Runs the app's main screen: a two-page pager of VirtualCallFragment instances with a pair of tab
 * labels, a first-run guide overlay, a black-screen guide, and a left-fling shortcut to
 * BlackActivity. On start it registers for EventBus events, starts TimeService, checks pending
 * orders, and later offers update, share, score and home pop-ad windows. A chain of popups, all
 * built with g_2, handles paid unlocks. The recharge popup either takes a one-off payment or runs
 * a rewarded video, and each successful path ends in showUnlockSuccess. That method writes the
 * unlock flags to SPUtils and posts MessageEvent(9). VIP purchase and restore share one success
 * path: post PayEvent(true), set VIP, refresh the pay state, then show the VIP popup.
 */
package com.wellato.jtub.v45iy;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.RewardVideoAdCallBack;
import com.fadai.particlesmasher.ParticleSmasher;
import com.fadai.particlesmasher.SmashAnimator;
import com.wellato.jtub.v45iy.adapter.CallTaskAdapter;
import com.wellato.jtub.v45iy.adapter.MainPagerAdapter;
import com.wellato.jtub.v45iy.app.MyApplication;
import com.wellato.jtub.v45iy.bean.CallTask;
import com.wellato.jtub.v45iy.event.PayEvent;
import com.wellato.jtub.v45iy.fragment.VirtualCallFragment;
import com.wellato.jtub.v45iy.module.CallRingModule;
import com.wellato.jtub.v45iy.service.TimeService;
import com.wellato.jtub.v45iy.util.HomePopUtil;
import com.wellato.jtub.v45iy.util.MessageEvent;
import com.wellato.jtub.v45iy.util.VipUtil;
import com.wellato.jtub.v45iy.view.CustomViewPager;
import com.umeng.analytics.MobclickAgent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import n.a.a.f_2;
import n.a.a.g_2;
import n.a.a.i_2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Several of the implemented callbacks (ring, task item, and most gesture methods) have empty
 * bodies; only onFling, onTouch and the click and EventBus handlers carry behaviour.
 */
public class MainActivity extends BaseActivity implements CallRingModule.RingCallback, CallTaskAdapter.OnItemListener, GestureDetector.OnGestureListener, View.OnTouchListener {

    @BindView(R.id.tvVirtualPhone)
    public TextView tvVirtualPhone;
    @BindView(R.id.tvVirtualWeChat)
    public TextView tvVirtualWeChat;
    @BindView(R.id.viewPager)
    public CustomViewPager viewPager;
    @BindView(R.id.ivGuideCreate)
    public ImageView ivGuideCreate;
    @BindView(R.id.ivGuideFast)
    public ImageView ivGuideFast;
    @BindView(R.id.clRootView)
    public ConstraintLayout clRootView;
    @BindView(R.id.ivGuideBtn)
    public ImageView ivGuideBtn;
    @BindView(R.id.clBlackGuideView)
    public ConstraintLayout clBlackGuideView;
    @BindView(R.id.ivFastCall)
    public ImageView ivFastCall;
    /**
     * Guide progress: 0 until the first tap on the guide overlay, then 1, after which the next tap
     * closes the guide and opens CreateCallActivity.
     */
    public int guideStep;
    @BindView(R.id.ivSetting)
    public ImageView ivSetting;
    /**
     * Created in onCreate with this activity as listener and fed from clMain's touch listener.
     */
    public GestureDetector gestureDetector; //手势
    public VirtualCallFragment callFragment;
    @BindView(R.id.iv_point)
    public ImageView iv_point;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    /**
     * Opens BlackActivity only for a leftward fling longer than 50 px, and only once
     * "firstShowBlack" has been stored as false; with no stored value the default true blocks it.
     * Example: down at x=400, up at x=320 gives 80 > 50, so it launches. It always returns false.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        boolean showBlack = SPUtils.getInstance().getBoolean( "firstShowBlack",true);
        if ((e1.getX() - e2.getX() > 50) && !showBlack){//判定不为首次触发
            Intent intent = new Intent(this, BlackActivity.class);
            intent.putExtra("from_gesture",true);
            startActivity(intent);
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gestureDetector = new GestureDetector(this);
        // clMain forwards its touches to gestureDetector. Making it long-clickable lets the view
        // itself consume ACTION_DOWN, which keeps the MOVE and UP events coming that onFling
        // needs.
        ConstraintLayout mLinearLayout = findViewById(R.id.clMain);
        //将触摸事件分发给GestureDetector
        mLinearLayout.setOnTouchListener(this);
        //允许长按
        mLinearLayout.setLongClickable(true);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }
    /**
     * On ACTION_DOWN this returns onDown's false, so the view's own onTouchEvent still runs; the
     * long-clickable flag set in onCreate is what keeps the gesture stream alive.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //将事件交给GestureDetector
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Ring and task callbacks below are no-ops here; they exist only to satisfy the implemented
     * interfaces.
     */
    @Override
    public void onRingEnableChanged(boolean isEnable, String contentId, String contentName) {

    }

    @Override
    public void onRingSelected(boolean isHand, String contentId, String contentName) {

    }

    @Override
    public void onItemClick(CallTask callTask, int position) {

    }

    /**
     * After the switch, selectTab always receives the clicked id, so the two tab labels are
     * handled only there; the early returns in the guide and settings branches skip it.
     */
    @OnClick({R.id.clRootView, R.id.ivSetting,R.id.clBlackGuideView,R.id.tvVirtualPhone, R.id.tvVirtualWeChat})
    public void onClick(View view) {
        switch (view.getId()) {
            // Writing false keeps onResume from showing the black guide again.
            case R.id.clBlackGuideView://黑屏点击
                SPUtils.getInstance().put( "showBlackGuide", false);
                clBlackGuideView.setVisibility(View.GONE);
                break;
            // The first tap on the guide swaps to the second guide image. The next tap hides the
            // guide and opens CreateCallActivity with request code 1001, unless ActivityUtils.getTopActivity()
            // already is one. "clickedGuide" is set on the first tap, so showGuideIfNeeded never
            // shows the guide again.
            case R.id.clRootView://引导
                SPUtils.getInstance().put( "clickedGuide", true);
                if (guideStep == 0) {
                    ivGuideFast.setVisibility(View.INVISIBLE);
                    ivFastCall.setVisibility(View.INVISIBLE);
                    ivGuideCreate.setVisibility(View.VISIBLE);
                    ivGuideBtn.setVisibility(View.VISIBLE);
                    guideStep++;
                } else {
                    clRootView.setVisibility(View.GONE);
                    // This guard stops a repeated tap from stacking a second CreateCallActivity;
                    // returning here also skips selectTab.
                    if (ActivityUtils.getTopActivity() instanceof CreateCallActivity) return;
                    startActivityForResult(new Intent(this, CreateCallActivity.class).putExtra("fromGuide", true), 1001);
                }

                break;
            case R.id.ivSetting:
                // Same guard for SettingActivity, so a double tap opens it once.
                if (ActivityUtils.getTopActivity() instanceof SettingActivity) return;
                startActivity(new Intent(this, SettingActivity.class));
                break;
        }
        selectTab(view.getId());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent carrying "isBack" sends the user to the launcher home screen; this activity is
        // left running in the background, not finished.
        if (intent.getBooleanExtra("isBack", false)) {
            //开启后台
            Intent intentback = new Intent();
            intentback.setAction(Intent.ACTION_MAIN);
            intentback.addCategory(Intent.CATEGORY_HOME);
            intentback.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intentback);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Only type 10 is handled here; the type 9 posted by showUnlockSuccess is ignored by this
        // handler.
        if(messageEvent.getType()==10){
            //更新提示点显示
            iv_point.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvent messageEvent) {
        if (!messageEvent.paySuccess) {
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The red point shows when the stored "HomeFragment_point" differs from the remote
        // "PrivacyPolicy" parameter; both default to "0", so with neither set the point stays
        // hidden.
        String point = PreferenceUtil.getString("HomeFragment_point", "0");
        if (!point.equals(BFYConfig.getOtherParamsForKey("PrivacyPolicy", "0"))) {
            iv_point.setVisibility(View.VISIBLE);
        }
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        startService(new Intent(this, TimeService.class));
        getSwipeBackLayout().setEnableGesture(false);
        // pageValue 1 becomes pager index 0 (phone) and pageValue 2 becomes index 1 (WeChat); this
        // list order must match the indexes updateTabStyle uses.
        callFragment = createTabFragment(1);
        VirtualCallFragment weChatFragment = createTabFragment(2);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(callFragment);
        fragments.add(weChatFragment);

        // With this behaviour only the visible page reaches the resumed state; the other page
        // stays started.
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments);
        viewPager.setAdapter(adapter);
        //检查订单
        checkOrderOnHome();

        // Selecting the phone tab at start also runs showGuideIfNeeded, so first-run users see the
        // guide immediately.
        selectTab(R.id.tvVirtualPhone);

        BFYAdMethod.MainShowEyeData(MainActivity.this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The default is false, so the black guide stays hidden until "showBlackGuide" is stored
        // as true; it is re-read on every resume.
        boolean showBlack = SPUtils.getInstance().getBoolean( "showBlackGuide",false);
        clBlackGuideView.setVisibility(showBlack?View.VISIBLE:View.GONE);
    }

    /**
     * Ids other than the two tabs fall through silently, which is why onClick can pass any clicked
     * id here.
     */
    public final void selectTab(@IdRes int viewId) {
        switch (viewId) {
            case R.id.tvVirtualPhone:
                showGuideIfNeeded();
                updateTabStyle(0);
                break;
            case R.id.tvVirtualWeChat:
                updateTabStyle(1);
                break;
        }
    }

    public final void showGuideIfNeeded() {
        // The guide overlay keeps reappearing on each phone-tab selection until the first guide
        // tap stores "clickedGuide".
        if (!SPUtils.getInstance().getBoolean("clickedGuide",false)) clRootView.setVisibility(View.VISIBLE);
    }

    public final void checkOrderOnHome() {
        // The price comes from the remote "money" parameter, default "38". On a found order the
        // callback sets VIP and posts showVipDialog 200 ms later on this thread's looper.
        PayUtil.checkOrderForHome(MyApplication.getContext(), this, BFYConfig.getStaticticalAppid(), BFYConfig.getStatisticalAppSecret(), goodsTitle, goodsDetail, BFYConfig.getOtherParamsForKey("money", "38"), true, () -> {
            VipUtil.setVip(true);
            new Handler().postDelayed(this::showVipDialog, 200);
        });
    }

    /**
     * pageValue travels in the arguments Bundle, which Android restores when the fragment is
     * recreated.
     */
    public final VirtualCallFragment createTabFragment(int pageValue) {
        VirtualCallFragment fragment = new VirtualCallFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pageValue", pageValue);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStop() {
        super.onStop();
        // videoTipTimer is set only by showVideoAdTip. Cancelling it here stops its onFinish from
        // launching a rewarded ad after the screen has stopped.
        if (videoTipTimer != null) {
            videoTipTimer.cancel();
            videoTipDialog.k();
            dismissLoadingDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(MainActivity.this);
    }

    public long lastBackPressTime;

    @Override
    public void onBackPressed() {
        // Double-back to exit within one second. Example: a press at 5000 ms stores the time and
        // toasts; the next at 5800 ms gives 800 < 1000 and finishes; had it come at 6200 ms, 1200
        // would restart the window and toast again.
        if (System.currentTimeMillis() - lastBackPressTime < 1000) {
            finish();
        } else {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtils.showShort(R.string.toast_exist_app);
        }
    }

    /**
     * The pager moves first, then styles swap. Index 0 highlights the phone label; any other index
     * highlights the WeChat label.
     */
    public final void updateTabStyle(int index) {
        viewPager.setCurrentItem(index);
        if (index == 0) {
            tvVirtualPhone.setTextColor(ContextCompat.getColor(this, R.color.bg_000));
            tvVirtualPhone.setBackgroundResource(R.drawable.shape_bg_white_corner_21);
            tvVirtualPhone.setTypeface(Typeface.DEFAULT_BOLD);

            tvVirtualWeChat.setTextColor(ContextCompat.getColor(this, R.color.tv_fff));
            tvVirtualWeChat.setBackgroundResource(0);
            tvVirtualWeChat.setTypeface(Typeface.DEFAULT);
        } else {
            tvVirtualWeChat.setTextColor(ContextCompat.getColor(this, R.color.bg_000));
            tvVirtualWeChat.setBackgroundResource(R.drawable.shape_bg_white_corner_21);
            tvVirtualWeChat.setTypeface(Typeface.DEFAULT_BOLD);

            tvVirtualPhone.setTextColor(ContextCompat.getColor(this, R.color.tv_fff));
            tvVirtualPhone.setBackgroundResource(0);
            tvVirtualPhone.setTypeface(Typeface.DEFAULT);
        }
    }

    @Override
    public void initAnylayerShow() {
        super.initAnylayerShow();
        // Only the share result opens a popup; the score branch does nothing.
        BFYMethod.showScoreOrShare(this, callFragment, type -> {
            if (type == com.bafenyi.zh.bafenyilib.util.Enum.ShowActiveWindowType.ShowActiveWindowTypeScore) {
                //五星

            } else if (type == com.bafenyi.zh.bafenyilib.util.Enum.ShowActiveWindowType.ShowActiveWindowTypeShare) {
                //分享
                showShareDialog();
            }
        });
        //更新
        BFYMethod.getUpdateType(true,false, type -> {
            // Any non-None update type shows the popup, forced only for ShowUpdateTypeForceUpdate.
            if (type != com.bafenyi.zh.bafenyilib.util.Enum.ShowUpdateType.ShowUpdateTypeNone) {
                showUpdateDialog(type == com.bafenyi.zh.bafenyilib.util.Enum.ShowUpdateType.ShowUpdateTypeForceUpdate);
            }
            //广告
            if (BFYMethod.isShowAdState() && !BFYMethod.isReviewState()){
                BFYAdMethod.showHomePopAd(MainActivity.this, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), PreferenceUtil.getBoolean("isVip", false), BFYConfig.getOtherParamsForKey("PopAd", ""), new HomePopAdListener(this));
                if (BFYConfig.getOtherParamsForKey("PopAd", "").equals("off")){
                    if(!VipUtil.isVip()){
                        HomePopUtil.showPop(MainActivity.this);
                    }
                }
            }
        });
    }

    /**
     * The one needForceUpdate flag decides the arguments to g and f, whether ivDismiss is hidden,
     * and whether the tvUpdate click calls k() after updateApk.
     */
    public final void showUpdateDialog(boolean needForceUpdate) {
        g_2 dialog = g_2.w(this);
        dialog.i(R.layout.dialog_update);
        dialog.g(!needForceUpdate);
        dialog.f(!needForceUpdate);
        dialog.d(R.color.bg_90000);
        dialog.e(popup -> {
            ImageView ivDismiss = popup.l(R.id.ivDismiss);
            if (needForceUpdate) {
                ivDismiss.setVisibility(View.INVISIBLE);
            }
        });
        dialog.r(R.id.ivDismiss);
        dialog.p((popup, view) -> {
            BFYMethod.updateApk(MainActivity.this);
            if (!needForceUpdate) {
                popup.k();
            }
        }, R.id.tvUpdate);
        dialog.v();
    }



    public final void showShareDialog() {
        g_2 dialog = g_2.w(this);
        dialog.i(R.layout.dialog_share);
        dialog.b(ContextCompat.getColor(this, R.color.bg_90000));
        dialog.o(R.id.tvShare, (popup, view) -> {
            BFYMethod.share(MainActivity.this);
            popup.k();
        });
        dialog.r(R.id.ivDismiss);
        dialog.v();
    }

    /**
     * Set only in showVideoAdTip together with videoTipDialog, so onStop can rely on both once the
     * timer exists.
     */
    public CountDownTimer videoTipTimer;
    public g_2 videoTipDialog;
    public g_2 loadingDialog;
    public g_2 rechargeDialog;
    public SPUtils prefs = SPUtils.getInstance();

    /**
     * The spinner turns 0 to 360 degrees about its centre once per 1000 ms, restarting forever.
     * Each call replaces loadingDialog, so dismissLoadingDialog and the ad callbacks reach only
     * the latest popup.
     */
    public final void showLoadingDialog() {
        g_2 dialog = g_2.w(this);
        dialog.i(R.layout.dialog_loading);
        dialog.g(false);
        dialog.f(false);
        dialog.b(getResources().getColor(R.color.bg_90000));
        dialog.e(popup -> {
            ImageView loading = popup.l(R.id.ivLoading);
            RotateAnimation rotateAnimation = new RotateAnimation(
                    0,
                    360,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(1_000);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setRepeatCount(ObjectAnimator.INFINITE);
            rotateAnimation.setRepeatMode(ObjectAnimator.RESTART);
            loading.startAnimation(rotateAnimation);
        });
        loadingDialog = dialog;
        loadingDialog.v();
    }

    /**
     * Null-safe: a no-op if no loading popup was ever built.
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null) loadingDialog.k();
    }

    /**
     * The one-off purchase uses the current time, formatted yyyy-MM-dd_HH:mm:ss, as title and the
     * "single_pay_money" amount plus "元付费来电" as detail (default "1" gives "1元付费来电"). On success
     * the VIP goods info is put back so later purchases are not labelled as this one.
     */
    public final void payOneMoney() {
        String payMoney = BFYConfig.getOtherParamsForKey("single_pay_money", "1");
        PayUtil.setGoodInfo(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd_HH:mm:ss"), payMoney + "元付费来电");
        PayUtil.pay(this, payMoney, () -> {
            PayUtil.setGoodInfo(goodsTitle, goodsDetail);
            if (rechargeDialog != null && rechargeDialog.n()) rechargeDialog.k();
            showUnlockSuccess();
            reportEvent("007_.1.1.0_paid2");
        });
    }

    @Override
    public void onPayClick(String code) {
        super.onPayClick(code);
        // The goods info is reset first because a failed payOneMoney leaves its timestamp title in
        // place.
        PayUtil.setGoodInfo(goodsTitle, goodsDetail);
        PayUtil.pay(this, BFYConfig.getOtherParamsForKey("money", "38"), () -> {
            EventBus.getDefault().post(new PayEvent(true));

            if (rechargeDialog != null && rechargeDialog.n()) rechargeDialog.k();

            VipUtil.setVip(true);
            reportEvent("013_.1.1.0_paid8");
            dismissPayDialog();
            refreshPayState(0);
            showVipDialog();
        });
    }

    @Override
    public void onRestoreClick(String code) {
        super.onRestoreClick(code);
        // Same success sequence as onPayClick, minus the paid event report.
        PayUtil.restorePay(this, () -> {
            EventBus.getDefault().post(new PayEvent(true));
            if (rechargeDialog != null && rechargeDialog.n()) rechargeDialog.k();
            VipUtil.setVip(true);
            dismissPayDialog();
            refreshPayState(0);
            showVipDialog();
        });
    }

    public void showVipDialog() {
        g_2 dialog = g_2.w(this);
        dialog.i(R.layout.dialog_vip_pro);
        dialog.g(false);
        dialog.f(false);
        dialog.b(ContextCompat.getColor(this, R.color.bg_90000));
        // "Use now" switches to the phone tab, which can re-show the guide, then calls k() on the
        // popup.
        dialog.o(R.id.tvUseNow,(popup, view) -> {
            selectTab(R.id.tvVirtualPhone);
            popup.k();
        });
        dialog.v();
    }

    public void showRechargeDialog() {
        reportEvent("002_.1.1.0_ad1");
        g_2 dialog = g_2.w(this);
        dialog.i(R.layout.dialog_recharge);
        dialog.g(false);
        dialog.f(false);
        dialog.b(ContextCompat.getColor(this, R.color.bg_90000));

        dialog.e(popup -> {
            // The label is the amount followed by one_change_buy; with the default it reads "1"
            // plus that string.
            String money = BFYConfig.getOtherParamsForKey("single_pay_money", "1");
            ((TextView) popup.l(R.id.tvOneMoney)).setText(String.format("%s%s", money, getString(R.string.one_change_buy)));
        });

        dialog.o(R.id.tvOneMoney, (popup, view) -> {
            reportEvent("006_.1.1.0_paid1");
            payOneMoney();
        });

        dialog.o(R.id.tvFreeMoney, (popup, view) -> {
            reportEvent("003_.1.1.0_ad2");
            // The first free tap shows the video tip, whose timer then starts the ad itself; the
            // flag is stored straight away, so every later tap goes directly to showRewardVideoAd.
            if (!prefs.getBoolean("haveShowedVideoTip",false)){
                showVideoAdTip();
                prefs.put("haveShowedVideoTip", true);
            }else {
                showRewardVideoAd();
            }
        });

        dialog.r(R.id.ivDismiss);
        rechargeDialog = dialog;
        rechargeDialog.v();
    }

    public void showUnlockSuccess() {
        g_2 dialog = g_2.w(this);
        dialog.i(R.layout.view_unlock_success);
        dialog.h(new i_2.m_2() {
            @Override
            public Animator inAnim(View target) {
                return f_2.a(target);
            }

            @Override
            public Animator outAnim(View target) {
                return f_2.b(target);
            }
        });
        // After 1500 ms the root background is cleared and clContent bursts into particles with
        // style 2; UnlockSmashListener receives the popup once the animation reports.
        dialog.e(popup -> {
            ConstraintLayout clContent = popup.l(R.id.clContent);
            FrameLayout rootView = popup.l(R.id.clRootView);
            clContent.postDelayed(() -> {
                rootView.setBackgroundColor(Color.TRANSPARENT);
                SmashAnimator smasher = new ParticleSmasher(this).with(clContent);
                smasher.setStyle(2);
                smasher.addAnimatorListener(new UnlockSmashListener(this, popup));
                smasher.start();
            }, 1500);
        });
        dialog.f(false);
        dialog.g(false);
        dialog.v();
        // These flags and the MessageEvent(9) are written right after v(), before the particle
        // animation runs. chanceCount is set to 1, not incremented.
        prefs.put("isWatchVideoDone",true);
        prefs.put("isFromDialog",true);
        prefs.put("chanceCount", 1);
        EventBus.getDefault().post(new MessageEvent(9));
    }

    /**
     * True only between onShowRewardVideo and the close that follows, so a close without a shown
     * ad never unlocks.
     */
    public boolean rewardVideoShown = false;
    /**
     * Counts ad timeouts: 0 before any, 1 after the first. The next timeout resets it to 0 and
     * unlocks.
     */
    public int adStatus = 0;

    public final void showRewardVideoAd() {
        showLoadingDialog();
        // The 4000 ms timer runs alongside the ad request. Trace: on the first call onFinish
        // toasts an error and sets adStatus to 1; on the next call onFinish resets it to 0 and
        // calls showUnlockSuccess.
        CountDownTimer timer = new CountDownTimer(4_000, 1_000) {
            @Override
            public void onTick(long l) {
                Log.e("1910", "l: " + l / 1_000);
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
                //首次超时提示失败，再次超时直接解锁
                if (adStatus == 1) {
                    adStatus = 0;
                    if (rechargeDialog!= null) rechargeDialog.k();
                    rewardVideoShown = false;
                    showUnlockSuccess();
                } else {
                    ToastUtils.showLong(R.string.toast_ad_error);
                    adStatus = 1;
                }
            }
        };
        timer.start();
        // Cleared before each request so a stale true from an earlier ad cannot unlock on this
        // close.
        rewardVideoShown = false;
        BFYAdMethod.showRewardVideoAd(this, true,BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), new RewardVideoAdCallBack() {
            @Override
            public void onShowRewardVideo() {
                if (loadingDialog != null && loadingDialog.n()) loadingDialog.k();
                rewardVideoShown = true;
                reportEvent("004_.1.1.0_ad3");
            }

            @Override
            public void onErrorRewardVideo(boolean showFinish, String adJson, int errorCode, boolean isBidding) {

                // The loading popup is dismissed 500 ms later in every case. The error code is
                // sent to the "001_ad_error" analytics event only when showFinish is true.
                new Handler().postDelayed(() -> dismissLoadingDialog(), 500);
                if (!showFinish)return;
                Map<String, Object> map = new HashMap<>();
                map.put("google", String.valueOf(errorCode));
                MobclickAgent.onEventObject(MainActivity.this, "001_ad_error", map);
           }

            @Override
            public void onGetReward(boolean rewardVerify, int rewardAmount, String adJson, int errorCode, String msg) {

            }

            @Override
            public void onCloseRewardVideo(boolean unlock) {
                if (loadingDialog != null && loadingDialog.n()) loadingDialog.k();
                // Unlocks only if this ad was actually shown, and clears the flag so a second
                // close cannot unlock again.
                if (rewardVideoShown) {
                    //显示解锁成功
                    reportEvent("005_.1.1.0_ad4");
                    rechargeDialog.k();
                    rewardVideoShown = false;
                    showUnlockSuccess();
                }
            }
        });
    }

    /**
     * The tip's spinner turns once per 1500 ms. After 3000 ms the timer calls k() on the tip if
     * n() reports true, then starts showRewardVideoAd; onStop cancels this timer.
     */
    public void showVideoAdTip() {
        g_2 dialog = g_2.w(this);
        dialog.i(R.layout.dialog_video_ad_tip);
        dialog.g(false);
        dialog.f(false);
        dialog.e(popup -> {
            TextView textView = popup.l(R.id.tvContent);
            textView.setText(R.string.loading_tip);

            ImageView loading = popup.l(R.id.ivLoading);
            RotateAnimation rotateAnimation = new RotateAnimation(
                    0,
                    360,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(1_500);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setRepeatCount(ObjectAnimator.INFINITE);
            rotateAnimation.setRepeatMode(ObjectAnimator.RESTART);
            loading.startAnimation(rotateAnimation);
        });

        videoTipDialog = dialog;
        videoTipDialog.v();

        videoTipTimer = new CountDownTimer(3_000, 1_000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                if (videoTipDialog.n()) videoTipDialog.k();
                showRewardVideoAd();
            }
        };

        videoTipTimer.start();
    }
}
