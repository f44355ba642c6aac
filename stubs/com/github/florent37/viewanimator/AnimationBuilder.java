// Stand-in for the ViewAnimator library's animation builder: a translationX ObjectAnimator of one view.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;

public class AnimationBuilder {
    private final ObjectAnimator animator;

    public AnimationBuilder(View view) {
        float x = view.getTranslationX();
        // Duration defaults to 300 ms in this stub, while ViewAnimator's own default duration is
        // 3000 ms.
        animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, x, x).setDuration(300);
    }

    public AnimationBuilder translationX(float from, float to) { animator.setFloatValues(from, to); return this; }

    public AnimationBuilder interpolator(TimeInterpolator interpolator) { animator.setInterpolator(interpolator); return this; }

    public AnimationBuilder duration(long millis) { animator.setDuration(millis); return this; }

    public AnimationBuilder onStop(AnimationListener.Stop onStop) {
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) { onStop.onStop(); }
        });
        return this;
    }

    public void start() { animator.start(); }
}
