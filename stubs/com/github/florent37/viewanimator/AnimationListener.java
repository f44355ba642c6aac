// Stand-in for the ViewAnimator library's end callback.
package com.github.florent37.viewanimator;

public interface AnimationListener {
    interface Stop { void onStop(); }
}
