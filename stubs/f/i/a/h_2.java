// Stand-in for the status-bar library: colours, dark text and hiding of the activity window's system bars.
package f.i.a;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

import androidx.core.content.ContextCompat;

public class h_2 {
    private final Activity activity;
    private final Window window;

    public h_2(Activity activity) { this.activity = activity; window = activity.getWindow(); }

    public static h_2 l0(Activity activity) { return new h_2(activity); }

    /**
     * Ignores the flag and only sets FLAG_FULLSCREEN, which hides just the status bar, whereas the
     * library's FLAG_HIDE_BAR also hides the navigation bar.
     */
    public h_2 C(b flag) {
        window.addFlags(LayoutParams.FLAG_FULLSCREEN);
        return this;
    }

    public h_2 i(boolean transparent) {
        if (transparent) bars().setStatusBarColor(Color.TRANSPARENT);
        return this;
    }

    public h_2 g0(boolean darkText) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(darkText ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags);
        return this;
    }

    public h_2 N(int colorRes) { bars().setNavigationBarColor(ContextCompat.getColor(activity, colorRes)); return this; }

    public h_2 e0(int colorRes) { bars().setStatusBarColor(ContextCompat.getColor(activity, colorRes)); return this; }

    public void D() {}

    private Window bars() {
        window.clearFlags(LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        return window;
    }
}
