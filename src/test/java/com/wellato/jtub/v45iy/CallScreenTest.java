/*
 * Tests the scheduled-call flow end to end under Robolectric. It covers TimeService starting due
 * tasks, and the PhoneActivity and WeChatActivity screens with what answering, declining or
 * hanging up does to the stored task. It also covers the preview and fast-call modes, which leave
 * the database alone, and the task list on MainActivity's call tab. ring and open build each
 * screen from an Intent that has passed through a Parcel, as a real start would. assertBackToMain
 * checks that the screen started MainActivity with isBack and is finishing.
 */
package com.wellato.jtub.v45iy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellato.jtub.v45iy.bean.CallTask;
import com.wellato.jtub.v45iy.service.TimeService;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import io.realm.Realm;

/** Scheduled calls: the ring, the call screens, the database rules after a call, the task list. */
public class CallScreenTest extends AppTest {

    /**
     * Writing the Intent out and reading it back gives the screen a new CallTask built from the
     * parcel rather than the seeded Realm object.
     */
    static Intent parcelled(Intent intent) {
        Parcel p = Parcel.obtain();
        intent.writeToParcel(p, 0);
        p.setDataPosition(0);
        return Intent.CREATOR.createFromParcel(p);
    }

    static <T extends Activity> ActivityController<T> ring(Class<T> screen, CallTask task, String... flags) {
        Intent i = new Intent().putExtra("callTask", task);
        // Each flag name becomes a boolean extra set to true, such as "isPreview".
        for (String flag : flags) i.putExtra(flag, true);
        return open(screen, i);
    }

    static <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, parcelled(intent)).setup();
        // The 100 ms after setup runs the work the screen posted before the test inspects it.
        idle(100);
        return c;
    }

    static void click(ActivityController<?> c, int id) {
        click(c.get().findViewById(id));
    }

    static void assertBackToMain(ActivityController<?> c) {
        Intent main = nextStarted(c.get());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("isBack", false));
        assertTrue(c.get().isFinishing());
        c.destroy();
    }

    @Test
    public void dueCallsRingOnceEachInTimeOrderThenAnswerPlaysRecordAndDeclineEndsCall() {
        String record = "/sdcard/record.m4a";
        // Registers a 60 s clip at the record path so MediaPlayer can prepare it without a real
        // file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(record), new ShadowMediaPlayer.MediaInfo(60000, 0));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity starts TimeService, and that Intent is reused to build the service.
        Intent started = shadowOf(main.getApplication()).getNextStartedService();
        // 张三 is due before 李四, and 以后 is ten minutes ahead and must not ring.
        seed(1, "李四", now() - 1000, t -> {});
        seed(1, "张三", now() - 2000, t -> t.setRecordPath(record));
        seed(1, "以后", now() + 600000, t -> {});
        TimeService service = Robolectric.buildService(TimeService.class, started).create().startCommand(0, 1).get();
        // One poll after a second starts both due screens in time order.
        idle(1000);
        // Robolectric hands back the latest start first.
        assertEquals("李四", ((CallTask) shadowOf(service).getNextStartedActivity().getParcelableExtra("callTask")).getName());
        Intent rings = shadowOf(service).getNextStartedActivity();
        assertEquals(PhoneActivity.class.getName(), rings.getComponent().getClassName());
        assertEquals("张三", ((CallTask) rings.getParcelableExtra("callTask")).getName());
        // Two more polls start nothing, because startedKeys already holds both keys.
        idle(2000);
        assertNull(shadowOf(service).getNextStartedActivity());

        ActivityController<PhoneActivity> phone = open(PhoneActivity.class, rings);
        assertEquals("张三", ((TextView) phone.get().findViewById(R.id.tvName)).getText().toString());
        // Answering plays the task's recording and keeps all three tasks. Hanging up then deletes
        // the answered task.
        click(phone, R.id.ivAnswer);
        assertTrue(phone.get().callEnded);
        assertEquals(DataSource.toDataSource(record), shadowOf(phone.get().mediaPlayer).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(phone.get().mediaPlayer).getState());
        assertEquals(3, tasks().size());
        click(phone, R.id.ivHangUp);
        assertEquals(2, tasks().size());
        idle(500);
        assertBackToMain(phone);

        // A WeChat-type task without a phone model opens WeChatActivity on the next poll.
        seed(2, "小美", now() - 1000, t -> t.setPhoneModel(null));
        idle(1000);
        rings = shadowOf(service).getNextStartedActivity();
        assertEquals(WeChatActivity.class.getName(), rings.getComponent().getClassName());
        ActivityController<WeChatActivity> weChat = open(WeChatActivity.class, rings);
        assertEquals("小美", ((TextView) weChat.get().findViewById(R.id.tvNickname)).getText().toString());
        click(weChat, R.id.ivWeChatDecline);
        // Declining deletes 小美, which leaves two tasks with 以后 at index 1.
        assertEquals("以后", tasks().get(1).getName());
        assertEquals(2, tasks().size());
        idle(500);
        assertBackToMain(weChat);
        // The deleted task is never started again.
        idle(2000);
        assertNull(shadowOf(service).getNextStartedActivity());
    }

    @Test
    public void repeatCallIsRescheduledUntilDeclinedOutAndAnsweredRepeatEnds() {
        // A repeating task with two repeats, one minute apart.
        CallTask task = seed(1, "重复", now(), t -> {
            t.setRepeat(true);
            t.setRepeatCount(2);
            t.setRepeatInterval(60000);
        });
        var a = ring(PhoneActivity.class, task);
        // Declining keeps the count at 2, marks the task rejected and moves its time one interval,
        // 60000 ms, ahead.
        click(a, R.id.ivDecline);
        CallTask saved = tasks().get(0);
        assertEquals(2, saved.getRepeatCount());
        assertTrue(saved.isRejected());
        assertTrue(Math.abs(now() + 60000 - saved.getCallTime()) < 5000);
        idle(500);
        assertBackToMain(a);

        a = ring(PhoneActivity.class, saved);
        // Left unanswered, the screen returns to MainActivity within 30 s and uses one repeat, so
        // the count drops from 2 to 1.
        idle(30000);
        assertBackToMain(a);
        assertEquals(1, tasks().get(0).getRepeatCount());

        a = ring(PhoneActivity.class, tasks().get(0));
        // With the count at 1, this decline deletes the task.
        click(a, R.id.ivDecline);
        assertTrue(tasks().isEmpty());

        task = seed(1, "接听", now(), t -> {
            t.setRepeat(true);
            t.setRepeatSelected(true);
            t.setRepeatCount(3);
        });
        a = ring(PhoneActivity.class, task);
        // An answered repeating call is deleted on hang-up, even with three repeats left.
        click(a, R.id.ivAnswer);
        click(a, R.id.ivHangUp);
        assertTrue(tasks().isEmpty());
    }

    @Test
    public void previewAndFastCallLeaveDatabaseAlone() {
        CallTask task = seed(1, "预览", now(), t -> {});
        var preview = ring(PhoneActivity.class, task, "isPreview");
        // In preview mode a decline only finishes the screen and starts nothing.
        click(preview, R.id.ivDecline);
        assertTrue(preview.get().isFinishing());
        assertNull(nextStarted(preview.get()));
        var fast = ring(WeChatActivity.class, task, "isFast");
        click(fast, R.id.ivWeChatDecline);
        idle(500);
        assertBackToMain(fast);
        // Neither mode deleted the task or moved its time.
        assertEquals(1, tasks().size());
        assertEquals(task.getCallTime(), tasks().get(0).getCallTime());
        for (String flag : new String[]{"isPreview", "isFast"}) {
            var shown = ring(PhoneActivity.class, tasks().get(0), flag);
            // A real incoming ring dismisses a preview or fast screen at once, and the task is
            // still kept.
            shadowOf(shown.get().getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING);
            assertTrue(shown.get().dismissed);
            assertEquals(1, tasks().size());
        }
    }

    /** Swipes a row left to open its right menu, then taps the menu's last item (delete). */
    static void swipeDelete(RecyclerView rv, int row) {
        View item = rv.getChildAt(row);
        // The drag starts 20 px inside the row's right edge and moves 200 px left over three
        // events 5 ms apart.
        float y = item.getTop() + item.getHeight() / 2f, x = item.getRight() - 20;
        rv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, x - 100, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x - 200, y, 0));
        // Lets the menu settle before checking that it is open.
        idle(500);
        assertTrue(((SwipeMenuLayout) item).isRightMenuOpen());
        ViewGroup menu = item.findViewById(R.id.swipe_right);
        click(menu.getChildAt(menu.getChildCount() - 1));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void taskListShowsCountAndCountdownAndSwipeDeletes() {
        // Two tasks 5 and 10 minutes ahead, so the tab should show a count of 2.
        seed(1, "先", now() + 300000, t -> {});
        seed(1, "后", now() + 600000, t -> {});
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1000);
        View tab = main.callFragment.requireView();
        assertEquals(main.getString(R.string.exist_phone_count, "2"), text(tab, R.id.tvCreateCount));
        // The nearest call is 5 minutes away, and accepting 4 to 6 allows for rounding and elapsed
        // time.
        assertTrue(text(tab, R.id.tvRecentCallTime).matches(main.getString(R.string.recent_call_time, "[4-6]")));
        click(tab.findViewById(R.id.lnCreateCount));
        View list = dialog().getWindow().getDecorView();
        assertEquals(main.getString(R.string.exist_phone_count, "2"), text(list, R.id.tvTitle));
        RecyclerView rv = list.findViewById(R.id.rvContent);
        // Deleting row 0 removes 先, and both the dialog title and the tab count drop to 1.
        swipeDelete(rv, 0);
        assertEquals("后", tasks().get(0).getName());
        assertEquals(1, tasks().size());
        assertEquals(main.getString(R.string.exist_phone_count, "1"), text(list, R.id.tvTitle));
        assertEquals(main.getString(R.string.exist_phone_count, "1"), text(tab, R.id.tvCreateCount));
        // Deleting the last task closes the dialog and hides the count and time labels on the tab.
        swipeDelete(rv, 0);
        assertTrue(tasks().isEmpty());
        assertNull(dialog());
        assertEquals(View.GONE, tab.findViewById(R.id.tvCreateCount).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.tvRecentCallTime).getVisibility());
    }

    @Test
    public void expiredTasksAreDroppedWhenTabResumes() {
        // One task is a minute overdue, which the tab drops on its first resume.
        seed(1, "过期", now() - 60000, t -> {});
        seed(1, "未到", now() + 600000, t -> {});
        var main = Robolectric.buildActivity(MainActivity.class).setup();
        idle(1000);
        View tab = main.get().callFragment.requireView();
        assertEquals("未到", tasks().get(0).getName());
        assertEquals(1, tasks().size());
        assertEquals(main.get().getString(R.string.exist_phone_count, "1"), text(tab, R.id.tvCreateCount));
        // Ten minutes ahead may read as 9, 10 or 11 depending on rounding.
        assertTrue(text(tab, R.id.tvRecentCallTime).matches(main.get().getString(R.string.recent_call_time, "(9|1[01])")));
        main.pause().stop();
        // While the activity is stopped, the remaining task is made overdue by 1 ms.
        Realm.getDefaultInstance().executeTransaction(db -> tasks().get(0).setCallTime(now() - 1));
        // Resuming the tab drops the now-expired task and hides both labels.
        main.restart().start().resume();
        idle(1000);
        assertTrue(tasks().isEmpty());
        assertEquals(View.GONE, tab.findViewById(R.id.tvCreateCount).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.tvRecentCallTime).getVisibility());
    }
}
