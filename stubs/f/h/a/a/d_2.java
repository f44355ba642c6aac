// Stand-in for the view-animation library's entry point: an animator for a given view.
package f.h.a.a;

import android.view.View;

public class d_2 {
    public static a h(View view) { return new a(view); }
}
