package com.wellato.jtub.v45iy;

import com.bfy.adlibrary.impl.HomePopAdCallBack;

/**
 * Reports the home pop ad when the ad library shows it.
 */
public class HomePopAdListener implements HomePopAdCallBack {
    public MainActivity activity;

    public HomePopAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShowAd() {
        activity.reportEvent("home_pop_ad");
    }
}
