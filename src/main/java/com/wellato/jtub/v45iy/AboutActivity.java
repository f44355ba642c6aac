package com.wellato.jtub.v45iy;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.wellato.jtub.v45iy.util.MessageEvent;

import f.b.a.a.d_2;

public class AboutActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tvAppName)).setText(d_2.a());
        String versionName = "";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.tvVersion)).setText(getString(R.string.screens_version, versionName));
        View iv_point = findViewById(R.id.iv_point);
        if (!PreferenceUtil.getString("HomeFragment_point", "0").equals(BFYConfig.getOtherParamsForKey("PrivacyPolicy", "0"))) {
            iv_point.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.ivPageBack).setOnClickListener(v -> finish());
        findViewById(R.id.flTerms).setOnClickListener(v -> openWebPage(1));
        findViewById(R.id.flPrivacy).setOnClickListener(v -> {
            PreferenceUtil.put("HomeFragment_point", BFYConfig.getOtherParamsForKey("PrivacyPolicy", "0"));
            m.a.a.c_2.c().l(new MessageEvent(10));
            iv_point.setVisibility(View.GONE);
            openWebPage(2);
        });
        findViewById(R.id.flPrecautions).setOnClickListener(v -> {
            if (!(f.b.a.a.a.a() instanceof PrecautionsActivity)) {
                startActivity(new Intent(this, PrecautionsActivity.class));
            }
        });
    }

    public final void openWebPage(int pageValue) {
        if (!(f.b.a.a.a.a() instanceof NetWebActivity)) {
            startActivity(new Intent(this, NetWebActivity.class).putExtra("pageValue", pageValue));
        }
    }
}
