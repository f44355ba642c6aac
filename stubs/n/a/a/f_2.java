// Stand-in for the dialog-layer library's ready-made animators: zoom in/out, slide in/out at the bottom.
package n.a.a;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

public class f_2 {
    public static final long DURATION = 300;

    /** Zoom in: scale and alpha 0 -> 1. */
    public static Animator a(View target) {
        Animator animator = ObjectAnimator.ofPropertyValuesHolder(target,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f),
                PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f));
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(DURATION);
        return animator;
    }

    /** Zoom out: scale and alpha 1 -> 0. */
    public static Animator b(View target) {
        Animator animator = ObjectAnimator.ofPropertyValuesHolder(target,
                PropertyValuesHolder.ofFloat(View.SCALE_X, target.getScaleX(), 0f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, target.getScaleY(), 0f),
                PropertyValuesHolder.ofFloat(View.ALPHA, target.getAlpha(), 0f));
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(DURATION);
        return animator;
    }

    /** Slide in from below the bottom edge of the parent. */
    public static Animator c(View target) {
        Animator animator = ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, distanceToBottom(target), 0f);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(DURATION);
        return animator;
    }

    /** Slide out below the bottom edge of the parent. */
    public static Animator d(View target) {
        Animator animator = ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, target.getTranslationY(), distanceToBottom(target));
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(DURATION);
        return animator;
    }

    private static float distanceToBottom(View target) {
        View parent = target.getParent() instanceof View ? (View) target.getParent() : null;
        if (parent != null && parent.getHeight() > 0) return parent.getHeight() - target.getTop();
        if (target.getHeight() > 0) return target.getHeight();
        return target.getResources().getDisplayMetrics().heightPixels;
    }
}
