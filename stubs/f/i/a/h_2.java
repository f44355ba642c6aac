// Stand-in for the status-bar library: colours, dark text and hiding of the activity window's system bars.
package f.i.a;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

public class h_2 {
    public final Activity activity;
    public b barFlag = b.FLAG_SHOW_BAR;
    /** Resolved colours; null leaves the window's own colour. The later call wins. */
    public Integer statusBarColor;
    public Integer navigationBarColor;
    public boolean darkText;

    public h_2(Activity activity) {
        this.activity = activity;
    }

    public static h_2 l0(Activity activity) {
        return new h_2(activity);
    }

    public h_2 C(b flag) {
        barFlag = flag;
        return this;
    }

    public h_2 i(boolean transparent) {
        if (transparent) statusBarColor = Color.TRANSPARENT;
        return this;
    }

    public h_2 g0(boolean darkText) {
        this.darkText = darkText;
        return this;
    }

    public h_2 N(int colorRes) {
        navigationBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public h_2 e0(int colorRes) {
        statusBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    /** Applies the settings to the activity's window. */
    public void D() {
        Window window = activity.getWindow();
        if (barFlag == b.FLAG_HIDE_BAR) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (statusBarColor != null || navigationBarColor != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        if (statusBarColor != null) window.setStatusBarColor(statusBarColor);
        if (navigationBarColor != null) window.setNavigationBarColor(navigationBarColor);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (darkText) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
