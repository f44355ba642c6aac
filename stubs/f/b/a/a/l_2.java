// Stand-in for the utility library's ROM check: which maker built the phone (Build.MANUFACTURER).
package f.b.a.a;

import android.os.Build;

public class l_2 {
    public static boolean i() {
        return is("OPPO");
    }

    public static boolean k() {
        return is("samsung");
    }

    public static boolean l() {
        return is("vivo");
    }

    public static boolean m() {
        return is("Xiaomi");
    }

    private static boolean is(String maker) {
        return maker.equalsIgnoreCase(Build.MANUFACTURER);
    }
}
