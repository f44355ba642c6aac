// Stand-in for the dialog-layer library's ready-made animators: zoom in/out, slide in/out at the bottom.
package n.a.a;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

public class f_2 {
    public static Animator a(View target) { return in(zoom(target, 0f, 1f)); }

    public static Animator b(View target) { return out(zoom(target, 0f)); }

    public static Animator c(View target) {
        return in(ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, belowBottom(target), 0f));
    }

    public static Animator d(View target) {
        return out(ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, belowBottom(target)));
    }

    private static Animator zoom(View target, float... values) {
        return ObjectAnimator.ofPropertyValuesHolder(target, PropertyValuesHolder.ofFloat(View.SCALE_X, values),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, values), PropertyValuesHolder.ofFloat(View.ALPHA, values));
    }

    private static Animator in(Animator animator) {
        animator.setInterpolator(new DecelerateInterpolator());
        return animator.setDuration(300);
    }

    private static Animator out(Animator animator) {
        animator.setInterpolator(new AccelerateInterpolator());
        return animator.setDuration(300);
    }

    private static float belowBottom(View target) {
        int height = ((View) target.getParent()).getHeight();
        return height > 0 ? height - target.getTop() : target.getResources().getDisplayMetrics().heightPixels;
    }
}
