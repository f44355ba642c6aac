// Stand-in for the ad SDK's home pop-up ad callback.
package com.bfy.adlibrary.impl;

public interface HomePopAdCallBack { void onShowAd(); }
