/*
 * Splash-ad callback that opens the main screen through SplashActivity.openMainFromStatic when the
 * ad flow calls onNext.
 */
package common.fastcall.app.base;

import com.bfy.adlibrary.impl.SplashAdCallBack;
import com.wellato.jtub.v45iy.SplashActivity;

public class SplashAdCallback implements SplashAdCallBack {
    public SplashActivity activity;

    public SplashAdCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext() {
        SplashActivity.openMainFromStatic(activity);
    }
}
