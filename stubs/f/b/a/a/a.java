// Stand-in for the utility library's app holder: keeps the Application and tracks the top resumed Activity.
package f.b.a.a;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class a {
    private static Application application;
    private static Activity topActivity;

    public static void init(Application app) {
        application = app;
        topActivity = null;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
            public void onActivityStarted(Activity activity) {}
            public void onActivityResumed(Activity activity) { topActivity = activity; }
            public void onActivityPaused(Activity activity) {
                if (topActivity == activity) topActivity = null;
            }
            public void onActivityStopped(Activity activity) {}
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
            public void onActivityDestroyed(Activity activity) {}
        });
    }

    /** The top resumed Activity or null. */
    public static Activity a() { return topActivity; }

    public static Application app() { return application; }
}
