// Stand-in for the utility library's app info helper: the app's label.
package f.b.a.a;

import android.app.Application;

public class d_2 {
    public static String a() {
        Application app = a.app();
        if (app == null) return "";
        return app.getApplicationInfo().loadLabel(app.getPackageManager()).toString();
    }
}
