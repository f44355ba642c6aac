// Stand-in for the particle-smash library's smash animation: fades the view out, then tells the listener.
package f.f.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

public class a {
    public final View view;
    /** The smash style; this stand-in fades every style the same way. */
    public int style;
    public b listener;

    public a(View view) {
        this.view = view;
    }

    public a j(int style) {
        this.style = style;
        return this;
    }

    public a c(b listener) {
        this.listener = listener;
        return this;
    }

    public void l() {
        if (listener != null) listener.onAnimatorStart();
        ObjectAnimator fade = ObjectAnimator.ofFloat(view, View.ALPHA, view.getAlpha(), 0f);
        fade.setDuration(600);
        fade.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) listener.onAnimatorEnd();
            }
        });
        fade.start();
    }
}
