// Stand-in for the ViewAnimator library's entry point: an animation builder for a given view.
package com.github.florent37.viewanimator;

import android.view.View;

public class ViewAnimator {
    public static AnimationBuilder animate(View view) { return new AnimationBuilder(view); }
}
