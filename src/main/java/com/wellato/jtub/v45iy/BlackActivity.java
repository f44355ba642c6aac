package com.wellato.jtub.v45iy;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import f.i.a.h_2;

/**
 * 黑屏页面: a full black screen that a tap or back closes. Its first opening turns on the black
 * screen guide on main and lets main's fling open it from then on.
 */
public class BlackActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_black;
    }

    @Override
    public boolean isSwipeEnabled() {
        return false;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        h_2 statusBar = h_2.l0(this);
        statusBar.C(f.i.a.b.FLAG_HIDE_BAR);
        statusBar.D();
        SPUtils preferences = SPUtils.getInstance();
        if (preferences.getBoolean("firstShowBlack", true)) {
            preferences.put("firstShowBlack", false);
            preferences.put("showBlackGuide", true);
        }
    }

    @OnClick(R.id.clBlack)
    public void onClick() {
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
