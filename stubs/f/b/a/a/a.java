// Stand-in for the utility library's app holder: keeps the Application and tracks the top resumed Activity.
package f.b.a.a;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class a {
    private static Application application;
    private static Activity topActivity;

    /** Keeps the Application and follows its activities; called once from the Application's onCreate. */
    public static void init(Application app) {
        if (app == null || app == application) return;
        application = app;
        topActivity = null;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (topActivity == activity) topActivity = null;
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (topActivity == activity) topActivity = null;
            }
        });
    }

    /** The top resumed Activity, or null when none is resumed. */
    public static Activity a() {
        return topActivity;
    }

    public static Application app() {
        return application;
    }
}
