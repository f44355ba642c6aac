package com.wellato.jtub.v45iy.fragment;

import com.wellato.jtub.v45iy.R;

/**
 * OPPO风格来电页面: HuaWeiFragment's behaviour with its own layout.
 */
public class OppoFragment extends HuaWeiFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_oppo;
    }
}
