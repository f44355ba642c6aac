// Stand-in for the utility library's vibrate helper.
package f.b.a.a;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

public class w {
    public static void c(long millis) {
        if (Build.VERSION.SDK_INT >= 26) vibrator().vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE));
        else vibrator().vibrate(millis);
    }

    public static void a() { vibrator().cancel(); }

    private static Vibrator vibrator() { return (Vibrator) a.app().getSystemService(Context.VIBRATOR_SERVICE); }
}
