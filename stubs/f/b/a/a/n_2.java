// Stand-in for the utility library's size converter: dp to px.
package f.b.a.a;

import android.content.res.Resources;

public class n_2 {
    public static int a(float dp) {
        Resources res = a.app() != null ? a.app().getResources() : Resources.getSystem();
        return (int) (dp * res.getDisplayMetrics().density + 0.5f);
    }
}
