package app.fakecall.core.shared;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.wellato.jtub.v45iy.CreateCallActivity;

import n.a.a.g_2;

/**
 * The preview countdown: shows the seconds left (3, 2, 1) in tvTimeDown, then dismisses the layer
 * and opens the preview page.
 */
public class CountDownTimerUtils extends CountDownTimer {
    public CreateCallActivity activity;
    public TextView tvTimeDown;
    public g_2 layer;

    public CountDownTimerUtils(CreateCallActivity activity, long total, long interval, TextView tvTimeDown, g_2 layer) {
        super(total, interval);
        this.activity = activity;
        this.tvTimeDown = tvTimeDown;
        this.layer = layer;
        tvTimeDown.setText(String.valueOf(secondsLeft(total)));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        tvTimeDown.setText(String.valueOf(secondsLeft(millisUntilFinished)));
    }

    @Override
    public void onFinish() {
        layer.k();
        // The page may have been left during the countdown.
        if (!activity.isFinishing()) {
            CreateCallActivity.openPreview(activity);
        }
    }

    /**
     * Rounded up, so 2500 ms left shows 3 and 1 ms left shows 1.
     */
    public static long secondsLeft(long millis) {
        return (millis + 999) / 1000;
    }
}
