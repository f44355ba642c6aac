package app.fakecall.core.shared.module;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;

import com.wellato.jtub.v45iy.R;

import java.util.Calendar;
import java.util.Locale;

import app.fakecall.core.shared.bean.CallTimeBean;

/**
 * Picks when the call comes: an offset from now, or a time of day (its next occurrence).
 */
public class CallTimeModule {
    public static final String[] CHOICES = {"1分钟后", "5分钟后", "10分钟后", "30分钟后", "指定时间"};
    public static final int[] OFFSET_MINUTES = {1, 5, 10, 30};

    public Activity activity;
    public int pageType;
    public OnCallTimeListener listener;

    public CallTimeModule(Activity activity, int pageType) {
        this.activity = activity;
        this.pageType = pageType;
    }

    public void setListener(OnCallTimeListener listener) {
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.create_pick_call_time)
                .setItems(CHOICES, (dialog, which) -> {
                    if (which < OFFSET_MINUTES.length) {
                        report(new CallTimeBean(CHOICES[which], OFFSET_MINUTES[which] * 60 * 1000L, false));
                    } else {
                        showTimePicker();
                    }
                })
                .show();
    }

    public void showTimePicker() {
        Calendar now = Calendar.getInstance();
        new TimePickerDialog(activity, (view, hourOfDay, minute) -> {
            String timeText = String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute);
            report(new CallTimeBean(timeText, nextOccurrence(System.currentTimeMillis(), hourOfDay, minute), true));
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
    }

    /**
     * The first moment after nowMillis at hour:minute:00, today or tomorrow.
     */
    public static long nextOccurrence(long nowMillis, int hourOfDay, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(nowMillis);
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (calendar.getTimeInMillis() <= nowMillis) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return calendar.getTimeInMillis();
    }

    public void report(CallTimeBean bean) {
        if (listener != null) {
            listener.onCallTimeSelected(bean);
        }
    }

    public interface OnCallTimeListener {
        void onCallTimeSelected(CallTimeBean dialogParam);
    }
}
