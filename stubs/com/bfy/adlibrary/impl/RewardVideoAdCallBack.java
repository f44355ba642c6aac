// Stand-in for the ad SDK's reward video callback.
package com.bfy.adlibrary.impl;

public interface RewardVideoAdCallBack {
    void onShowRewardVideo();

    void onErrorRewardVideo(boolean showFinish, String adJson, int errorCode, boolean isBidding);

    void onGetReward(boolean rewardVerify, int rewardAmount, String adJson, int errorCode, String msg);

    void onCloseRewardVideo(boolean unlock);
}
