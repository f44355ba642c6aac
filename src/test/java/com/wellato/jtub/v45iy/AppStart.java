/*
 * A Robolectric test that launches the activity named by the package's launch intent and prints
 * what ends up on screen, without asserting anything. It runs the main Looper for three seconds so
 * that posted and delayed work happens. It then prints the visible texts of the activity, the next
 * activity started, and the latest dialog if it is still showing.
 */
package com.wellato.jtub.v45iy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app the way its launcher does (README: mvn -B -q test -Dtest=AppStart) and prints where
 * it got: the activity, any dialog showing, and the visible texts of each.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // This advances the paused main Looper's clock by three seconds and runs everything due in
        // that window.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        print("activity " + activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
        // Only one started activity is reported: the one getNextStartedActivity hands back.
        Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        if (next != null) System.out.println("started " + next.getComponent().getShortClassName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) print("dialog", dialog.getWindow().getDecorView());
    }

    private static void print(String title, View root) {
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println(title + ":" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // A view that is not visible hides its whole subtree, so the walk stops there. Texts are
        // gathered depth first, each on its own indented line.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
