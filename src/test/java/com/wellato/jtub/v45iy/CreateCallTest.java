/*
 * Drives CreateCallActivity under Robolectric to check how a phone call (pageValue 1) or a WeChat
 * call (pageValue 2) is built from its dialogs, saved as a CallTask and handed back to the caller,
 * and how its preview runs. Each test opens the activity with open(page) and fills fields through
 * the private helpers at the bottom, which click a row, act on the latest AlertDialog and then
 * confirm it. It then reads the saved tasks through tasks(). Tasks saved earlier in a test stay in
 * that list, so later creations in the same test are checked for duplicates against them.
 */
package com.wellato.jtub.v45iy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellato.jtub.v45iy.bean.CallTask;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.Calendar;

import app.fakecall.core.shared.util.CallDataUtil;

/** Creating a scheduled phone / WeChat call and previewing it. */
public class CreateCallTest extends AppTest {

    @Test
    public void createsScheduledPhoneCallOnceOnly() {
        CreateCallActivity a = open(1).get();
        // The number field is prefilled with an 11-digit value starting with 1 before the caller
        // dialog is used.
        assertTrue(a.tvNumberOrNickname.getText().toString().matches("1\\d{10}"));
        phoneFrom(a, "张三", "13812345678", "广东", "深圳");
        // The item indexes are the ones the asserts below rely on: call-time item 2 gives a
        // 10-minute delay and model item 2 gives OPPO. Repeat item 1, followed by item 2 in the
        // next list, gives three repeats three minutes apart.
        pick(a.flCallTime, 2);
        pick(a.flVirtualModel, 2);
        pick(a.flRepeatCall, 1);
        pickLatest(2);
        // Virtual recording first needs a confirm dialog and then a permission request that must
        // include RECORD_AUDIO. The grant is fed back by hand with request code 129 and three
        // results, because Robolectric does not call onRequestPermissionsResult itself.
        click(a.flVirtualRecord);
        clickInDialog(R.id.tvConfirm);
        String[] asked = shadowOf(a).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.RECORD_AUDIO));
        shadowOf(a.getApplication()).grantPermissions(asked);
        a.onRequestPermissionsResult(129, asked, new int[]{0, 0, 0});
        // A list dialog follows the grant; item 0 is picked and confirmed. The later getRecordPath
        // assert ties this choice to a file under files/record/record_.
        pickLatest(0);
        positive();
        idle(600);
        // The timestamp is taken just before the create click so that assertCallTime can bound the
        // minute-aligned start time from below.
        long before = System.currentTimeMillis();
        a.tvCreate.performClick();

        CallTask t = tasks().get(0);
        // Worked example: with before = 12:00:30.500 and a stored time of 12:10:00.000, the
        // 10-minute offset leaves a start of 12:00:00.000. That start is a whole minute and later
        // than 11:59:30.500, so the check passes.
        assertCallTime(before, 10 * 60000L, t.getCallTime());
        assertEquals(1, tasks().size());
        assertEquals(1, t.getCallType());
        assertEquals("张三", t.getName());
        assertEquals("13812345678", t.getNumber());
        assertEquals("广东深圳", t.getAddress());
        assertEquals("OPPO", t.getPhoneModel());
        assertEquals(3, t.getRepeatCount());
        assertEquals(3 * 60000L, t.getRepeatInterval());
        assertTrue(t.getRecordPath().startsWith(a.getFilesDir() + "/record/record_"));
        assertTrue(a.isFinishing());
        // Creating a task finishes the activity with RESULT_OK and puts the same task into the
        // result intent under callTask.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("张三", ((CallTask) shadowOf(a).getResultIntent().getParcelableExtra("callTask")).getName());

        // The same name and number with a different province and city is rejected with the
        // existing-task toast. Nothing is saved and the activity stays open, so the address does
        // not make the call distinct.
        CreateCallActivity again = open(1).get();
        phoneFrom(again, "张三", "13812345678", "北京", "北京");
        click(again.tvCreate);
        assertEquals(again.getString(R.string.toast_exist_task), toastText());
        assertEquals(1, tasks().size());
        assertFalse(again.isFinishing());
    }

    @Test
    public void createsWeChatCallWithGalleryAvatarOrFirstHeadIcon() {
        // On the WeChat page, creating without the caller dialog still saves a task. Its name is
        // one of CallDataUtil.nicknames and it rings one minute after the minute-aligned start.
        CreateCallActivity a = open(2).get();
        // The gallery URI is stored as the avatar text unchanged.
        galleryAvatar(a, "content://media/external/images/media/7");
        idle(600);
        long before = System.currentTimeMillis();
        a.tvCreate.performClick();
        CallTask t = tasks().get(0);
        assertCallTime(before, 60000L, t.getCallTime());
        assertEquals(2, t.getCallType());
        assertEquals("content://media/external/images/media/7", t.getAvatar());
        assertTrue(Arrays.asList(CallDataUtil.nicknames).contains(t.getName()));
        assertTrue(a.isFinishing());

        // A head icon chosen in the caller dialog after a gallery pick replaces that avatar. The
        // stored value is the icon index as text, here "0".
        CreateCallActivity b = open(2).get();
        galleryAvatar(b, "content://media/external/images/media/8");
        weChatFrom(b, "小白", 0);
        assertEquals("小白", b.tvNumberOrNickname.getText().toString());
        click(b.tvCreate);
        assertEquals(2, tasks().size());
        assertEquals("小白", tasks().get(1).getName());
        assertEquals("0", tasks().get(1).getAvatar());
    }

    @Test
    public void previewCountsDownToCallScreenThenAsksToPay() {
        CreateCallActivity a = open(1).get();
        // On the phone page the preview first shows tvToast and no dialog. After about 1.9 s the
        // toast is gone and a countdown dialog reads 3, then 2 and 1 about a second apart.
        click(a.clCallPreview);
        assertEquals(View.VISIBLE, a.tvToast.getVisibility());
        assertNull(dialog());
        idle(1900);
        assertEquals(View.GONE, a.tvToast.getVisibility());
        TextView down = dialog().findViewById(R.id.tvTimeDown);
        assertEquals("3", down.getText().toString());
        idle(1000);
        assertEquals("2", down.getText().toString());
        idle(1000);
        assertEquals("1", down.getText().toString());
        // Nothing starts while the countdown reads 1. Only after the dialog closes is
        // PhoneActivity started with isPreview true.
        assertNull(nextStarted(a));
        idle(1100);
        assertNull(dialog());
        Intent call = nextStarted(a);
        assertEquals(PhoneActivity.class.getName(), call.getComponent().getClassName());
        assertTrue(call.getBooleanExtra("isPreview", false));
        // The preview call screen finishes on its own, and a preview never adds a task.
        PhoneActivity phone = Robolectric.buildActivity(PhoneActivity.class, call).setup().get();
        idle(3100);
        assertTrue(phone.isFinishing());
        assertTrue(tasks().isEmpty());

        // The WeChat page shows no ivVip and no toast, and its preview starts WeChatActivity
        // directly.
        ActivityController<CreateCallActivity> c = open(2);
        CreateCallActivity w = c.get();
        assertEquals(View.GONE, w.ivVip.getVisibility());
        click(w.clCallPreview);
        assertEquals(View.GONE, w.tvToast.getVisibility());
        idle(3100);
        call = nextStarted(w);
        assertEquals(WeChatActivity.class.getName(), call.getComponent().getClassName());
        assertTrue(call.getBooleanExtra("isPreview", false));
        // After one preview, a pause and resume make ivVip visible. The next preview then opens
        // the pay dialog and starts nothing.
        c.pause().resume();
        assertEquals(View.VISIBLE, w.ivVip.getVisibility());
        click(w.clCallPreview);
        assertNotNull(dialog().findViewById(R.id.tvPay));
        idle(3100);
        assertNull(nextStarted(w));
        assertTrue(tasks().isEmpty());
    }

    @Test
    public void specificTimeIsAbsoluteAndDuplicatesFollowTheirPageRule() {
        // The seeded phone task shares the name 李四 but has a different number, and the new phone
        // call with 13900000001 is still accepted.
        seed(1, "李四", now() + 600000, t -> t.setNumber("13900000000"));
        CreateCallActivity a = open(1).get();
        phoneFrom(a, "李四", "13900000001", "北京", "北京");
        // Call-time item 4 opens a TimePickerDialog. The test sets it to two hours ahead at minute
        // 30 and expects that absolute time, with seconds and milliseconds cleared. For example,
        // at 09:10 it expects 11:30:00.000 of the same day.
        pick(a.flCallTime, 4);
        Calendar at = Calendar.getInstance();
        at.add(Calendar.HOUR_OF_DAY, 2);
        TimePickerDialog picker = (TimePickerDialog) ShadowAlertDialog.getLatestAlertDialog();
        picker.updateTime(at.get(Calendar.HOUR_OF_DAY), 30);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        at.set(Calendar.MINUTE, 30);
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        click(a.tvCreate);
        assertEquals(2, tasks().size());
        assertEquals(at.getTimeInMillis(), tasks().get(1).getCallTime());

        // A WeChat call for 李四 is accepted even though phone tasks with that name exist, so
        // duplicates are only checked within one call type.
        CreateCallActivity b = open(2).get();
        weChatFrom(b, "李四", 1);
        click(b.tvCreate);
        assertEquals(3, tasks().size());
        assertEquals(2, tasks().get(2).getCallType());

        // A second WeChat call with the same nickname but another head icon is rejected, so the
        // icon does not make it distinct.
        CreateCallActivity c = open(2).get();
        weChatFrom(c, "李四", 3);
        click(c.tvCreate);
        assertEquals(c.getString(R.string.toast_exist_task), toastText());
        assertEquals(3, tasks().size());
        assertFalse(c.isFinishing());
    }

    /**
     * setup() takes the activity through create, start and resume. pageValue selects the phone (1)
     * or WeChat (2) form.
     */
    private static ActivityController<CreateCallActivity> open(int page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateCallActivity.class).putExtra("pageValue", page);
        return Robolectric.buildActivity(CreateCallActivity.class, intent).setup();
    }

    /**
     * The stored time minus the expected delay must be a whole minute. It must also lie after one
     * minute before the click and no later than now, which allows for the start being rounded down
     * to the minute.
     */
    private static void assertCallTime(long before, long offset, long time) {
        long start = time - offset;
        assertEquals(0, start % 60000);
        assertTrue(start > before - 60000 && start <= System.currentTimeMillis());
    }

    private static void pick(View row, int item) {
        click(row);
        pickLatest(item);
    }

    /**
     * A short wait after each list click lets the activity's follow-up work run before the next
     * step.
     */
    private static void pickLatest(int item) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        idle(100);
    }

    private static void positive() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
    }

    /**
     * Fills the phone caller dialog's four fields and confirms it with its positive button.
     */
    private static void phoneFrom(CreateCallActivity a, String name, String number, String province, String city) {
        click(a.flFromCall);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) d.findViewById(R.id.etFromName)).setText(name);
        ((EditText) d.findViewById(R.id.etFromNumber)).setText(number);
        ((EditText) d.findViewById(R.id.etFromProvince)).setText(province);
        ((EditText) d.findViewById(R.id.etFromCity)).setText(city);
        positive();
    }

    /**
     * The icon argument is the index of the child view clicked inside llHeadIcons.
     */
    private static void weChatFrom(CreateCallActivity a, String nickname, int icon) {
        click(a.flFromCall);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) d.findViewById(R.id.etFromNickname)).setText(nickname);
        ((LinearLayout) d.findViewById(R.id.llHeadIcons)).getChildAt(icon).performClick();
        positive();
    }

    /**
     * Tapping the avatar must start an ACTION_PICK intent. The picked image is then handed back as
     * a RESULT_OK result whose data is the given URI.
     */
    private static void galleryAvatar(CreateCallActivity a, String uri) {
        click(a.ivAvatar);
        Intent pick = nextStarted(a);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse(uri)));
    }
}
