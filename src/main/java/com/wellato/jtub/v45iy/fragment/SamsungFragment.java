package com.wellato.jtub.v45iy.fragment;

import com.wellato.jtub.v45iy.R;

/**
 * Reuses HuaWeiFragment's bindings and clicks with the fragment_samsung layout.
 */
public class SamsungFragment extends HuaWeiFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_samsung;
    }
}
