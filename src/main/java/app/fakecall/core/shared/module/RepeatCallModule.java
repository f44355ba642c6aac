/*
 * Picks a repeat pattern in two steps. The first list chooses the interval and the second a count
 * from 1 to 5, and only then does the listener receive a RepeatCallBean.
 */
package app.fakecall.core.shared.module;

import android.app.Activity;
import android.app.AlertDialog;

import com.wellato.jtub.v45iy.R;

import app.fakecall.core.shared.bean.RepeatCallBean;

public class RepeatCallModule {
    public static final String[] INTERVALS = {"1分钟", "3分钟", "5分钟", "10分钟"};
    /**
     * Aligned with INTERVALS by index; both arrays must have the same length.
     */
    public static final int[] INTERVAL_MINUTES = {1, 3, 5, 10};

    public Activity activity;
    public OnRepeatCallListener listener;

    public RepeatCallModule(Activity activity, int pageType) {
        this.activity = activity;
    }

    public void setListener(OnRepeatCallListener listener) {
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.create_pick_interval)
                .setItems(INTERVALS, (dialog, index) -> new AlertDialog.Builder(activity)
                        .setTitle(R.string.create_pick_count)
                        .setItems(new String[]{"1次", "2次", "3次", "4次", "5次"}, (d, which) ->
                                listener.onRepeatCallSelected(new RepeatCallBean(INTERVALS[index], which + 1,
                                        INTERVAL_MINUTES[index] * 60 * 1000L, index)))
                        .show())
                .show();
    }

    public interface OnRepeatCallListener {
        void onRepeatCallSelected(RepeatCallBean repeatCallBean);
    }
}
