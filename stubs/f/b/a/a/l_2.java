// Stand-in for the utility library's ROM check: which maker built the phone (Build.MANUFACTURER).
package f.b.a.a;

import static android.os.Build.MANUFACTURER;

public class l_2 {
    public static boolean i() { return "OPPO".equalsIgnoreCase(MANUFACTURER); }

    public static boolean k() { return "samsung".equalsIgnoreCase(MANUFACTURER); }

    public static boolean l() { return "vivo".equalsIgnoreCase(MANUFACTURER); }

    public static boolean m() { return "Xiaomi".equalsIgnoreCase(MANUFACTURER); }
}
