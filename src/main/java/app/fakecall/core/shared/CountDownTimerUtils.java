/*
 * Counts down on a TextView for CreateCallActivity. When the count ends it calls k on the layer
 * and then opens the preview through CreateCallActivity.openPreview.
 */
package app.fakecall.core.shared;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.wellato.jtub.v45iy.CreateCallActivity;

import n.a.a.g_2;

public class CountDownTimerUtils extends CountDownTimer {
    public CreateCallActivity activity;
    public TextView tvTimeDown;
    public g_2 layer;

    public CountDownTimerUtils(CreateCallActivity activity, long total, long interval, TextView tvTimeDown, g_2 layer) {
        super(total, interval);
        this.activity = activity;
        this.tvTimeDown = tvTimeDown;
        this.layer = layer;
        // Fills in the starting number at once, before start() is called.
        onTick(total);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounded up: 2500 ms left shows 3.
        tvTimeDown.setText(String.valueOf((millisUntilFinished + 999) / 1000));
    }

    @Override
    public void onFinish() {
        layer.k();
        CreateCallActivity.openPreview(activity);
    }
}
