// Stand-in for the image-loading library's entry point: a loader bound to an Activity or Context.
package f.c.a;

import android.app.Activity;
import android.content.Context;

public class b {
    public static RequestManager u(Activity activity) { return new RequestManager(activity); }

    public static RequestManager t(Context context) { return new RequestManager(context); }
}
