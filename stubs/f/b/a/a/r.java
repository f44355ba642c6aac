// Stand-in for the utility library's toast helper: short and long toasts of a string resource.
package f.b.a.a;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class r {
    public static void n(int resId) { show(resId, Toast.LENGTH_SHORT); }

    public static void p(int resId) { show(resId, Toast.LENGTH_LONG); }

    private static void show(int resId, int duration) {
        Runnable toast = () -> Toast.makeText(a.app(), resId, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) toast.run();
        else new Handler(Looper.getMainLooper()).post(toast);
    }
}
