/*
 * Shows the fixed precautions layout, which needs no setup in initView. Tapping ivPageBack
 * finishes the activity through the generated binding.
 */
package com.wellato.jtub.v45iy;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.OnClick;

public class PrecautionsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_precaution;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @OnClick(R.id.ivPageBack)
    public void onClick() {
        finish();
    }
}
