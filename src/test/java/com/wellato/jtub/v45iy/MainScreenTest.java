/*
 * Exercises MainActivity under Robolectric: tab switching, the create and black-screen guide
 * overlays, back-press exit and quick calls. It also checks that the free call chances kept under
 * "chanceCount" are spent and refilled through payment or a rewarded ad. The tests seed state
 * through prefs, send raw touch events with touch, drag and fling, and read what was started with
 * nextStarted. Both quick-call pages are reached through callFragment or wechatPage.
 */
package com.wellato.jtub.v45iy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.wellato.jtub.v45iy.bean.CallTask;
import com.wellato.jtub.v45iy.util.VipUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.fakecall.core.shared.util.CallDataUtil;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;

/** Main screen: tabs, guides, back, black screen, quick call and recharge. */
public class MainScreenTest extends AppTest {

    /**
     * This is the default SPUtils store, and tests seed keys such as chanceCount and clickedGuide
     * into it before starting MainActivity.
     */
    private final SPUtils prefs = SPUtils.getInstance();

    private static ActivityController<MainActivity> main() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Builds a single-pointer event with down time 0 and the given event time. It returns whether
     * the view handled it.
     */
    private static boolean touch(View v, int action, float x, float y, long t) {
        return v.dispatchTouchEvent(MotionEvent.obtain(0, t, action, x, y, 0));
    }

    /**
     * Moves px pixels to the right from (10,10) in one DOWN, MOVE and UP sequence, with a wait
     * before and after.
     */
    private static void drag(View v, int px) {
        idle(600);
        touch(v, MotionEvent.ACTION_DOWN, 10, 10, 0);
        touch(v, MotionEvent.ACTION_MOVE, 10 + px, 10, 10);
        touch(v, MotionEvent.ACTION_UP, 10 + px, 10, 20);
        idle(300);
    }

    /**
     * Dragging the slide indicator 230 dp to the right is what triggers a quick call.
     */
    private static void quickCall(Fragment page) {
        drag(page.requireView().findViewById(R.id.ivSlideIndicator), SizeUtils.dp2px(230));
    }

    /**
     * Sends a horizontal swipe across clMain at y = 5 through the midpoint. The tests show that
     * 300 to 100 (leftward) opens BlackActivity once its guide is done, while 100 to 300 does not.
     */
    private static void fling(MainActivity a, float fromX, float toX) {
        View clMain = a.findViewById(R.id.clMain);
        touch(clMain, MotionEvent.ACTION_DOWN, fromX, 5, 0);
        touch(clMain, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 5, 10);
        touch(clMain, MotionEvent.ACTION_UP, toX, 5, 20);
        idle(100);
    }

    /**
     * Returns the first fragment that is not callFragment, or null if there is none.
     */
    private static Fragment wechatPage(MainActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f != a.callFragment) return f;
        return null;
    }

    /**
     * The next started intent must target the given call screen and carry isFast true. Its
     * callTask extra is returned for checking the caller identity.
     */
    private static CallTask started(MainActivity a, Class<?> screen) {
        Intent intent = nextStarted(a);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("isFast", false));
        return intent.getParcelableExtra("callTask");
    }

    @Test
    public void tabsSwitchPagesAndGuideOpensCreateCall() {
        MainActivity a = main().get();
        // The selected tab is shown with the bold typeface and the other with the default one.
        assertEquals(0, a.viewPager.getCurrentItem());
        assertEquals(Typeface.DEFAULT_BOLD, a.tvVirtualPhone.getTypeface());
        click(a.tvVirtualWeChat);
        assertEquals(1, a.viewPager.getCurrentItem());
        assertEquals(Typeface.DEFAULT_BOLD, a.tvVirtualWeChat.getTypeface());
        assertEquals(Typeface.DEFAULT, a.tvVirtualPhone.getTypeface());
        click(a.tvVirtualPhone);
        assertEquals(0, a.viewPager.getCurrentItem());

        // The guide overlay takes two taps. The first shows ivGuideCreate and starts nothing, and
        // the second hides the overlay and opens CreateCallActivity with fromGuide true. A fresh
        // MainActivity then starts with the overlay hidden, so the dismissal is stored.
        assertEquals(View.VISIBLE, a.clRootView.getVisibility());
        click(a.clRootView);
        assertEquals(View.VISIBLE, a.ivGuideCreate.getVisibility());
        assertNull(nextStarted(a));
        click(a.clRootView);
        assertEquals(View.GONE, a.clRootView.getVisibility());
        Intent create = nextStarted(a);
        assertEquals(CreateCallActivity.class.getName(), create.getComponent().getClassName());
        assertTrue(create.getBooleanExtra("fromGuide", false));
        click(a.tvVirtualPhone);
        assertEquals(View.GONE, a.clRootView.getVisibility());
        assertEquals(View.GONE, main().get().clRootView.getVisibility());

        // With one chance, swiping up on ivCreateCall opens the phone form with pageValue 1, while
        // a plain tap on it starts nothing.
        prefs.put("chanceCount", 1);
        assertEquals(1, swipeUpToCreate(a).getIntExtra("pageValue", 0));
        View ivCreateCall = a.callFragment.requireView().findViewById(R.id.ivCreateCall);
        touch(ivCreateCall, MotionEvent.ACTION_DOWN, 50, 300, 30);
        touch(ivCreateCall, MotionEvent.ACTION_UP, 50, 300, 40);
        assertNull(nextStarted(a));
    }

    /**
     * Drags ivCreateCall 100 px upward; returns the intent this starts.
     */
    private static Intent swipeUpToCreate(MainActivity a) {
        View ivCreateCall = a.callFragment.requireView().findViewById(R.id.ivCreateCall);
        touch(ivCreateCall, MotionEvent.ACTION_DOWN, 50, 300, 0);
        touch(ivCreateCall, MotionEvent.ACTION_MOVE, 50, 200, 10);
        touch(ivCreateCall, MotionEvent.ACTION_UP, 50, 200, 20);
        return nextStarted(a);
    }

    @Test
    public void createdCallSpendsChanceAndLockTipOpensBlackScreen() {
        // clickedGuide is set so the guide overlay does not block the swipe. When a created task
        // comes back with RESULT_OK, the count drops from 2 to 1 and a lock-tip dialog appears.
        // Its tvNotShow button opens BlackActivity, sets currentWeekNotShow and closes the dialog.
        prefs.put("chanceCount", 2);
        prefs.put("clickedGuide", true);
        MainActivity a = main().get();
        Intent create = swipeUpToCreate(a);
        shadowOf(a).receiveResult(create, Activity.RESULT_OK, new Intent().putExtra("callTask", new CallTask()));
        idle(100);
        assertEquals(1, prefs.getInt("chanceCount", 0));
        clickInDialog(R.id.tvNotShow);
        assertEquals(BlackActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertTrue(prefs.getBoolean("currentWeekNotShow", false));
        assertNull(dialog());
    }

    @Test
    public void vipBoughtOnMainHidesVipMarks() {
        prefs.put("chanceCount", 2);
        prefs.put("clickedGuide", true);
        MainActivity a = main().get();
        View page = a.callFragment.requireView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.tvFreeCount).getVisibility());
        click(page.findViewById(R.id.ivVip));
        // Pay succeeds only once setPaidForTest(true) is set. After that, the user is VIP and both
        // ivVip and tvFreeCount are hidden on the call page. A follow-up dialog is closed with
        // tvUseNow.
        PayUtil.setPaidForTest(true);
        clickInDialog(R.id.tvPay);
        assertTrue(VipUtil.isVip());
        assertFalse(a.payDialog.n());
        assertEquals(View.GONE, page.findViewById(R.id.ivVip).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tvFreeCount).getVisibility());
        clickInDialog(R.id.tvUseNow);
        assertNull(dialog());
    }

    @Test
    public void backTwiceWithinASecondFinishes() {
        MainActivity a = main().get();
        a.onBackPressed();
        assertEquals(a.getString(R.string.toast_exist_app), toastText());
        assertFalse(a.isFinishing());
        // Moving the last press time back 1000 ms puts the second press outside the exit window.
        // It is treated as a first press again and shows a second toast. Only the third, immediate
        // press finishes the activity.
        a.lastBackPressTime -= 1000;
        a.onBackPressed();
        assertFalse(a.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void blackGuideShowsAfterFirstBlackScreenAndFlingOpensIt() {
        prefs.put("clickedGuide", true);
        ActivityController<MainActivity> controller = main();
        MainActivity a = controller.get();
        // The black-screen guide stays hidden and the leftward fling does nothing until a
        // BlackActivity has been opened and closed by a tap. On resume the guide shows, and
        // tapping it hides it and stores showBlackGuide as false.
        assertEquals(View.GONE, a.clBlackGuideView.getVisibility());
        fling(a, 300, 100);
        assertNull(nextStarted(a));

        controller.pause();
        BlackActivity black = Robolectric.buildActivity(BlackActivity.class).setup().get();
        click(black.findViewById(R.id.clBlack));
        assertTrue(black.isFinishing());
        controller.resume();
        assertEquals(View.VISIBLE, a.clBlackGuideView.getVisibility());
        click(a.clBlackGuideView);
        assertEquals(View.GONE, a.clBlackGuideView.getVisibility());
        assertFalse(prefs.getBoolean("showBlackGuide", true));

        fling(a, 100, 300);
        assertNull(nextStarted(a));
        fling(a, 300, 100);
        assertEquals(BlackActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void quickCallSpendsChanceWithRandomIdentity() {
        prefs.put("chanceCount", 2);
        MainActivity a = main().get();
        quickCall(a.callFragment);
        CallTask task = started(a, PhoneActivity.class);
        // A random phone quick call takes a name from CallDataUtil.names. Its 11-digit number
        // starts with a three-digit prefix from CallDataUtil.phonePrefixes.
        assertTrue(Arrays.asList(CallDataUtil.names).contains(task.getName()));
        String number = task.getNumber();
        assertTrue(number, number.matches("\\d{11}")
                && Arrays.asList(CallDataUtil.phonePrefixes).contains(number.substring(0, 3)));
        // Each quick call spends one chance. The phone call takes 2 to 1 and the WeChat call takes
        // 1 to 0, and the WeChat call gets a name from CallDataUtil.nicknames.
        assertEquals(1, prefs.getInt("chanceCount", 0));

        click(a.tvVirtualWeChat);
        quickCall(wechatPage(a));
        assertTrue(Arrays.asList(CallDataUtil.nicknames).contains(started(a, WeChatActivity.class).getName()));
        assertEquals(0, prefs.getInt("chanceCount", 0));
    }

    @Test
    public void quickCallUsesEditedIdentityThenAsksToRecharge() {
        prefs.put("chanceCount", 1);
        // Saving a name and number in EditFastCallActivity makes the next phone quick call use
        // them instead of random values.
        EditFastCallActivity edit = Robolectric.buildActivity(EditFastCallActivity.class).setup().get();
        ((EditText) edit.findViewById(R.id.etName)).setText("老板");
        ((EditText) edit.findViewById(R.id.etNumber)).setText("13800001111");
        click(edit.findViewById(R.id.tvSave));
        assertTrue(edit.isFinishing());

        MainActivity a = main().get();
        quickCall(a.callFragment);
        CallTask task = started(a, PhoneActivity.class);
        assertEquals("老板", task.getName());
        assertEquals("13800001111", task.getNumber());

        // With no chances left, a quick call starts nothing and leaves the recharge dialog open.
        quickCall(a.callFragment);
        assertNull(nextStarted(a));
        assertTrue(a.rechargeDialog.n());
        assertEquals(0, prefs.getInt("chanceCount", 0));
    }

    @Test
    public void rechargeUnpaidThenFreeChanceAfterSecondAdTimeout() {
        // The online price "1" is shown at the start of tvOneMoney. Paying unpaid adds no chance
        // and keeps the recharge dialog open.
        BFYConfig.setOtherParamsForKey("single_pay_money", "1");
        MainActivity a = main().get();
        quickCall(a.callFragment);
        Dialog recharge = dialog();
        assertTrue(((TextView) recharge.findViewById(R.id.tvOneMoney)).getText().toString().startsWith("1"));
        clickInDialog(R.id.tvOneMoney);
        assertEquals(0, prefs.getInt("chanceCount", 0));
        assertTrue(recharge.isShowing());

        // The first free-chance try shows a loading tip, and that tip is gone after 3 s. After a
        // further 4.1 s it ends with the ad-error toast, and the chance count and the recharge
        // dialog stay unchanged.
        clickInDialog(R.id.tvFreeMoney);
        assertEquals(a.getString(R.string.loading_tip), ((TextView) dialog().findViewById(R.id.tvContent)).getText());
        idle(3000);
        assertFalse(a.videoTipDialog.n());
        idle(4100);
        assertEquals(a.getString(R.string.toast_ad_error), toastText());
        assertEquals(0, prefs.getInt("chanceCount", 0));
        assertTrue(recharge.isShowing());

        // The second try, after the same wait, closes the recharge dialog and adds one chance. A
        // dialog with clContent is shown, and tvFreeCount shows the count of 1. That dialog closes
        // by itself about 3 s later.
        click(recharge.findViewById(R.id.tvFreeMoney));
        idle(4100);
        assertFalse(recharge.isShowing());
        assertTrue(dialog().findViewById(R.id.clContent).isShown());
        assertEquals(1, prefs.getInt("chanceCount", 0));
        TextView free = a.callFragment.requireView().findViewById(R.id.tvFreeCount);
        assertEquals(View.VISIBLE, free.getVisibility());
        assertEquals(a.getString(R.string.free_call_count, 1), free.getText().toString());
        idle(3000);
        assertNull(dialog());
    }
}
