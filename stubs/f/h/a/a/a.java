// Stand-in for the view-animation library's animation builder: a translationX ObjectAnimator of one view.
package f.h.a.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;

public class a {
    public final View view;
    public float from;
    public float to;
    public TimeInterpolator interpolator;
    public long duration = 300;
    public c_2 onEnd;

    public a(View view) {
        this.view = view;
        this.from = view.getTranslationX();
        this.to = from;
    }

    /** translationX from, to. */
    public a k(float from, float to) {
        this.from = from;
        this.to = to;
        return this;
    }

    public a e(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public a b(long millis) {
        this.duration = millis;
        return this;
    }

    public a g(c_2 onEnd) {
        this.onEnd = onEnd;
        return this;
    }

    public void i() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, from, to);
        animator.setDuration(duration);
        if (interpolator != null) animator.setInterpolator(interpolator);
        if (onEnd != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    onEnd.a();
                }
            });
        }
        animator.start();
    }
}
