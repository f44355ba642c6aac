package com.wellato.jtub.v45iy.fragment;

import com.wellato.jtub.v45iy.R;

/**
 * vivo风格来电页面: HuaWeiFragment's behaviour with its own layout.
 */
public class VivoFragment extends HuaWeiFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vivo;
    }
}
