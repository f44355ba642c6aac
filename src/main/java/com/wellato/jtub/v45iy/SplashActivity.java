/*
 * Runs the launch screen. After a 200 ms delay, it either runs the privacy-and-permission flow or
 * goes straight to the ad check. Confirming the privacy dialog stores "version" = 3, so later
 * launches skip the flow. Every path that finishes the permission step calls continueToAd, which
 * runs checkAndInitAd. checkAndInitAd may start analytics, then reports startup with an ad-init
 * callback. From the report result it either shows a splash ad or opens MainActivity after 1.5 s.
 */
package com.wellato.jtub.v45iy;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.wellato.jtub.v45iy.app.MyApplication;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import app.fakecall.core.shared.util.DialogUtil;
import app.fakecall.core.shared.util.PermissionCallback;
import common.fastcall.app.base.SplashAdCallback;
import common.fastcall.app.base.util.PrivacyDialog;

import com.blankj.utilcode.util.AppUtils;
import f.i.a.b;
import f.i.a.h_2;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.splashContainer)
    public FrameLayout splashContainer;
    @BindView(R.id.skipView)
    public TextView skipView;


    /**
     * Swipe-back is turned off twice, once by this override and once through the gesture flag in
     * initView.
     */
    @Override
    public boolean isSwipeEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        getSwipeBackLayout().setEnableGesture(false);
        h_2 mImmersionBar = h_2.l0(this);
        mImmersionBar.C(b.FLAG_HIDE_BAR);
        mImmersionBar.D();

        // The Handler is built on the UI thread, so the branch runs on the main looper about 200
        // ms after initView.
        new Handler().postDelayed(

    () -> {
                // An unset version (0) and any stored value other than 3 both show the privacy
                // flow. Only 3 skips it. For example, a stored 2 shows the dialog again.
                if (PreferenceUtil.getInt("version", 0) == 0) {
                    checkPrivacyAndPermissions();
                } else if (PreferenceUtil.getInt("version", 0) != 3) {
                    checkPrivacyAndPermissions();
                } else {
                    checkAndInitAd();
                }
            },

            200L);
    }

    public void initUmeng() {
        // This is called only from checkAndInitAd, and only when the phone-state permission and
        // the stored "PhoneState" flag are both true.
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setProcessEvent(true);
    }

    public final void checkPrivacyAndPermissions() {
        PrivacyDialog.show(this, new PermissionCallback() {
            @Override
            public void onCancel() {
                // Declining the privacy dialog leaves "version" unset, so the dialog appears again
                // on the next launch.
                SplashActivity.this.finish();
            }

            @Override
            public void onConfirm() {
                // The version is stored before the permission prompt, so a later permission
                // refusal does not bring the privacy dialog back.
                PreferenceUtil.put("version", 3);
                DialogUtil.showPermissionDialog(SplashActivity.this, 0, new PermissionCallback() {
                    @Override
                    public void onCancel() {
                        // Declining the permission dialog still continues to the ad check, but
                        // with phone state marked off.
                        PreferenceUtil.put("PhoneState", false);
                        BFYMethod.setPhoneState(false);
                        SplashActivity.continueToAd(SplashActivity.this);
                    }

                    @Override
                    public void onConfirm() {
                        // The listener is assigned before the request is made, so it is ready when
                        // the result for code 1315, the code used below, arrives. Only
                        // READ_PHONE_STATE decides the outcome, and the storage result is not
                        // read.
                        SplashActivity.this.permissionsListener = (requestCode, permissions, grantResults) -> {
                            if (requestCode == 1315) {
                                if (ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                                    BFYMethod.setPhoneState(true);
                                    PreferenceUtil.put("PhoneState", true);
                                } else {
                                    BFYMethod.setPhoneState(false);
                                }
                                SplashActivity.continueToAd(SplashActivity.this);
                            }
                        };
                        // When both permissions are already granted, the system prompt is skipped
                        // and the flow moves straight on.
                        if (ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                            PreferenceUtil.put("PhoneState", true);
                            SplashActivity.continueToAd(SplashActivity.this);
                        } else {
                            ActivityCompat.requestPermissions(SplashActivity.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, 1315);
                        }
                    }
                });
            }
        });
    }

    public static void continueToAd(SplashActivity splashActivity) {
        splashActivity.checkAndInitAd();
    }

    public final void checkAndInitAd() {
        // Both conditions are required. A permission granted while the flag is still false does
        // not start analytics.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                && PreferenceUtil.getBoolean("PhoneState", false)) {
            initUmeng();
        }
        // The first lambda receives the ad config and initializes ads with the application
        // context. The second lambda gets a success flag and the hour range that is passed on to
        // the splash ad.
        BFYMethod.splashReportStatistical(this, adConfig -> BFYAdMethod.initAd(MyApplication.getContext(), AppUtils.getAppName(), false, adConfig, false), (success, minHour, maxHour) -> {
            Log.e("1312343", "onSuccess: " + success);
            Log.e("1312343", "onSuccess: " + Integer.parseInt(BFYConfig.getAppVersionCode()) + "/" + Integer.parseInt(BFYConfig.getUpdateVersion()));
            // The splash ad is shown only when success is false and isShowAdState() is true. In
            // every other case MainActivity opens after 1500 ms.
            if (!success && BFYMethod.isShowAdState()) {
                BFYAdMethod.showSplashAd(SplashActivity.this, splashContainer, skipView, minHour, maxHour, PreferenceUtil.getBoolean("isVip", false), BFYConfig.getOtherParamsForKey("splashAd", ""), new SplashAdCallback(this));
            } else {
                new Handler().postDelayed(() -> openMainActivity(), 1500L);
            }
        });
    }

    public static void openMainFromStatic(SplashActivity splashActivity) {
        splashActivity.openMainActivity();
    }

    public final void openMainActivity() {
        // finish removes the splash screen, so Back from MainActivity does not return to it.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
