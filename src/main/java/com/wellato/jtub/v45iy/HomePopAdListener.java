/*
 * Reports a "home_pop_ad" event through MainActivity.reportEvent each time the ad library signals
 * that the home pop-up ad was shown.
 */
package com.wellato.jtub.v45iy;

import com.bfy.adlibrary.impl.HomePopAdCallBack;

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
