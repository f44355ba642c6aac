/*
 * Shows the app name and version and links to the terms, privacy and precautions pages. The
 * iv_point marker is visible while the stored HomeFragment_point value differs from the remote
 * PrivacyPolicy parameter. Opening the privacy page stores the current value, posts MessageEvent
 * 10 and hides the marker. Each link checks the top activity first, so a repeated tap does not
 * stack the same page.
 */
package com.wellato.jtub.v45iy;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.wellato.jtub.v45iy.util.MessageEvent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;

import org.greenrobot.eventbus.EventBus;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.tvAppName)
    public TextView tvAppName;
    @BindView(R.id.tvVersion)
    public TextView tvVersion;
    @BindView(R.id.iv_point)
    public ImageView iv_point;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        tvAppName.setText(AppUtils.getAppName());
        // Stays empty if the package lookup fails, so the version line still shows.
        String versionName = "";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        tvVersion.setText(getString(R.string.screens_version, versionName));
        // Both sides default to "0", so the marker stays hidden while neither is set; any new
        // PrivacyPolicy value shows it until privacy is opened.
        if (!PreferenceUtil.getString("HomeFragment_point", "0").equals(BFYConfig.getOtherParamsForKey("PrivacyPolicy", "0"))) {
            iv_point.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.ivPageBack, R.id.flTerms, R.id.flPrivacy, R.id.flPrecautions})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivPageBack:
                finish();
                break;
            case R.id.flTerms:
                openWebPage(1);
                break;
            case R.id.flPrivacy:
                // Saved before MessageEvent 10 is posted, so a handler reading HomeFragment_point
                // during the post already sees the new value.
                PreferenceUtil.put("HomeFragment_point", BFYConfig.getOtherParamsForKey("PrivacyPolicy", "0"));
                EventBus.getDefault().post(new MessageEvent(10));
                iv_point.setVisibility(View.GONE);
                openWebPage(2);
                break;
            case R.id.flPrecautions:
                if (!(ActivityUtils.getTopActivity() instanceof PrecautionsActivity)) {
                    startActivity(new Intent(this, PrecautionsActivity.class));
                }
                break;
        }
    }

    /**
     * pageValue 1 opens the terms page and 2 the privacy page; nothing starts while a
     * NetWebActivity is already on top.
     */
    public final void openWebPage(int pageValue) {
        if (!(ActivityUtils.getTopActivity() instanceof NetWebActivity)) {
            startActivity(new Intent(this, NetWebActivity.class).putExtra("pageValue", pageValue));
        }
    }
}
