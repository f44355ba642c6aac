// Stand-in for the view-animation library's animation builder: a translationX ObjectAnimator of one view.
package f.h.a.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;

public class a {
    private final ObjectAnimator animator;

    public a(View view) {
        float x = view.getTranslationX();
        animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, x, x).setDuration(300);
    }

    public a k(float from, float to) { animator.setFloatValues(from, to); return this; }

    public a e(TimeInterpolator interpolator) { animator.setInterpolator(interpolator); return this; }

    public a b(long millis) { animator.setDuration(millis); return this; }

    public a g(c_2 onEnd) {
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) { onEnd.a(); }
        });
        return this;
    }

    public void i() { animator.start(); }
}
