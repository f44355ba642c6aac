/*
 * Listens to a smash animation: it does nothing when the animation starts and, when it ends, calls
 * k() on the stored layer only if that layer's n() returns true.
 */
package com.wellato.jtub.v45iy;

import com.fadai.particlesmasher.SmashAnimator;

import n.a.a.g_2;

public class UnlockSmashListener implements SmashAnimator.OnAnimatorListener {
    public g_2 layer;

    public UnlockSmashListener(MainActivity activity, g_2 layer) {
        this.layer = layer;
    }

    @Override
    public void onAnimatorStart() {
    }

    @Override
    public void onAnimatorEnd() {
        if (layer.n()) {
            layer.k();
        }
    }
}
