// Stand-in for the particle-smash library: builds a smash animation for a view of the Activity.
package com.fadai.particlesmasher;

import android.app.Activity;
import android.view.View;

import f.f.a.a;

public class ParticleSmasher {
    public ParticleSmasher(Activity activity) {}

    public a f(View view) { return new a(view); }
}
