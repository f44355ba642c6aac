/*
 * Covers the settings and about screens, the pop-ups MainActivity shows from online parameters,
 * and VIP purchase or restore through the pay dialog. The static helpers chain screens: tap clicks
 * a view and returns the intent it started, and follow checks that intent's target and launches
 * it. Online values are injected with BFYConfig.setOtherParamsForKey before the screen that reads
 * them starts. BFYConfig.clearOtherParams is called between cases in one test.
 */
package com.wellato.jtub.v45iy;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.bafenyi.zh.bafenyilib.activity.WebActivity;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.wellato.jtub.v45iy.util.VipUtil;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Settings, about, main pop-ups and pay restore. */
public class SettingsTest extends AppTest {

    /**
     * Builds the activity with no intent and runs it through create, start and resume.
     */
    static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * Launches the target with the very intent that was started, so its extras reach it.
     */
    static <T extends Activity> T follow(Intent started, Class<T> type) {
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    static Intent tap(Activity activity, int id) {
        click(activity.findViewById(id));
        return nextStarted(activity);
    }

    /**
     * Each view must have the expected visibility value (VISIBLE, INVISIBLE or GONE).
     */
    static void visibility(int expected, View... views) {
        for (View view : views) assertEquals(expected, view.getVisibility());
    }

    static String title(NetWebActivity web) {
        return web.tvTitle.getText().toString();
    }

    @Test
    public void proVipPaysThroughTheDialogAndHidesVipEntries() {
        MainActivity main = start(MainActivity.class);
        View mainVip = main.callFragment.getView().findViewById(R.id.ivVip);
        SettingActivity settings = follow(tap(main, R.id.ivSetting), SettingActivity.class);
        visibility(VISIBLE, settings.flProVip, mainVip);
        click(settings.flProVip);
        clickInDialog(R.id.tvPay);
        assertFalse(VipUtil.isVip());
        assertNotNull(dialog());
        visibility(VISIBLE, settings.flProVip);
        PayUtil.setPaidForTest(true);
        clickInDialog(R.id.tvPay);
        assertTrue(VipUtil.isVip());
        assertNull(dialog());
        visibility(GONE, settings.flProVip, mainVip);
    }

    @Test
    public void editFastCallStoresOnlyANameAndNumber() {
        EditFastCallActivity edit = follow(tap(start(SettingActivity.class), R.id.flEditFastCall), EditFastCallActivity.class);
        EditText name = edit.findViewById(R.id.etName), number = edit.findViewById(R.id.etNumber);
        name.setText("张三");
        click(edit.findViewById(R.id.tvSave));
        name.setText(" ");
        number.setText("13800138000");
        click(edit.findViewById(R.id.tvSave));
        assertEquals(edit.getString(R.string.screens_toast_fast_call_empty), toastText());
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("", SPUtils.getInstance().getString("fastCallNumber"));
        assertFalse(SPUtils.getInstance().getBoolean("haveEdited", false) || edit.isFinishing());
        // The name is trimmed to 张三 before it is stored with the number and address. Saving then
        // sets haveEdited and finishes the screen, and a reopened editor shows the stored name.
        name.setText(" 张三 ");
        ((EditText) edit.findViewById(R.id.etAddress)).setText("北京北京");
        click(edit.findViewById(R.id.tvSave));
        assertTrue(edit.isFinishing() && SPUtils.getInstance().getBoolean("haveEdited", false));
        assertEquals("张三13800138000北京北京", SPUtils.getInstance().getString("fastCallName") + SPUtils.getInstance().getString("fastCallNumber") + SPUtils.getInstance().getString("fastCallAddress"));
        assertEquals("张三", ((EditText) start(EditFastCallActivity.class).findViewById(R.id.etName)).getText().toString());
    }

    @Test
    public void settingsLinksAndClosingTheMoreAppBanner() {
        // A non-empty moreAppPics value makes the more-app banner and its close button visible.
        // Closing hides them, and a new SettingActivity starts with them hidden.
        BFYConfig.setOtherParamsForKey("moreAppPics", "a.png,b.png");
        SettingActivity settings = start(SettingActivity.class);
        Intent feedback = tap(settings, R.id.flFeedback), more = tap(settings, R.id.flMoreApp);
        assertEquals(WebActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals(WebActivity.class.getName(), more.getComponent().getClassName());
        assertNotNull(tap(settings, R.id.flInvited));
        assertNotNull(tap(settings, R.id.flScore));
        assertEquals(AboutActivity.class.getName(), tap(settings, R.id.flAboutUs).getComponent().getClassName());
        visibility(VISIBLE, settings.bannerMore, settings.iv_ad, settings.iv_close);
        click(settings.iv_close);
        visibility(GONE, settings.bannerMore, settings.iv_ad, settings.iv_close);
        SettingActivity again = start(SettingActivity.class);
        visibility(GONE, again.bannerMore, again.iv_ad, again.iv_close);
    }

    @Test
    public void aboutOpensItsPagesAndViewingPrivacyClearsTheRedDot() {
        // A PrivacyPolicy value of "5" differs from the stored HomeFragment_point value, which
        // defaults to "0", so red dots show on the main, settings and about screens. Opening the
        // privacy page stores "5" and hides all three dots, also on a new AboutActivity.
        BFYConfig.setOtherParamsForKey("PrivacyPolicy", "5");
        MainActivity main = start(MainActivity.class);
        SettingActivity settings = follow(tap(main, R.id.ivSetting), SettingActivity.class);
        AboutActivity about = follow(tap(settings, R.id.flAboutUs), AboutActivity.class);
        View[] dots = {main.iv_point, settings.iv_point, about.findViewById(R.id.iv_point)};
        visibility(VISIBLE, dots);
        Intent terms = tap(about, R.id.flTerms), precautions = tap(about, R.id.flPrecautions);
        Intent privacy = tap(about, R.id.flPrivacy);
        visibility(GONE, dots);
        assertEquals("5", PreferenceUtil.getString("HomeFragment_point", "0"));
        visibility(GONE, start(AboutActivity.class).findViewById(R.id.iv_point));
        // Terms and privacy open NetWebActivity titled with the matching string resources. The
        // precautions page finishes when its back button is tapped.
        assertEquals(about.getString(R.string.terms_of_use), title(follow(terms, NetWebActivity.class)));
        assertEquals(about.getString(R.string.privacy_policy), title(follow(privacy, NetWebActivity.class)));
        PrecautionsActivity page = follow(precautions, PrecautionsActivity.class);
        click(page.findViewById(R.id.ivPageBack));
        assertTrue(page.isFinishing());
    }

    @Test
    public void mainPopUpsFromOnlineParams() {
        // updateVersion "2" shows an update dialog with a visible dismiss button, and tvUpdate
        // starts something and closes it. The share window and the ad pop, with adState on and
        // PopAd off, are checked the same way. The pop's image opens NetWebActivity titled with
        // the app name.
        BFYConfig.setOtherParamsForKey("updateVersion", "2");
        MainActivity main = start(MainActivity.class);
        visibility(VISIBLE, dialog().findViewById(R.id.ivDismiss));
        clickInDialog(R.id.tvUpdate);
        assertNotNull(nextStarted(main));
        assertNull(dialog());
        BFYConfig.clearOtherParams();
        BFYConfig.setOtherParamsForKey("activeWindow", "share");
        main = start(MainActivity.class);
        clickInDialog(R.id.tvShare);
        assertNotNull(nextStarted(main));
        assertNull(dialog());
        BFYConfig.clearOtherParams();
        BFYConfig.setOtherParamsForKey("adState", "on");
        BFYConfig.setOtherParamsForKey("PopAd", "off");
        main = start(MainActivity.class);
        clickInDialog(R.id.ivPop);
        assertNull(dialog());
        assertEquals(main.getString(R.string.app_name), title(follow(nextStarted(main), NetWebActivity.class)));
    }

    @Test
    public void forcedUpdateCannotBeLeftAndVipGetsNoHomePop() {
        BFYConfig.setOtherParamsForKey("updateVersion", "2");
        // With forceUpdate on, the dismiss button is INVISIBLE, and neither back nor tvUpdate
        // closes the dialog, so the test dismisses it itself. A VIP user then gets no ad pop even
        // with the ad parameters set.
        BFYConfig.setOtherParamsForKey("forceUpdate", "on");
        start(MainActivity.class);
        Dialog forced = dialog();
        visibility(INVISIBLE, forced.findViewById(R.id.ivDismiss));
        forced.onBackPressed();
        clickInDialog(R.id.tvUpdate);
        assertTrue(forced.isShowing());
        forced.dismiss();
        BFYConfig.setOtherParamsForKey("updateVersion", "1");
        BFYConfig.setOtherParamsForKey("adState", "on");
        BFYConfig.setOtherParamsForKey("PopAd", "off");
        VipUtil.setVip(true);
        start(MainActivity.class);
        idle(300);
        assertNull(dialog());
    }

    @Test
    public void restoreIsRefusedUnpaidAndTheHomeOrderCheckGrantsVip() {
        // Unpaid restore keeps the dialog and grants nothing. A paid restore grants VIP, closes
        // the dialog and hides flProVip.
        SettingActivity settings = start(SettingActivity.class);
        click(settings.flProVip);
        clickInDialog(R.id.tvRestore);
        assertFalse(VipUtil.isVip());
        assertNotNull(dialog());
        PayUtil.setPaidForTest(true);
        clickInDialog(R.id.tvRestore);
        assertTrue(VipUtil.isVip());
        assertNull(dialog());
        visibility(GONE, settings.flProVip);
        // With VIP cleared again, starting MainActivity grants VIP back from the paid order. It
        // then shows a dialog that tvUseNow closes.
        VipUtil.setVip(false);
        start(MainActivity.class);
        idle(300);
        assertTrue(VipUtil.isVip());
        clickInDialog(R.id.tvUseNow);
        assertNull(dialog());
    }
}
