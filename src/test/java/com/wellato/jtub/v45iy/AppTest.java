/*
 * Base class for the app's Robolectric tests. Its static helpers advance the paused main Looper,
 * click past BaseActivity's fast-click guard, seed and read CallTask rows in the default Realm,
 * and fetch the latest toast, dialog or started activity. resetStandIns runs after each test and
 * restores the state the tests share: the config params, the paid flag, the last click time and
 * the SPUtils values.
 */
package com.wellato.jtub.v45iy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.blankj.utilcode.util.SPUtils;
import com.wellato.jtub.v45iy.bean.CallTask;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.Consumer;

import io.realm.Realm;

/** Shared helpers of the app's tests: time, clicks past the double-tap guard, dialogs, started screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @After
    public void resetStandIns() {
        BFYConfig.clearOtherParams();
        PayUtil.setPaidForTest(false);
        BaseActivity.lastClickTime = -1;
        // SPUtils keeps its instance, and so its values, from one test to the next
        SPUtils.getInstance().clear(true);
        // Runs work still posted from the finished test before the next test starts.
        idle(1000);
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Clicks as a user does: after the 500 ms double-tap window of BaseActivity.isFastClick(). */
    static void click(View view) {
        // 600 ms clears the 500 ms window, and the 100 ms afterwards lets work posted by the click
        // run.
        idle(600);
        view.performClick();
        idle(100);
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static CallTask seed(int type, String name, long time, Consumer<CallTask> more) {
        Realm db = Realm.getDefaultInstance();
        db.beginTransaction();
        CallTask t = db.createObject(CallTask.class);
        t.setCallType(type);
        t.setName(name);
        // The number carries the name's length: "张三" gives "13800002".
        t.setNumber("1380000" + name.length());
        t.setPhoneModel("华为");
        t.setCallTime(time);
        // more runs inside the transaction, so it can change any field before the commit.
        more.accept(t);
        db.commitTransaction();
        return t;
    }

    static List<CallTask> tasks() {
        return Realm.getDefaultInstance().where(CallTask.class).findAll();
    }

    /** The utility library's toasts write their text into their own view. */
    static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that was shown and then dismissed counts as none and gives null.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    static void clickInDialog(int id) {
        // With no dialog showing, dialog() returns null and the lookup throws
        // NullPointerException.
        click(dialog().findViewById(id));
    }

    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
