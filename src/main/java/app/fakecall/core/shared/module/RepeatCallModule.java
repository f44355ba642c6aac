package app.fakecall.core.shared.module;

import android.app.Activity;
import android.app.AlertDialog;

import com.wellato.jtub.v45iy.R;

import app.fakecall.core.shared.bean.RepeatCallBean;

/**
 * Picks the repeat interval, then the number of repeats.
 */
public class RepeatCallModule {
    public static final String[] INTERVALS = {"1分钟", "3分钟", "5分钟", "10分钟"};
    public static final int[] INTERVAL_MINUTES = {1, 3, 5, 10};
    public static final String[] COUNTS = {"1次", "2次", "3次", "4次", "5次"};

    public Activity activity;
    public int pageType;
    public OnRepeatCallListener listener;

    public RepeatCallModule(Activity activity, int pageType) {
        this.activity = activity;
        this.pageType = pageType;
    }

    public void setListener(OnRepeatCallListener listener) {
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.create_pick_interval)
                .setItems(INTERVALS, (dialog, which) -> showCounts(which))
                .show();
    }

    public void showCounts(int intervalIndex) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.create_pick_count)
                .setItems(COUNTS, (dialog, which) -> {
                    if (listener != null) {
                        listener.onRepeatCallSelected(new RepeatCallBean(INTERVALS[intervalIndex], which + 1,
                                INTERVAL_MINUTES[intervalIndex] * 60 * 1000L, intervalIndex));
                    }
                })
                .show();
    }

    public interface OnRepeatCallListener {
        void onRepeatCallSelected(RepeatCallBean repeatCallBean);
    }
}
