/*
 * Asks when the fake call should ring. show lists four fixed delays plus a last entry for a
 * specific time. A delay goes straight to the listener as an offset in ms with specificTime false.
 * The last entry opens a 24-hour time picker, and its choice becomes the next matching absolute
 * time with specificTime true.
 */
package app.fakecall.core.shared.module;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;

import com.wellato.jtub.v45iy.R;

import java.util.Calendar;
import java.util.Locale;

import app.fakecall.core.shared.bean.CallTimeBean;

public class CallTimeModule {
    /**
     * CHOICES has one entry more than OFFSET_MINUTES; the extra last entry opens the time picker,
     * so the two arrays must stay aligned by index.
     */
    public static final String[] CHOICES = {"1分钟后", "5分钟后", "10分钟后", "30分钟后", "指定时间"};
    public static final int[] OFFSET_MINUTES = {1, 5, 10, 30};

    public Activity activity;
    public OnCallTimeListener listener;

    public CallTimeModule(Activity activity, int pageType) {
        this.activity = activity;
    }

    public void setListener(OnCallTimeListener listener) {
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.create_pick_call_time)
                .setItems(CHOICES, (dialog, which) -> {
                    // Example: which 2 gives 10 × 60 × 1000 = 600000 ms; the long literal keeps
                    // the product in long arithmetic.
                    if (which < OFFSET_MINUTES.length) {
                        listener.onCallTimeSelected(new CallTimeBean(CHOICES[which], OFFSET_MINUTES[which] * 60 * 1000L, false));
                    } else {
                        showTimePicker();
                    }
                })
                .show();
    }

    public void showTimePicker() {
        Calendar now = Calendar.getInstance();
        // The picker opens on the current hour and minute, in 24-hour mode.
        new TimePickerDialog(activity, (view, hourOfDay, minute) -> {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            // A time not later than now moves to the next day: picking 08:00 at 09:30 gives 08:00
            // tomorrow, and picking the current minute also rolls over because seconds are zeroed.
            if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            // Zero-padded HH:mm label, so hour 7 and minute 5 become 07:05.
            String timeText = String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute);
            listener.onCallTimeSelected(new CallTimeBean(timeText, calendar.getTimeInMillis(), true));
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
    }

    public interface OnCallTimeListener {
        void onCallTimeSelected(CallTimeBean dialogParam);
    }
}
