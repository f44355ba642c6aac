// Stand-in for the utility library's app info helper: the app's label.
package f.b.a.a;

public class d_2 {
    public static String a() { return a.app().getApplicationInfo().loadLabel(a.app().getPackageManager()).toString(); }
}
