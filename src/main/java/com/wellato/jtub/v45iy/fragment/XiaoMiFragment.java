package com.wellato.jtub.v45iy.fragment;

import com.wellato.jtub.v45iy.R;

/**
 * 小米风格来电页面: HuaWeiFragment's behaviour with its own layout.
 */
public class XiaoMiFragment extends HuaWeiFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xiaomi;
    }
}
