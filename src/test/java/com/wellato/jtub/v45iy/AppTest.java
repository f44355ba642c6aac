package com.wellato.jtub.v45iy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyipaylib.PayUtil;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Shared helpers of the app's tests: time, clicks past the double-tap guard, dialogs, started screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @After
    public void resetStandIns() {
        BFYConfig.clearOtherParams();
        PayUtil.setPaidForTest(false);
        idle(1000);
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Clicks as a user does: after the 500 ms double-tap window of BaseActivity.isFastClick(). */
    static void click(View view) {
        idle(600);
        view.performClick();
        idle(100);
    }

    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    static void clickInDialog(int id) {
        click(dialog().findViewById(id));
    }

    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
