// Stand-in for the particle-smash library: builds a smash animation for a view of the Activity.
package com.fadai.particlesmasher;

import android.app.Activity;
import android.view.View;

import f.f.a.a;

public class ParticleSmasher {
    public final Activity activity;

    public ParticleSmasher(Activity activity) {
        this.activity = activity;
    }

    public a f(View view) {
        return new a(view);
    }
}
