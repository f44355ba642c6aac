// Stand-in for the view-animation compatibility helper: reads a view's translationX.
package f.n.c;

import android.view.View;

public class a {
    public static float a(View view) { return view.getTranslationX(); }
}
