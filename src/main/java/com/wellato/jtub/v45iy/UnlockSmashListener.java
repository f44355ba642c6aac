package com.wellato.jtub.v45iy;

import n.a.a.g_2;

/**
 * Closes the unlock success layer once its content has been smashed.
 */
public class UnlockSmashListener implements f.f.a.b {
    public MainActivity activity;
    public g_2 layer;

    public UnlockSmashListener(MainActivity activity, g_2 layer) {
        this.activity = activity;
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
