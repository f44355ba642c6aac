// Stand-in for the particle-smash library: builds a smash animation for a view of the Activity.
package com.fadai.particlesmasher;

import android.app.Activity;
import android.view.View;

public class ParticleSmasher {
    public ParticleSmasher(Activity activity) {}

    public SmashAnimator with(View view) { return new SmashAnimator(view); }
}
