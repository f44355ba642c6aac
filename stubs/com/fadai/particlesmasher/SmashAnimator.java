// Stand-in for the particle-smash library's smash animation: fades the view out, then tells the listener.
package com.fadai.particlesmasher;

import android.view.View;

public class SmashAnimator {
    public interface OnAnimatorListener {
        void onAnimatorStart();

        void onAnimatorEnd();
    }

    private final View view;
    private OnAnimatorListener listener;

    public SmashAnimator(View view) { this.view = view; }

    public SmashAnimator setStyle(int style) { return this; }

    public SmashAnimator addAnimatorListener(OnAnimatorListener listener) { this.listener = listener; return this; }

    public void start() {
        listener.onAnimatorStart();
        view.animate().alpha(0f).setDuration(600).withEndAction(listener::onAnimatorEnd);
    }
}
